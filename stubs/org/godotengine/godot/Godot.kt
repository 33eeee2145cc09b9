// Stand-in for the Godot engine: loads the manifest's plugins and lets a caller play the game script.
package org.godotengine.godot

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import org.godotengine.godot.plugin.GodotPlugin

open class FullScreenGodotApp : Activity() {
    lateinit var godot: Godot

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike Godot's activity, this builds no engine or view; it only loads the plugins.
        godot = Godot(this)
    }
}

class Godot(val activity: Activity) {
    val signals = mutableListOf<List<Any?>>()
    val plugins = activity.packageManager.getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA).metaData.let { meta ->
        meta.keySet().filter { it.startsWith("org.godotengine.plugin.v1.") }
            .map { Class.forName(meta.getString(it)).getConstructor(Godot::class.java).newInstance(this) as GodotPlugin }
            .associateBy { it.getPluginName() }
    }

    fun call(plugin: String, method: String, vararg args: Any?): Any? {
        val target = plugins.getValue(plugin)
        require(method in target.getPluginMethods())
        return target.javaClass.methods.first { it.name == method && it.parameterCount == args.size }.invoke(target, *args)
    }
}

// Stand-in for the Godot engine's plugin base class and signal declaration.
package org.godotengine.godot.plugin

import org.godotengine.godot.Godot

class SignalInfo(val name: String, vararg val paramTypes: Class<*>)

abstract class GodotPlugin(private val godot: Godot) {
    val activity get() = godot.activity

    abstract fun getPluginName(): String
    abstract fun getPluginMethods(): List<String>
    open fun getPluginSignals(): Set<SignalInfo> = emptySet()

    fun runOnUiThread(action: Runnable) = activity.runOnUiThread(action)

    fun emitSignal(name: String, vararg args: Any?) {
        val types = getPluginSignals().first { it.name == name }.paramTypes
        require(args.map { it?.javaClass } == types.asList())
        // Records the signal for tests; real Godot sends it to the engine.
        godot.signals += listOf(name, *args)
    }
}

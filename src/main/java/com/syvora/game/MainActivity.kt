/*
 * Launch screen that shows a one-time prompt and then hands off to the Godot activity. A boolean
 * in the private "godot" preferences decides the path: once it is cleared, onCreate skips the
 * layout and goes straight to goToGodot. goToGodot initialises the Pocket SDK, starts GodotApp and
 * finishes this activity, so back does not return here.
 */
package com.syvora.game

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.zh.pocket.PocketSdk

import kotlin.system.exitProcess

class MainActivity : AppCompatActivity() {
    private lateinit var preferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        preferences = getSharedPreferences("godot", Context.MODE_PRIVATE)
        val isFirst = preferences.getBoolean("isFirstStart", true)

        if (!isFirst) {
            goToGodot()
            return
        }

        setContentView(R.layout.activity_main)

        findViewById<Button>(R.id.button).setOnClickListener {
            // commit writes synchronously, so the flag is stored before this activity finishes.
            preferences.edit().putBoolean("isFirstStart", false).commit()
            goToGodot()
        }

        findViewById<Button>(R.id.button2).setOnClickListener {
            // Quitting here leaves the flag unset, so the prompt shows again next launch.
            exitProcess(0)
        }

    }

    private fun goToGodot() {
        PocketSdk.initSDK(applicationContext, "taptap", "12629")
        startActivity(Intent(this,GodotApp::class.java))
        finish()
    }
}

/*
 * Robolectric tests of the launcher and of the TapAnti plugin in GodotApp. MainActivityTest checks
 * three things: the start button clears isFirstStart in the "godot" preferences and opens
 * GodotApp, later starts skip the buttons, and the exit button calls System.exit(0). GodotAppTest
 * follows that start into GodotApp, drives the plugin through Godot.call, and checks toasts and
 * recorded signals.
 */
package com.syvora.game

import android.widget.Button
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowToast
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun assertWentToGame(activity: MainActivity) {
        // nextStartedActivity removes the intent it returns, so this helper can be called only
        // once per activity.
        assertEquals(GodotApp::class.java.name, Shadows.shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test fun firstStartEntersGame() {
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        activity.findViewById<Button>(R.id.button).performClick()
        assertFalse(activity.getSharedPreferences("godot", 0).getBoolean("isFirstStart", true))
        assertWentToGame(activity)
    }

    @Test fun laterStartGoesStraightToGame() {
        // commit() writes synchronously, so the flag is already stored when the activity reads it
        // during create().
        RuntimeEnvironment.getApplication().getSharedPreferences("godot", 0).edit().putBoolean("isFirstStart", false).commit()
        // Only create() runs, so the jump to GodotApp must happen in onCreate.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        assertNull(activity.findViewById(R.id.button))
        assertWentToGame(activity)
    }

    @Test fun exitButtonEndsProcess() {
        val button = Robolectric.setupActivity(MainActivity::class.java).findViewById<Button>(R.id.button2)
        val old = System.getSecurityManager()
        // This turns System.exit into a SecurityException that carries the status. Allowing every
        // other permission lets the later setSecurityManager call put the old manager back.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        val exit = runCatching { button.performClick() }.exceptionOrNull()
        System.setSecurityManager(old)
        assertEquals("exit 0", exit?.message)
    }
}

@RunWith(RobolectricTestRunner::class)
class GodotAppTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh Godot with an
     * empty signal list.
     */
    private val godot = Robolectric.setupActivity(MainActivity::class.java).let {
        it.findViewById<Button>(R.id.button).performClick()
        Robolectric.buildActivity(GodotApp::class.java, Shadows.shadowOf(it).nextStartedActivity).setup().get().godot
    }

    private fun call(method: String, vararg args: Any?) = godot.call("TapAnti", method, *args)

    @Test fun gameLoadsTapAnti() {
        assertEquals(setOf("TapAnti"), godot.plugins.keys)
    }

    @Test fun antiAddictionCheckEmitsAgeAndTime() {
        call("init", "client")
        // A blank player id makes startup report an error, which must give this toast and no
        // signal, so only the second check appears in the list below.
        call("checkAntiAddiction", " ", true)
        assertEquals("防沉迷检测异常！", ShadowToast.getTextOfLatestToast())
        call("checkAntiAddiction", "player", true)
        assertEquals(listOf(listOf("onAntiAddictionResult", 18, 3600)), godot.signals)
    }

    @Test fun loginEmitsProfile() {
        // With an empty client id, login fails with a toast and sets no profile.
        call("init", "")
        call("login")
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("登录失败"))
        call("init", "client")
        assertNull(call("getProfile"))
        call("login")
        val json = call("getProfile") as String
        assertEquals("client", JSONObject(json).getString("openid"))
        assertEquals(listOf(listOf("onLoginResult", json)), godot.signals)
    }
}

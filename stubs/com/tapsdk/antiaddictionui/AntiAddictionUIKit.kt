// Stand-in for TapTap's anti-addiction service: lets a named player play as an adult.
package com.tapsdk.antiaddictionui

import android.app.Activity
import com.tapsdk.antiaddiction.Config

object AntiAddictionUIKit {
    private lateinit var callback: (Int, String?) -> Unit

    fun init(activity: Activity, config: Config, callback: (Int, String?) -> Unit) {
        this.callback = callback
    }

    fun startup(activity: Activity, userIdentifier: String, isTapUser: Boolean) =
        if (userIdentifier.isBlank()) callback(1000, "no user identifier") else callback(500, null)

    fun getAgeRange() = 18

    fun getRemainingTime() = 3600
}

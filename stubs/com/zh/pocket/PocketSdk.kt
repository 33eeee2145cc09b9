// Stand-in for the Pocket ad SDK: notes its start and does nothing else.
package com.zh.pocket

import android.content.Context
import android.util.Log

object PocketSdk {
    fun initSDK(context: Context, channel: String, appId: String) {
        Log.i("PocketSdk", "initSDK $channel $appId")
    }
}

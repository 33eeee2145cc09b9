// Stand-in for the Pocket ad SDK: starts no ads.
package com.zh.pocket

import android.content.Context

object PocketSdk {
    fun initSDK(context: Context, channel: String, appId: String) {}
}

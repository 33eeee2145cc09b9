// Stand-in for TapTap's login SDK types.
package com.taptap.sdk

import org.json.JSONObject

class AccessToken

class AccountGlobalError(private val error: String) {
    fun getError() = error
}

class Profile(val openid: String, val name: String) {
    fun toJsonString() = JSONObject().put("openid", openid).put("name", name).toString()
}

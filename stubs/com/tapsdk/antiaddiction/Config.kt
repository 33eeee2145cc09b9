// Stand-in for TapTap's anti-addiction SDK configuration.
package com.tapsdk.antiaddiction

class Config {
    class Builder {
        fun withClientId(clientId: String) = this
        fun showSwitchAccount(show: Boolean) = this
        fun build() = Config()
    }
}

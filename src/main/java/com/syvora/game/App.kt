/*
 * Application subclass whose startup only calls the superclass, adding nothing.
 */
package com.syvora.game

import android.app.Application

class App : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}

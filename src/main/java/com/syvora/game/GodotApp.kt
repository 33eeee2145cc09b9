/*
 * Game activity that inherits everything from FullScreenGodotApp and adds nothing.
 */
package com.syvora.game

import org.godotengine.godot.FullScreenGodotApp

class GodotApp : FullScreenGodotApp()

/*
 * Subclasses androidx FileProvider unchanged, only to give it its own class name.
 */
package com.sysato.flutter.plugin.flutter_video_editor

import android.annotation.SuppressLint
import androidx.core.content.FileProvider

@SuppressLint("Registered")
class EditorFileProvider : FileProvider()

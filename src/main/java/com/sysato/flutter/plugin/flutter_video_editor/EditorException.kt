/*
 * An Exception subclass that carries only a message, with no cause.
 */
package com.sysato.flutter.plugin.flutter_video_editor

class EditorException(messages: String) : Exception(messages)

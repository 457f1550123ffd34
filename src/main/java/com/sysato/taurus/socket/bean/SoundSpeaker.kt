package com.sysato.taurus.socket.bean

import java.io.Serializable

/**
 * 音响数据
 */
data class SoundSpeaker(var enable: Boolean, var status: Boolean, var name: String?) : Serializable

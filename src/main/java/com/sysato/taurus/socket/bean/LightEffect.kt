package com.sysato.taurus.socket.bean

import java.io.Serializable

/**
 * 灯光特效
 */
data class LightEffect(var systemEnable: Boolean, var courseEnable: Boolean, var speakerEnable: Boolean) : Serializable

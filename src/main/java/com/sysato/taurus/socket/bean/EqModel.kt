package com.sysato.taurus.socket.bean

import java.io.Serializable

/**
 * 均衡器
 */
data class EqModel(var isShow: Boolean = false, var mode: Int = 0) : Serializable

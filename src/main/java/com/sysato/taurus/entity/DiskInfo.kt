package com.sysato.taurus.entity

import java.io.Serializable

/**
 * @param total 全部容量
 * @param used 已使用
 * @param usable 可使用
 * @param full 是否已满
 */
data class DiskInfo(var total : Long, var used : Long, val full : Boolean, var usable : Long?) : Serializable

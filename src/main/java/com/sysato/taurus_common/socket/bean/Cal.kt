/*
 * Serializable data class holding one optional Long id, null by default.
 */
package com.sysato.taurus_common.socket.bean

import java.io.Serializable

data class Cal(var id:Long?=null):Serializable

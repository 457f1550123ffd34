/*
 * Throwable whose message is errorMsg, carrying an extra errorCode alongside.
 */
package com.sysato.taurus_common.socket

data class SocketThrowable(val errorMsg: String?, val errorCode: String?) :
    Throwable(errorMsg)

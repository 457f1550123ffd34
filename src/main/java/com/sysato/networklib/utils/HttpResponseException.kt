/*
 * Exception carrying a string error code; its message is errorMsg, and toString prints both
 * fields.
 */
package com.sysato.networklib.utils

class HttpResponseException(val errorCode: String, val errorMsg: String) : Exception(errorMsg) {

    override fun toString(): String {
        return "HttpResponseException(errorCode='$errorCode', errorMsg='$errorMsg')"
    }
}

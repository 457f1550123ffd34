/*
 * A generic response envelope that holds a status string, an error code and message, and a typed
 * content payload. isStatusOK compares status to SUCCESS ignoring case, so a null status is not
 * OK.
 */
package com.sysato.networklib.entity

import com.google.gson.annotations.Expose
import java.io.Serializable

class HttpResponse<T> :Serializable{

    @Expose(deserialize = false,serialize = false)
    var original:String?=null
    var status:String?=null
    var errorCode:String?=null
    var errorMsg:String?=null
    var content:T?=null
    fun isStatusOK() = STATUS_OK.equals(status,true)

    companion object{
        const val STATUS_OK = "SUCCESS"
        const val STATUS_ERROR = "ERROR"
    }
}

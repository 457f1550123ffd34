/*
 * Holds session identity and token fields. The no-argument constructor leaves sessionId and
 * accountId empty, and the secondary constructor sets only sessionId and sessionToken.
 */
package com.sysato.networklib.entity

import java.io.Serializable

class Session() :Serializable{

    var sessionId = ""
    var sessionToken:String?=null
    var accountId = ""
    var accessToken:String?=null
    var openId:String?=null
    var resultType:String?=null

    constructor(sessionId:String,sessionToken: String?):this(){
        this.sessionId = sessionId
        this.sessionToken = sessionToken
    }

}

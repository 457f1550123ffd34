/*
 * Exception type for RTM engine failures, mirroring Exception's message and cause constructors.
 */
package com.sysato.digital.mqtt

class RtmException : Exception {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause)
}

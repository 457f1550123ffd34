/*
 * A module-internal exception, created empty or wrapping another exception as its cause.
 */
package com.sysato.networklib.exception

internal class CryptoFailedException : Exception {

    constructor(): super()
    constructor(e:Exception):super(e)


}

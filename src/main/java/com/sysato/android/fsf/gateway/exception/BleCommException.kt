/*
 * Wraps an operation error in a throwable exception whose message is the error's text.
 */
package com.sysato.android.fsf.gateway.exception

import unnamed.OperationError as BleError

class BleCommException(val bleError: BleError) : Exception(bleError.toString())

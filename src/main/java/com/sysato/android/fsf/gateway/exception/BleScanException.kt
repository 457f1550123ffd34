/*
 * Wraps a scan error in a throwable exception whose message is the error's text.
 */
package com.sysato.android.fsf.gateway.exception

import unnamed.BleScanError

class BleScanException(val scanError: BleScanError) : Exception(scanError.toString())

/*
 * Plain mutable class with three nullable fields; not a data class, so instances compare by
 * reference.
 */
package com.sysato.taurus_common.socket.bean

class ShareSource(
    var type: String? = null,
    var bizId: Long? = null,
    var sharedAccountId: Long? = null
)

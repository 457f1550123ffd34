/*
 * Names one booked content item; its stadium part holds optional start and end times, each
 * nullable.
 */
package com.sysato.virgo.entity

import androidx.annotation.Keep

@Keep
class BookingContentInfo {
    var contentType: String? = null
    var contentId: String? = null
    var name: String? = null
    var stadium: BookingExt? = null

    @Keep
    class BookingExt {
        var startTime: Long? = null
        var endTime: Long? = null
    }
}

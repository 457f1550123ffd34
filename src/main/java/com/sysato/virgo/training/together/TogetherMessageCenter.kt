/*
 * Builds a message center under a fixed name from the starting course info.
 */
package com.sysato.virgo.training.together

import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training.message.MessageCenter
import unnamed.TcpMessageInterceptor
import unnamed.TogetherMsgInterceptor

internal class TogetherMessageCenter(
    initialCourseInfo: CourseInfo,
) : MessageCenter(
    "TogetherTraining-MessageCenter",
    initialCourseInfo,
) {

    /**
     * The interceptor is built from the given business identifiers.
     */
    override fun createBusinessInterceptor(bizIdentifiers: List<String>): TcpMessageInterceptor {
        return TogetherMsgInterceptor(bizIdentifiers)
    }
}

/*
 * Writes the course share type into the shared string reference and ignores the detail info it
 * receives.
 */
package com.sysato.taurus.ui.course

import com.sysato.taurus.entity.NewCourseDetailInfo
import kotlin.jvm.internal.Ref

class SetCourseShareType(val type:Ref.ObjectRef<String>):(NewCourseDetailInfo)->Unit {
    override fun invoke(it: NewCourseDetailInfo) {
        type.element = "COURSE_V2"
    }
}

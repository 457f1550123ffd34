/*
 * A callback that ignores the detail it receives and sets the shared reference to "LIVE_V2".
 */
package com.sysato.taurus.ui.course

import com.sysato.taurus.entity.NewCourseDetailInfo
import kotlin.jvm.internal.Ref.ObjectRef

internal class SetLiveShareType(private val type: ObjectRef<String>) : (NewCourseDetailInfo) -> Unit {
  override fun invoke(it: NewCourseDetailInfo) { type.element = "LIVE_V2" }
}

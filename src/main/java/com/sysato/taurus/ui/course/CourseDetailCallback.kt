package com.sysato.taurus.ui.course

import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.PracticingRoomDetailEntity
import unnamed.ApiCallback

/**
 * Detail of one course of a training room: clipped to the room item's segment, cached by content id,
 * and applied to the screen at once when isRefreshCurrentData is set.
 */
class CourseDetailCallback(
    private val isRefreshCurrentData: Boolean,
    private val activity: CoursePlayActivity,
    private val event: PracticingRoomDetailEntity.ItemContentEntity
) : ApiCallback<NewCourseDetailInfo?>() {
    override fun onSuccess(detail: NewCourseDetailInfo?) {
        if (detail == null) {
            return
        }
        event.courseExtension?.let {
            detail.clipSegments(it.sectionStartTime, it.sectionEndTime)
        }
        val viewModel = activity.viewModel
        viewModel.mCourseList[detail.contentInfo.contentId] = detail
        if (isRefreshCurrentData) {
            viewModel.setCourseInfo(
                viewModel.mRoomDetailEntity, detail, false, false, false, null,
                activity.mIsExitCourseGoPreview
            )
        }
    }
}

/*
 * Starts a preview playback for a course through the repository and returns a failure message, or
 * null on success.
 */
package com.sysato.virgo.training2

import androidx.lifecycle.ViewModel
import com.sysato.virgo.data.CourseInfoRepository
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.TrainingFrom
import com.sysato.virgo.training.model.PlaybackData
import com.sysato.virgo.utils.BusinessException
import unnamed.AppLog

class TrainingPreviewViewModel(
  private val courseInfoRepository: CourseInfoRepository = CourseInfoRepository.instance
) : ViewModel() {

  init {
    AppLog.d(TAG, "init")
  }

  override fun onCleared() {
    AppLog.d(TAG, "onCleared")
  }

  /**
   * return err msg
   */
  suspend fun startCourse(courseInfo: CourseInfo, from: TrainingFrom): String? {
    // The request carries the caller's TrainingFrom, the course id and startDirectly set to true.
    val data = PlaybackData(from).also {
      it.id = courseInfo.id
      it.startDirectly = true
    }
    return try {
      // courseType is set only for live courses; for other courses it keeps PlaybackData's own
      // default.
      if (courseInfo.isLive) {
        data.courseType = "live"
      }
      courseInfoRepository.preview(data)
      null
    } catch (e: BusinessException) {
      AppLog.w(TAG, e.errorMsg)
      e.errorMsg
    }
  }

  companion object {
    private const val TAG = "TrainingPreviewViewModel"
  }
}

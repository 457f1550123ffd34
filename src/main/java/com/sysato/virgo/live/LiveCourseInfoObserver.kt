/*
 * Takes each course-info poll result from loopCourseInfo, copies only its liveInfo into the
 * model's courseInfo and notifies observers.
 */
package com.sysato.virgo.live

import com.sysato.virgo.entity.CourseInfo
import io.reactivex.observers.DisposableObserver

class LiveCourseInfoObserver(private val model: LiveTrainingViewModel) :
    DisposableObserver<CourseInfo>() {

    override fun onNext(info: CourseInfo) {
        model.courseInfo.apply {
            liveInfo = info.liveInfo
            notifyChange()
        }
    }

    override fun onComplete() {}
    override fun onError(e: Throwable) {}

}

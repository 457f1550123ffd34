/*
 * Stops the course download repository's polling and clears the activity's startDownload flag.
 */
package com.sysato.taurus.ui.course

import unnamed.CourseDownloadRepository

class StopDownloadPollAction(val activity: NewCourseDetailActivity) :()-> Unit{
    override fun invoke() {
        CourseDownloadRepository.stopPoll()
        activity.startDownload = false
    }
}

/*
 * Reads the first coach of the current course detail and returns its avatar thumbnail URL, short
 * name or description for display, each as an empty string when the detail, the coaches list or
 * the value is absent. goCoachPage logs a coach-profile event, then opens that coach's page by
 * account id through the router. Every method re-reads mCourseDetailInfo when it is called.
 */
package unnamed

import android.app.Application

import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.utils.NetImageUrlUtil

/**
 * 定制此viewModel用于解决教练信息
 */
class CourseCoachViewModel(application: Application) : NewCourseDetailViewModel(application) {

    private fun getFirstCoach(onCoach: (coach: NewCourseDetailInfo.Coaches) -> Unit) {
        mCourseDetailInfo.get()?.coaches?.takeIf { it.size > 0 }?.get(0)?.let(onCoach)
    }

    fun getCoach(): String {
        mCourseDetailInfo.get()?.coaches?.takeIf { it.size > 0 }?.get(0)?.let {
            // If the thumbnail helper returns null, control falls through to the empty string.
            NetImageUrlUtil.getAvatarThumbUrl(it.avatar)?.let {
                return it
            }
        }
        return ""
    }

    fun getCoachName(): String {
        mCourseDetailInfo.get()?.coaches?.takeIf { it.size > 0 }?.get(0)?.let {
            return it.shortName
        }
        return ""
    }

    fun getDescription(): String {
        mCourseDetailInfo.get()?.coaches?.takeIf { it.size > 0 }?.get(0)?.let {
            return it.description
        }
        return ""
    }

    fun goCoachPage() {
        // The event is logged before the empty check, so it fires even when there is no coach to
        // open.
        logCoachProfile()
        if (mCourseDetailInfo.get()?.coaches.isNullOrEmpty()) {
            return
        }
        mCourseDetailInfo.get()?.coaches?.takeIf { it.size > 0 }?.get(0)?.let {
            val activity = AppManager.getAppManager().currentActivity()
            val accountId = it.accountId
            TaurusRouter.open(activity, "sysato://flutter/coach_user?accountId=$accountId")
        }
    }
}

/*
 * Reads a course content id out of a URL, asks the common repository which course it redirects to,
 * and opens that course's detail screen. A loading dialog covers the current activity while the
 * request runs, and CourseCallback dismisses it when the reply arrives.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.sysato.taurus.entity.PlaybackCourse
import com.sysato.taurus_common.datasource.CommonRepository
import java.util.regex.Pattern

class CourseRedirectHelper {
    companion object {

        fun redirectCourseContentId(url: String) {
            var courseContentId = 0L
            try {
                // The lookbehind anchors just after contentId= and the greedy .* runs to the end
                // of the line, so for a URL ending in contentId=42&x=1 the match is 42&x=1.
                val pattern = Pattern.compile("(?<=contentId=).*(?=)")
                val matcher = pattern.matcher(url)
                if (matcher.find()) {
                    val str = matcher.group()
                    if (str.contains("&")) {
                        // With further parameters the lazy pattern stops before the first &, so
                        // 42&x=1 becomes 42; without one, as in contentId=42, the whole tail is
                        // parsed.
                        val pattern2 = Pattern.compile("(?<=contentId=).*?(?=&)")
                        val matcher2 = pattern2.matcher(url)
                        if (matcher2.find()) {
                            courseContentId = matcher2.group().toLong()
                        }
                    } else {
                        courseContentId = matcher.group().toLong()
                    }
                    val activity: Activity = AppManager.getAppManager().currentActivity()
                    var dialog: Dialog? = null
                    // The dialog is created only while the activity is alive; otherwise null is
                    // handed to the callback and nothing is dismissed later.
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        dialog = LoadingDialog(activity)
                        dialog.show()
                    }

                    CommonRepository.getRedirectContentId(courseContentId, CourseCallback(activity, dialog))
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        private class CourseCallback(private val activity: Activity?, private val dialog: Dialog?) :
            ApiCallback<PlaybackCourse?>() {
            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                    if (dialog != null) {
                        dialog.dismiss()
                    }
                }
            }

            override fun onSuccess(course: PlaybackCourse?) {
                super.onSuccess(course)
                if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                    if (dialog != null) {
                        dialog.dismiss()
                    }
                    if (course != null) {
                        val bundle = Bundle()
                        // A non-zero playbackContentId is preferred; otherwise the course's own
                        // contentId is sent, both as strings under the contentId key.
                        if (course.playbackContentId!=0L) {
                            bundle.putString("contentId", course.playbackContentId.toString())
                        }else{
                            bundle.putString("contentId", course.contentId.toString())
                        }
                        Router.getInstance().build("/taurus/NewCourseDetailActivity").with(bundle)
                            .navigation()
                    }
                }
            }

        }
    }
}

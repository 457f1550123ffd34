/*
 * View model for a course introduction page that shows course details in a bottom sheet dialog
 * over the current activity. Both actions read the course held in mCourseDetailInfo and do nothing
 * when it is empty. activityPro shows the activityPro description. moreDetail shows the content
 * description. For non-combination courses it first fetches extra sections from the repository and
 * appends a bold title and body text for each before showing the sheet.
 */
package unnamed

import android.app.Application
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams
import android.widget.TextView
import com.sysato.taurus.R
import com.sysato.taurus.R.id
import com.sysato.taurus.R.layout
import com.sysato.taurus.R.string
import com.sysato.taurus.entity.CourseMoreDetail
import com.sysato.taurus.entity.isCombination
import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.dialog.TaurusSheetDialog

class CourseIntroduceViewModel(application: Application): NewCourseDetailViewModel(application) {

    fun activityPro() {
        val courseInfo = mCourseDetailInfo.get()
        if (courseInfo != null) {
            val activityPro = courseInfo.activityPro
            // No dialog is shown when the course has no activityPro.
            if (activityPro != null) {
                val activity = AppManager.getAppManager().currentActivity()
                // Passing null as the parent inflates the layout without attaching it, and the
                // sheet dialog then receives it as its content view.
                val moreView = LayoutInflater.from(activity).inflate(layout.layout_cd_more_layout, null)
                val titleView = moreView.findViewById<TextView>(id.tv_more_title)
                titleView.text = activityPro.description
                val dialog = TaurusSheetDialog(activity).withTitle(string.taurus_course_activity)
                dialog.withContentView(moreView).show()
            }
        }
    }

    fun moreDetail() {
        val courseInfo = mCourseDetailInfo.get()
        if (null != courseInfo) {
            val activity = AppManager.getAppManager().currentActivity()!!
            val moreView = LayoutInflater.from(activity).inflate(layout.layout_cd_more_layout, null)
            val titleView = moreView.findViewById<TextView>(id.tv_more_title)
            val container = moreView.findViewById<LinearLayout>(id.container)
            // params puts 32dp above and 12dp below each section title. contentParams has no
            // margins, so the body text sits right under its title.
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.setMargins(0, DensityUtils.dp2px(activity, 32), 0, DensityUtils.dp2px(activity, 12))
            val contentParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            titleView.text = courseInfo.contentInfo.description

            // Combination courses skip the network request and show only the description.
            if (courseInfo.isCombination) {
                TaurusSheetDialog(activity).withTitle(string.taurus_course_detail).withContentView(moreView).show()
            } else {
                TaurusRepository.getInstance().getCourseMoreDetail(courseInfo.contentInfo.contentId.toString(), object : ApiCallback<CourseMoreDetail>(this) {

                    override fun isShowDialog(): Boolean {
                        return true
                    }

                    override fun onSuccess(result: CourseMoreDetail?) {
                        if (ObjectUtils.isNotNull(activity)) {
                            if (result?.more != null) {
                                // For each entry in more, a 16sp bold title and a 14sp body
                                // TextView are appended in order, so two entries add four views.
                                for (i in 0..result.more.size - 1) {
                                    val more = result.more[i]
                                    val contentTitle = TextView(activity)
                                    contentTitle.text = more.title
                                    contentTitle.textSize = 16f
                                    contentTitle.setTextColor(activity.resources.getColor(R.color.sysato_c_090909))
                                    contentTitle.typeface = Typeface.DEFAULT_BOLD
                                    container.addView(contentTitle, params)
                                    val tvContent = TextView(activity)
                                    tvContent.textSize = 14f
                                    tvContent.text = more.content
                                    tvContent.setTextColor(activity.resources.getColor(R.color.sysato_c_757575))
                                    container.addView(tvContent, contentParams)
                                }
                                // The sheet is shown only after all sections are added, so an
                                // empty more list still shows the description alone.
                                TaurusSheetDialog(activity).withTitle(string.taurus_course_detail).withContentView(moreView).show()
                            } else {
                                // A null result or a null more list is treated like a request
                                // failure and shows the same toast as onError.
                                ToastUtils.showToast(string.taurus_download_failed)
                            }
                        }
                    }

                    override fun onError(errorCode: String?, message: String?) {
                        ToastUtils.showToast(string.taurus_download_failed)
                    }
                })
            }
        }
    }

}

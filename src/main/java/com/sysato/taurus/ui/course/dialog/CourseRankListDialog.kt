/*
 * Shows a course's friend ranking list in a full-screen popup that slides in from the right,
 * backed by CourseRankListViewModel. addInnerContent builds the view model and binding, and
 * onCreate wires the buttons and logs a page view. onShow registers activity-owned observers and
 * loads data, and onDismiss logs the view duration and removes those observers. The
 * activity-dependent parts run only when the host is a NewCourseDetailActivity.
 */
package com.sysato.taurus.ui.course.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.SystemClock
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sysato.taurus.R
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.ui.course.NewCourseDetailActivity
import com.sysato.taurus.ui.course.viewModel.CourseRankListViewModel
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.TranslateAnimator
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import unnamed.Analytics
import unnamed.DialogCourseRankListBinding
import unnamed.PageTracker
import unnamed.SafeClickListener2
import unnamed.StatusBarUtils
import unnamed.gone
import unnamed.visible

/**
 * 朋友圈-榜单
 */
@SuppressLint("ViewConstructor")
class CourseRankListDialog(val activity: Activity, val courseDetailInfo: NewCourseDetailInfo) : FullScreenPopupView(activity) {

    /**
     * Both are assigned in addInnerContent; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CourseRankListViewModel
    lateinit var binding: DialogCourseRankListBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_course_rank_list
    }

    // Inflates the content into the popup container
    override fun addInnerContent() {
        viewModel = CourseRankListViewModel(activity.application)

        binding = DataBindingUtil.inflate<DialogCourseRankListBinding>(
            LayoutInflater.from(activity), implLayoutId,
            fullPopupContainer, false
        )
        val layoutParams = binding.titleBar.layoutParams as ConstraintLayout.LayoutParams
        // Sets the top margin to the status bar height so the title bar stays clear of the status
        // bar area.
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight()
        binding.titleBar.layoutParams = layoutParams
        contentView = binding.root
        fullPopupContainer.addView(contentView)
    }

    override fun getPopupAnimator(): PopupAnimator {
        return TranslateAnimator(
            getPopupContentView(),
            animationDuration, PopupAnimation.TranslateFromRight
        )
    }

    // Sets up the views and observers once the popup is created
    override fun onCreate() {
        super.onCreate()
        binding.viewModel = viewModel
        binding.titleBar.mLeftBtn.setOnClickListener(SafeClickListener2 {
            dismiss()
        })
        // Retry reloads through the same getData call that onShow uses.
        binding.viewErrorRetry.reLoadData {
            viewModel.getData()
        }
        binding.friendChallengeButton.setOnClickListener(SafeClickListener2 {
            // In any other host activity the button does nothing.
            if (activity is NewCourseDetailActivity) {
                activity.friendChallenge(pageName())
            }
        })
        viewModel.initCourseDetailInfo(courseDetailInfo)
        // Called here rather than in onShow, so page_view is logged and the duration clock starts
        // when the popup is created.
        onResume()
    }

    /**
     * Set by onResume and passed to PageTracker in onStop as the start of the measured duration.
     */
    private var startTime: Long = 0

    fun onResume() {
        startTime = SystemClock.elapsedRealtime()
        // 曝光打点
        Analytics.setCurrentPageName(pageName())
        Analytics.buriedPointV2(pageName(), "page_view") {
            it.putAll(pageLogParams())
        }
    }

    fun onStop() {
        // Adds page_name and action to a fresh map from pageLogParams, so other callers' maps are
        // unaffected.
        PageTracker.pauseActivity(CourseRankListDialog::class.java.name, pageLogParams()
            .apply { this["page_name"] = pageName() ; this["action"] = "page_duration" }, startTime)
    }

    /**
     * Built anew on each call, with the course content id stored under the page-name key; content
     * id 123 gives friends_ranking_detail=123.
     */
    fun pageLogParams(): MutableMap<String, String> = mutableMapOf(
        Pair("friends_ranking_detail", courseDetailInfo.contentInfo.contentId.toString())
    )

    // Called when the popup is dismissed
    override fun onDismiss() {
        // The duration is logged before the observers are removed.
        onStop()
        if (activity is NewCourseDetailActivity) {
            viewModel.getUc().showDialogEvent.removeObservers(activity)
            viewModel.getUc().dismissDialogEvent.removeObservers(activity)
            viewModel.mErrorRetryViewEvent.removeObservers(activity)
        }
    }

    // Called when the popup is shown
    override fun onShow() {
        if (activity is NewCourseDetailActivity) {
            // Observers use the activity as owner; they are registered on each show and
            // removed on dismiss.
            viewModel.getUc().showDialogEvent.observe(activity, {
                activity.showDialog(it)
            })
            viewModel.getUc().dismissDialogEvent.observe(activity, {
                activity.dismissDialog()
            })
            viewModel.mErrorRetryViewEvent.observe(activity, {
                if (it) binding.viewErrorRetry.visible()
                else binding.viewErrorRetry.gone()
            })
        }
        // Runs on every show, so reopening the popup reloads the list.
        viewModel.getData()
    }

    // 页面名称
    fun pageName(): String = "friends_ranking_detail"

}

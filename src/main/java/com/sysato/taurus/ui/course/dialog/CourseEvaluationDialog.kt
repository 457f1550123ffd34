/*
 * Shows a bottom sheet for rating a course, or a smaller popover that invites the user to publish
 * a post after training. The companion `create` sends rated content to `AppraiseCoachDialog` when
 * the AI coach flag is on, and otherwise builds this dialog through XPopup with its fields preset.
 * `initData` picks the rating layout or the popover layout from `isTrainingPopover`, and the
 * submit button either opens the publish page or submits through `appraiseView`. The flags
 * `hasSubmitted`, `showNextPage` and `publishOpened` are set by that button and read in
 * `onDismiss` to choose the result callback and which close event to log.
 */
package com.sysato.taurus.ui.course.dialog

import android.content.Context
import com.sysato.taurus.R
import com.sysato.taurus.entity.AppraisalContent
import com.sysato.taurus.entity.DynamicPubInfo
import com.sysato.taurus.log.EvaluationLog
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.CubicBezierInterpolator
import unnamed.DensityUtils
import unnamed.DialogCourseEvaluationBinding
import com.lxj.xpopup.XPopup
import unnamed.ResourceHelper
import unnamed.SafeClickListener2
import unnamed.UserManager
import unnamed.gone
import unnamed.visible

/**
 * `initData` reads the fields below, so `create` assigns them in its `apply` block before `show()`
 * is called.
 */
class CourseEvaluationDialog(context: Context) : BaseBottomPopupDialog<DialogCourseEvaluationBinding>(context) {

    // 发布页面是否被打开的标志，用于上报。
    private var publishOpened: Boolean = false

    // 初始星级
    private var initialStar: Int = 0

    // 返回回调
    private var resultCallback: ((appraisalContent: AppraisalContent?) -> Unit)? = null

    // 推介发布需要的信息
    private var pubInfo: DynamicPubInfo? = null

    // 当前是否是评价小窗
    private var isTrainingPopover: Boolean = false

    // 是否打开了推介页面，用于区分关闭时的上报字段
    private var showNextPage: Boolean = false

    // 是否已经提交了评价
    private var hasSubmitted: Boolean = false

    // 评价数据
    private var appraisal: AppraisalContent = AppraisalContent()

    companion object {

        /**
         * 创建课堂评价弹窗
         *
         * @param context Activity上下文
         * @param appraisalContent 评价内容
         * @param courseStar 评分
         * @param pubInfo 发布相关信息
         */
        fun create(
            context: Context,
            appraisalContent: AppraisalContent? = null,
            courseStar: Int? = null,
            pubInfo: DynamicPubInfo? = null,
            appraisalResult: ((appraisalContent: AppraisalContent?) -> Unit)? = null
        ) {

            // Null content never reaches the coach dialog, so it always opens this dialog in
            // popover mode.
            if (appraisalContent != null && UserManager.getInstance().personalInfo.isAiCoachEnabled) {

                // 使用评价教练弹窗
                AppraiseCoachDialog.create(context, appraisalContent, courseStar, appraisalResult)

            } else {

                XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .moveUpToKeyboard(false)
                    .autoFocusEditText(false)
                    .asCustom(CourseEvaluationDialog(context).apply {
                        // Content that is present but has the coach flag off gives rating mode,
                        // not popover mode.
                        isTrainingPopover = appraisalContent == null
                        // A missing star becomes 0, which means "no initial rating": the submit
                        // button stays hidden until a star is picked, and the publish step at the
                        // end becomes possible.
                        initialStar = courseStar ?: 0
                        this.appraisal = appraisalContent ?: AppraisalContent()
                        this.resultCallback = appraisalResult
                        this.pubInfo = pubInfo
                    })
                    .show()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_course_evaluation


    /**
     * Worked example: a 2000 px screen at density 3 gives 1800 + 126 = 1926 px.
     */
    override fun getMaxHeight(): Int {
        val size = context.run {
            (DensityUtils.getScreenHeight(this) * 0.9f).toInt() + DensityUtils.dp2px(this, 42)
        }

        return size
    }

    override fun initData() {
        if (isTrainingPopover) {
            // 评价小窗
            binding.titleBar.mTitleView.text =
                String.format(ResourceHelper.getString(R.string.evaluation_title2), pubInfo?.trainingCompletedCount)
            binding.flSubmit.visible()
            // In popover mode the button shows the close text, but tapping it opens the publish
            // page, as handled in `initViewObservable`.
            binding.tvSubmit.setText(R.string.weather_close)
            binding.appraiseView.gone()
            binding.pushClassView.visible()
            binding.pushClassView.initPushClass(pubInfo, isAnimation = false)
            EvaluationLog.popoverTimes(pubInfo?.trainingRecordId, pubInfo?.trainingCompletedCount)

        } else {
            // 评价弹窗
            val hasScore = appraisal.courseStar > 0
            // Without an existing score or an initial star, the button appears only when the star
            // listener fires after a star is picked.
            if (hasScore || initialStar > 0) {
                // 如果有评分才显示提交按钮
                binding.flSubmit.visible()
            }
            binding.titleBar.mTitleView.setText(if (hasScore) R.string.evaluation_title else R.string.tv_welcome)
            // A saved score means this is an edit, so the button reads "send" instead of "submit".
            binding.tvSubmit.setText(if (hasScore) R.string.send else R.string.submit)

            binding.appraiseView.initAppraiseLabel(initialStar, appraisal) {
                // 标签展示后自动上滚
                binding.appraiseView.post {
                    // Posting waits for the new labels to be laid out, so `measuredHeight`
                    // includes them when the container scrolls.
                    bottomPopupContainer.smoothScroll(binding.root.measuredHeight, true)
                }
            }

            EvaluationLog.evaluationExposure(appraisal.trainingRecordId, initialStar)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        binding.titleBar.mCloseBtn.setOnClickListener(SafeClickListener2 {
            dismiss()
        })

        binding.appraiseView.starViewListener {
            binding.flSubmit.visible()
        }

        binding.flSubmit.setOnClickListener(SafeClickListener2 {
            // A tap after a successful submit, or any tap in popover mode, goes to publishing
            // instead of submitting again.
            if (hasSubmitted || isTrainingPopover) {
                // 已提交或为评价小窗时，打开发布页面
                publishOpened = true
                TaurusRouter.open(
                    context,
                    "sysato://flutter/community_publish?contentId=${pubInfo?.contentId}"
                )
                dismiss()
                // `publishOpened` is set before `dismiss()`, so `onDismiss` skips both close logs
                // and the `appraiseView.close()` call.
                EvaluationLog.popoverButton(isTrainingPopover, pubInfo?.trainingRecordId)
                return@SafeClickListener2
            }

            // `dismissDialog()` at the end of the callback pairs with this call, and it runs on
            // both success and failure.
            showDialog()
            binding.appraiseView.submitEvaluation { appraisalContent ->
                if (appraisalContent != null) {
                    // This is set before the callback runs, so `onDismiss` will not report null
                    // afterwards.
                    hasSubmitted = true
                    // 提交评价成功
                    resultCallback?.invoke(appraisalContent)


                    // Example: with `initialStar` 0, a rating of 5 and `pubInfo` present, the
                    // result is true. With `initialStar` 4, or a rating of 4, the result is false
                    // and a toast is shown instead.
                    showNextPage = initialStar == 0 && appraisalContent.courseStar == 5 && pubInfo != null
                    if (showNextPage) {
                        val startHeight = binding.appraiseView.measuredHeight
                        // The rating view shrinks to the height of `pushClassView`. With heights
                        // 800 and 300, `distance` is 500, so at fraction 0.5 the height is 800 −
                        // 250 = 550.
                        val distance = binding.appraiseView.measuredHeight - binding.pushClassView.measuredHeight

                        // 执行过渡动画
                        binding.appraiseView.animate().alpha(0f)
                            .setDuration(300)
                            .setInterpolator(CubicBezierInterpolator(0.33f, 0.0f, 0.25f, 1.0f))
                            .setUpdateListener {
                                val value = it.animatedFraction
                                // The title and button fade out together with the rating view,
                                // then fade back in with new text in the end action.
                                binding.titleBar.mTitleView.alpha = 1f - value
                                binding.tvSubmit.alpha = 1f - value

                                binding.appraiseView.layoutParams =
                                    binding.appraiseView.layoutParams.apply {
                                        height = startHeight - (distance * value).toInt()
                                    }
                            }
                            .withEndAction {
                                // 执行动画后回调
                                binding.pushClassView.visible()
                                binding.pushClassView.initPushClass(pubInfo)
                                binding.titleBar.mTitleView.apply {
                                    setText(R.string.tv_evaluation_title)
                                    animate().alpha(1f)
                                        .setDuration(300)
                                        .setInterpolator(CubicBezierInterpolator(0.33f, 0.0f, 0.25f, 1.0f))
                                        .start()
                                }
                                binding.tvSubmit.apply {
                                    setText(R.string.weather_close)
                                    animate().alpha(1f)
                                        .setDuration(300)
                                        .setInterpolator(CubicBezierInterpolator(0.33f, 0.0f, 0.25f, 1.0f))
                                        .start()
                                }
                            }
                            .start()

                        // This is logged when the animation starts, not when it ends.
                        EvaluationLog.popoverNext(appraisal.trainingRecordId)
                    } else {
                        // 由于不展示推介页面，需要toast提示评价成功，并关闭弹窗
                        ToastUtils.showToast(
                            if (appraisalContent.courseStar > 3) R.string.did_welcome_tip_2
                            else R.string.did_welcome_tip_1
                        )
                        dismiss()
                    }
                } else {
                    // 提交评价失败
                    ToastUtils.showToast(ToastUtils.ToastPosition.STRONG, R.string.submit_fail)
                }
                dismissDialog()
            }
        })
    }

    /**
     * Every dismissal passes through here. Only the first matching branch below runs, because the
     * two logging branches return early.
     */
    override fun onDismiss() {
        super.onDismiss()

        if (!hasSubmitted) {
            // 未提交时回调给调用方
            resultCallback?.invoke(null)
        }

        // The popover was closed without publishing.
        if (isTrainingPopover && !publishOpened) {
            EvaluationLog.popoverClose("popover_times_close", pubInfo?.trainingRecordId)
            return
        }
        // The user submitted, saw the publish step, and closed it without publishing.
        if (hasSubmitted && showNextPage && !publishOpened) {
            EvaluationLog.popoverClose("popover_next_close", pubInfo?.trainingRecordId)
            return
        }

        // 未提交时关闭评价视图
        if (!hasSubmitted && !publishOpened) {
            // This is reached only for an unsubmitted rating dialog that was closed without
            // opening the publish page.
            binding.appraiseView.close()
        }
    }

    override fun onKeyboardHeightChange(height: Int) {
        super.onKeyboardHeightChange(height)

        // 占位的View
        val keyboard = binding.keyboardPlaceholder
        // The placeholder takes the full keyboard height, so the content above can scroll clear of
        // the keyboard. A height of 0 collapses it.
        keyboard.layoutParams = keyboard.layoutParams.apply {
            this.height = height
        }

        // 延迟滚动到占位View的位置
        keyboard.post {
            // Posting lets the new height take effect in layout before `keyboard.top` is read for
            // the scroll target.
            binding.scrollView.smoothScrollTo(0, keyboard.top)
        }
    }
}

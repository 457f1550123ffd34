/*
 * Shows a bottom popup for rating the coach and picking appraisal tags, then submits the
 * evaluation through the appraise view. create sets the star rating, the content and the result
 * callback before showing, so initData can read them. The callback receives the submitted content
 * once, or null when the popup closes without a successful submit.
 */
package com.sysato.taurus.ui.course.dialog

import android.content.Context
import com.sysato.taurus.R
import com.sysato.taurus.entity.AppraisalContent
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.utils.ToastUtils
import com.lxj.xpopup.XPopup
import unnamed.Analytics
import unnamed.DensityUtils
import unnamed.DialogAppraiseCoachBinding
import unnamed.SafeClickListener
import unnamed.gone
import com.sysato.taurus_common.widget.safeClick
import unnamed.visible

class AppraiseCoachDialog(context: Context) : BaseBottomPopupDialog<DialogAppraiseCoachBinding>(context) {

    private var courseStar = 0 //课程评分
    private var appraisalContent = AppraisalContent()//评价内容
    private var appraisalResult: ((AppraisalContent?) -> Unit)? = null //评价结果
    private var submitted = false//是否已经提交完成，用于区分结果回传时机
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_appraise_coach
    }

    companion object {

        fun create(
            context: Context,
            appraisalContent: AppraisalContent? = null,
            courseStar: Int? = null,
            appraisalResult: ((AppraisalContent?) -> Unit)? = null
        ) {
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .moveUpToKeyboard(false)
                .autoFocusEditText(false)
                .asCustom(AppraiseCoachDialog(context).apply {
                    this.courseStar = courseStar ?: 0
                    this.appraisalContent = appraisalContent ?: AppraisalContent()
                    this.appraisalResult = appraisalResult
                })
                .show()
        }

    }

    override fun getMaxHeight(): Int {
        // 90% of the screen height plus 42 dp, e.g. a 2000 px screen at density 3 gives 1800 + 126
        // = 1926 px.
        return (DensityUtils.getScreenHeight(context) * 0.9f).toInt() + DensityUtils.dp2px(context, 42)
    }

    override fun initData() {
        // A rating passed in enables submitting at once; otherwise the button appears when
        // starViewListener reports a star.
        if (courseStar > 0) {
            binding.flSubmit.visible()
        }

        binding.viewAppraise.initAppraiseLabel(courseStar, appraisalContent) {
            // Posted so measuredHeight is read after the labels are laid out; the container then
            // scrolls down by that height.
            binding.viewAppraise.post {
                bottomPopupContainer.smoothScroll(binding.root.measuredHeight, true)
            }
        }

        displayPoint()
    }

    override fun initViewObservable() {
        super.initViewObservable()

        binding.commonTitle.mCloseBtn.setOnClickListener(SafeClickListener {
            dismiss()
        })
        binding.viewAppraise.starViewListener {
            binding.flSubmit.visible()
        }
        binding.flSubmit.safeClick {
            // Blocks a second submission after success. A null result means no tag was picked, so
            // submitted stays false and the user can retry. The loading indicator closes in both
            // cases.
            if (!submitted) {
                showDialog()
                binding.viewAppraise.submitEvaluation {
                    if (it != null) {
                        submitted = true
                        appraisalResult?.invoke(it)
                        binding.flSubmit.gone()
                    } else {
                        ToastUtils.showToast(ToastUtils.ToastPosition.STRONG, R.string.appraise_coach_pls_tag)
                    }
                    dismissDialog()
                }
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Reports null only when no submission succeeded, so the callback never fires twice.
        if (!submitted) {
            appraisalResult?.invoke(null)
        }
    }

    private fun displayPoint() {
        // Sends one display event each time initData runs, tagged with the record id.
        Analytics.buriedPointV2("training_summary", "display") {
            it.put("element_name", "popover")
            it.put("modal_name", "intelligent_coach_finish_course_feedback")
            it.put("record_id", appraisalContent.trainingRecordId.toString())
        }
    }
}

/*
 * Shows a centered dialog for a finished plan that cannot be cancelled. The dialog is bound to a
 * PlanProgressEntity and shows a two-column grid of plan weeks. It has a close button, and two
 * buttons that log an event and then route to another screen. onCreate inflates the binding, reads
 * the page name when the host is a BaseActivity, then runs initDialog. show runs a scale-and-fade
 * entrance. The grid is built by a one-shot global layout listener, which dismiss also removes if
 * layout never fired.
 */
package com.sysato.taurus_main.plan.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_common.datasource.entity.PlanProgressEntity
import com.sysato.taurus_common.dialog.BaseDialog
import com.sysato.taurus_main.R
import com.sysato.taurus_main.plan.log.PlanLogger
import unnamed.CubicBezierInterpolator
import unnamed.LambdaClickListener
import unnamed.PlanFinishLayoutBinding
import unnamed.PlanWeekAdapter
import unnamed.ScreenUtils

/**
 * mContext must be an Activity, because onCreate casts it and throws otherwise.
 */
class PlanFinishDialog(private val mContext: Context, private val planProgressEntity: PlanProgressEntity, private val userPlanId: Long
) : BaseDialog(mContext) {

    private lateinit var mBinding: PlanFinishLayoutBinding
    private var mPageName: String? = null
    /**
     * Holds the pending layout listener so it can remove itself or be removed in dismiss; null
     * once it has run or if there are no weeks.
     */
    private var mCourseFinishLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private fun initDialog() {
        PlanLogger.planFinishDialogPageView(mPageName, userPlanId.toString())
        val point = ScreenUtils.getScreenSize(mContext)
        // The width is a fixed fraction of screen width, so a 1080 px screen gives 987 px after
        // truncation.
        dialogParam.width = (0.91466665f * point.x).toInt()
        dialogParam.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogParam.gravity = Gravity.CENTER
        dialogParam.setBgTransparent(0.7f)
        // The back key and taps outside the dialog do not close it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBinding.planProgressEntity = planProgressEntity
        // When planWeekDTOs is null, no listener is added and the grid never gets an adapter.
        planProgressEntity.planWeekDTOs?.let { planWeekDTOS ->
            // The item size depends on the measured container width, so the list is set up after layout.
            mCourseFinishLayoutListener =
                ViewTreeObserver.OnGlobalLayoutListener {
                    mBinding.weekRecyclerView.layoutManager = GridLayoutManager(mContext, 2)
                    mBinding.weekRecyclerView.setHasFixedSize(true)
                    // The adapter's size argument is 0.10364982 of half the measured content
                    // width, so an 800 px layout gives 400 × 0.10364982 ≈ 41.5.
                    mBinding.weekRecyclerView.adapter = PlanWeekAdapter(
                        planWeekDTOS,
                        0.10364982f * (mBinding.contentLayout.measuredWidth / 2f)
                    )
                    // Removing the listener inside its own callback makes setup run once; later
                    // layout passes would otherwise rebuild the layout manager and adapter.
                    mBinding.contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(
                        mCourseFinishLayoutListener
                    )
                    mCourseFinishLayoutListener = null
                }

            mBinding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(mCourseFinishLayoutListener)
        }
        mBinding.closeButton.setOnClickListener(LambdaClickListener {
            dismiss()
        })
        mBinding.addPlanButton.setOnClickListener(LambdaClickListener {
            PlanLogger.planFinishDialogAddPlanClick(mPageName, userPlanId.toString())
            ARouter.getInstance().build("/taurusMain/PlanHighQualityActivity").navigation()
        })
        mBinding.shareButton.setOnClickListener(LambdaClickListener {
            PlanLogger.planFinishDialogShareClick(mPageName, userPlanId.toString())
            ARouter.getInstance().build("/taurusMain/PlanShareActivity")
                .withSerializable("KeyExtras", planProgressEntity)
                .withLong("KeyExtrasData", userPlanId).navigation()
        })
    }

    override fun dismiss() {
        // Covers a dismiss that happens before the first layout pass, when the listener is still
        // registered.
        mCourseFinishLayoutListener?.let {
            mBinding.contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding is lateinit, so it must be set here before initDialog and the show animation
        // read it.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.plan_finish_layout, null, false)
        setContentView(mBinding.root)
        (mContext as Activity).let {
            if (it is BaseActivity) {
                mPageName = it.pageName()
            }
        }
        initDialog()
    }

    override fun show() {
        // The animation starts after super.show, which creates the dialog on first show so that
        // contentLayout exists. All three animators run together for 200 ms, growing from 75%
        // scale and fading in from transparent.
        super.show()
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(mBinding.contentLayout, View.SCALE_X, 0.75f, 1f).apply {
                    duration = 200
                    interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
                },
                ObjectAnimator.ofFloat(mBinding.contentLayout, View.SCALE_Y, 0.75f, 1f).apply {
                    duration = 200
                    interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
                },
                ObjectAnimator.ofFloat(mBinding.contentLayout, View.ALPHA, 0f, 1f).apply {
                    duration = 200
                    interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
                }
            )
        }.start()
    }
}

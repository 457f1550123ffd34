/*
 * A question panel with a bottom-to-top gradient that hosts one child at a time inside
 * fl_container: either a question detail or a statistics view. showQuestionDetail adds the detail
 * only when it is not attached yet, removing the statistics view first. showStatics swaps the
 * other way and refreshes the statistics on every call. Both reveal the panel through show(),
 * which animates only when coming from GONE. exit() detaches both children and hides the panel.
 */
package com.sysato.virgo.live.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.sysato.virgo.R
import com.sysato.virgo.ai.model.AiPoseDetectConfig
import com.sysato.virgo.live.entity.LiveQADetail
import com.sysato.virgo.live.entity.LiveQAStatics
import kotlinx.android.synthetic.main.view_live_qa.view.*
import unnamed.AppLogger
import unnamed.CubicBezierInterpolator
import unnamed.DrawableUtils
import unnamed.LiveQAViewModel
import unnamed.LogUtil

class LiveTrainingQAView : LinearLayout {

    /**
     * Created once and set as the detail view's delegate, so picks reach the view model through
     * the public viewModel field.
     */
    private val answerListener = AnswerListener(this)

    /**
     * Both children are built once and moved in and out of fl_container; a non-null parent tells
     * which one is on screen.
     */
    private val staticsView = LiveQAStaticsView(context)
    private val detailView = LiveQuestionDetailView(context, null)

    @JvmField
    var viewModel: LiveQAViewModel? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.view_live_qa, this)
        detailView.delegate = answerListener
        // BOTTOM_TOP puts black at the bottom, blending to color_E6000000 toward the top.
        DrawableUtils.setGradient(
            this, intArrayOf(
                ContextCompat.getColor(context, R.color.black),
                ContextCompat.getColor(context, R.color.color_E6000000)
            ), GradientDrawable.Orientation.BOTTOM_TOP
        )
    }

    fun setViewModel(qaViewModel: LiveQAViewModel) {
        viewModel = qaViewModel
    }

    private fun setSubTitle(s: String) {
        tv_qa_sub_title.text = s
    }

    private fun setTitle(s: String?) {
        // A null text keeps the previous title and only logs an error.
        s?.let {
            tv_qa_title.text = it
        } ?: LogUtil.e(TAG, "liveDetail.text is null")
    }

    private fun show() {
        // Animates only when coming from GONE, so repeated calls while the panel is visible do
        // nothing.
        if (visibility == View.GONE) {
            visibility = View.VISIBLE

            val set = AnimationSet(false).apply {
                val translate = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0.3f,
                    Animation.RELATIVE_TO_SELF, 0f
                ).apply {
                    interpolator = CubicBezierInterpolator(0.33f, 0f, 0.33f, 1f)
                }
                addAnimation(translate)
                val alpha = AlphaAnimation(0f, 1f).apply {
                    interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
                }
                addAnimation(alpha)
                // Because it is set on the AnimationSet, the 500 ms applies to both the 30% rise
                // and the fade.
                duration = 500L
            }
            startAnimation(set)
        }

    }

    fun exit() {
        if (staticsView.parent != null) fl_container.removeView(staticsView)
        if (detailView.parent != null) fl_container.removeView(detailView)
        visibility = View.GONE
    }

    fun showQuestionDetail(liveStatics: LiveQAStatics, liveDetail: LiveQADetail) {
        if (detailView.parent == null) {
            if (staticsView.parent != null) fl_container.removeView(staticsView)
            detailView.addToParent(fl_container, AiPoseDetectConfig.newInstance())
            // Data is loaded only when the detail is first attached; later calls while it is shown
            // are ignored and do not refresh it.
            detailView.updateData(liveStatics, liveDetail)
            setTitle(liveDetail.data?.text)
            setSubTitle(context.getString(R.string.subtitle_qa_guidance))
            AppLogger.i(TAG, "show QuestionDetail")
            show()
        } else {
            AppLogger.i(TAG, "QuestionDetail is shown, ignore")
        }
    }

    fun showStatics(liveStatics: LiveQAStatics, liveDetail: LiveQADetail) {
        if (staticsView.parent == null) {
            if (detailView.parent != null) {
                fl_container.removeView(detailView)
            }
            staticsView.addToParent(fl_container, liveStatics.statisticOptions?.size)
            setTitle(liveDetail.data?.text)
            setSubTitle(context.getString(R.string.subtitle_qa_result))
        }
        // Runs on every call, so repeated statistics updates refresh in place even when the child
        // is already attached.
        staticsView.updateData(liveStatics, liveDetail)
        show()
    }

    companion object {
        private const val TAG = "LiveTrainingQAView"
    }
}

/*
 * Shows a post-training evaluation screen in two phases, a loading layer and then a result layer.
 * showSplash stores the view model and fades in the loading layer on the main thread. About 3.1 s
 * later it requests the measure result for the training record. The request only writes the result
 * into the view model and sets its flow to 2 when medals exist or 5 otherwise. showResult, called
 * from outside, fills date, name, summary, avatar and radar chart from the view model and
 * cross-fades to the result layer. mViewModel is lateinit, so showSplash must run before
 * showResult.
 */
package com.sysato.virgo.training2.result

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysato.virgo.R
import com.sysato.virgo.training.model.MeasureResultResponse
import com.sysato.virgo.utils.Formatter
import com.sysato.virgo.widgets.complete.AbsTrainingCompleteView
import com.sysato.virgo.widgets.complete.model.CompleteViewModel
import com.github.mikephil.charting.data.RadarEntry
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.android.synthetic.main.view_training_evaluate.view.*
import kotlinx.coroutines.delay
import unnamed.ApiObserver
import unnamed.CollectionUtils
import unnamed.CubicBezierInterpolator
import unnamed.DateFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import unnamed.LogUtil
import unnamed.UserSession
import unnamed.VirgoRepository
import kotlinx.coroutines.launch

class TrainingEvaluateView : AbsTrainingCompleteView {
    /**
     * Assigned only in showSplash; initData and requestMeasureResult read it, and reading it
     * earlier throws.
     */
    private lateinit var mViewModel: CompleteViewModel

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_training_evaluate, this)
    }

    /**
     * Holds the delayed splash coroutine so onDetachedFromWindow can cancel it before the request
     * is sent.
     */
    private var job: Job? = null

    /**
     * Linear scan that returns the resultValue of the first dimension whose name matches. When no
     * dimension matches it returns 1f, so a list lacking "CORE_STRENGTH" still puts 1f on that
     * axis.
     */
    private fun getMeasureResult(
        type: String,
        dimensions: List<MeasureResultResponse.Dimension>
    ): Float {
        for (dimension in dimensions) {
            if (type == dimension.dimension) {
                return dimension.resultValue
            }
        }
        return 1f
    }

    private fun initData() {
        val trainingStopResponse = mViewModel.trainingStopResponse
        // Returns before touching any view when the stop response or its measure results are null.
        val measureResultResponse = trainingStopResponse?.measureResults ?: return

        tvDate.text = resources.getString(
            R.string.training_evaluate_on_date_prefix,
            DateFormatter.dateFormat
                .format(Date(measureResultResponse.startTrainingTime))
        )
        val user = UserSession.getInstance().userInfo
        val name = Formatter.formatUsername(user.username)
        tvName.text = name
        tvSummaryContent.text = mViewModel.trainingStopResponse.summaryContent
        // 画像像
        Glide.with(ivAvatar)
            .load(user.avatarUrl)
            .apply(
                RequestOptions.circleCropTransform()
            )
            .into(ivAvatar)

        val entries: MutableList<RadarEntry> = ArrayList()

        // Keeps a fixed order of seven axes for the chart. If measureResults is null, entries
        // stays empty and the chart gets an empty list.
        measureResultResponse.measureResults?.let { dimensions ->
            entries.add(RadarEntry(getMeasureResult("STAYING_POWER", dimensions)))
            entries.add(RadarEntry(getMeasureResult("UPPER_LIMB_STRENGTH", dimensions)))
            entries.add(RadarEntry(getMeasureResult("CORE_STRENGTH", dimensions)))
            entries.add(RadarEntry(getMeasureResult("LOWER_LIMB_STRENGTH", dimensions)))
            entries.add(RadarEntry(getMeasureResult("LOWER_LIMB_FLEXIBILITY", dimensions)))
            entries.add(RadarEntry(getMeasureResult("BODY_FLEXIBILITY", dimensions)))
            entries.add(RadarEntry(getMeasureResult("UPPER_LIMB_FLEXIBILITY", dimensions)))
        }
        radarChart.initData(entries)
    }

    private fun requestMeasureResult() {
        val recordId = mViewModel.trainingStopResponse.trainingRecordId
        VirgoRepository.getInstance().getTrainingCompleteMeasureResult(recordId, object :
            ApiObserver<MeasureResultResponse?>() {
            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                LogUtil.e("TrainingEvaluateView", "errorCode: $errorCode, errorMsg: $errorMsg")
                // With no result, advance the same way as a success that carries no medals.
                mViewModel.flow.set(5)
            }

            override fun onSuccess(data: MeasureResultResponse?) {
                // initData reads the result through trainingStopResponse.measureResults, so it
                // must be stored there as well as on the view model.
                mViewModel.trainingStopResponse.measureResults = data
                mViewModel.measureResultResponse = data
                // A null or empty medal list takes the same flow value, 5, as the error path.
                if (!CollectionUtils.isEmpty(data?.medals)) {
                    mViewModel.flow.set(2)
                } else {
                    mViewModel.flow.set(5)
                }
            }
        })
    }

    private fun switchToResultView() {
        initData()

        // Both fades run for the set's 1000 ms duration. The enter fade also waits 1000 ms, so the
        // result layer appears only after the loading layer has gone, about 2 s in total.
        val exitAnimator =
            ObjectAnimator.ofFloat(cl_loading, "alpha", 1f, 0f).apply {
                interpolator = CubicBezierInterpolator(0.55f, 0.00f, 0.69f, 1.00f)
            }
        val enterAnimator =
            ObjectAnimator.ofFloat(rl_complete, "alpha", 0f, 1f).apply {
                interpolator = CubicBezierInterpolator(0.33f, 0.00f, 0.67f, 1.00f)
                startDelay = 1000L
            }

        AnimatorSet().run {
            duration = 1000L
            play(exitAnimator).with(enterAnimator)
            start()
            // The listener is added after start(), which still catches the end because the
            // animation finishes asynchronously.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Removing the loading layer means switchToResultView relies on it being
                    // present and should run once.
                    removeView(cl_loading)
                }
            })
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling only stops the pending delays; once requestMeasureResult has been called, the
        // request is not part of this job.
        job?.cancel(CancellationException("TrainingCompleteExperienceView has destroyed"))
        job = null
    }

    override fun showSplash(viewModel: CompleteViewModel) {
        this.mViewModel = viewModel
        cl_loading.show(viewModel)
        // GlobalScope is not tied to the view's lifecycle, which is why the job is kept and
        // cancelled by hand.
        job = GlobalScope.launch(Dispatchers.Main) {
            // The fade-in starts 100 ms after showSplash and lasts 1 s. The request follows 3 s
            // after the fade starts, at about 3.1 s.
            delay(100)
            val loadingAnim =
                ObjectAnimator.ofFloat(cl_loading, "alpha", 0f, 1f).apply {
                    duration = 1000L
                    interpolator = CubicBezierInterpolator(0.33f, 0.00f, 0.67f, 1.00f)
                }
            loadingAnim.start()

            delay(3000)
            requestMeasureResult()
        }
    }

    override fun showResult() {
        switchToResultView()
    }
}

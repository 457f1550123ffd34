/*
 * A training-complete splash view. showStartAnimation copies the course info and stop response out
 * of a CompleteViewModel, then asks the repository for statistics keyed by the training record id.
 * On success, the statistics are written back into the model, and the course name and the
 * training-info child view are filled in. Failures are only logged.
 */
package com.sysato.virgo.widgets.complete

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.TextView
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training2.model.TrainingStatistics
import com.sysato.virgo.training2.model.TrainingStopResponse
import com.sysato.virgo.widgets.complete.model.CompleteViewModel
import kotlinx.coroutines.Job
import unnamed.ErrorLogger
import unnamed.ApiObserver
import unnamed.VirgoRepository
import java.util.concurrent.CancellationException

class LeoTrainingCompleteSplashNormalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbsTrainingSplashView(context, attrs) {


    /**
     * Cancelled and cleared on detach.
     */
    private var splashJob: Job? = null
    private var stopResponse: TrainingStopResponse? = null
    private var statistics: TrainingStatistics? = null
    private var courseInfo: CourseInfo? = null
    private lateinit var mViewModel: CompleteViewModel
    private var animating: Boolean? = true
    private var skipped: Boolean? = false
    private var completed: Boolean? = false
    private var dismissed: Boolean? = false


    /**
     * Multiplies result by 8 and clamps it to 500..2500. For example, 40 gives 320 and is raised
     * to 500, 100 gives 800, and 400 gives 3200 and is cut to 2500. A null stopResponse or result
     * throws because of !!.
     */
    private fun scoreTime(): Long {
        var time = (stopResponse?.result!! * 8).toLong()
        if (time < 500L) {
            time = 500L
        } else if (time > 2500L) {
            time = 2500L
        }
        return time
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        splashJob?.cancel(CancellationException("TrainingCompleteSimpleSplashView has destroyed"))
        splashJob = null
    }

    fun requestStatistics() {
        // Returns without a request when stopResponse or its record id is null, so this needs
        // showStartAnimation to have stored stopResponse first.
        val trainingRecordId = stopResponse?.trainingRecordId ?: return
        VirgoRepository.getInstance()
            .getTrainingCompleteStatistics(trainingRecordId,
                object: ApiObserver<TrainingStatistics?>(){
                    // On failure the views and the model are left unchanged.
                    override fun onError(errorCode: String?, errorMessage: String?) {
                        super.onError(errorCode, errorMessage)
                        ErrorLogger.e("TrainingCompleteSplashView", "errorCode: $errorCode, errorMsg: $errorMessage")
                    }

                    override fun onSuccess(result: TrainingStatistics?) {
                        statistics = result
                        mViewModel.trainingStatistics = result
                        findViewById<TextView>(R.id.tv_course_name).apply {
                            // The name text and the info view are set only when contentName is
                            // non-null; the statistics are stored on the model either way.
                            stopResponse?.contentName?.let {
                                text = it
                                this@LeoTrainingCompleteSplashNormalView.findViewById<TrainingCompleteInfoView>(R.id.v_train_info)
                                    .setTrainingStatistics(mViewModel.courseInfo, result!!)
                            }
                        }


                    }
                })
    }

    /**
     * The fields are assigned before requestStatistics because it reads stopResponse, and its
     * success path reads mViewModel.
     */
    override fun showStartAnimation(viewModel: CompleteViewModel) {
        this.mViewModel = viewModel
        this.courseInfo = viewModel.courseInfo
        this.stopResponse = viewModel.trainingStopResponse
        Log.e("dbg","showStartAnimation start")

            requestStatistics()

    }

    /**
     * Has no effect.
     */
    override fun showEndAnimation() {

    }

    init {
        // Inflates the layout into this view during construction, so the child views exist before
        // any findViewById call.
        inflate(context, R.layout.leo_view_training_complete_normal_splash, this)
    }
}

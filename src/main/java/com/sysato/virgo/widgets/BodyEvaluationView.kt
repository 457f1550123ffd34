package com.sysato.virgo.widgets

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import com.sysato.virgo.entity.BodyEvalInfo
import com.sysato.virgo.training2.PageView
import com.sysato.virgo.training2.TrainingActivity
import com.dortenia.gpadc.ssddemo.AiController
import com.dortenia.gpadc.ssddemo.PoseWrapper.FitnessType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AiDelegate
import unnamed.AlgorithmState
import unnamed.AppContext
import unnamed.EmptyCoroutineScope
import unnamed.ErrorLogger
import com.sysato.utils.Logger
import unnamed.Navigator
import unnamed.ApiObserver
import unnamed.VirgoRepository
import unnamed.UserSession

class BodyEvaluationView constructor(context: Context, attrs: AttributeSet? = null) : PageView(context, attrs) {

    /**
     * Any screen-off or show-wifi broadcast leaves this page for the welcome screen.
     */
    private val broadcastReceiver: BroadcastReceiver

    init {
        val action = IntentFilter()
        action.addAction(Intent.ACTION_SCREEN_OFF)
        action.addAction(ACTION_SHOW_WIFI)
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                Logger.i("BodyEvaluationView", "onReceive" + " " + intent?.action)
                exitView()
            }
        }
        // Registered on the application context, so it is unregistered in onDetachedFromWindow; a
        // view constructed but never detached keeps it registered.
        AppContext.context?.registerReceiver(broadcastReceiver, action)
    }

    private var delayExitJob: Job? = null

    private fun delayExit() {
        // Leaves the page after 3 s; the job is cancelled on detach so a detached view does not
        // navigate.
        delayExitJob = EmptyCoroutineScope.launch {
            delay(3000)
            exitView()
        }
    }

    private var pendingJob: Job? = null
    private fun exitView() {
        ErrorLogger.i("BodyEvaluationView", "enterWelcome")
        Navigator.enterWelcome("body_evaluation", false)
    }

    fun removeChildView() {
        removeAllViews()
    }

    class UploadCallback : ApiObserver<Void>() {
        override fun onError(errorCode: String?, errorMessage: String?) {
            super.onError(errorCode, errorMessage)
            ErrorLogger.e("BodyEvaluationView", "upload fail $errorCode $errorMessage")
        }

        override fun onSuccess(result: Void?) {
            super.onSuccess(result)
            Logger.e("BodyEvaluationView", "upload onSuccess")
        }
    }

    private var resultPending = false

    fun show(bodyEvalInfo: BodyEvalInfo) {}

    private val aiController: AiController
        get() = TrainingActivity.activeInstance.aiController

    private fun uploadSuccess(content: String) {
        val accountId = UserSession.instance.userInfo.accountId
        // Without an account id the report is skipped and only logged.
        if (accountId.isNullOrEmpty()) {
            ErrorLogger.e("BodyEvaluationView", "upload exception accountId is null")
            return
        }
        VirgoRepository.getInstance().reportBodyEvaluation(accountId, content, UploadCallback())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ErrorLogger.i("BodyEvaluationView", "onAttachedToWindow")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ErrorLogger.i("BodyEvaluationView", "onDetachedFromWindow")
        // Unregistering a receiver that is not registered throws IllegalArgumentException, for
        // example on a second detach; it is logged and ignored.
        try {
            broadcastReceiver?.run {
                AppContext.context?.unregisterReceiver(broadcastReceiver)
            }
        } catch (e: IllegalArgumentException) {
            ErrorLogger.i("BodyEvaluationView", e.message.toString())
        }
        delayExitJob?.cancel()
        delayExitJob = null
        pendingJob?.cancel()
        pendingJob = null
        // Stops AI results reaching this view after it leaves the window.
        aiController.removeAiDelegate(aiCallback)
    }

    private val aiCallback = object : AiDelegate {

        override fun getName(): String {
            return "BodyEvaluationView"
        }

        override fun getFitnessType(): FitnessType {
            return FitnessType.POSE_SHOW
        }

        override fun onRawAiResult(type: Int, aiResult: AlgorithmState) {
            super.onRawAiResult(type, aiResult)
            // While a result is pending further AI results are ignored.
            if (resultPending) {
                return
            }
        }

    }

    companion object {
        const val ACTION_SHOW_WIFI = "com.sysato.virgo.action.SHOW_WIFI"
    }
}

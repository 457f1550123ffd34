/*
 * Overlays AI pose-tracking output on the inflated view_ai layout: a matchstick figure, a
 * frame-rate label, a result text shaped by the delegate's fitness type, and an upper-right label
 * showing person count and lightness. updateAiResult and updateFps return early while the view is
 * disabled, and otherwise post their work to the view's message queue. setPersonCount and
 * setCameraLightValue store their value and then rewrite the upper-right label through
 * ThreadUtils2.runOnUiThread. The delegate starts out reporting POSE_SHOW and can be replaced with
 * setAiDelegate; once release nulls it, the result text is cleared on each update.
 */
package com.dortenia.gpadc.ssddemo

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.hardware.Camera
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.sysato.emptyailibrary.algorithm.proto.algorithmresult.V2EnvironMonitor
import com.sysato.emptyailibrary.ui.widget.match.MatchstickView
import com.dortenia.gpadc.ssddemo.hehe.R

import unnamed.AiDelegate
import unnamed.ActionEngineInfo
import unnamed.AlgorithmState
import unnamed.ThreadUtils2

class AiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {


    private lateinit var matchstickView: MatchstickView
    private var fpsText: TextView? = null
    private var resultText: TextView? = null

    companion object {

        private fun aiDelegateFitnessType() = PoseWrapper.FitnessType.POSE_SHOW

        fun sp2px(spValue: Float): Int {
            val fontScale = Resources.getSystem().displayMetrics.scaledDensity
            // Rounds half up using the system scaledDensity, for example 10sp at 1.75 gives 17.5 +
            // 0.5, which becomes 18.
            return (spValue * fontScale + 0.5f).toInt()
        }

    }


    private var cameraLightness: V2EnvironMonitor.EnvLightness = V2EnvironMonitor.EnvLightness.LIGHTNESS_UNKNOWN
    /**
     * Until another delegate is set, every result is shown with the POSE_SHOW branch.
     */
    private var aiDelegate: AiDelegate? = AiDelegate { aiDelegateFitnessType() }


    private var upRightInfoText: TextView? = null
    private var personCount: Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.view_ai, this, true)

        fpsText = findViewById(R.id.tv_fps)
        // This must be assigned before the next call, which reads its layoutParams.
        matchstickView = findViewById<View>(R.id.matchstickManView) as MatchstickView
        // Style 0 matches neither 10 nor 20, so it takes the fixed physical size.
        setMatchstickManViewStyle(0)

        upRightInfoText = findViewById(R.id.tv_up_right_info)

        resultText = findViewById(R.id.result)

    }


    fun setPreviewCallback(oneFrameCallback: Camera.PreviewCallback) {
    }

    // First non-negative feedback id, falling back to the last one
    private fun getFeedbackId(result: ActionEngineInfo) = when {
        result.primaryFeedbackId >= 0 -> result.primaryFeedbackId
        result.secondaryFeedbackId >= 0 -> result.secondaryFeedbackId
        else -> result.defaultFeedbackId
    }

    @SuppressLint("SetTextI18n")
    private fun showTrackSelectResults(person: Int, aiResult: AlgorithmState) {
        val fitnessType = aiDelegate?.getFitnessType()
        val finalText = when (fitnessType) {
            PoseWrapper.FitnessType.KEY_FRAME -> {
                // If the first entry is null, the safe call makes the text "null". An empty list
                // throws instead, and updateAiResult catches that.
                aiResult.angleSensor.angles[0]?.angle.toString()
            }
            PoseWrapper.FitnessType.ACTION_ENGINE -> {
                val phase = aiResult.phaseTracker.status
                val feedback = getFeedbackId(aiResult.phaseTracker)
                val repeat = aiResult.phaseTracker.count
                val duration = aiResult.phaseTracker.duration
                "status:$phase\nfb:$feedback\ncount:$repeat"
            }
            PoseWrapper.FitnessType.PREPARE -> {
                // A null scoreTracker makes the whole branch null, which clears the result text.
                aiResult.scoreTracker?.let { scoreTracker ->
                    val personCount = scoreTracker.person
                    val distanceStatus = scoreTracker.distance
                    val faceStatus = scoreTracker.position
                    val poseStatus = scoreTracker.pose
                    "person: $personCount\ndistance: $distanceStatus\nposition: $faceStatus\npose: $poseStatus"
                }
            }
            PoseWrapper.FitnessType.POSE_SHOW -> {
                "status:env"
            }
            else -> null
        }
        // The fitness type goes on the first line, above the branch text.
        if (finalText != null)
            resultText?.text = "$fitnessType\n$finalText"
        else resultText?.text = null


        // The figure is drawn even when the result text was cleared.
        matchstickView.drawMatchstick(person, aiResult)
    }


    private fun updateUpRightInfo() {
        ThreadUtils2.runOnUiThread {
            // Non-null only because init assigns it from the inflated layout.
            upRightInfoText!!.text = "$personCount\n$cameraLightness"
        }
    }


    fun release() {
        // Leaves the text path with a null fitness type, so later updates clear the result text.
        aiDelegate = null
    }

    fun setAiDelegate(delegate: AiDelegate?) {
        aiDelegate = delegate
    }

    fun setCameraLightValue(value: V2EnvironMonitor.EnvLightness) {
        cameraLightness = value
        updateUpRightInfo()
    }

    fun setPersonCount(count: Int) {
        personCount = count
        updateUpRightInfo()
    }

    fun setMatchstickManViewStyle(type: Int) {
        val params = matchstickView.layoutParams as FrameLayout.LayoutParams
        // Resetting first means leaving style 20 drops its black background.
        matchstickView.setBackgroundColor(Color.TRANSPARENT)
        when (type) {
            (10) -> {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            (20) -> {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                matchstickView.setBackgroundColor(Color.BLACK)
            }
            else -> {
                // Millimetres are converted with the display's xdpi and rounded, for example 170
                // mm at 160 dpi is about 1070.9, giving 1071 px.
                params.width = (TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_MM,
                    170f,
                    context.resources.displayMetrics
                ) + 0.5f).toInt()
                params.height = (TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_MM,
                    227f,
                    context.resources.displayMetrics
                ) + 0.5f).toInt()
            }
        }
        // Assigning the params back applies the new size.
        matchstickView.layoutParams = params
    }


    fun updateAiResult(person: Int, aiResult: AlgorithmState) {
        // While the view is disabled, frames are dropped rather than queued.
        if (!isEnabled) return

        // Posting moves drawing onto the UI thread, so callers on other threads are fine. Any
        // exception from a malformed result is swallowed.
        post {
            try {
                showTrackSelectResults(person, aiResult)
            } catch (e: Exception) {
            }
        }
    }


    fun updateFps(frameRate: Float) {
        if (!isEnabled) return
        post {
            // The rate is rounded to the nearest whole number, so 29.6 shows as 30.
            fpsText!!.text = "帧率: ${Math.round(frameRate)}"
        }
    }
}

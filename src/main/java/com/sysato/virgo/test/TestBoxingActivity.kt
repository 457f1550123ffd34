/*
 * Runs a boxing test screen: reads a pose-detection config from the boxing_info.json asset,
 * prepares it on an IO coroutine, then starts an AiPoseDetector three seconds later. Each
 * key-frame result is moved onto the Main scope, where per-action counts are compared with the
 * last ones seen. A rise lights the indicator green, shows the action name and plays a sound, and
 * a 500 ms job turns it back to gray. Two buttons flip flags that rewrite parts of the config and
 * restart detection. onDestroy stops the detector and cancels the Main scope.
 */
package com.sysato.virgo.test

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.sysato.virgo.R
import com.sysato.virgo.ai.model.AiPoseDetectConfig
import com.dortenia.gpadc.ssddemo.AiController
import com.dortenia.gpadc.ssddemo.AiView
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.AngleSensor
import unnamed.AppLog
import unnamed.AudioPlayer
import unnamed.DrawableUtils
import unnamed.KeyFrameUtils
import unnamed.AiPoseDetector
import unnamed.ThreadUtils2

class TestBoxingActivity : BaseTestActivity() {

    companion object

    private var aiController: AiController? = null

    private var detector: AiPoseDetector? = null

    /**
     * Holds the pending reset of the indicator and name; onActionDetected cancels it before
     * scheduling a new one.
     */
    private var actionResetJob: Job? =
        null ///当检测到动作后，会播放动画，重置检测指标灯的颜色是异步操作，准备在这里执行，如果再次检测到动作，就取消这一步骤

    private lateinit var aiConfigStr: String

    /**
     * Parses the unmodified aiConfigStr each time, so toggling a flag twice restores the original
     * values and edits never pile up. With recycle mode off, index 1 of every action_id_list
     * becomes -1. With strict mode off, both match counts become 2. aiConfigStr must already be
     * set by onCreate.
     */
    private fun createAiConfigStr(): String {
        val json = JSONObject(aiConfigStr)
        val keyFrames = json.optJSONArray("key_frames")
        for (index in 0 until keyFrames.length()) {
            val keyFrame = keyFrames.getJSONObject(index)
            val action_counter_params = keyFrame.getJSONArray("action_counter_params")
            for (index2 in 0 until action_counter_params.length()) {
                val action_counter_param = action_counter_params.getJSONObject(index2)
                //配置动作列表
                val action_id_list = action_counter_param.getJSONArray("action_id_list")
                if (countRecycleEnabled.not()) {
                    //无间停模式
                    action_id_list.put(1, -1)
                }
                //配置动作匹配条件
                val action_id_match_count = action_counter_param.getJSONArray("action_id_match_count")
                if (strictModeEnabled.not()) {
                    //宽松识别模式
                    action_id_match_count.put(0, 2)
                    action_id_match_count.put(1, 2)
                }
            }
        }
        return json.toString()
    }

    private val boxingInfoPath = "/sdcard/Download/boxing_info.json"

    /**
     * Last reported count per action name. The first report for a key only seeds it, so an action
     * is never detected on its first appearance.
     */
    private val actionCounts = mutableMapOf<String, Int>()

    /**
     * Example: the stored value is jab=3 and the frame reports jab=4, so countDelta is 1 and
     * actionName is "jab", which triggers onActionDetected. If several keys rise in one frame, the
     * last one iterated wins. Only the count label whose tag equals that name gets the new total.
     */
    fun onActionDetecting(keyFrameResult: AngleSensor) {
        val keyFrameInfo = KeyFrameUtils.single(keyFrameResult)
        AppLog.debug3("TestBoxingActivity", "${keyFrameInfo?.actionCountMap}")
        var actionName: String? = null
        var countDelta = 0
        KeyFrameUtils.single(keyFrameResult)?.actionCountMap?.forEach { key, value ->
            val v = actionCounts[key]
            if (v != null) {
                if (value - v > 0) {
                    actionName = key
                    countDelta = value - v
                }
            }
            actionCounts[key] = value
        }

        if (countDelta > 0) {
            onActionDetected(actionName!!)
        }

        for (index in 0 until findViewById<LinearLayout>(R.id.ll_counts).childCount) {
            val textView = findViewById<LinearLayout>(R.id.ll_counts).getChildAt(index) as TextView
            if (textView.tag == actionName) {
                textView.text = "${actionCounts[actionName]}"
            }
        }
    }

    /**
     * Cancelling the old reset first keeps the light green for a full 500 ms after the latest
     * action, not the first. A radius of half the width makes the drawable round.
     */
    private fun onActionDetected(actionName: String) {
        actionResetJob?.cancel()
        DrawableUtils.setRoundDrawable(
            findViewById<View>(R.id.v_indicator),
            Color.GREEN,
            findViewById<View>(R.id.v_indicator).width / 2
        )
        findViewById<TextView>(R.id.tv_action_name).text = actionName
        actionResetJob = scope.launch {
            delay(500)
            findViewById<TextView>(R.id.tv_action_name).text = null
            DrawableUtils.setRoundDrawable(
                findViewById<View>(R.id.v_indicator),
                Color.GRAY,
                findViewById<View>(R.id.v_indicator).width / 2
            )
        }
        AudioPlayer.playAudio(this, R.raw.boxing, 0)
    }

    private fun onConfigPrepared(aiPoseDetectConfig: AiPoseDetectConfig) {
        // The key-frame callback is relaunched on the Main scope because onActionDetecting touches
        // views. The detector's own index-based onActionDetected is left empty.
        detector = object : AiPoseDetector(aiController!!, aiPoseDetectConfig) {

            override fun onKeyFrameResult(keyFrameResult: AngleSensor) {
                super.onKeyFrameResult(keyFrameResult)
                scope.launch {
                    onActionDetecting(keyFrameResult)
                }
            }

            override fun onActionDetected(index: Int) {}
        }
        // The detector starts three seconds after preparation, and not at all if the activity was
        // destroyed in the meantime.
        ThreadUtils2.postToUiThreadDelayed({
            if (!isDestroyed) {
                detector!!.start()
            }
        }, 3000)
    }

    /**
     * Lines are joined without newlines. On an exception, whatever was read so far is returned.
     */
    private fun readJson(): String {
        val sb = StringBuilder()
        try {
            BufferedReader(InputStreamReader(assets.open("boxing_info.json"))).use {
                while (true) {
                    val s = it.readLine() ?: break
                    sb.append(s)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sb.toString()
    }

    /**
     * Both flags start true, which leaves the asset config unchanged.
     */
    private var countRecycleEnabled = true

    private var strictModeEnabled = true

    private fun updateModeButtons() {
        findViewById<Button>(R.id.btn_strict_mode).text = if (strictModeEnabled) {
            "严格识别"
        } else {
            "宽松识别"
        }
        findViewById<Button>(R.id.btn_count_mode).text = if (countRecycleEnabled) {
            "计数需要收回"
        } else {
            "计数无需收回"
        }
    }

    /**
     * Each toggle stops the running detector and prepares a rebuilt config; detection resumes only
     * after preparation plus the start delay.
     */
    fun changeActionCountMode(view: View) {
        countRecycleEnabled = countRecycleEnabled.not()
        updateModeButtons()
        start(createAiConfigStr())
    }

    fun changeStrictRecognizeMode(view: View) {
        strictModeEnabled = strictModeEnabled.not()
        updateModeButtons()
        start(createAiConfigStr())
    }

    /**
     * The old detector stops at once. onCompletion builds the new one only when the flow finished
     * without an error, and catch reports any failure as a toast.
     */
    private fun start(aiConfigStr: String) {
        detector?.stop()
        val aiPoseDetectConfig = AiPoseDetectConfig(aiConfigStr)
        aiPoseDetectConfig.prepare()
            .onCompletion {
                if (it == null) {
                    onConfigPrepared(aiPoseDetectConfig)
                }
            }
            .catch {
                // The flow runs on an IO thread; a toast needs a looper thread
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        this@TestBoxingActivity, it.localizedMessage, Toast.LENGTH_SHORT
                    ).show()
                }
            }
            .launchIn(CoroutineScope(Dispatchers.IO))
    }

    /**
     * Main-thread scope for UI work. onDestroy cancels it so pending resets and callbacks stop
     * touching views.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_boxing)

        // The AiController object is given the layout's AiView as its debug view and kept as the
        // controller for new detectors.
        aiController = AiController.apply {
            setDebugView(findViewById<AiView>(R.id.ai_view))
        }

        //设置动作指标灯
        findViewById<View>(R.id.v_indicator).postDelayed({
            DrawableUtils.setRoundDrawable(
                findViewById<View>(R.id.v_indicator),
                Color.GRAY,
                findViewById<View>(R.id.v_indicator).width / 2
            )
        }, 50)

        // The raw asset text is kept as the base for every later createAiConfigStr call.
        aiConfigStr = readJson()
        start(aiConfigStr)
    }

    override fun onDestroy() {
        super.onDestroy()
        detector?.stop()
        scope.cancel()
    }
}

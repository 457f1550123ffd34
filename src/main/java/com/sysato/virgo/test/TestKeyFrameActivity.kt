/*
 * Runs a manual test of the keyframe feedback views. onCreate reads a keyframe config from a fixed
 * file and prepares it on the IO dispatcher. It then calls start() on the main thread, which
 * groups the keyframes into strong/weak segments and wires an anonymous KeyFrameViewModel whose
 * clock is time elapsed since startRealtime. That clock reads 0 until the start(View) button
 * stamps startRealtime and schedules a Timer that drives onProgress. Separately, the timeline view
 * gets 2000 synthetic keyframes and its own clock, which starts in onCreate.
 */
package com.sysato.virgo.test

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import com.sysato.extension.file
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo.SubSection
import com.sysato.virgo.training.keyframe.KeyFrameTimelineView
import com.sysato.virgo.training.keyframe.KeyFrameView
import com.sysato.virgo.training.keyframe.KeyFrameViewModel
import com.sysato.virgo.training.keyframe.model.KeyFrameConfig
import com.sysato.virgo.training2.TrainingViewModel
import com.sysato.virgo.utils.BusinessException
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import com.dortenia.gpadc.ssddemo.AiController
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.KeyFrame
import unnamed.KeyFrameRenderer
import unnamed.ThreadUtils
import unnamed.FileUtils

class TestKeyFrameActivity : BaseTestActivity() {
    private lateinit var keyFrameConfig: KeyFrameConfig
    private var timer: Timer? = null
    private var keyFrameViewModel: KeyFrameViewModel? = null
    private var aiController: AiController? = null
    /**
     * Zero means "not started": getRealTimeVideoPosition returns 0 until start(View) sets this
     * field.
     */
    private var startRealtime: Long = 0

    private fun onProgress() {
        // Runs on the UI thread via the timer task, so reading views here is allowed.
        val curElapsedRealtime = SystemClock.elapsedRealtime()
        val realTimeVideoPosition = curElapsedRealtime - startRealtime
        findViewById<KeyFrameView>(R.id.keyFrameView).viewModel.onProgress(realTimeVideoPosition)
        // The timeline redraw is posted rather than run inline, so it happens after the current
        // tick's work.
        ThreadUtils.postToUiThread {
            findViewById<KeyFrameTimelineView>(R.id.keyFrameTimeLineView2).postInvalidate()
        }
    }

    /**
     * Builds contiguous segments from keyframeConfig and hands them to a new view model. Call it
     * only after prepareSuspend has finished.
     */
    private fun start() {
        // 构造一些Segment
        val segments = arrayListOf<SubSection>()
        // If keyFrames is null, segments stays empty and getCurrentSubSection always returns null.
        keyFrameConfig.keyFrames?.forEach {
            // The first keyframe seeds a segment that starts at time minus offset, e.g. 1000 - 200
            // = 800.
            if (segments.isEmpty()) {
                val subSection = SubSection()
                subSection.start = it.time - it.offset
                subSection.feedbackDegree = if (it.isStrong) "STRONG" else "WEAK"
                segments.add(subSection)
            }
            var lastSection = segments[segments.size - 1]
            val isStrong = lastSection.feedbackDegree == "STRONG"
            // A segment switch happens only when the strong flag differs from the last segment's
            // degree.
            if (isStrong != it.isStrong) {
                // The new start works out to exactly the previous segment's end. For example, with
                // the previous segment at 800 + 1500 and the next keyframe at 3000 - 100: d = 2900
                // - 2300 = 600, and the start = 2900 - 600 = 2300. This leaves no gap between
                // segments.
                val d = it.time - it.offset - (lastSection.start + lastSection.duration)
                lastSection = SubSection()
                lastSection.start = it.time - it.offset - d
                lastSection.feedbackDegree = if (it.isStrong) "STRONG" else "WEAK"
                segments.add(lastSection)
            }
            // Extends the segment to this keyframe's end, measured from the segment start. For
            // example, 2300 + 900 for a keyframe at 3000 with duration 200.
            lastSection.duration = (it.time + it.duration) - lastSection.start
            lastSection.keyFrames.add(it)
        }

        val mr: TrainingViewModel = TrainingViewModel()
        keyFrameViewModel = object : KeyFrameViewModel(keyFrameConfig, mr) {
            // Returns the first segment whose half-open range [start, start + duration) holds the
            // position, or null if no segment covers it.
            override fun getCurrentSubSection(): SubSection? {
                    val realTimeVideoPosition = getRealTimeVideoPosition()
                    segments.forEach { subSection ->
                        val subSectionStart = subSection.start
                        if (subSectionStart <= realTimeVideoPosition && subSectionStart + subSection.duration > realTimeVideoPosition) {
                            return subSection
                        }
                    }
                    return null
                }

            override fun getRealTimeVideoPosition(): Long {
                    return if (startRealtime > 0) {
                        SystemClock.elapsedRealtime() - startRealtime
                    } else {
                        0
                    }
                }
        }
        val keyFrameView = findViewById<KeyFrameView>(R.id.keyFrameView)
        // The `!!` cannot fail here, because keyFrameViewModel was assigned just above.
        keyFrameView.init(keyFrameViewModel!!)
        findViewById<KeyFrameView>(R.id.keyFrameView).viewModel.aiController = aiController
        keyFrameViewModel?.start()
        aiController?.resetKeyFrameJson()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_key_frame)
        // The file() extension result is null-checked, and a missing file ends the activity.
        val file = "/sdcard/Download/keyframe.json".file()
        if (file == null || !file.exists()) {
            Toast.makeText(
                this,
                "请将关键帧配置文件存放到 ${file?.absolutePath}",
                Toast.LENGTH_LONG
            ).show()
            finish()
            return
        }
        aiController = AiController
        aiController?.setDebugView(findViewById(R.id.ai_view))

        val json = FileUtils.readString(file)
        // A null read becomes an empty string passed to KeyFrameConfig.
        keyFrameConfig = KeyFrameConfig(json ?: "")
        // Only a BusinessException is caught and shown in a toast, and start() is then never
        // called. start() is switched to Main because it touches views.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                keyFrameConfig.prepareSuspend()
                withContext(Dispatchers.Main) {
                    start()
                }
            } catch (e: BusinessException) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        this@TestKeyFrameActivity,
                        "下载失败: ${e.localizedMessage}", Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
        val keyFrames = arrayListOf<KeyFrame>()
        // Produces 2000 strong keyframes from 2000 ms up to 2000 + 1999 × 1000 = 2,001,000 ms, one
        // second apart.
        for (i in 0..1999) {
            keyFrames.add(KeyFrame().apply {
                this.time = 2000L + i * 1000
                this.isStrong = true
            })
        }
        val keyFrameTimeLineView =
            findViewById<KeyFrameTimelineView>(R.id.keyFrameTimeLineView2)
        keyFrameTimeLineView.setKeyFrames(keyFrames)
        keyFrameTimeLineView.setBackgroundColor(0xffff0000.toInt())
        // The timeline's play position counts from onCreate, independent of startRealtime and the
        // Timer.
        val startTime = SystemClock.elapsedRealtime()
        keyFrameTimeLineView.setDelegate(object : KeyFrameTimelineView.Delegate {
            override fun getCurrentPlayPosition(): Long =
                SystemClock.elapsedRealtime() - startTime

            // Each keyframe the timeline reports as arrived replays the Lottie animation.
            override fun onKeyFrameArrived() {

                val lottieAnimationView =
                    findViewById<FontDelegateLottieAnimationView>(R.id.lvBoom2)
                lottieAnimationView.playAnimation()
            }

        })
        keyFrameTimeLineView.setRender(KeyFrameRenderer())
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer and detaches the view model from AiController so neither keeps calling
        // into a destroyed activity.
        timer?.cancel()
        aiController?.removeAiDelegate(keyFrameViewModel)
    }

    /**
     * Sends the score pair (45, 45) to the view model's onScoreGet.
     */
    fun score1(view: View) {
        findViewById<KeyFrameView>(R.id.keyFrameView).viewModel.onScoreGet(45, 45)
    }

    fun score2(view: View) {
        findViewById<KeyFrameView>(R.id.keyFrameView).viewModel.onScoreGet(45, 45)

    }

    fun score3(view: View) {
        findViewById<KeyFrameView>(R.id.keyFrameView).viewModel.onScoreGet(45, 45)
    }

    fun score4(view: View) {
        findViewById<KeyFrameView>(R.id.keyFrameView).viewModel.onScoreGet(45, 45)

    }

    /**
     * Sets the view model's mode to 0. The sibling handlers below set 1 and 2.
     */
    fun switchToNone(view: View) {
        findViewById<KeyFrameView>(R.id.keyFrameView).viewModel.mode.set(
            0
        )
    }

    fun switchToNormal(view: View) {
        findViewById<KeyFrameView>(R.id.keyFrameView).viewModel.mode.set(
            1
        )
    }

    fun switchToStrong(view: View) {
        findViewById<KeyFrameView>(R.id.keyFrameView).viewModel.mode.set(
            2
        )
    }

    /**
     * Cancels any earlier timer so repeated taps don't stack tasks, then resets the clock. The
     * first tick comes after 10 ms and then every 50 ms, and each task hops to the UI thread
     * because TimerTask runs on the timer's own thread.
     */
    fun start(view: View) {
        timer?.cancel()
        timer = Timer()
        startRealtime = SystemClock.elapsedRealtime()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                ThreadUtils.runOnUiThread {
                    onProgress()
                }
            }
        }, 10, 50)

    }


}

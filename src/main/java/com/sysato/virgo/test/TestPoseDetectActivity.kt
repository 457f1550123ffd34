/*
 * Sets up a pose detector test screen that shows detected action ids in a TextView. The shared
 * AiController gets the AiView as its debug view. The config's prepare flow then runs on an IO
 * coroutine scope. If that flow completes normally, an ActionTextUpdater is built and started 3
 * seconds later on the UI thread. onDestroy cancels the scope and stops the detector only if it
 * was created.
 */
package com.sysato.virgo.test

import android.os.Bundle
import android.widget.TextView
import com.sysato.virgo.R
import com.sysato.virgo.ai.model.AiPoseDetectConfig
import com.dortenia.gpadc.ssddemo.AiController
import com.dortenia.gpadc.ssddemo.AiView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import unnamed.AiPoseDetector
import unnamed.ThreadUtils2

class TestPoseDetectActivity : BaseTestActivity() {

    /**
     * Assigned in onCreate before the prepare flow is launched, so the non-null assertion in the
     * completion handler holds.
     */
    private var aiController: AiController? = null
    /**
     * Assigned only when preparation finishes without error, which is why onDestroy checks
     * isInitialized first.
     */
    private lateinit var aiPoseDetector: AiPoseDetector
    /**
     * Owned by this activity and cancelled in onDestroy.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_pose_detector)
        val aiView = findViewById<AiView>(R.id.ai_view)
        val tv = findViewById<TextView>(R.id.tv)

        // apply configures the AiController object and returns that same instance, so the field
        // points to the shared controller.
        aiController = AiController.apply {
            setDebugView(aiView)
        }

        val config = AiPoseDetectConfig("{\"continue_action_flag\":true,\"download_list\":[{\"task_type\":\"action_classification\",\"name\":\"ml_model_data\",\"url\":\"http://ai-oss.models.example/4780c6bd-d6ae-632c-1506-002a275deb11.encode\",\"md5\":\"7daf489b6c478445b37b80bd75e54816\"},{\"task_type\":\"action_classification\",\"name\":\"ml_pca_data\",\"url\":\"http://ai-oss.models.example/e0fd3b1c-54e8-be4d-aba0-d98055c2bd69.encode\",\"md5\":\"ce2f81ccee516173e037a85b41eacdf9\"}],\"meta\":{\"version\":\"v1.0\",\"course_id\":10001,\"course_name\":\"zhibo\",\"machine_learning_models\":[{\"task_type\":\"action_classification\",\"model_type\":\"svm\",\"dl_data\":[{\"name\":\"ml_model_data\",\"url\":\"\",\"md5\":\"\"},{\"name\":\"ml_pca_data\",\"url\":\"\",\"md5\":\"\"}]}]},\"key_frames\":[{\"key_frame_name\":\"\",\"key_frame_ms\":0,\"task_type\":\"action_classification\",\"frame_nb\":1,\"action_classification\":{\"mush_same_number\":25}}]}")
        // onCompletion gets a null cause only on normal completion, so an error or a cancellation
        // leaves no detector. The empty catch after it swallows errors from upstream.
        config.prepare()
            .onCompletion { cause ->
                if (cause == null) {
                    aiPoseDetector = ActionTextUpdater(config, tv, aiController!!)
                    // start detecting 3 s after the model data is ready
                    ThreadUtils2.postToUiThreadDelayed({
                        // The delayed callback can run after the activity is gone, and this check
                        // keeps a detector from starting then.
                        if (!isDestroyed) aiPoseDetector.start()
                    }, 3000L)
                }
            }
            .catch { }
            .launchIn(scope)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once the scope is cancelled, the completion handler sees a cancellation cause and
        // creates no detector.
        scope.cancel()
        if (::aiPoseDetector.isInitialized) aiPoseDetector.stop()
    }

    companion object
}

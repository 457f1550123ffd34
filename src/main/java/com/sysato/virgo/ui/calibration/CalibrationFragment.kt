/*
 * Runs a camera-based body calibration screen. It requests camera permission, then points the AI
 * engine's display and callback at this fragment, and starts the prepare and environment nodes on
 * each visible resume. A timer replays an audio tip every 15 seconds until calibration passes or
 * the fragment is hidden. Each engine result is forwarded to AiController and a shared flow,
 * checked for prepare-stage success, mapped from scene lightness to an error view, and drawn as a
 * skeleton. After a second passing prepare result, a success animation plays, and its end posts
 * router events that switch the mirror screen to training.
 */
package com.sysato.virgo.ui.calibration

import android.Manifest
import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.alibaba.fastjson.JSON
import com.sysato.emptyailibrary.algorithm.Node
import com.sysato.emptyailibrary.algorithm.proto.algorithmresult.V2EnvironMonitor.EnvLightness
import com.sysato.storageoptimize.utils.RequestPermissionHelper
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ResourcesUtil
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.virgo.R
import com.sysato.virgo.base.BaseTVFragment
import com.sysato.virgo.entity.MirrorType
import com.sysato.virgo.utils.CameraErrorView
import com.dortenia.gpadc.ssddemo.AiController
import com.dortenia.gpadc.ssddemo.PoseWrapper.FitnessType
import com.tencent.mmkv.MMKV
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import unnamed.AiCallback
import unnamed.AiDelegate
import unnamed.AiEngine
import unnamed.AiResultContract
import unnamed.AlgorithmState
import unnamed.AppLog
import unnamed.BR
import unnamed.CalibrationFragmentBinding
import unnamed.ChannelConfig
import unnamed.PerformanceUtils
import unnamed.RouterFacade
import unnamed.ThreadUtils3
import unnamed.gone
import unnamed.visible

class CalibrationFragment : BaseTVFragment<CalibrationFragmentBinding, BaseViewModel>() {

    /**
     * Created on first use on the UI thread in showCameraError and reused for later errors.
     */
    private var errorView: CameraErrorView? = null
    /**
     * A single player for the tip sound: initData resets and prepares it, and it is released
     * either when calibration passes or in onDestroyView.
     */
    private val mediaPlayer = MediaPlayer()
    private val timer = Timer()

    /**
     * Set only at the end of initAI; startAI does nothing until it is true, and onResume uses it
     * to avoid configuring the engine twice.
     */
    private var mInitSucc = false
    /**
     * The first passing prepare result only sets this flag; the next passing result completes
     * calibration.
     */
    private var mIsFristPrepareSucc = false
    /**
     * Becomes true once calibration passes or the view is destroyed, and from then on the timer
     * task stops playing tips.
     */
    internal var prepareSucc = false

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int =
        R.layout.fragment_calibration


    @Suppress("TooGenericExceptionCaught")
    override fun initData() {
        // Both flags are reset so a new view starts as not initialised and not yet passed.
        mInitSucc = false
        mIsFristPrepareSucc = false
        AppLog.d("calib", "CalibrationFragment initData start")
        // The permission result arrives through a callback, and initAI runs only once the
        // permission is granted.
        checkPermission()

        // reset returns the player to its idle state, which setDataSource requires.
        mediaPlayer.reset()
        // The asset descriptor carries an offset and a length inside the package; `use` closes it
        // once the data source is set.
        context?.assets?.openFd("calibration_tips.mp3")?.use { fd ->
            mediaPlayer.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
        }
        mediaPlayer.prepare()
        // 每隔15秒播放一次
        val playTipsTask = object : TimerTask() {
            override fun run() {
                playMusicTips()
            }
        }
        // The task first runs after 2000 ms and then every 15000 ms on the Timer's own thread.
        timer.schedule(playTipsTask, 2000, 15000)
    }

    private fun checkPermission() {
        val activity = activity as FragmentActivity
        // If the permission is refused, both branches show error type 40, show a toast naming the
        // camera permission and finish the activity; they differ only in the order of the toast
        // and the error.
        RequestPermissionHelper.requestPermissionActivity(activity, null, { res ->
            if (res.granted) {
                initAI()
            } else {
                if (res.shouldShowRequestPermissionRationale) {
                    showCameraError(40)
                    ToastUtils.showToast(
                        getString(
                            R.string.taurus_need_permission,
                            getString(R.string.permission_camera)
                        )
                    )
                    activity.finish()
                } else {
                    ToastUtils.showToast(
                        getString(
                            R.string.taurus_need_permission,
                            getString(R.string.permission_camera)
                        )
                    )
                    showCameraError(40)
                    activity.finish()
                }
            }
        }, Manifest.permission.CAMERA)
    }

    /**
     * onResume checks this before initialising or starting the engine.
     */
    fun hasCameraPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun hideCameraError() {
        // The hide is posted only while the error layout is visible, so repeated bright results
        // queue no work.
        if (this.binding.llError.visibility == View.VISIBLE) {
            ThreadUtils3.postToUiThread(Runnable {
                binding.llError.gone()
            })
        }
    }

    private fun initAI() {
        AppLog.d("calib", "CalibrationFragment initAI start")
        // The engine renders the camera into svCameraDisplay and reports every result to
        // mAICallback.
        AiEngine.getInstance().displayConfig.setDisplayWidget(binding.svCameraDisplay)
        AiEngine.getInstance().displayConfig.enableSurfaceRender(true)
        AiEngine.getInstance().setCallback(mAICallback)
        // In dev builds the debug view is enabled and reports the PREPARE fitness type; in other
        // builds it is hidden.
        if (ChannelConfig.forDev()) {
            binding.aiView1.isEnabled = ChannelConfig.forDev()
            AiController.setDebugView(binding.aiView1)
            binding.aiView1.setAiDelegate(FitnessTypeDelegate())
        } else {
            binding.aiView1.gone()
        }
        AppLog.d("calib", "CalibrationFragment initData initAI succ")
        mInitSucc = true
    }

    @Suppress("TooGenericExceptionCaught")
    private fun playMusicTips() {
        try {
            // This runs on the Timer thread, so both checks are made on every tick before the
            // shared player is touched.
            if (prepareSucc) {
                // 检测通过 停止播放
                return
            }
            if (isHidden) {
                // fragment 隐藏了 不用播
                return
            }

            // Seeking to 0 makes each tick replay the tip from its start; player state errors are
            // caught and printed.
            mediaPlayer.seekTo(0)
            mediaPlayer.start()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun releaseMusicTips() {
        mediaPlayer.release()

    }


    override fun initVariableId(): Int = BR.viewModel

    override fun onPause() {
        super.onPause()
        AppLog.d("calib", "CalibrationFragment onPause start")
    }


    override fun onResume() {
        super.onResume()
        AppLog.d("calib", "CalibrationFragment onResume start")
        // A hidden fragment neither initialises nor starts the engine.
        if (isHidden) {
            //界面不可用
            return
        }
        context?.let { c ->
            AppLog.d("calib", "CalibrationFragment onResume start context != null")
            // Without the permission nothing starts here, because the permission callback from
            // initData calls initAI.
            if (hasCameraPermission(c)) {
                AppLog.d("calib", "onResume hasCameraPermission start")
                if (!mInitSucc) {
                    initAI()
                }
                val mmkv = MMKV.defaultMMKV()
                // The debug switch is read from the default MMKV store and defaults to false; when
                // it is set, the engine stays configured but is not started.
                val disableAi = mmkv.decodeBool("DEBUG_DISABLE_AI", false)
                if (!disableAi) {
                    startAI()
                }
            } else {
                AppLog.d("calib", "onResume noCameraPermission")
            }
        }
    }

    private fun startAI() {
        if (!mInitSucc) {
            return
        }
        // Red joints at width 22 and line-coloured bones at width 10 mark the not-yet-passed
        // state; playAni switches them to the success colours.
        binding.matchstickView.updateJointRenderParam(ResourcesUtil.getColor(R.color.c_background_red), 22)
        binding.matchstickView.updateSkeletonRenderParam(ResourcesUtil.getColor(R.color.c_background_line), 10)
        AppLog.d("calib", "CalibrationFragment startAI really")
        // Both nodes are enabled before start; onDestroyView disables them again.
        AiEngine.getInstance().setNode(Node.PREPARE, true)
        AiEngine.getInstance().setNode(Node.ENV, true)
        AppLog.i("MotionAi start")
        AiEngine.getInstance().start()
    }

    override fun onStop() {
        super.onStop()
        AppLog.d("calib", "CalibrationFragment onStop start")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppLog.d("calib", "CalibrationFragment onDestroyView start")
        timer.cancel()
        // Setting this before releasing the player makes any later timer tick return before it
        // touches the released player.
        prepareSucc = true
        releaseMusicTips()
        AiEngine.getInstance().setNode(Node.PREPARE, false)
        AiEngine.getInstance().setNode(Node.ENV, false)
        mIsFristPrepareSucc = false
        AppLog.d("calib", "CalibrationFragment onDestroyView end")

    }

    @Suppress("TooGenericExceptionCaught")
    private val mAICallback: AiCallback = object : AiCallback {
        @SuppressLint("LogNotTimber")
        override fun onError(code: Int, msg: String) {
            AppLog.e("calib", "onError---code:  $code msg: $msg")
        }

        override fun onResult(flag: Int, result: Any) {
            // Every result reaches AiController, whatever its type.
            AiController.onResult(flag, result)

            if (result !is AlgorithmState) return
            // The emission runs in a lifecycleScope coroutine, so a suspending emit does not block
            // this callback, and it is cancelled with the fragment's lifecycle.
            lifecycleScope.launch {
                AiResultContract.aiResult.emit(AiResultContract.AiResultEvent(flag, result))
            }

            //准备阶段
            if (flag == -1074790400) {
                //预设界面不隐藏 才会处理算法回调数据
                if (isVisible) {
                    // scoreTracker may be null, and in that case the prepare check is skipped.
                    val prepareResult = result.scoreTracker
                    prepareResult?.let {
                        AppLog.d(
                            "calib",
                            "准备阶段数据: result: ${JSON.toJSONString(it)}"
                        )
                        // A result passes only when pose, distance and position are all 0 and
                        // person is 0 or 1; for example, 0/0/0 with person=1 passes, and person=2
                        // fails.
                        if (it.pose == 0 && it.distance == 0 && it.position == 0) {
                            if (it.person == 0 || it.person == 1) {
                                // 第一次通过只做标记, 第二次才算检测通过
                                if (!mIsFristPrepareSucc) {
                                    mIsFristPrepareSucc = true
                                    // This early return also skips the lightness check and the
                                    // skeleton drawing for this one result.
                                    return
                                }
                                AppLog.d(
                                    "calib",
                                    "准备阶段数据 检测通过! result: ${JSON.toJSONString(it)}"
                                )
                                //检测通过
                                prepareSucc = true
                                // prepareSucc is already true at this point, so the timer stops
                                // before the player is released.
                                releaseMusicTips()
                                PerformanceUtils.stopPerformance()
                                // The view changes are made on the UI thread: the titles are
                                // updated, the scan animation is stopped and hidden, and the
                                // success animation starts.
                                CoroutinesUtils.runOnUiThread {
                                    binding.titleText.text = "骨骼点采集成功"
                                    binding.subtitleText.text = "请保持姿势以进入课程"
                                    prepareSucc = true
                                    binding.lottieScan.pauseAnimation()
                                    binding.lottieScan.gone()
                                    playAni()
                                }
                            }
                        }
                    }
                }

            }

            // Scene lightness maps as follows: full dark shows error 10, dark shows error 30,
            // bright hides the error, and other values leave the view as it is.
            val detectorResult = result.poseDetector
            if (detectorResult != null && isVisible) {
                AppLog.d(
                    "calib",
                    "环境监测数据  result: ${JSON.toJSONString(result.poseDetector)}"
                )
                val envLightness = detectorResult.lightness
                when (envLightness) {
                    EnvLightness.LIGHTNESS_FULL_DARK -> {
                        showCameraError(10)
                    }
                    EnvLightness.LIGHTNESS_DARK -> {
                        showCameraError(30)
                    }
                    EnvLightness.LIGHTNESS_BRIGHT -> {
                        hideCameraError()
                    }
                    else -> {
                    }
                }
            }

            //do render
            binding.matchstickView.drawMatchstick(flag, result)
        }
    }

    /**
     * 播放成功动画结束
     */
    internal fun playAni() {
        // 如果正在播放 不要重复播
        if (binding.lottieAlignmentSuccShape.visibility == View.VISIBLE) {
            return
        }
        // Success colours replace the ones set in startAI, and the mask switches to the success
        // background.
        binding.matchstickView.updateJointRenderParam(ResourcesUtil.getColor(R.color.c_text_success), 22)
        binding.matchstickView.updateSkeletonRenderParam(ResourcesUtil.getColor(R.color.c_extended_sapphire), 10)
        binding.maskView.setBackgroundResource(R.mipmap.ic_bg_body_guide_succ)
        binding.lottieAlignmentSucc.visible()
        binding.lottieAlignmentSuccShape.progress = 0f
        AppLog.d("calib", "onAnimationStart duration is:  ${binding.lottieAlignmentSuccShape.duration}")
        binding.lottieAlignmentSucc.progress = 0f
        binding.titleText.text = "正在进入课程"
        binding.subtitleText.text = "请保持姿势以进入课程"
        // A new listener is added on each call; the visibility check above keeps this to one call,
        // because the shape is made visible before it plays.
        binding.lottieAlignmentSuccShape.addAnimatorListener(SuccessAnimationListener())
        binding.lottieAlignmentSuccShape.visible()
        binding.lottieAlignmentSuccShape.playAnimation()
        binding.lottieAlignmentSucc.playAnimation()
        AppLog.d("calib", "playAnimation ")
    }

    class SuccessAnimationListener : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {
            AppLog.d("calib", "onAnimationCancel ")
        }

        override fun onAnimationEnd(animation: Animator) {
            AppLog.d("calib", "onAnimationEnd ")
            // Navigation is driven only through router events: the mirror screen is set to
            // TRAINING and the mirror guide flag is set to false.
            RouterFacade.get("mirror_screen_page").post(MirrorType.TRAINING)
            RouterFacade.get("is_show_mirror_guide").post(false)
        }

        override fun onAnimationRepeat(animation: Animator) {
            AppLog.d("calib", "onAnimationRepeat ")
        }

        override fun onAnimationStart(animation: Animator) {
            AppLog.d("calib", "onAnimationStart ")
        }
    }

    class FitnessTypeDelegate : AiDelegate {
        override fun getFitnessType(): FitnessType {
            // The debug view always gets the prepare stage from this delegate.
            return FitnessType.PREPARE
        }
    }


    /**
     * Callers pass 10 for full dark, 30 for dark and 40 for a refused permission; the scan
     * animation is hidden whenever an error is shown.
     */
    private fun showCameraError(errorType: Int) {
        ThreadUtils3.postToUiThread(Runnable {
            if (errorView == null) {
                errorView = CameraErrorView(binding.llError, 0)
            }
            binding.lottieScan.gone()
            binding.llError.visible()
            errorView?.showError(errorType)
        })
    }
}

/*
 * A singleton links one AI engine, reached through AiEngine.getInstance(), to a list of AiDelegate
 * clients and sends each frame result on to them. Delegates are sorted by priority and then by the
 * time they were added, and the last one in the list becomes the focus; resetInternal uses the
 * focus's fitness type and mode to choose which engine nodes are switched on. The public add,
 * remove, pause, reset and release calls go to an AiOperationHandler built around this object, and
 * the methods ending in Internal or Interval do the engine work. Engine errors and person counts
 * pass through a main-thread Handler, which debounces camera-covered and person-present changes by
 * two seconds before AiStateController is told.
 */
package com.dortenia.gpadc.ssddemo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import android.view.View
import androidx.databinding.ObservableBoolean
import com.sysato.emptyailibrary.algorithm.Mode
import com.sysato.emptyailibrary.algorithm.Node
import com.sysato.emptyailibrary.algorithm.proto.algorithmresult.V2EnvironMonitor
import com.sysato.emptyailibrary.constant.HttpEnv
import com.sysato.utils.GlobalEnvSwitcher
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference
import java.util.Comparator
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.ActionEngineModel
import unnamed.AiDelegate
import unnamed.AiCallback
import unnamed.AiOperationHandler
import unnamed.AiStateController
import unnamed.AlgorithmState
import unnamed.AnalyticsTracker
import unnamed.AppContext
import unnamed.CollectConfig
import unnamed.CollectionUtils
import unnamed.DeviceCapability
import com.sysato.utils.Logger
import unnamed.SystemPropertyUtils
import unnamed.UserStateResult
import unnamed.AiEngine

object AiController : AiCallback {
    private const val TAG = "AiController"

    /**
     * What codes for mainHandler; each one is consumed by its callback, and the delayed sends make
     * them debounce timers.
     */
    private const val MSG_CAMERA_RESET = 1000
    private const val MSG_NO_PERSON = 2000
    private const val MSG_HAS_PERSON = 3000

    /**
     * Engine error codes compared in onError; only the first two are stored in cameraState.
     */
    private const val CAMERA_ENABLE = 805961734
    private const val CAMERA_DISABLE = 805961735
    private const val ERROR_PING_FAILED = 806354945

    /**
     * Local error codes handed to notifyErrorIfNeeded and DeviceCapability, separate from the
     * engine codes above.
     */
    private const val CAMERA_COVERED = 10
    private const val AI_ERROR = 20
    private const val CAMERA_USING = 40

    /**
     * Result types that onInternalAIResult tells apart; any other type is ignored.
     */
    private const val RESULT_FPS = -1074790399
    private const val RESULT_AI_DATA = -1074790400

    /**
     * Set when onError receives a dark-lightness code and cleared by MSG_CAMERA_RESET or
     * startInternal; while true, onCheckPerson reports a person as present.
     */
    private var cameraCovered = false // 摄像头是否被遮挡了

    private val debugView: AiView?
        get() = debugViewRef?.get()
    /**
     * Held weakly, so the debugView getter returns null once the view is collected, and every use
     * goes through ?.
     */
    private var debugViewRef: WeakReference<AiView?>? = null

    /**
     * Always follows the current focus, so it is null when there is no focus delegate.
     */
    private val fitnessType: PoseWrapper.FitnessType?
        get() = focusAiDelegate?.fitnessType

    val keyFrameMode: Mode
        get() = AiEngine.getInstance().mode

    // 重置关键帧模型的Hash值
    private var keyFrameCommonHash = 0
    /**
     * Both hashes are compared in setKeyFrameModelData; zeroing them in stopInternal, or when the
     * key-frame node was off, forces a reload unless a new hash is itself 0.
     */
    private var keyFrameModelsHash = 0

    /**
     * Always the last element of aiDelegates after sorting, or null when the list is empty, as set
     * by resetFocusAiDelegate.
     */
    var focusAiDelegate: AiDelegate? = null
        private set

    /**
     * Overwritten by every onError call and read by onStartAiFailed to pick its log text.
     */
    var lastErrorCode = 0
        private set
    /**
     * Elapsed-realtime timestamp of the last logged error; startInternal sets it to 0 so the first
     * error after a start is logged.
     */
    private var lastErrorLogTime: Long = 0

    /**
     * Copy-on-write list, so the loops over it in the result callbacks walk a snapshot even if a
     * delegate is added or removed during a callback.
     */
    private val aiDelegates = CopyOnWriteArrayList<AiDelegate>()

    /**
     * Observable flag that is true while the engine has started and the camera was not last
     * reported disabled.
     */
    var started = ObservableBoolean(false)

    // 是否需要真实 Ai
    var needRealAi = true

    val state = AiStateController()

    /**
     * Tie-breaker for the sort; putIfAbsent keeps the first add time when restartInterval re-adds
     * the focus, and removal drops the entry.
     */
    private val aiDelegateAddTimes = HashMap<AiDelegate, Long>()

    /**
     * Reused on every HANDS_UP frame and rebuilt each time, so the periodic log shows only the
     * latest frame.
     */
    private val handLogBuffer = StringBuffer("")
    private var handLogTime = SystemClock.elapsedRealtime()

    /**
     * Runs on the main looper; returning true marks a message as handled, and unknown codes fall
     * through with false.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        when (msg.what) {
            // Reached only when no dark-lightness error arrived for 2 s, because each such error
            // cancels and reschedules this message.
            MSG_CAMERA_RESET -> {
                cameraCovered = false
                state.onCameraUnCovered()
                DeviceCapability.onErrorRemoved(CAMERA_COVERED)
                return@Callback true
            }
            // Fires 2 s after the first zero-person frame unless a frame with people cancels it
            // first.
            MSG_NO_PERSON -> {
                state.onNoPerson()
                return@Callback true
            }
            MSG_HAS_PERSON -> {
                state.onHasPerson()
                return@Callback true
            }
            else -> {
                return@Callback false
            }
        }
    })

    // 判断屏幕是否打开的广播
    private val screenReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Stores the screen state before acting on it, because startInternal refuses to start
        // while screenOn is false.
        override fun onReceive(context: Context, intent: Intent) {
            screenOn = intent.getAction() == Intent.ACTION_SCREEN_ON
            Logger.d(TAG, "screenStateChanged, screenOn: %s", screenOn)

            if (screenOn) {
                // Restart and stop go through aiRunner, like the public entry points, not straight
                // to the engine.
                aiRunner.restartAi("screenOn")
            } else {
                aiRunner.stopAi("screenOff")
            }
        }
    }

    /**
     * Does nothing when the delegate has no primary fitnessType, even if it has a secondary one;
     * otherwise it switches the secondary node on or off.
     */
    private fun bindSecondFitnessType(aiDelegate: AiDelegate, isBind: Boolean) {
        val fitnessType = aiDelegate.fitnessType ?: return
        val secondaryFitnessType: PoseWrapper.FitnessType? = aiDelegate.secondaryFitnessType

        if (secondaryFitnessType != null) {
            Logger.i(
                TAG,
                "[bindSecondFitnessType] secondaryFitnessType: %s, bind: %s",
                secondaryFitnessType,
                isBind
            )

            AiEngine.getInstance().setNode(secondaryFitnessType.toNode(), isBind)
        }
    }

    /**
     * State is updated for every code, but DeviceCapability gets the error only when the focus
     * asks for it or the code is CAMERA_USING.
     */
    private fun notifyErrorIfNeeded(errorCode: Int) {
        if (errorCode == CAMERA_COVERED) {
            state.onCameraCovered()
        } else {
            state.onCameraUnUsable()
        }

        // && binds tighter than ||, so CAMERA_USING is reported even when there is no focus
        // delegate.
        if (focusAiDelegate != null && focusAiDelegate!!.needShowCameraError(
                errorCode,
                false
            ) || errorCode == CAMERA_USING
        ) {
            DeviceCapability.onAiError(errorCode)
        }
    }

    /**
     * Debounces person presence. For example, frames with people start at t=0 and MSG_HAS_PERSON
     * is queued for t=2000; later positive frames see it pending and do not reschedule it. A zero
     * frame at t=1000 cancels it and queues MSG_NO_PERSON for t=3000.
     */
    private fun onCheckPerson(aiDelegate: AiDelegate, personCount: Int) {
        var personCount = personCount
        // 摄像头被遮挡时按有人处理
        if (cameraCovered) {
            // The 9999 keeps the has-person path active and is also what the debug view and
            // delegates receive.
            personCount = 9999
        }

        if (personCount > 0) {
            mainHandler.removeMessages(MSG_NO_PERSON)
            if (!mainHandler.hasMessages(MSG_HAS_PERSON)) {
                mainHandler.sendEmptyMessageDelayed(MSG_HAS_PERSON, 2000)
            }
        } else {
            mainHandler.removeMessages(MSG_HAS_PERSON)
            if (!mainHandler.hasMessages(MSG_NO_PERSON)) {
                mainHandler.sendEmptyMessageDelayed(MSG_NO_PERSON, 2000)
            }
        }

        debugView?.setPersonCount(personCount)

        val group = aiDelegate.group
        // Delivers to the source delegate and to every other delegate whose group equals its
        // non-null group; with a null group only the source is called.
        for (delegate in aiDelegates) {
            if (delegate !== aiDelegate && (group == null || group != delegate.group)) continue

            delegate.onCheckPerson(personCount)
        }
    }

    private fun onCheckUserState(aiDelegate: AiDelegate, value: UserStateResult?) {
        // Frames without a motion-tracker result send the delegate nothing.
        if (value != null) {
            aiDelegate.onCheckUserState(value)
        }
    }

    /**
     * Latest lightness reported by the pose detector, or LIGHTNESS_UNKNOWN when a frame had none.
     */
    private var cameraLightness = V2EnvironMonitor.EnvLightness.LIGHTNESS_UNKNOWN

    val isCameraCovered: Boolean
        get() = cameraCovered

    /**
     * Holds the last CAMERA_ENABLE or CAMERA_DISABLE code received, and 0 before either arrives.
     */
    private var cameraState = 0

    val isCameraClose: Boolean
        get() = this.cameraState == CAMERA_DISABLE

    fun getCameraLightValue(): V2EnvironMonitor.EnvLightness {
        return this.cameraLightness
    }

    /**
     * A null lightness is stored as UNKNOWN. The two dark levels are turned into an error code of
     * 90000 plus the enum ordinal and sent through onError, which treats them as a covered camera.
     */
    private fun onEnvironmentLight(lightness: V2EnvironMonitor.EnvLightness?) {
        this.cameraLightness = if (lightness != null) {
            lightness
        } else {
            V2EnvironMonitor.EnvLightness.LIGHTNESS_UNKNOWN
        }

        if ((lightness == V2EnvironMonitor.EnvLightness.LIGHTNESS_FULL_DARK
                    || lightness == V2EnvironMonitor.EnvLightness.LIGHTNESS_DARK)
        ) {
            // The code is built from cameraLightness, which here equals lightness because both
            // dark values are non-null.
            onError(90000 + cameraLightness.ordinal, cameraLightness.name)
        }

        debugView?.setCameraLightValue(cameraLightness)
    }

    /**
     * The upgrade check comes first, so ERROR_PING_FAILED is named only when DeviceCapability does
     * not ask for an upgrade for that code.
     */
    private fun onStartAiFailed() {
        var tips: String = "unknown"
        if (DeviceCapability.needUpgrade(lastErrorCode)) {
            tips = "need upgrade"
        } else if (lastErrorCode == ERROR_PING_FAILED) {
            tips = "ping failed"
        }

        Logger.e(TAG, "[onStartAiFailed] $tips")
        AnalyticsTracker.logE(TAG, "[onStartAiFailed] $tips")
    }

    /**
     * Declared before init, so its false initializer runs first and the value read from
     * PowerManager in init is the one kept.
     */
    private var screenOn = false

    /**
     * Reads the current screen state once and then relies on the receiver for changes; the
     * receiver stays registered until releaseInternal.
     */
    init {
        val powerManager =
            AppContext.getContext().getSystemService(Context.POWER_SERVICE) as PowerManager
        screenOn = powerManager.isInteractive

        val intentFilter = IntentFilter(Intent.ACTION_SCREEN_ON)
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF)

        AppContext.getContext().registerReceiver(screenReceiver, intentFilter)

        val httpConfig = AiEngine.getInstance().httpConfig
        // Matches the engine environment to the switcher's environment by enum name;
        // HttpEnv.valueOf throws IllegalArgumentException if no constant has that name.
        httpConfig?.setHttpEnv(HttpEnv.valueOf(GlobalEnvSwitcher.getEnv().name))
    }

    /**
     * The sort is ascending, so the last element has the highest priority and, among equal
     * priorities, the latest add time.
     */
    private fun resetFocusAiDelegate() {
        focusAiDelegate = aiDelegates.lastOrNull()
    }

    /**
     * For example, A with priority 1 added at t=10, B with priority 1 added at t=20 and C with
     * priority 0 sort to C, A, B, and B becomes the focus.
     */
    internal fun addAiDelegateInterval(aiDelegateToAdd: AiDelegate?, forceStartAi: Boolean) {
        if (aiDelegateToAdd == null) return

        Logger.d(
            TAG,
            "[addAiDelegate] fitnessType: %s, aiDelegate: %s, %s",
            aiDelegateToAdd.fitnessType,
            aiDelegateToAdd.name,
            aiDelegateToAdd
        )

        val oldFocusAiDelegate = focusAiDelegate

        // addIfAbsent and putIfAbsent make adding an existing delegate a no-op apart from the
        // re-sort.
        aiDelegates.addIfAbsent(aiDelegateToAdd)
        aiDelegateAddTimes.putIfAbsent(aiDelegateToAdd, SystemClock.elapsedRealtime())

        val comparator =
            Comparator.comparingInt(AiDelegate::getPriority).thenComparingLong { aiDelegateAddTimes[it]!! }
        aiDelegates.sortWith(comparator)

        resetFocusAiDelegate()

        // If the focus did not change and no restart was forced, the engine keeps running
        // untouched.
        if (oldFocusAiDelegate === focusAiDelegate && !forceStartAi) return

        Logger.d(TAG, "[addAiDelegate] success, screenOn: %s", screenOn)

        startInternal()

        debugView?.setAiDelegate(focusAiDelegate)

        // Runs after startInternal so the nodes for the new focus are set up once the engine has
        // started.
        resetInternal()
    }

    fun addAiDelegate(aiDelegate: AiDelegate?) {
        Logger.d(TAG, "addAiDelegate, name=" + aiDelegate?.name)
        if (aiDelegate == null) {
            return
        }

        aiRunner.addAiDelegate(aiDelegate)
    }

    /**
     * The guards are checked in order: the MMKV debug flag, needRealAi, then screenOn. Each one
     * returns without touching started or the engine.
     */
    private fun startInternal() {
        if (MMKV.defaultMMKV().decodeBool("DEBUG_DISABLE_AI", false)) {
            Logger.w(TAG, "[start] ignore, DEBUG_DISABLE_AI option true")
            return
        }

        if (!needRealAi) {
            Logger.w(TAG, "[start] ignore, needAi is false")
            return
        }

        if (!screenOn) {
            Logger.w(TAG, "[start] ignore, screenOff")
            return
        }

        Logger.i(TAG, "[start]")

        lastErrorLogTime = 0

        debugView?.post(Runnable { debugView?.setVisibility(View.VISIBLE) })

        // Clears any covered state left over from before the start; the matching delayed reset
        // message is not removed here.
        cameraCovered = false

        state.reset()

        // started stays false if the last camera report was CAMERA_DISABLE, even though the engine
        // is still started below.
        started.set(!isCameraClose)

        DeviceCapability.onErrorRemoved(AI_ERROR)

        Logger.i("VisionAi start")

        // The engine hands its frame results to this controller from now on.
        AiEngine.getInstance().setCallback(this)
        // When the engine fails to start, started is reverted and the failure is logged using
        // lastErrorCode.
        if (!AiEngine.getInstance().start()) {
            started.set(false)
            onStartAiFailed()
            return
        }

        debugView?.post(Runnable { debugView?.setVisibility(View.VISIBLE) })
    }


    fun removeAiDelegate(aiDelegate: AiDelegate?) {
        if (aiDelegate == null) {
            return
        }

        aiRunner.removeAiDelegate(aiDelegate)
    }

    /**
     * Only removing the current focus unbinds its secondary node and reconfigures the engine for
     * the new focus. An empty list stops the engine whether or not the removal succeeded.
     */
    internal fun removeAiDelegateInterval(aiDelegateToRemove: AiDelegate?) {
        if (aiDelegateToRemove == null) return

        Logger.d(
            TAG,
            "[removeAiDelegate]  fitnessType: %s, aiDelegate: %s, %s",
            aiDelegateToRemove.fitnessType,
            aiDelegateToRemove.name,
            aiDelegateToRemove
        )

        val oldFocusAiDelegate = focusAiDelegate

        val remove = aiDelegates.remove(aiDelegateToRemove)
        aiDelegateAddTimes.remove(aiDelegateToRemove)
        resetFocusAiDelegate()

        if (remove) {
            Logger.d(TAG, "[removeAiDelegate] remove success")
            if (oldFocusAiDelegate === aiDelegateToRemove) {
                bindSecondFitnessType(aiDelegateToRemove, false)
                debugView?.setAiDelegate(focusAiDelegate)
                // If the list is now empty the focus is null, so this returns at once and
                // stopInternal below does the cleanup.
                resetInternal()
            }
        }

        if (aiDelegates.isEmpty()) {
            stopInternal("removeAiDelegate")
        }
    }

    fun pause() {
        aiRunner.pause()
    }

    /**
     * Only logs; the engine is neither paused nor resumed here.
     */
    internal fun pauseInternal() {
        Logger.d(TAG, "[pause]")
    }

    fun resume() {
        aiRunner.resume()
    }

    internal fun resumeInternal() {
        Logger.d(TAG, "[resume]")
    }


    fun reset() {
        aiRunner.reset()
    }

    /**
     * 切换每次AiDelegate都要重新reset下，开启node等
     */
    internal fun resetInternal() {
        // Without a focus there is nothing to configure. With no fitnessType every engine node is
        // reset; otherwise the mode is switched and all nodes except the primary one are turned
        // off before the needed ones are turned on.
        if (focusAiDelegate == null) {
            return
        }

        val fitnessType = fitnessType
        if (fitnessType == null) {
            Logger.i(TAG, "[rest] started: %s, fitnessType is null, rest", started)

            AiEngine.getInstance().resetNodes()
        } else {
            val mode = focusAiDelegate!!.aiMode
            val node = fitnessType.toNode()
            val secondNode = focusAiDelegate!!.secondaryFitnessType

            Logger.i(
                TAG,
                "[reset] started: %s, mode: %s, node: %s, secondNode: %s",
                started.get(),
                mode,
                node,
                if (secondNode != null) secondNode.toNode() else null
            )

            AiEngine.getInstance().switchMode(mode)

            val nodes = AiEngine.getInstance().getNodes()
            val nodeStates = nodes?.nodes
            // Turns off every enabled node apart from the primary, ENV and PREPARE included; both
            // are switched back on just below.
            if (nodeStates != null) {
                for (entry in nodeStates.entries) {
                    if (entry.key == node) continue
                    if (entry.value) {
                        AiEngine.getInstance().setNode(entry.key, false)
                    }
                }
            }

            // Read before the primary node is switched on, so the KEY_FRAME branch knows whether
            // the node has just been turned on.
            val isOff = AiEngine.getInstance().getNodes()?.nodes?.get(node) != true

            AiEngine.getInstance().setNode(Node.ENV, true)
            // PREPARE is on by default and skipped only when this MMKV flag is false; the PREPARE
            // fitness type below turns it on anyway.
            if (MMKV.defaultMMKV().decodeBool("key_open_body_check", true)) {
                AiEngine.getInstance().setNode(Node.PREPARE, true)
            }

            AiEngine.getInstance().setNode(fitnessType.toNode(), true)

            bindSecondFitnessType(focusAiDelegate!!, true)

            when (fitnessType) {
                PoseWrapper.FitnessType.KEY_FRAME -> {
                    // A node that was off gets its hashes zeroed, so setKeyFrameModelData pushes
                    // the params and models again even if they match the last ones sent.
                    if (isOff) {
                        // 全量更新模型
                        keyFrameCommonHash = 0
                        keyFrameModelsHash = 0
                    }
                    setKeyFrameModelData()
                }

                PoseWrapper.FitnessType.PREPARE -> {
                    AiEngine.getInstance().setNode(Node.PREPARE, true)
                }

                PoseWrapper.FitnessType.ACTION_ENGINE -> {
                    // Config is applied first, then prepare if the delegate asks for it, then the
                    // models if any are given.
                    AiEngine.getInstance().actionEngine
                        .setConfig(focusAiDelegate!!.getActionEngineConfig(), focusAiDelegate!!.getIsPoseAutoPause())

                    val aeModels: List<ActionEngineModel>? = focusAiDelegate!!.getAeModel()

                    if (focusAiDelegate!!.needPrepare()) {
                        AiEngine.getInstance().actionEngine.prepare()
                    }

                    if (aeModels != null) {
                        Logger.i(TAG, "[reset] initActionEngineModel")
                        AiEngine.getInstance().actionEngine.initModel(aeModels)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Writes the property only when the camera was last reported disabled; otherwise this just
     * logs.
     */
    fun resetConfig() {
        Logger.d(TAG, "clearConfig")
        if (isCameraClose) {
            SystemPropertyUtils.setSystemProperty(
                "persist.usr.global.camera.close",
                "false"
            )
        }
    }

    /**
     * Each value's hashCode is compared with the last one sent, and a null value counts as -1. If
     * neither hash changed, the key-frame engine is not initialised again.
     */
    private fun setKeyFrameModelData() {
        if (focusAiDelegate == null) {
            return
        }

        val keyFrameCommonParam = focusAiDelegate!!.keyFrameCommonParam
        val keyFrameModels = focusAiDelegate!!.keyFrameModels

        val newKeyFrameCommonParam: Int = if ((keyFrameCommonParam != null)) {
            keyFrameCommonParam.hashCode()
        } else {
            -1
        }
        val newKeyFrameModels: Int = if ((keyFrameModels != null)) {
            keyFrameModels.hashCode()
        } else {
            -1
        }
        val changed = keyFrameCommonHash != newKeyFrameCommonParam || keyFrameModelsHash != newKeyFrameModels

        Logger.d(TAG, "[setKeyFrameModelData] changed: %s", changed)

        if (changed) {
            keyFrameCommonHash = newKeyFrameCommonParam
            keyFrameModelsHash = newKeyFrameModels

            AiEngine.getInstance().keyFrameEngine.init(keyFrameCommonParam)
            AiEngine.getInstance().keyFrameEngine.setModel(keyFrameModels)
        }
    }

    fun resetKeyFrameJson() {
        aiRunner.resetKeyFrameJson()
    }

    internal fun resetKeyFrameJsonInternal() {
        // With no focus, null is passed to the engine; the log reports only whether there was
        // data.
        val keyFrameJson: String? = if ((focusAiDelegate != null)) {
            focusAiDelegate!!.getKeyFrameJson()
        } else {
            null
        }
        Logger.d(TAG, "[resetKeyFrameJson] hasData: %s", keyFrameJson != null)

        AiEngine.getInstance().keyFrameEngine.resetConfig(keyFrameJson)
    }

    /**
     * Zeroing the hashes makes the next key-frame setup reload its models. Engine exceptions are
     * printed and swallowed, so the debug view is still hidden.
     */
    internal fun stopInternal(from: String) {
        Logger.i(TAG, "[stop] from: %s", from)

        keyFrameCommonHash = 0
        keyFrameModelsHash = 0

        started.set(false)

        try {
            AiEngine.getInstance().resetNodes()
            AiEngine.getInstance().stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        debugView?.post(Runnable { debugView?.setVisibility(View.GONE) })
    }

    fun release() {
        aiRunner.releaseAi()
    }

    /**
     * Delegates are cleared before the stop, so nothing in the list reacts during teardown.
     * stopInternal runs only if started is true, then the engine and aiRunner are released and the
     * screen receiver is unregistered.
     */
    internal fun releaseInternal() {
        Logger.i(TAG, "[release]")

        debugView?.release()

        aiDelegates.clear()
        aiDelegateAddTimes.clear()
        focusAiDelegate = null

        if (started.get()) {
            stopInternal("releaseInternal")
        }

        AiEngine.getInstance().release()

        aiRunner.release()

        AppContext.getContext().unregisterReceiver(screenReceiver)
    }

    fun syncProgress(progress: Long) {
        AiEngine.getInstance().keyFrameEngine.syncProgress(progress)
    }

    fun poseCheckNext(from: String): Boolean {
        Logger.d(TAG, "[poseCheckNext] from: $from")

        // Returns the action engine's own result unchanged, as pauseCheck and resumeCheck also do.
        return AiEngine.getInstance().actionEngine.poseNext()
    }

    fun bindSecondaryFitnessType(from: String) {
    }


    fun unbindSecondaryFitnessType(from: String) {
    }

    /**
     * 暂停检查的
     * @param from 来源
     */
    fun pauseCheck(from: String): Boolean {
        Logger.d(TAG, "[pauseCheck] from: $from")
        return AiEngine.getInstance().actionEngine.posePause()
    }

    /**
     * 重新开始检查的
     * @param from 来源
     */
    fun resumeCheck(from: String): Boolean {
        Logger.d(TAG, "[resumeCheck] from: $from")
        return AiEngine.getInstance().actionEngine.poseResume()
    }

    /**
     * The current focus is pushed to a new view before it is stored; passing null clears the
     * reference.
     */
    fun setDebugView(debugView: AiView?) {
        if (debugView != null) {
            debugView.setAiDelegate(focusAiDelegate)
        }
        debugViewRef = WeakReference<AiView?>(debugView)
    }

    /**
     * Re-adding the focus with force=true restarts the engine and reconfigures nodes even though
     * the focus is unchanged; key-frame delegates also get their JSON config applied again.
     */
    internal fun restartInterval(from: String?) {
        val aiDelegate = focusAiDelegate ?: return

        Logger.i(TAG, "[restartInterval] from: %s", from)

        addAiDelegateInterval(aiDelegate, true)

        if (aiDelegate.fitnessType == PoseWrapper.FitnessType.KEY_FRAME) {
            resetKeyFrameJsonInternal()
        }
    }

    /**
     * 设置是否开启AI
     */
    fun setNeedAi(needAi: Boolean, from: String = "") {
        // Only stores the flag; it is checked at the next startInternal and does not stop an
        // engine that is already running.
        Logger.i(TAG, "setNeedAi=$needAi, from=$from")
        needRealAi = needAi
    }

    fun showCameraError(errorCode: Int) {
        // Sends the code to DeviceCapability directly, without the state updates made by
        // notifyErrorIfNeeded.
        DeviceCapability.onAiError(errorCode)
    }

    /**
     * Logging is throttled; after that, a disabled camera takes priority over all other codes,
     * camera on/off codes update cameraState, dark-lightness codes mark the camera covered, and
     * any other code becomes AI_ERROR.
     */
    override fun onError(errCode: Int, errorMsg: String) {
        val errCodeChanged = errCode != lastErrorCode
        lastErrorCode = errCode

        // For example, the same code arriving every second is logged the first time and then about
        // once every 10 s; a different code is always logged.
        if ((errCodeChanged) || SystemClock.elapsedRealtime() - lastErrorLogTime > 10000) {
            lastErrorLogTime = SystemClock.elapsedRealtime()

            val message =
                "onError, errCode: " + errCode + ", errorMsg: " + errorMsg
            Logger.e(TAG, message)
            AnalyticsTracker.log(TAG, message)
        }

        // While the camera is disabled, every other code, dark lightness included, is reported as
        // CAMERA_USING and the rest is skipped.
        if (cameraState == CAMERA_DISABLE && ((errCode != CAMERA_ENABLE) && (errCode != CAMERA_DISABLE))) {
            Logger.e(
                TAG,
                "camera disable, errCode=" + Integer.toHexString(errCode)
            )
            started.set(false)
            notifyErrorIfNeeded(CAMERA_USING)
            return
        }

        when (errCode) {
            CAMERA_ENABLE, CAMERA_DISABLE -> {
                Logger.e(
                    TAG,
                    "camera errCode=" + Integer.toHexString(errCode)
                )
                cameraState = errCode

                when (errCode) {
                    CAMERA_ENABLE -> {
                        started.set(true)
                        state.onCameraEnable()
                        DeviceCapability.onErrorRemoved(CAMERA_USING)
                    }

                    CAMERA_DISABLE -> {
                        started.set(false)
                        state.onCameraDisable()
                        notifyErrorIfNeeded(CAMERA_USING)
                    }
                }
            }

            else -> {
                if (errCode == 90000 + V2EnvironMonitor.EnvLightness.LIGHTNESS_DARK.ordinal || errCode == 90000 + V2EnvironMonitor.EnvLightness.LIGHTNESS_FULL_DARK.ordinal) {
                    // Each dark code pushes the uncover timer 2 s further out, so the covered
                    // state lasts until darkness has been absent for 2 s.
                    if (mainHandler.hasMessages(MSG_CAMERA_RESET)) {
                        mainHandler.removeMessages(MSG_CAMERA_RESET)
                    }

                    mainHandler.sendEmptyMessageDelayed(MSG_CAMERA_RESET, 2000)

                    // A repeat of the same dark code while covered does not notify again;
                    // switching between DARK and FULL_DARK counts as a change and does.
                    if (cameraCovered && !errCodeChanged) {
                        return
                    }

                    cameraCovered = true

                    notifyErrorIfNeeded(CAMERA_COVERED)
                } else {
                    notifyErrorIfNeeded(AI_ERROR)
                }
            }
        }
    }

    /**
     * FPS results update the focus delegate, the DeviceCapability record and the debug view. AI
     * data first updates the environment, person and user-state checks, then sends the raw
     * results, hands-up feedback and one node-specific result.
     */
    internal fun onInternalAIResult(type: Int, value: Any) {
        val aiDelegate: AiDelegate? = focusAiDelegate

        if (type == RESULT_FPS) {
            // value must be a Float here; a different boxed number would fail this cast before the
            // Number conversion below.
            aiDelegate?.onAiFps(value as Float)

            val fpsRecord = DeviceCapability.fpsRecord
            fpsRecord.timestamp = SystemClock.elapsedRealtime()
            fpsRecord.fps = value as Float

            debugView?.updateFps((value as Number).toFloat())

            return
        }

        if (type != RESULT_AI_DATA) {
            return
        }

        val algorithmState = value as AlgorithmState
        // The debug view is updated even with no focus delegate; everything after this needs one.
        debugView?.updateAiResult(type, algorithmState)

        if (aiDelegate == null) {
            return
        }

        val poseDetector = algorithmState.poseDetector
        onEnvironmentLight(poseDetector?.lightness)
        // A frame without a pose detector counts as zero people, which schedules MSG_NO_PERSON
        // unless the camera is covered.
        onCheckPerson(aiDelegate, if (poseDetector != null) poseDetector.personCount else 0)
        onCheckUserState(aiDelegate, algorithmState.motionTracker)

        aiDelegate.onRawAiResult(type, algorithmState)
        // Uses != (equals) where the other loops use identity; non-focus delegates get raw results
        // only if they ask for them.
        for (delegate in aiDelegates) {
            if (delegate != aiDelegate && delegate.needRawAiResultWhenNotFocus()) {
                delegate.onRawAiResult(type, algorithmState)
            }
        }

        val repCounter = algorithmState.repCounter
        if (repCounter != null) {
            aiDelegate.onHandControlResult(repCounter)
        }

        if (algorithmState.nodes.contains(Node.HANDS_UP)) {
            val formChecker = algorithmState.formChecker
            if (formChecker == null || CollectionUtils.isEmpty(formChecker.entries)) {
                handLogBuffer.setLength(0)
                handLogBuffer.append("no result")
            } else {
                handLogBuffer.setLength(0)
                handLogBuffer.append("size:").append(formChecker.entries.size).append(",")
                for (feedback in formChecker.entries) {
                    handLogBuffer.append(" ").append(feedback)
                }

                val group = aiDelegate.group
                // Feedback goes to the focus and to HANDS_UP delegates sharing its non-null group;
                // each call is appended to the log buffer.
                for (delegate in aiDelegates) {
                    if (delegate !== aiDelegate
                        && ((delegate.fitnessType != PoseWrapper.FitnessType.HANDS_UP)
                                || group == null || group != delegate.group)
                    ) {
                        continue
                    }
                    handLogBuffer.append("\n").append("call: ").append(delegate.name).append("@")
                        .append(delegate)
                    delegate.onHandsUp(formChecker)
                }
            }

            // Logged at most once every 3 s, and it shows only the buffer built for the current
            // frame.
            if (SystemClock.elapsedRealtime() - handLogTime > 3000) {
                handLogTime = SystemClock.elapsedRealtime()
                Logger.i(TAG, "HandLog %s", handLogBuffer)
            }
        }

        // The else-if chain sends at most one node-specific result per frame, in the order
        // ACTION_ENGINE, KEY_FRAME, HUMAN_STATISTICS, PREPARE, so onPrepare fires only when none
        // of the earlier nodes is present.
        if (algorithmState.nodes.contains(Node.ACTION_ENGINE)) {
            // STUDY delegates get only the phase tracker, COUNTING and TIMING get the full state,
            // and any other aiType gets nothing here.
            if (aiDelegate.aiType == PoseWrapper.AiType.STUDY) {
                val phaseTracker = algorithmState.phaseTracker
                aiDelegate.onActionStudyResult(phaseTracker)
            } else if (aiDelegate.aiType == PoseWrapper.AiType.COUNTING) {
                aiDelegate.onAiResult(algorithmState)
            } else if (aiDelegate.aiType == PoseWrapper.AiType.TIMING) {
                aiDelegate.onAiResult(algorithmState)
            }
        } else if (algorithmState.nodes.contains(Node.KEY_FRAME)) {
            aiDelegate.onKeyFrameResult(algorithmState.angleSensor)
        } else if (algorithmState.nodes.contains(Node.HUMAN_STATISTICS)) {
            val rangeTracker = algorithmState.rangeTracker
            if (rangeTracker != null) {
                aiDelegate.onHumanStatistics(rangeTracker)
            }
        } else if (algorithmState.nodes.contains(Node.PREPARE)) {
            val scoreTracker = algorithmState.scoreTracker
            if (scoreTracker != null) {
                aiDelegate.onPrepare(scoreTracker)
            }
        }
    }

    fun switchCollectAiData(collectConfig: CollectConfig) {
    }

    /**
     * As a property initializer placed after the init block, it is assigned only once init has
     * finished.
     */
    private val aiRunner =
        AiOperationHandler(this)

    override fun onResult(what: Int, value: Any) {
        // Engine results are not handled here directly; they are passed to aiRunner.
        aiRunner.onResult(what, value)
    }
}

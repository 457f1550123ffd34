/*
 * Keeps registered touch processors sorted by kind and attaches this object as an AI delegate to
 * the current aiController only while touch is enabled and at least one processor is registered.
 * Registering, unregistering, assigning aiController and each emission of the enable flag from
 * touchUiState all end in handleAiDelegate. That method adds or removes the delegate once per
 * transition, tracked by aiDelegateAdded. register and unregister also refresh hasTouchArea in the
 * state flow. release stops the state collection and detaches from the controller, and subclasses
 * supply the fitness type.
 */
package com.sysato.aitouch.dispatcher

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.sysato.aitouch.TouchDispatcher
import com.sysato.aitouch.core.TouchCommander
import com.sysato.aitouch.processor.AreaProcessor
import com.sysato.virgo.widgets.NetworkMonitorView
import com.dortenia.gpadc.ssddemo.AiController
import com.dortenia.gpadc.ssddemo.PoseWrapper
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import unnamed.AiDelegate
import unnamed.GestureProcessor
import unnamed.KeyProcessor
import unnamed.LoadingOverlay
import unnamed.LogUtil
import unnamed.SystemPropertyUtils
import unnamed.TouchArea

/**
 * 触摸分发器的基础抽象类，提供了注册、注销区域/手势/按键处理器的基本实现，
 * 以及与AI系统交互的核心逻辑。
 *
 * @param touchUiState 一个可变的流，用于管理和更新触摸功能的UI状态（例如是否启用、是否有触摸区域）。
 */
abstract class BaseTouchDispatcher(val touchUiState: MutableStateFlow<TouchDispatcher.TouchUiState>) :
    AiDelegate {
    private var collectJob: Job? = null

    init {
        // Runs on MainScope from construction. map does not drop repeated values, so a change to
        // any other state field re-emits the same enable value; the aiDelegateAdded check makes
        // these repeats harmless.
        collectJob = MainScope().launch {
            touchUiState.map {
                it.enable
            }.collectLatest {
                handleAiDelegate()
            }
        }
    }

    companion object {
    }

    val touchCommander = TouchCommander()

    protected val areaProcessors: MutableSet<AreaProcessor> = mutableSetOf()
    protected val gestureProcessors: CopyOnWriteArraySet<GestureProcessor> = CopyOnWriteArraySet()
    protected val otherProcessors: CopyOnWriteArraySet<TouchArea> = CopyOnWriteArraySet()
    protected val keyProcessors: MutableSet<KeyProcessor> = mutableSetOf()

    protected var debugView: TextView? = null

    var aiController: AiController? = null
        set(value) {
            // Only a real change acts: the old controller loses this delegate and the flag is
            // reset, so handleAiDelegate can attach to the new controller if conditions hold.
            val oldValue = field
            field = value
            if (oldValue != value) {
                oldValue?.removeAiDelegate(this)
                aiDelegateAdded = false
                handleAiDelegate()
            }
        }
    private var aiDelegateAdded: Boolean = false

    /**
     * 根据当前是否有触摸处理器以及功能是否启用，来动态地添加或移除AI代理。
     * 这是将事件流连接到AI引擎的关键步骤。
     */
    internal fun handleAiDelegate() {
        // Any single non-empty set is enough. For example, enable true with only one key processor
        // gives true, while enable false gives false no matter how many processors exist.
        val canProcess = touchUiState.value.enable &&
                (areaProcessors.isNotEmpty() || keyProcessors.isNotEmpty() || gestureProcessors.isNotEmpty() || otherProcessors.isNotEmpty())
        if (canProcess) {
            if (!aiDelegateAdded) {
                // The flag is set even when aiController is null; assigning a controller later
                // resets it through the setter.
                aiDelegateAdded = true
                aiController?.addAiDelegate(this)
            }
        } else {
            if (aiDelegateAdded) {
                aiDelegateAdded = false
                aiController?.removeAiDelegate(this)
            }
        }
    }

    /**
     * 检查触摸功能当前是否应被视为启用。
     * 除了UI状态流中的启用标志，还会考虑其他全局状态。
     */
    fun isEnable(): Boolean {
        // Stricter than the attach condition in handleAiDelegate: a visible loading overlay or
        // network monitor makes this false without detaching the delegate.
        return !LoadingOverlay.isVisible() && !NetworkMonitorView.isVisible() &&
                (touchUiState.value.enable)
    }

    /**
     * 注册一个新的 [TouchArea] 处理器。
     * 它会根据处理器的具体类型将其归类到相应的集合中。
     */
    fun register(processor: TouchArea) {
        LogUtil.d(
            "TouchDispatcher",
            "[register] id: %s, name: %s",
            processor.id,
            processor.name
        )
        // Branch order decides the set: a processor matching several types lands only in the first
        // matching one. Sets ignore a repeated registration of an equal processor.
        when (processor) {
            is AreaProcessor -> areaProcessors.add(processor)
            is KeyProcessor -> keyProcessors.add(processor)
            is GestureProcessor -> gestureProcessors.add(processor)
            else -> otherProcessors.add(processor)
        }
        // hasTouchArea counts area processors only, so a key-only registration leaves it false yet
        // still attaches the delegate.
        touchUiState.update {
            it.copy(hasTouchArea = areaProcessors.isNotEmpty())
        }
        handleAiDelegate()
    }

    /**
     * 注销一个 [TouchArea] 处理器。
     * 它会从相应的集合中移除该处理器。
     */
    fun unregister(processor: TouchArea) {
        LogUtil.d(
            "TouchDispatcher",
            "[unregister] id: %s, name: %s",
            processor.id,
            processor.name
        )
        // Removing a processor that was never registered changes nothing, but the state update and
        // delegate check still run.
        when (processor) {
            is AreaProcessor -> areaProcessors.remove(processor)
            is KeyProcessor -> keyProcessors.remove(processor)
            is GestureProcessor -> gestureProcessors.remove(processor)
            else -> otherProcessors.remove(processor)
        }
        touchUiState.update {
            it.copy(hasTouchArea = areaProcessors.isNotEmpty())
        }
        handleAiDelegate()
    }

    /**
     * 释放所有资源，包括取消协程和移除AI代理。
     */
    fun release() {
        collectJob?.cancel()
        // Removes the delegate without checking or resetting aiDelegateAdded.
        aiController?.removeAiDelegate(this)
    }

    abstract override fun getFitnessType(): PoseWrapper.FitnessType

    override fun getPriority(): Int = Int.MIN_VALUE

    /**
     * 设置用于调试信息的重叠视图容器，仅在对应系统属性为 "1" 时生效。
     */
    fun setDebugViewContainer(viewGroup: ViewGroup?) {
        // The property is read on the IO dispatcher and view changes switch to Main. Any value
        // other than "1" leaves an existing debug view where it is.
        CoroutineScope(Dispatchers.IO)
            .launch {
                val value = SystemPropertyUtils.getSystemProperty("com.sysato.virgo.aitouch.hand_position", null)
                if (value == "1") {
                    withContext(Dispatchers.Main) {
                        (debugView?.parent as? ViewGroup)?.removeView(debugView)
                        viewGroup?.run {
                            // One TextView is created lazily and reused across containers.
                            if (debugView == null) {
                                debugView = TextView(context).apply {
                                    textSize = 24f
                                    gravity = Gravity.CENTER
                                }
                            }
                            addView(
                                debugView,
                                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            )
                        }
                    }
                }
            }
    }
}

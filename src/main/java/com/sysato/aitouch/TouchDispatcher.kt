/*
 * Keeps one shared touch UI state in a MutableStateFlow and exposes it both as a real-time
 * StateFlow and as a debounced Flow. Each setter logs its caller tag and copies one field into
 * that state. The enable flag is true when either the bodyControl setting or forceEnable is true.
 * Registration, listener and AI-controller calls pass straight to a single PoseShowDispatcher that
 * shares the same state flow. The object registers itself as a position listener so that position
 * callbacks keep mouseMoving current.
 */
package com.sysato.aitouch

import android.annotation.SuppressLint
import android.view.ViewGroup
import com.sysato.aitouch.dispatcher.BaseTouchDispatcher
import com.sysato.aitouch.dispatcher.PoseShowDispatcher
import com.sysato.extension.userSettingChangeFlow
import com.dortenia.gpadc.ssddemo.AiController
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import unnamed.BuildUtils
import unnamed.LogUtil
import unnamed.Point2D
import unnamed.PlaybackConfig
import unnamed.TouchArea
import unnamed.TouchEvent
import unnamed.TouchPositionListener
import unnamed.UserSettingManager

@SuppressLint("StaticFieldLeak")
object TouchDispatcher : TouchPositionListener {

    data class TouchUiState(
        val enable: Boolean,
        val errorMsg: String,
        val focus:Boolean=false,
        val waveHands: HandIndex = HandIndex.BOTH,
        val touchAreaEnable: Boolean = UserSettingManager.getBoolean("supportLauncher_deprecated"),
        val consumable: Boolean = true,
        val handUpEnable: Boolean = true,
        val hasTouchArea: Boolean = false,
        val mouseActivated: Boolean = false,
        val mouseMoving: Boolean = false,
    )

    /**
     * Read by the bodyControl collector in init, so later setting changes cannot clear enable
     * while forced.
     */
    private var forceEnabled = false
    private val uiStateFlow = MutableStateFlow(
        TouchUiState(
            enable = PlaybackConfig.isIsBodyControlEnable(),
            errorMsg = ""
        )
    )
    
    /**
     * Built on the same uiStateFlow, so this object and the dispatcher read and write one state.
     * It must be declared above init, because the object's initializers run in order and init uses
     * it.
     */
    private val dispatcher: BaseTouchDispatcher = PoseShowDispatcher(uiStateFlow)

    /**
     * Emits only after 500 ms with no new value, skips equal states, and emits the current value
     * on start. For example, three updates within 200 ms give one emission of the last one.
     */
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    private val debouncedUiState = uiStateFlow.asStateFlow()
        .debounce(500)
        .distinctUntilChanged()
        .onStart { emit(uiStateFlow.value) }

    /**
     * Emits every change without delay, for callers that cannot wait for the debounce.
     */
    private val realTimeUiStateFlow = uiStateFlow.asStateFlow()

    val realTimeUiState : StateFlow<TouchUiState>
        get() = realTimeUiStateFlow

    val uiState: Flow<TouchUiState>
        get() = debouncedUiState

    init {
        // collectLatest drops handling of an older setting value when a newer one arrives.
        MainScope().launch {
            userSettingChangeFlow("bodyControl")
                .collectLatest {
                    // updateAndGet applies the copy atomically, so concurrent setters do not lose
                    // each other's fields.
                    uiStateFlow.updateAndGet { state: TouchUiState ->
                        state.copy(
                            enable = forceEnabled || it
                        )
                    }
                }
        }
        // Makes onPosition receive positions from the dispatcher's commander.
        addTouchPositionListener(this)
    }

    fun enableConsumable(enable: Boolean, from: String) {
        LogUtil.i(
            "TouchDispatcher",
            "[enableConsumable] enable: %s, from: %s",
            enable, from
        )
        uiStateFlow.updateAndGet {
            it.copy(consumable = enable)
        }
    }

    fun enableHandUp(enable: Boolean, from: String) {
        LogUtil.i("TouchDispatcher", "[enableHandUp] enable: %s, from: %s", enable, from)
        uiStateFlow.updateAndGet {
            it.copy(handUpEnable = enable)
        }
    }

    fun enableTouchArea(enable: Boolean, from: String) {
        LogUtil.i("TouchDispatcher", "[enableTouchArea] enable: %s, from: %s", enable, from)
        uiStateFlow.updateAndGet {
            it.copy(touchAreaEnable = enable)
        }
    }

    fun forceEnable(enable: Boolean, from: String) {
        LogUtil.d(
            "TouchDispatcher", "[forceEnable] forceEnable: %s, from: %s",
            enable, from
        )
        // Stored before the state update, so a setting emission racing with this call still sees
        // the new flag.
        forceEnabled = enable
        uiStateFlow.updateAndGet {
            // When force is turned off, enable falls back to the stored bodyControl setting.
            it.copy(
                enable = enable || UserSettingManager.getBoolean("bodyControl")
            )
        }
    }

    fun onTouchEvent(touchEvent: TouchEvent) {
        // Touch events are ignored.
    }

    override fun onPosition(point: Point2D, b: Boolean, b2: Boolean) {
        // A point counts when either coordinate is non-negative and the mouse is activated. For
        // example, (-1, 5) counts and (-1, -1) does not.
        val mouseMoving =
            (point.x >= 0 || point.y >= 0) && uiStateFlow.value.mouseActivated
        // Writes only when the value flips, so repeated positions cause no state copies.
        if (mouseMoving != uiStateFlow.value.mouseMoving) {
            uiStateFlow.updateAndGet {
                it.copy(
                    mouseMoving = mouseMoving
                )
            }
        }
    }

    fun register(processor: TouchArea){
        dispatcher.register(processor)
    }

    fun removeTouchPositionListener(listener: TouchPositionListener) {
        dispatcher.touchCommander.touchPositionListeners.remove(listener)
    }

    fun addTouchPositionListener(listener: TouchPositionListener) {
        dispatcher.touchCommander.touchPositionListeners.add(listener)
    }

    fun setAiController(aiController: AiController?){
        dispatcher.aiController = aiController
    }

    fun setDebugViewContainer(container: ViewGroup?){
        // Only test builds attach the debug container. Other builds return without touching the
        // dispatcher.
        if (!BuildUtils.forTest) return
        dispatcher.setDebugViewContainer(container)
    }

    fun unregister(processor: TouchArea){
        dispatcher.unregister(processor)
    }

    fun waveHands(handIndex: HandIndex, from: String) {
        LogUtil.i("TouchDispatcher", "[waveHands] handIndex: %s, from: %s", handIndex, from)
        uiStateFlow.updateAndGet { state: TouchUiState ->
            state.copy(
                waveHands = handIndex
            )
        }
    }

}

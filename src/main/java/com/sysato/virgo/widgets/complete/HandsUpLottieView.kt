/*
 * Lottie view that turns hands-up detection states into segments of one animation file. State
 * changes from the observable state in aiHelper reach onStateChanged through
 * StatePropertyCallback, which picks a segment and lets a host HandsUpCallback intercept the state
 * or react to it. HandsUpAnimationListener runs when a segment ends: it either loops the shake
 * segment or records success, notifies the host and plays a sound. The show overloads register the
 * observer and start data recording, while reset and exit unregister it; exit also closes
 * recording and releases the helper.
 */
package com.sysato.virgo.widgets.complete

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.databinding.Observable
import com.airbnb.lottie.LottieDrawable
import com.sysato.aitouch.HandIndex
import com.sysato.emptyailibrary.algorithm.Mode
import com.sysato.virgo.R
import com.sysato.virgo.ai.AiEventRecordUtil
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import com.dortenia.gpadc.ssddemo.AiController
import unnamed.AudioPlayer
import unnamed.LogUtil
import unnamed.HandsUpViewModel

class HandsUpLottieView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : FontDelegateLottieAnimationView(context, attr) {

    companion object {
        /**
         * Only these two states drive animations; any other value goes to onAiError.
         */
        const val STATE_HANDS_UP = 30
        const val STATE_HANDS_DOWN = 40

        // progress markers of the segments within lottie_schedule_hands_up
        const val START_PROGRESS = 0.06185567f
        const val HAND_UP_PROGRESS = 0.32646048f
        const val HAND_UP_DONE_PROGRESS = 0.8020833f
        const val END_PROGRESS = 0.94501716f
        const val CRY_PROGRESS = 0.95189005f
    }

    /**
     * Read only by playHandsUpAnimation, so a change through setHandsUpSpeed applies from the next
     * hands-up segment.
     */
    private var handsUpSpeed = 1.5f
    /**
     * Pairs one startDataWrite from a show call with one stopDataWrite in exit, however many times
     * show is called.
     */
    private var started = false

    init {
        setAnimation(R.raw.lottie_schedule_hands_up)
    }

    internal val aiHelper = HandsUpViewModel()

    private val stateCallback = StatePropertyCallback()

    private val animatorListener = HandsUpAnimationListener()

    internal var callback:HandsUpCallback? = null

    /**
     * Keeps the success record to at most one per cycle; reset clears it, and exit records a
     * failure if it was never set.
     */
    private var handsUpRecorded = false

    /**
     * Not updated when the callback intercepts the state or canHandle returns false, because those
     * paths return early.
     */
    private var preState = STATE_HANDS_DOWN

    fun getPreState() = preState

    internal fun onStateChanged(state: Int) {
        // Detaches the segment-end logic from whatever segment is running; the hands-up and shake
        // paths attach it again.
        removeAnimatorListener(animatorListener)
        LogUtil.i("HandsUpLottieView", "onStateChanged: $state")
        // A true return consumes the state: no animation plays and preState keeps its old value. A
        // null callback falls through here and on the next line.
        if (true == callback?.onStateChanged(state)) {
            return
        }
        if(false == callback?.canHandle()) return
        when (state) {
            STATE_HANDS_UP -> {
                playHandsUpAnimation()
                callback?.onHandsUp()
            }

            STATE_HANDS_DOWN -> {
                callback?.onHandsDown()
                playHandsShakeAnimation()
            }

            else -> {
                // Codes 10, 20 and 21 each select their own message, and every other unknown code
                // selects the unknown-status message.
                val errorMsg = when (state) {
                    10 -> {
                        resources.getString(R.string.schedule_camera_error)
                    }

                    20 -> {
                        resources.getString(R.string.schedule_camera_covered)
                    }

                    21 -> {
                        resources.getString(R.string.schedule_camera_light_is_to_low)
                    }

                    else -> {
                        resources.getString(R.string.setup_unknown_status)
                    }
                }
                callback?.onAiError(state, errorMsg)
            }
        }
        preState = state
    }

    fun playCryAnimation() {
        // The listener is removed, so after this one-shot segment from CRY_PROGRESS to 1 no shake
        // loop resumes.
        removeAnimatorListener(animatorListener)
        setMinAndMaxProgress(CRY_PROGRESS, 1f)
        speed = 1f
        repeatCount = 0
        playAnimation()
    }

    fun playSuccessAnim() {
        setMinAndMaxProgress(HAND_UP_DONE_PROGRESS, END_PROGRESS)
        speed = 1.5f
        playAnimation()
        removeAnimatorListener(animatorListener)

        // One-shot listener: it reports completion once and then removes itself, leaving
        // animatorListener detached.
        addAnimatorListener(object :AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                callback?.onHandsUpComplete()
                removeAnimatorListener(this)
            }
        })
    }

    private fun playHandsUpAnimation() {
        addAnimatorListener(animatorListener)
        // Example: progress 0.1 plays 0.326 to 0.802, progress 0.5 resumes from 0.5 so the raise
        // does not jump back, and progress 0.9 restarts the whole segment.
        if(progress < HAND_UP_PROGRESS) {
            setMinAndMaxProgress(HAND_UP_PROGRESS,  HAND_UP_DONE_PROGRESS)
        } else if(progress > HAND_UP_DONE_PROGRESS) {
            setMinAndMaxProgress(HAND_UP_PROGRESS,  HAND_UP_DONE_PROGRESS)
        } else {
            setMinAndMaxProgress(progress, HAND_UP_DONE_PROGRESS)
        }

        speed = handsUpSpeed
        repeatCount = 0
        playAnimation()
    }

    private fun playHandsShakeAnimation() {
        addAnimatorListener(animatorListener)
        // Example: progress 0.97 plays the shake segment forward, progress 0.6 runs backwards from
        // 0.6 to 0.326 at double speed, and progress 0.2 keeps the current bounds at normal speed.
        if(progress > START_PROGRESS) {
            if(progress > END_PROGRESS) {
                setMinAndMaxProgress(START_PROGRESS, HAND_UP_PROGRESS)
                speed = 1f
            } else if(progress >HAND_UP_PROGRESS) {
                // play backwards from the current position to the shake segment
                setMinAndMaxProgress(HAND_UP_PROGRESS,progress)
                speed = -2f
            } else {
                speed = 1f
            }
        } else {
            // Below START_PROGRESS, for example at 0, it plays up to START_PROGRESS first; the
            // listener then starts the shake loop.
            setMinAndMaxProgress(progress, START_PROGRESS)
            speed = 1f
        }
        repeatCount = 0
        playAnimation()
    }

    inner class HandsUpAnimationListener: AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            val owner = this@HandsUpLottieView
            // Any state other than hands-up loops the shake segment forever (repeatCount -1),
            // restarting from its start on each pass.
            if(owner.aiHelper.state.get() != STATE_HANDS_UP) {
                owner.setMinAndMaxProgress(START_PROGRESS, HAND_UP_PROGRESS)
                owner.speed = 1f
                owner.repeatCount = -1
                owner.repeatMode = LottieDrawable.RESTART
                owner.playAnimation()

                owner.callback?.onHandsShake()
            } else {
                if(!owner.handsUpRecorded) {
                    owner.handsUpRecorded = true
                    AiEventRecordUtil.recordHandsUpResult(true)
                }
                owner.callback?.onHandsUpDone()
                // Only sets the bounds of the done segment here; it does not start playback.
                owner.setMinAndMaxProgress(HAND_UP_DONE_PROGRESS, END_PROGRESS)
                AudioPlayer.playAudio(owner.context,R.raw.ring_hands_up_done,0)
            }
        }
    }

    inner class StatePropertyCallback : Observable.OnPropertyChangedCallback() {

        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Reacts only to changes of aiHelper.state, whatever the propertyId.
            if (sender == aiHelper.state) {
                onStateChanged(aiHelper.state.get())
            }
        }
    }

    fun setAiErrorIntercept(intercept:Boolean) {
        aiHelper.aiHandsUpDetector.setAiErrorIntercept(intercept)
    }

    fun setState(state:Int) {
        // This reaches onStateChanged only while stateCallback is registered.
        aiHelper.state.set(state)
    }

    override fun reset() {
        cancelAnimation()
        speed = 1f
        setMinAndMaxProgress(0f, 1f)
        progress = 0f
        handsUpRecorded = false
        // Unregistering before setState keeps the reset to hands-down from starting animations or
        // firing host callbacks.
        aiHelper.state.removeOnPropertyChangedCallback(stateCallback)
        setState(STATE_HANDS_DOWN)
    }

    fun goToEnd() {
        progress = END_PROGRESS
    }

    fun exit() {
        // Closes recording only once per started cycle. Unregistering and release happen on every
        // call, including the one from onDetachedFromWindow.
        if(started) {
            started = false
            if(!handsUpRecorded) {
                AiEventRecordUtil.recordHandsUpResult(false)
            }

            AiEventRecordUtil.stopDataWrite(AiEventRecordUtil.DataWriteType.OTHER)
        }

        aiHelper.state.removeOnPropertyChangedCallback(stateCallback)
        aiHelper.release()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        exit()
    }

    /**
     * Registers the observer and starts detection, then replays the current state right away so
     * the view matches the detector without waiting for a change.
     */
    fun show(aiController: AiController?, scene:String, callback: HandsUpCallback, handIndex: HandIndex = HandIndex.RIGHT, tag:String? = null,mode:Mode = Mode.MULTI_HAND_UP) {
        this.callback = callback
        progress = START_PROGRESS
        aiHelper.state.addOnPropertyChangedCallback(stateCallback)
        aiHelper.startAi(aiController,handIndex, tag,mode)
        aiHelper.setDelegateName(scene)
        if(!started) {
            started = true
            AiEventRecordUtil.startDataWrite(scene)
        }
        onStateChanged(aiHelper.state.get())
    }

    /**
     * Same as the other show but without starting detection, so it depends on state already being
     * set on aiHelper.
     */
    fun show(scene:String, callback: HandsUpCallback?) {
        if(!started) {
            started = true
            AiEventRecordUtil.startDataWrite(scene)
        }
        this.callback = callback
        progress = START_PROGRESS
        aiHelper.state.addOnPropertyChangedCallback(stateCallback)
        onStateChanged(aiHelper.state.get())
    }

    fun reactive() {
        // Replays the current state, for example after a callback whose canHandle returned false
        // has become ready.
        onStateChanged(aiHelper.state.get())
    }

    fun setHandsUpSpeed(speed: Float) {
        handsUpSpeed = speed
    }

    /**
     * Every hook does nothing by default. onStateChanged returning true or canHandle returning
     * false makes onStateChanged skip its own handling.
     */
    abstract class HandsUpCallback {

        open fun onStateChanged(state:Int):Boolean {
            return false
        }

        open fun onHandsUp() {}

        open fun onHandsUpDone() {}

        open  fun onHandsUpComplete() {}

        open  fun onHandsShake() {}

        open  fun onHandsDown() {}

        open fun onAiError(code:Int,errorMsg:String) {}

        open fun canHandle():Boolean = true
    }
}

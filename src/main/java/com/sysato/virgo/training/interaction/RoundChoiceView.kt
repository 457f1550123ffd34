/*
 * Shows an either/or choice screen with either a looping video or a plain countdown, and reports
 * the left or right pick to the delegate. The pick can come from a raised hand, a gesture, a
 * remote-control event, or the end of the third countdown. show() attaches the view and starts the
 * player or the countdown. Each change in the player's play state restarts a 15-step countdown,
 * and each finished countdown adds one round. Hand-raise state is observed only while the view is
 * attached. All paths meet in goNextVerse, whose navigating flag lets only the first choice
 * through until exit() clears it.
 */
package com.sysato.virgo.training.interaction

import android.view.ViewGroup
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import com.sysato.extension.addViewIfAbsent
import com.sysato.extension.launchRepeatOnLifecycleResumed
import com.sysato.extension.layoutParamsMatchParent
import com.sysato.extension.removeFromParent
import com.sysato.virgo.R
import com.sysato.virgo.entity.ChoiceReportParam
import com.sysato.virgo.training2.PageView
import com.sysato.virgo.utils.BusinessException
import com.sysato.virgo.utils.CountDown
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.dortenia.gpadc.ssddemo.AiController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AnimUtils
import unnamed.AppContext
import unnamed.AppLog
import unnamed.DisposableHolder
import unnamed.EmptyCoroutineScope
import unnamed.HandsUpController
import unnamed.RemoteControlEvent
import unnamed.YoungStoryRoundChoiceBinding
import unnamed.EventBus
import unnamed.SelectionListener
import unnamed.TimelineState
import unnamed.RoundDelegate
import unnamed.RoundPlayer
import unnamed.buildMediaItem
import io.reactivex.android.schedulers.AndroidSchedulers

class RoundChoiceView(
    val parentContainer: ViewGroup,
    val delegate: RoundDelegate,
) :
    ConstraintLayout(parentContainer.context, null),
    RoundPlayer, SelectionListener {
    /**
     * Bound to AiController in init; its handsUpState is observed only between onAttachedToWindow
     * and onDetachedFromWindow.
     */
    private val handsUpController = HandsUpController()
    private val binding: YoungStoryRoundChoiceBinding =
        YoungStoryRoundChoiceBinding.bind(inflate(context, R.layout.view_young_story_round_choice, this))
    private val aiController: AiController
        get() = AiController

    private val timeline: TimelineState
        get() = timelineLazy.value
    /**
     * Reads delegate.timeline on first use and caches it, so later changes to the delegate's
     * timeline are not seen by this view.
     */
    private val timelineLazy = lazy {
        delegate.timeline
    }
    private var lifecycleJob: Job? = null
    private var countDownJob: Job? = null
    /**
     * Counts countdown ticks and stops growing at maxTime; position() reports it in milliseconds.
     */
    private var elapsedTime: Long = 0

    /**当前轮次*/
    private var currentRound = 0

    /**
     * Written by onSelect and read by onSelected; while it is still NONE, getNextVerseId returns
     * null and goNextVerse exits with an error.
     */
    private var selectedOption = ChoiceReportParam.SelectEnum.NONE

    /**navigate to the next verse do not allow to repeat touch*/
    private var navigating = false


    private fun cancelAllJob() {
        lifecycleJob?.cancel()
        countDownJob?.cancel()
    }

    /**
     * Maps LEFT to the first edge verse id and RIGHT to the second; NONE, a missing config or
     * fewer than two ids give null.
     */
    private fun getNextVerseId(select: ChoiceReportParam.SelectEnum): String? {
        val edgeVerseIds = timeline.verseConfig?.edgeVerseIds ?: return null
        return if (edgeVerseIds.size < 2) {
            null
        } else if (select == ChoiceReportParam.SelectEnum.LEFT) {
            edgeVerseIds[0]
        } else if (select == ChoiceReportParam.SelectEnum.RIGHT) {
            edgeVerseIds[1]
        } else {
            null
        }
    }

    /**
     * The flag is checked and set on the calling thread before any coroutine starts, so a second
     * touch, event or timeout is ignored until exit() resets it.
     */
    private fun goNextVerse(verseId: String?, type: ChoiceReportParam.InteractionMethod) {
        if (navigating) return
        cancelAllJob()
        navigating = true
        AppLog.info(TAG, "goNextVerse verseId=$verseId type=$type")
        CoroutineScope(Dispatchers.IO).launch(InteractionTrainingHelper.EXCEPTION_HANDLER) {
            // The side is worked out again from the id, so remote-control ids map back to LEFT or
            // RIGHT the same way taps do; an id that matches neither index falls into the else
            // branch.
            val verseIndex = timeline.verseConfig?.edgeVerseIds?.indexOf(verseId)
            val selectedOption = when (verseIndex) {
                0 -> ChoiceReportParam.SelectEnum.LEFT
                1 -> ChoiceReportParam.SelectEnum.RIGHT
                else -> {
                    // exit() touches views and the player, so it is switched to the main thread
                    // before the exception is thrown on IO.
                    withContext(Dispatchers.Main) {
                        exit()
                    }
                    throw BusinessException("VA_100201", "[choice]can't find next verse")
                }
            }
            AppLog.info(TAG, "trigger-goNextVerse option=$selectedOption")
            delegate.onSelect(
                ChoiceReportParam(
                    verseId,
                    selectedOption,
                    ChoiceReportParam.InteractionEnum.EITHER_OR,
                    type
                )
            )
        }
    }

    /**
     * Default cap for elapsedTime; show() replaces it with the video duration when there is a
     * video.
     */
    private var maxTime = 15L
    private val handsUpCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // post runs the repaint on the UI thread, whichever thread changed the observable.
            post {
                if (sender == handsUpController.handsUpState) {
                    // showHandUp reads -1 as left, 1 as right, and any other value as no hand.
                    val color = (sender as ObservableInt).get()
                    showHandUp(color)
                }
            }
        }
    }

    private fun release() {
        // The listener is removed before release, so releasing the player cannot trigger another
        // countDown.
        player?.removeListener(playerListener)
        player?.release()
        binding.playerView.player = null
        handsUpController.release()
    }

    /** 时间*/
    private fun showCountDown(i: Int) {
        // Pads one-digit values with two spaces so the width stays close to two digits, e.g. 9
        // becomes "  9" and 12 stays "12".
        binding.tvTime.text = if (i < 10) {
            "  $i"
        } else {
            i.toString()
        }
    }
    private val playerListener = object : Player.Listener {
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            // Fires on every playWhenReady change, including the play() call in show(), and each
            // time restarts a fresh 15-step countdown.
            countDown(15)
        }
    }
    private var player: ExoPlayer? = null

    private fun showHandUp(state: Int) {
        AppLog.info(TAG, "showHandUp state $state")
        // Once either hand view reports a user pick, later state changes are ignored and the
        // current highlight stays.
        if (binding.handUpRight.isUserPicked() ||
            binding.handUpLeft.isUserPicked()
        ) {
            return
        }
        AppLog.info(TAG, "showHandUp state2 $state")
        // A raised side gets the selected background and keeps full alpha, while the other side is
        // reset and dimmed to 0.5; any other state resets both sides.
        when (state) {
            -1 -> {
                binding.handUpRight.resetUI()
                binding.handUpRight.alpha = 0.5f
                binding.handUpLeft.show()
                binding.flSelectorLeft.background =
                    context.getDrawable(R.drawable.bg_round_choice_selected)
                binding.flSelectorRight.background =
                    context.getDrawable(R.drawable.bg_round_choice_unselected)
            }

            1 -> {
                binding.handUpLeft.resetUI()
                binding.handUpLeft.alpha = 0.5f
                binding.handUpRight.show()
                binding.flSelectorLeft.background =
                    context.getDrawable(R.drawable.bg_round_choice_unselected)
                binding.flSelectorRight.background =
                    context.getDrawable(R.drawable.bg_round_choice_selected)
            }

            else -> {
                binding.handUpLeft.resetUI()
                binding.handUpLeft.alpha = 1f
                binding.handUpRight.resetUI()
                binding.handUpRight.alpha = 1f
                binding.flSelectorLeft.background =
                    context.getDrawable(R.drawable.bg_round_choice_unselected)
                binding.flSelectorRight.background =
                    context.getDrawable(R.drawable.bg_round_choice_unselected)
            }
        }

    }

    init {
        handsUpController.initControl(aiController)
    }

    fun countDown(i: Int) {
        // Cancels the previous countdown first so that only one runs; the isCancelled != false
        // checks also skip callbacks when the job reference is null.
        countDownJob?.cancel()
        countDownJob = CountDown.countDownCoroutines(
            i, EmptyCoroutineScope, onTick = {
                if (countDownJob?.isCancelled != false) return@countDownCoroutines
                if (elapsedTime < maxTime) {
                    // Example: with maxTime 15, a second countdown stops adding at 15, so
                    // position() never exceeds 15000.
                    elapsedTime++
                }
                showCountDown(it)
            }, onStart = {
            }, onFinish = {
                if (countDownJob?.isCancelled != false) return@countDownCoroutines
                currentRound += 1
                AppLog.debug3(TAG, "countDown onFinish currentRound=$currentRound time=$elapsedTime")
                if (currentRound >= 3) {
                    // Rounds 1 and 2 restart the count, and finishing the third auto-picks the
                    // RIGHT branch with AUTO_CONTROL.
                    goNextVerse(
                        getNextVerseId(ChoiceReportParam.SelectEnum.RIGHT),
                        ChoiceReportParam.InteractionMethod.AUTO_CONTROL
                    )
                } else {
                    countDown(15)
                }
            }
        )
    }

    /**
     * Clears navigating so that a later show() can navigate again; the view is removed only after
     * the fade-out animation ends.
     */
    override fun exit() {
        navigating = false
        cancelAllJob()
        release()
        AnimUtils.alphaOut(this, object : AnimUtils.EmptyAnimationListener() {
            override fun onAnimationEnd(animation: Animation) {
                removeFromParent()
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        handsUpController.handsUpState.addOnPropertyChangedCallback(handsUpCallback)

        // Collects events only while the lifecycle is resumed. callbackFlow turns the Rx EventBus
        // subscription into a flow, and DisposableHolder tracks the subscription until the flow
        // closes.
        lifecycleJob = launchRepeatOnLifecycleResumed {
            callbackFlow {
                val disposable = EventBus.getDefault()
                    .toObservable(RemoteControlEvent::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        trySendBlocking(it)
                    }
                DisposableHolder.add(disposable)
                awaitClose {
                    DisposableHolder.remove(disposable)
                }
            }.collectLatest {
                // Every event goes through goNextVerse, so duplicate events are dropped by the
                // navigating guard.
                goNextVerse(it.verseId, ChoiceReportParam.InteractionMethod.REMOTE_CONTROL)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handsUpController.handsUpState.removeOnPropertyChangedCallback(handsUpCallback)
        // Stops the countdown and event collection; the player is released only in exit().
        cancelAllJob()
    }

    /**
     * Records the side only; navigation waits for onSelected.
     */
    override fun onSelect(isLeft: Boolean) {
        selectedOption =
            if (isLeft) ChoiceReportParam.SelectEnum.LEFT else ChoiceReportParam.SelectEnum.RIGHT
        AppLog.debug3(TAG, "onSelect isLeft= $isLeft")
    }

    override fun onSelected() {
        AppLog.debug3(TAG, "onSelected")
        goNextVerse(
            getNextVerseId(selectedOption),
            ChoiceReportParam.InteractionMethod.GESTURE
        )
    }

    override fun position(): Long {
        return elapsedTime * 1000
    }

    /**
     * Resets elapsedTime and currentRound on every show. With a video, a preloaded player is
     * preferred, and the countdown then starts from the player listener rather than here.
     */
    override fun show() {
        delegate.triggerPreload()
        parentContainer.addViewIfAbsent(this, layoutParamsMatchParent())
        startAnimation(PageView.newEnterAnimation())
        delegate.setItemController(null, this)

        elapsedTime = 0L
        currentRound = 0
        val courseInfo = timeline.courseInfo
        if (courseInfo?.video != null) {
            maxTime = courseInfo.video.duration
            binding.playerView.visibility = VISIBLE
            binding.playerView.useController = false
            if (timeline.preLoadedPlayer != null) {
                player = timeline.preLoadedPlayer
            } else {
                AppLog.info(TAG, "create new player")
                player = ExoPlayer.Builder(AppContext.getContext()).build()
                // A newly built player uses a 15-second duration set on courseInfo before the
                // media item is built from it.
                courseInfo.duration = 15L * 1000
                val mediaItem = buildMediaItem(courseInfo)
                if (mediaItem != null) {
                    player?.setMediaItem(mediaItem)
                    // The player is prepared paused, so the play() call below flips playWhenReady
                    // and starts the first countdown.
                    player?.playWhenReady = false
                    player?.prepare()
                }
            }
            player?.addListener(playerListener)
            binding.playerView.player = player
            // REPEAT_MODE_ALL
            player?.repeatMode = 2
            player?.play()
        } else {
            countDown(15)
        }
        // true marks the left hand view and false the right; both report back through this
        // SelectionListener.
        binding.handUpLeft.initView(true, this)
        binding.handUpRight.initView(false, this)
    }

    companion object {
        private const val TAG = "InteractionTraining-RoundChoiceView"
    }
}

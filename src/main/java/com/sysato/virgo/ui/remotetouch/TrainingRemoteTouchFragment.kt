/*
 * Shows a pause panel during training and drives it with hand gestures, following the view model's
 * UI state. While the state is playing and enabled, it collects the left-hand slide flow and
 * passes each emission to PauseStateAction. While paused, it slides the panel in and races a
 * left-hand exit hold against a right-hand resume hold, then hides the panel when either finishes
 * or the state changes. Gesture progress reaches the Lottie views through ProgressBarAnimator
 * listeners that skip frames while the fragment is not added or visible. A main-looper Handler
 * repeats a breathing fade on lottieBreathe until it is cancelled.
 */
package com.sysato.virgo.ui.remotetouch

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.sysato.aitouch.HandIndex
import com.sysato.aitouch.TouchDispatcher
import com.sysato.aitouch.processor.TouchAreaState
import com.sysato.extension.launchRepeatOnLifecycleResumed
import com.sysato.extension.launchRepeatOnLifecycleStarted
import com.sysato.virgo.R
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.widget.ProgressBarAnimator
import com.dortenia.gpadc.ssddemo.AiController
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.selectUnbiased
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.EventBus
import unnamed.AppLog
import unnamed.CubicBezierInterpolator
import unnamed.FromArgument
import unnamed.KeyValueStore
import unnamed.PageTrackBuilder
import unnamed.SingletonState
import unnamed.TrainingState
import unnamed.TrainingRemoteTouchBinding
import unnamed.UserSession

class TrainingRemoteTouchFragment : Fragment(R.layout.fragment_training_remote_touch) {
	companion object {
		private const val TAG = "TrainingRemoteTouchFragment"
		private const val KEY_SET_HAS_SHOWN = "set_has_shown"
		private const val PREFIX_ALREADY_SHOWN_TIPS = "prefix_already_shown_tips_"
		/**
		 * Progress target for the "gesture_event_become_active" step of the exit and resume
		 * animations; a full hold animates on to 1.
		 */
		private const val FINAL = 0.07462686f
	}

	private val trainingRemoteTouchViewModel: TrainingRemoteTouchViewModel by viewModels()
	private var _binding: TrainingRemoteTouchBinding? = null
	/**
	 * Valid only between onViewCreated and onDestroyView; outside that window the getter throws,
	 * which is why the progress listeners check isAdded && isVisible first.
	 */
	internal val binding: TrainingRemoteTouchBinding
		get() = _binding!!
	/**
	 * Drives lottiePause. It is reset to 0 when the slide flow completes and whenever an exit or
	 * resume hold starts.
	 */
	internal val progressAnimator = ProgressBarAnimator(object : ProgressBarAnimator.ProgressListener {
		override fun setProgress(progress: Float) {
			if (isAdded && isVisible) {
				binding.lottiePause.progress = progress
			}
		}
	})
	private var pauseAnimator: Animator? = null
	/**
	 * Negative, so the panel sits off-screen to the left; -230 dp at a density of 2 gives -460 px.
	 * It stays 0 until onViewCreated sets it.
	 */
	private var hiddenOffsetPx = 0f

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		_binding = TrainingRemoteTouchBinding.bind(view)
		hiddenOffsetPx = AutoSizeUtils.dp2px(context, -230f).toFloat()
		collect()
	}

	private fun collect() {
		launchRepeatOnLifecycleStarted {
		}
		launchRepeatOnLifecycleResumed {
			trainingRemoteTouchViewModel.uiState.collectLatest {
				AppLog.d(TAG, "collectLatest(${it.javaClass.simpleName})")
				// A disabled state maps to -1 and does nothing. Because of collectLatest, each new
				// state cancels the branch still running for the previous one.
				when (if (it.enable) it.playStatus else -1) {
					// Suspends while the left-hand slide flow is collected; a new state cancels
					// it.
					TrainingState.PLAY_STATUS_PLAYING -> collectRemoteTouchForPause()
					// The pause panel slides in, this call suspends until exit or resume completes
					// (or the training plays again and collectLatest cancels it), then it hides.
					TrainingState.PLAY_STATUS_PAUSED -> {
						showPause()
						try {
							collectRemoteTouchSelect()
						} finally {
							hidePause()
						}
					}
					else -> {}
				}
			}
		}
	}

	/**
	 * Cancels the breathing loop and any running panel animator before sliding. The slide starts
	 * from the current translationX, so an interrupted show does not jump. It is not suspending,
	 * so it still runs from the finally block of a cancelled coroutine.
	 */
	internal fun hidePause() {
		cancelLoopBreathe()
		pauseAnimator?.cancel()
		ObjectAnimator.ofFloat(
			binding.layoutPause,
			View.TRANSLATION_X,
			binding.layoutPause.translationX,
			hiddenOffsetPx
		).apply {
			duration = 200
			interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
			start()
		}
	}

	private fun showFirst() {
		val kv = KeyValueStore.defaultMMKV()
		val hasShownTipSet = kv.decodeStringSet(KEY_SET_HAS_SHOWN, mutableSetOf())
		val currentId = PREFIX_ALREADY_SHOWN_TIPS + UserSession.instance.latestUserId
		if (hasShownTipSet != null && hasShownTipSet.contains(currentId)) {
			return
		}
		hasShownTipSet?.add(currentId)
		kv.encode(KEY_SET_HAS_SHOWN, hasShownTipSet)
		kv.close()
		AppLog.v(TAG, "showFirst")
		binding.tvPauseTips.text = getText(R.string.hands_up_left_pause_in_training)
		val set = AnimatorSet()
		set.play(
			ObjectAnimator.ofFloat(
				binding.layoutPause,
				View.TRANSLATION_X,
				hiddenOffsetPx,
				0f
			).apply {
				duration = 500L
				interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
			}
		).before(ObjectAnimator.ofFloat(
			binding.layoutPause,
			View.TRANSLATION_X,
			0f,
			hiddenOffsetPx
		).apply {
			duration = 500L
			startDelay = 3000L
			interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
		})
		set.addListener(object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator) {
				cancelLoopBreathe()
			}
		})
		pauseAnimator = set
		set.start()
		showLoopBreathe()
	}

	internal fun showPause() {
		// Cancelling first stops a running panel sequence from fighting this slide, and the pause
		// animation restarts from 0.
		pauseAnimator?.cancel()
		binding.lottiePause.progress = 0f
		binding.tvPauseTips.text = getText(R.string.keep_hands_up_left_to_pause)
		ObjectAnimator.ofFloat(
			binding.layoutPause,
			View.TRANSLATION_X,
			binding.layoutPause.translationX,
			0f
		).apply {
			duration = 200
			interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
			start()
		}
		showLoopBreathe()
	}

	/**
	 * Showing fades the hand icon and exit tips from 0 to full alpha, or to 0.5 when the camera
	 * state is not OK. Hiding animates only if the icon is still partly visible. Visibility is set
	 * at the end in both cases.
	 */
	internal fun showLeftUI(isVisible: Boolean) {
		if (isVisible) {
			binding.lottieLeftHandUp.alpha = 0f
			binding.tvExitTips.alpha = 0f
			val alpha = if (AiController.state.isCameraOk()) 1f else 0.5f
			val set = AnimatorSet()
			set.playTogether(
				ObjectAnimator.ofFloat(binding.lottieLeftHandUp, View.ALPHA, 0f, alpha).apply {
					duration = 140
					startDelay = 100
					interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
				},
				ObjectAnimator.ofFloat(binding.tvExitTips, View.ALPHA, 0f, alpha).apply {
					duration = 140
					startDelay = 100
					interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
				});
			set.start()
		} else if (binding.lottieLeftHandUp.alpha > 0f) {
			val set = AnimatorSet()
			set.playTogether(
				ObjectAnimator.ofFloat(binding.lottieLeftHandUp, View.ALPHA, binding.lottieLeftHandUp.alpha, 0f).apply {
					duration = 140
					startDelay = 100
					interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
				},
				ObjectAnimator.ofFloat(binding.tvExitTips, View.ALPHA, binding.tvExitTips.alpha, 0f).apply {
					duration = 140
					startDelay = 100
					interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
				}
			)
			set.start()
		}
		binding.lottieLeftHandUp.visibility = if (isVisible) View.VISIBLE else View.GONE
		binding.tvExitTips.visibility = if (isVisible) View.VISIBLE else View.GONE
	}

	/**
	 * Same as showLeftUI, for the right-hand resume icon and tips.
	 */
	internal fun showRightUI(isVisible: Boolean) {
		if (isVisible) {
			binding.lottieRightHandUp.alpha = 0f
			binding.tvResumeTips.alpha = 0f
			val alpha = if (AiController.state.isCameraOk()) 1f else 0.5f
			val set = AnimatorSet()
			set.playTogether(
				ObjectAnimator.ofFloat(binding.lottieRightHandUp, View.ALPHA, 0f, alpha).apply {
					duration = 140
					startDelay = 100
					interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
				},
				ObjectAnimator.ofFloat(binding.tvResumeTips, View.ALPHA, 0f, alpha).apply {
					duration = 140
					startDelay = 100
					interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
				});
			set.start()
		} else if (binding.lottieRightHandUp.alpha > 0f) {
			val set = AnimatorSet()
			set.playTogether(
				ObjectAnimator.ofFloat(binding.lottieRightHandUp, View.ALPHA, binding.lottieRightHandUp.alpha, 0f).apply {
					duration = 140
					startDelay = 100
					interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
				},
				ObjectAnimator.ofFloat(binding.tvResumeTips, View.ALPHA, binding.tvResumeTips.alpha, 0f).apply {
					duration = 140
					startDelay = 100
					interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
				}
			)
			set.start()
		}
		binding.lottieRightHandUp.visibility = if (isVisible) View.VISIBLE else View.GONE
		binding.tvResumeTips.visibility = if (isVisible) View.VISIBLE else View.GONE
	}

	/**
	 * Listens for a 2000 ms left-hand hold and keeps only Event items. onCompletion hides the left
	 * UI even on cancellation. The EventBus post after collect runs only if the flow completes
	 * normally; when collectRemoteTouchSelect cancels this job, the CancellationException skips
	 * it.
	 */
	internal suspend fun collectRemoteTouchForExit() {
		TouchDispatcher.handUpFlow("exit_classroom", HandIndex.LEFT, 2000)
			.onStart {
				AppLog.d(TAG, "exit onStart")
				showLeftUI(true)
			}
			.onCompletion {
				AppLog.d(TAG, "exit onCompletion")
				showLeftUI(false)
			}
			.filter { it is UiEvent.Event }
			.map { (it as UiEvent.Event).event }
			.collectLatest {
				AppLog.d(TAG, "collect exit=$it")
				when (it) {
					"gesture_event_become_active" -> exitProgressAnimator.setProgress(FINAL, 2000L)
					"gesture_event_progress_start" -> {
						progressAnimator.setProgress(0f, 0L)
						exitProgressAnimator.setProgress(1f, 2000L)
					}
					else -> exitProgressAnimator.setProgress(0f, 2000L)
				}
			}
		AppLog.d(TAG, "collectRemoteTouchForExit done")
		EventBus.getDefault().post(FromArgument(TAG))
	}

	/**
	 * Mirror of the exit collector for the right hand. After a normal completion it sends
	 * SingletonState.Active to the view model; a cancelled run sends nothing.
	 */
	internal suspend fun collectRemoteTouchForResume() {
		TouchDispatcher.handUpFlow("continue_course", HandIndex.RIGHT, 2000)
			.onStart {
				AppLog.d(TAG, "resume onStart")
				showRightUI(true)
			}
			.onCompletion {
				AppLog.d(TAG, "resume onCompletion")
				showRightUI(false)
			}
			.filter { it is UiEvent.Event }
			.map { (it as UiEvent.Event).event }
			.collectLatest {
				AppLog.d(TAG, "collect resume=$it")
				when (it) {
					"gesture_event_become_active" -> resumeProgressAnimator.setProgress(FINAL, 2000L)
					"gesture_event_progress_start" -> {
						progressAnimator.setProgress(0f, 0L)
						resumeProgressAnimator.setProgress(1f, 2000L)
					}
					else -> resumeProgressAnimator.setProgress(0f, 2000L)
				}
			}
		AppLog.d(TAG, "collectRemoteTouchForResume done")
		trainingRemoteTouchViewModel.onEvent(SingletonState.Active)
	}

	private suspend fun collectRemoteTouchForPause() {
		// Each slide emission gets a new PauseStateAction for this fragment, and collectLatest
		// cancels the previous action when the next one arrives. SingletonState.Idle is sent only
		// when the flow ends normally, not when the outer collectLatest cancels it.
		coroutineScope {
			TouchDispatcher.slideFlow(HandIndex.LEFT)
				.onCompletion {
					progressAnimator.setProgress(0f, 0L)
				}
				.collectLatest {
					PauseStateAction(this@TrainingRemoteTouchFragment)(it)
				}
			AppLog.d(TAG, "collectRemoteTouchForPause done")
			trainingRemoteTouchViewModel.onEvent(SingletonState.Idle)
		}
	}

	// Emits the hand-up gesture events of one hand until the gesture is consumed
	private fun TouchDispatcher.handUpFlow(
		intent: String,
		handIndex: HandIndex,
		holdTime: Int
	): Flow<UiEvent> = callbackFlow {
		// The callbackFlow producer scope is passed along with the fragment, the hand, the hold
		// time and the intent.
		runHandUpFlow(handIndex, this@handUpFlow, holdTime, this@TrainingRemoteTouchFragment, intent)
	}

	private fun TouchDispatcher.slideFlow(handIndex: HandIndex): Flow<Any> = callbackFlow {
		runSlideFlow(this@slideFlow)
	}

	/**
	 * Clearing pending messages first leaves at most one queued start, so repeated calls do not
	 * stack loops.
	 */
	private fun showLoopBreathe() {
		loopHandler.removeCallbacksAndMessages(null)
		loopHandler.sendEmptyMessage(0)
	}

	private fun cancelLoopBreathe() {
		// The handler is cleared after the cancel because cancelling a running AnimatorSet calls
		// onAnimationEnd. That callback queues another cycle through showLoopBreathe, and the
		// removal then drops it.
		loopSplashAnimator.cancel()
		binding.lottieBreathe.cancelAnimation()
		loopHandler.removeCallbacksAndMessages(null)
	}

	/**
	 * Re-targets on every message so the cycle animates the current binding's lottieBreathe, not
	 * the view captured when the lazy set was built.
	 */
	private val loopHandler = object : Handler(Looper.getMainLooper()) {
		override fun handleMessage(msg: Message) {
			loopSplashAnimator.setTarget(binding.lottieBreathe)
			loopSplashAnimator.start()
		}
	}

	/**
	 * Each cycle rewinds and replays the Lottie clip when the fade starts, and queues the next
	 * cycle when it ends, which makes the loop endless until cancelLoopBreathe.
	 */
	private val loopAnimatorListener = object : AnimatorListenerAdapter() {
		override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
			binding.lottieBreathe.progress = 0f
			binding.lottieBreathe.playAnimation()
		}

		override fun onAnimationEnd(animation: Animator) {
			showLoopBreathe()
		}
	}

	/**
	 * Lazy, so binding is read only on first use after the view exists. One cycle is a 500 ms
	 * fade-in, a 2200 ms delay, then a 300 ms fade-out, 3000 ms in total.
	 */
	private val loopSplashAnimator by lazy {
		AnimatorSet().apply {
			play(
				ObjectAnimator.ofFloat(
					binding.lottieBreathe,
					View.ALPHA, 0f, 1f
				).apply {
					interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
					duration = 500
				}
			).before(
				ObjectAnimator.ofFloat(
					binding.lottieBreathe,
					View.ALPHA, 1f, 0f
				).apply {
					interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
					startDelay = 2200
					duration = 300
				}
			)
			addListener(loopAnimatorListener)
		}
	}

	/**
	 * The hand-up collectors here act on Event only; Progress items are filtered out.
	 */
	sealed class UiEvent {
		data class Progress(val progress: Float) : UiEvent()
		data class Event(val event: String) : UiEvent()
	}

	/**
	 * Drives lottieLeftHandUp from the exit gesture, with the same view guard as progressAnimator.
	 */
	private val exitProgressAnimator = ProgressBarAnimator(object : ProgressBarAnimator.ProgressListener {
		override fun setProgress(progress: Float) {
			if (isAdded && isVisible) {
				binding.lottieLeftHandUp.progress = progress
			}
		}
	})

	/**
	 * Drives lottieRightHandUp from the resume gesture.
	 */
	private val resumeProgressAnimator = ProgressBarAnimator(object : ProgressBarAnimator.ProgressListener {
		override fun setProgress(progress: Float) {
			if (isAdded && isVisible) {
				binding.lottieRightHandUp.progress = progress
			}
		}
	})

	// 选中
	internal suspend fun collectRemoteTouchSelect(): Unit = coroutineScope {
		// Both collectors run as children of this scope. selectUnbiased returns when either job
		// finishes, choosing fairly if both are ready. Then both are cancelled and joined: the
		// finished one is unaffected, and the other runs its onCompletion and skips its follow-up
		// event unless it had already completed.
		val exitJob = launch { collectRemoteTouchForExit() }
		val resumeJob = launch { collectRemoteTouchForResume() }
		selectUnbiased<Unit> {
			exitJob.onJoin {}
			resumeJob.onJoin {}
		}
		exitJob.cancelAndJoin()
		resumeJob.cancelAndJoin()
		AppLog.d(TAG, "collectRemoteTouchSelect done")
	}

	internal fun track(state: TouchAreaState, isLeftGesture: Boolean, sessionId: String) {
		// Only IN, CONSUMED and STABLE are reported; any other state returns without sending
		// anything.
		val gestureState = when (state) {
			TouchAreaState.IN -> "gesture_init" // 进入区域
			TouchAreaState.CONSUMED -> "gesture_success"
			TouchAreaState.STABLE -> "gesture_detected"
			else -> return
		}
		PageTrackBuilder.create(
			gestureState, "virgo_classroom", sessionId
		).apply {
			put("gesture_code", if (isLeftGesture) "raise_left" else "raise_right")
			// Playback and course fields are added only when a main training view model instance
			// exists.
			BaseTrainingViewModel.mainInstance?.apply {
				put("play_duration", trainingStats.effectivePlayTime.toString())
				put("content_id", courseInfo.contentId)
				put("training_record_id", courseInfo.recordId)
			}
			report()
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		AppLog.v(TAG, "onDestroyView")
		// Clearing the binding makes later binding access throw, so listeners and animations must
		// check the fragment state first.
		_binding = null
	}
}

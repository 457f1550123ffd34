/*
 * Hosts a group-training screen whose content follows the timeline mode published by its view
 * model. onEnterTrain stores the player and AI controllers, builds the view model and starts
 * collect(). From then on, every mode change goes to switchMode: hideViewByMode removes overlays
 * that do not belong to the new mode, the new overlay is shown, and handleTraining creates,
 * pauses, plays or tears down an embedded TrainingView. A separate collector turns owner-changed
 * bus events into a banner that slides in, counts down and slides out. Because viewModel is
 * lateinit, onEnterTrain must run before exit, onPause or any debug button is used.
 */
package com.sysato.virgo.training.together

import android.animation.ObjectAnimator
import android.graphics.Color
import android.util.ArrayMap
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.sysato.digital.player.PlayController2
import com.sysato.extension.doOnDestroy
import com.sysato.extension.doOnPause
import com.sysato.extension.doOnResume
import com.sysato.extension.enableKeyEvent
import com.sysato.extension.launchRepeatOnLifecycleResumed
import com.sysato.extension.lifecycle
import com.sysato.extension.lifecycleOwner
import com.sysato.extension.removeFromParent
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.RoomUserTag
import com.sysato.virgo.extension.startAndAwaitCompleted
import com.sysato.virgo.media.EffectAudioFadeInOut
import com.sysato.virgo.training.continuous.cache.RoomUsersCache
import com.sysato.virgo.training.together.complete.TogetherCompleteView
import com.sysato.virgo.training.together.groupphoto.TogetherGroupPhotoMobileView
import com.sysato.virgo.training.together.magic.groupphoto.MagicGroupPhotoMobileView
import com.sysato.virgo.training.together.model.Mode
import com.sysato.virgo.training.together.prepare.TogetherPrepareView
import com.sysato.virgo.training.together.round.TogetherRoundCompleteView
import com.sysato.virgo.training.together.timeline.TimelineController
import com.sysato.virgo.training2.BaseTrainingView
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.training2.PageView
import com.sysato.virgo.training2.TrainingView
import com.sysato.virgo.training2.TrainingViewModel
import com.sysato.virgo.training2.model.RxEvent
import com.sysato.virgo.training2.rankview.v3.RoomItemTag
import com.dortenia.gpadc.ssddemo.AiController
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.AnimationListenerAdapter
import unnamed.AppLog
import unnamed.BuildUtils
import unnamed.ConnectionManager
import unnamed.CourseUIConfig
import unnamed.DisposableHolder
import unnamed.Navigator
import unnamed.PositionCheckStatus
import unnamed.EventBus
import unnamed.OwnerChangedEvent
import unnamed.SystemPropertyUtils
import unnamed.TrainingTogetherBinding
import unnamed.setStrokeDrawable

class TogetherTrainingView(view: View) : BaseTrainingView(view.context) {
  companion object {
    /**
     * Written into the course info handed to the embedded training view, so that view sees these
     * flags whatever the course's own configuration says.
     */
    private val DEFAULT_UI_CONFIG = CourseUIConfig(
      hideTrainingBoundaryProgress = false,
      hideRoundTimeAxis = false,
      hideMirror = false,
      hideCheckButton = false,
      hideInvite = false,
      needCheckNetwork = true,
      needCheckCamera = true,
      needCheckPositionBeforeStart = true
    )
  }

  private val logTag = "TogetherTraining-View"

  /**
   * The same inflated root is added as this view's only child in init, and the binding below is
   * built from it.
   */
  val view = view

  /**
   * Prepare and round-complete overlays go into flContainer, the embedded training into
   * flTraining, and the owner banner into contentLayout.
   */
  private val binding = TrainingTogetherBinding.bind(view)

  /**
   * Cancelled on detach; the collectors started in collect() run in the owner's lifecycleScope
   * instead and end with that scope.
   */
  private var collectJob: Job? = null

  /**
   * Assigned only in onEnterTrain.
   */
  lateinit var viewModel: TogetherTrainingViewModel

  /**
   * Non-null only while the mode is ROUND_PREPARE, START_COUNTDOWN or TRAINING; handleTraining
   * builds it and clears it again.
   */
  var trainingView: TrainingView? = null
  /**
   * handleTraining dereferences this with !!, so a mode change that arrives before onEnterTrain
   * would throw.
   */
  var playController: PlayController2? = null
  private var audioFader: EffectAudioFadeInOut? = null
  private var aiController: AiController? = null
  /**
   * These three overlays are created the first time their mode needs them; prepare and
   * round-complete are released in hideViewByMode.
   */
  private var prepareView: TogetherPrepareView? = null
  private var roundCompleteView: TogetherRoundCompleteView? = null
  private var completeView: TogetherCompleteView? = null
  /**
   * Its tag holds the Boolean state last requested in showBeOwnerTip, or null after a cancelled
   * run.
   */
  private var ownerTipView: View? = null

  /** While set, the inner training view plays muted. */
  var needInterceptKeyEvent = false

  private var groupPhotoView: TogetherGroupPhotoMobileView? = null
  private var magicGroupPhotoView: MagicGroupPhotoMobileView? = null

  init {
    // At this point viewModel is not initialized, so the addView override skips bringing the
    // barrage to the front.
    addView(view)
    enableKeyEvent()

    initDebug()

    doOnResume {
      AppLog.d(logTag, "lifecycle.doOnResume")
    }
    doOnPause {
      AppLog.d(logTag, "lifecycle.doOnPause")
    }
    doOnDestroy {
      AppLog.d(logTag, "lifecycle.doOnDestroy")
    }
    // Nothing in this class clears it again, so isMuted of the embedded view stays true.
    needInterceptKeyEvent = true
  }

  private fun collect() {
    with(lifecycleOwner.lifecycleScope) {
      launch {
        launch {
          // onEach refreshes the debug text for every state. Only changes of mode reach
          // switchMode: states PREPARE, PREPARE, TRAINING lead to two switchMode calls.
          viewModel.timelineController.timelineState
            .onEach {
              binding.tvDebug.text = it.getDebugInfo()
              AppLog.d(
                "TogetherTrainingView",
                "collect timelineState=${it.mode}"
              )

            }
            .map { it.mode }
            .distinctUntilChanged()
            .collectLatest { mode ->
              switchMode(mode)
            }
        }
        launch {
          // distinctUntilChanged compares whole states, so consecutive equal states with exitRoom
          // set navigate only once.
          viewModel.timelineController.timelineState
            .filter { it.exitRoom }
            .distinctUntilChanged()
            .collectLatest { mode ->
              Navigator.enterWelcome("TogetherTraining-View-exitRoom", false)
            }
        }
        launch {
          // Bridges the Rx event bus into a flow. When collection is cancelled, awaitClose passes
          // the subscription to DisposableHolder.remove.
          callbackFlow {
            val disposable =
              EventBus.getDefault().toObservable(OwnerChangedEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { trySendBlocking(it) }
            DisposableHolder.add(disposable)
            awaitClose { DisposableHolder.remove(disposable) }
          }.collectLatest {
            // show is true only when the first host found in the cache has this user's accountId.
            val owner =
              RoomUsersCache.realUsersArray.value.firstOrNull { it.isRoomHost() }
            showBeOwnerTip(
              owner?.accountId == viewModel.userId,
              owner?.tag
            )
          }
        }
      }

      collectJob = launchRepeatOnLifecycleResumed { }
    }
  }

  /**
   * Once the view model exists, every child added here (the completion views, for example) is kept
   * below the barrage component.
   */
  override fun addView(child: View?) {
    super.addView(child)
    if (::viewModel.isInitialized) {
      viewModel.mBarrageComponent?.bringToFront()
    }
  }

  /**
   * The fader is released and the embedded view exits before the view model is destroyed.
   */
  override fun exit(from: String) {
    super.exit(from)
    audioFader?.release()
    trainingView?.exit(from)
    viewModel.destroy(from)
  }

  override fun needLifecycleCallbackIgnoreVisibility() = true

  private fun handleTraining(mode: Mode) {
    // Keeps one embedded training view alive across a round's prepare, countdown and training
    // modes. Any other mode stops the training and discards the view.
    if (mode in listOf(
        Mode.ROUND_PREPARE,
        Mode.START_COUNTDOWN,
        Mode.TRAINING
      )
    ) {
      if (trainingView == null) {
        // apply changes the courseInfo held in the current timeline state itself, not a copy,
        // before it is sent as the "train" payload.
        val event = RxEvent(
          "",
          "train",
          ArrayMap<String, Any?>().apply {
            put("train", viewModel.timelineController.timelineState.value.courseInfo?.apply {
              courseUIConfig = DEFAULT_UI_CONFIG
            })
            put("start_directly", true)
          }
        )
        val view = FrameLayout.inflate(context, R.layout.view_training, null)
        trainingView = object : TrainingView(view) {
          override fun isMuted() = this@TogetherTrainingView.needInterceptKeyEvent
          override fun isFreeTraining() = this@TogetherTrainingView.locked
          override fun shouldShowPauseView() = false
        }
        // Throws if playController is still null.
        trainingView!!.onEnterTrain(event, playController!!, aiController)
        // The cast throws if mainInstance is not a TrainingViewModel at this moment.
        BaseTrainingViewModel.mainInstance
          .let { it as TrainingViewModel }.progressNotifyEnabled =
          false
        // Inserted at index 0 and kept hidden until the mode reaches TRAINING.
        binding.flTraining.addView(trainingView, 0)
        binding.flTraining.visibility = View.GONE
        viewModel.linkedModel = BaseTrainingViewModel.mainInstance
      }
      if (mode == Mode.TRAINING) {
        // Fades the player's audio from 0 to 1 over 2000, while the view model's own audio player
        // is stopped below.
        audioFader?.fadeTo(0f, 1f, 2000, true)
        BaseTrainingViewModel.mainInstance.play("")
        binding.flTraining.visibility = View.VISIBLE
        viewModel.audioPlayer.stop()
        PositionCheckStatus.setInCheckTime(
          true,
          "training"
        )
      } else {
        // During ROUND_PREPARE and START_COUNTDOWN the embedded view stays attached but is paused,
        // set to progress 100 and hidden.
        BaseTrainingViewModel.mainInstance
          .pausePlay("USER")
        BaseTrainingViewModel.mainInstance.setProgress(100)
        binding.flTraining.visibility = View.GONE
      }
    } else {
      // Clearing the field makes the next ROUND_PREPARE build a fresh view.
      trainingView?.let {
        BaseTrainingViewModel.mainInstance.stopTrain(
          "TogetherTraining-View-exitCurrentRound",
          true,
          null
        )
        binding.flTraining.removeView(it)
        it.exit("")
        trainingView = null
      }
    }
  }

  /**
   * Removes the prepare and round-complete overlays unless the incoming mode still uses them, and
   * calls onHidden exactly once. If an overlay animates out, onHidden runs when that exit
   * animation ends; if none does, it runs at once. The listener is attached to at most one
   * animation. Example: for TRAINING with both overlays present, the round view gets the listener
   * and the prepare view gets null. When the round animation ends, the listener releases both and
   * then calls onHidden.
   */
  private fun hideViewByMode(mode: Mode, onHidden: () -> Unit) {
    var listenerHasAdded = false
    val listener = object : AnimationListenerAdapter() {
      override fun onAnimationEnd(animation: Animation?) {
        AppLog.d(
          logTag,
          "hideViewByMode onAnimationEnd  mode: ${mode}"
        )
        // Release is deferred to the animation end, but the views are removed from flContainer as
        // soon as their animation starts.
        if (mode != Mode.ROUND_RANKING) {
          roundCompleteView?.release()
          roundCompleteView = null
        }

        if (mode != Mode.PREPARE
          && mode != Mode.ROUND_PREPARE
          && mode != Mode.START_COUNTDOWN
        ) {
          prepareView?.release()
          prepareView = null
        }
        onHidden()
      }
    }
    AppLog.d(
      logTag,
      "hideViewByMode start mode: ${mode}" + " listenerHasAdded:$listenerHasAdded"
    )

    // ROUND_RANKING keeps its own overlay; every other mode drops it.
    if (mode != Mode.ROUND_RANKING) {
      roundCompleteView?.let {
        it.startAnimation(
          PageView.newExitAnimation3(333, listener)
        )
        binding.flContainer.removeView(it)
        listenerHasAdded = true
        AppLog.d(
          logTag,
          "hideViewByMode roundRankView  release"
        )
      }
    }

    prepareView?.let {
      // The prepare overlay is shared by PREPARE, ROUND_PREPARE and START_COUNTDOWN.
      if (mode != Mode.PREPARE
        && mode != Mode.ROUND_PREPARE
        && mode != Mode.START_COUNTDOWN
      ) {
        it.startAnimation(
          PageView.newExitAnimation3(
            333,
            if (listenerHasAdded) null else listener
          )
        )
        it.exitAnimation()
        binding.flContainer.removeView(it)
        listenerHasAdded = true
        AppLog.d(
          logTag,
          "hideViewByMode prepareView  release"
        )
      }
    }

    AppLog.d(
      logTag,
      "hideViewByMode end mode: ${mode}" + " listenerHasAdded:$listenerHasAdded"
    )
    // Reached when no exit animation carries the listener.
    if (!listenerHasAdded) {
      onHidden()
    }
  }

  private fun switchMode(mode: Mode) {

    AppLog.d(logTag, "[switchMode] mode: %s", mode)
    hideViewByMode(mode) {
      when (mode) {
        // START_COUNTDOWN keeps the existing prepare overlay but does not call show on it again.
        Mode.PREPARE, Mode.ROUND_PREPARE -> {
          PositionCheckStatus.setInCheckTime(
            false,
            "together prepare"
          )
          if (prepareView == null) {
            prepareView = TogetherPrepareView(context, null, viewModel).apply {
              binding.flContainer.addView(this)
            }
          }
          prepareView?.show(viewModel.timelineController)
          prepareView?.showView()
        }

        Mode.ROUND_RANKING -> {
          PositionCheckStatus
            .setInCheckTime(false, "together ranking")
          if (roundCompleteView == null) {
            roundCompleteView =
              TogetherRoundCompleteView(context, null, viewModel).apply {
                binding.flContainer.addView(this)
              }
          }
          roundCompleteView?.collect()
          roundCompleteView?.show()

        }
        // The view shown depends on the class type and completeTag. Each view is built only while
        // its field is null, so repeated COMPLETE states add nothing. Official classes with a tag
        // other than END_STANDARD or END_PHOTOS show nothing.
        Mode.COMPLETE -> {
          AppLog.d(
            logTag,
            "[switchMode] mode: COMPLETE  start"
          )
          PositionCheckStatus.setInCheckTime(
            true,
            "together complete"
          )




          if (viewModel.isOfficialGroupClass) {
            when (viewModel.timelineController.timelineState.value.completeTag) {
              RoomItemTag.END_STANDARD -> {
                if (completeView == null) {
                  // Added to this view rather than flContainer, so the addView override keeps the
                  // barrage above it.
                  completeView = TogetherCompleteView(viewModel, context)
                  addView(completeView)
                  completeView?.addPage()
                  // aiController is dereferenced with !! here, so this path throws when no AI
                  // controller was given.
                  completeView?.show(
                    aiController!!, viewModel.timelineController.timelineState.value.finishWholeTraining
                  )
                }
              }

              RoomItemTag.END_PHOTOS -> {
                if (groupPhotoView == null) {
                  groupPhotoView =
                    TogetherGroupPhotoMobileView(context).also {
                      it.init(viewModel)
                      addView(it)
                      it.addPage()
                    }

                }
              }

              else -> {}
            }
          } else if (viewModel.isMagicGroupClass) {
            if (magicGroupPhotoView == null) {
              magicGroupPhotoView =
                MagicGroupPhotoMobileView(context).also {
                  it.init(viewModel)
                  addView(it)
                  it.addPage()
                }
            }
          }
        }
        else -> { }
      }
    }
    // Runs as soon as hideViewByMode returns, so it can run before the block above when an exit
    // animation is still pending.
    handleTraining(mode)


  }

  /**
   * Only the job from launchRepeatOnLifecycleResumed is cancelled here.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    collectJob?.cancel()
  }

  /**
   * The order matters: collect() reads viewModel.timelineController, so the view model is built
   * and given its components first. The cast throws if the event carries no CourseInfo under
   * "train", and the !! throws if there is no active connection.
   */
  override fun onEnterTrain(
    event: RxEvent,
    playController: PlayController2,
    aiController: AiController?
  ) {
    this.playController = playController
    audioFader = EffectAudioFadeInOut(playController)
    this.aiController = aiController
    val info = event.data["train"] as CourseInfo
    viewModel = TogetherTrainingViewModel(info, ConnectionManager.getInstance().activeConnection!!)
    viewModel.initComponents(this)
    collect()
    binding.tblBody.init(viewModel)
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    // Back always leaves for the welcome screen and consumes the key; other keys go to the base
    // class.
    return if (keyCode == KeyEvent.KEYCODE_BACK) {
      Navigator.enterWelcome("back_pressed", false)
      true
    } else super.onKeyDown(keyCode, event)
  }

  override fun onPause() {
    super.onPause()
    viewModel.onPause()
  }

  private fun initDebug() {
    // Non-test builds drop the debug bar entirely. Test builds show the debug text and keep the
    // buttons only when the system property is true.
    if (!BuildUtils.forTest) {
      binding.tvDebug.isVisible = false
      binding.root.removeView(binding.llDebug)
    } else {
      binding.tvDebug.isVisible = true
      if (!SystemPropertyUtils.getSystemPropertyBoolean("com.sysato.virgo.together.debugBtn", false)) {
        binding.root.removeView(binding.llDebug)
      } else {
        binding.llDebug.isVisible = true
        binding.btnStart.setOnClickListener {
          viewModel.startTrain(null)
        }
        binding.btnForward.setOnClickListener {
          TimelineController.devChangedTimeline =
            true
          // Each press sets devChangedTimeline first, then moves startTime by 30000; a startTime
          // of 100000 becomes 70000 here, or 130000 with the backward button.
          viewModel.timelineController.startTime -= 30000
        }
        binding.btnBackward.setOnClickListener {
          TimelineController.devChangedTimeline =
            true
          viewModel.timelineController.startTime += 30000
        }
      }
    }
  }

  private fun initOwnerTipView() {
    // Returns early on repeat calls, so the banner is inflated at most once until a hide sets the
    // field back to null.
    if (ownerTipView != null) {
      return
    }
    ownerTipView =
      LayoutInflater.from(context)
        .inflate(
          R.layout.view_training_together_be_owner,
          this,
          false
        )
        .also {
          // A generated id is needed so the ConstraintSet below can refer to the banner.
          it.id = View.generateViewId()
          it.layoutParams =
            ConstraintLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              AutoSizeUtils.dp2px(context, 151f)
            )
          it.setStrokeDrawable(
            resources.getColor(R.color.color_4052C6),
            Color.BLACK,
            AutoSizeUtils.dp2px(context, 2f),
            AutoSizeUtils.dp2px(context, 12f)
          )
          // Parked far above the screen until showBeOwnerTip slides it down.
          it.translationY = -10000f
          binding.contentLayout.addView(it)

          // Cloning the current constraints before applying keeps the other children's layout;
          // only the banner's top link and margins are added.
          val cons = ConstraintSet()
          cons.clone(binding.contentLayout)
          cons.connect(
            it.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
          )
          val start = AutoSizeUtils.dp2px(context, 16f)
          val top = AutoSizeUtils.dp2px(context, 24f)
          cons.setMargin(it.id, ConstraintSet.TOP, top)
          cons.setMargin(it.id, ConstraintSet.START, start)
          cons.setMargin(it.id, ConstraintSet.END, start)
          cons.applyTo(binding.contentLayout)
        }
  }

  private suspend fun showBeOwnerTip(
    show: Boolean,
    transferTag: RoomUserTag?
  ) {
    // A request for the state already shown does nothing. A hide request when no banner exists
    // returns at the elvis below.
    if (ownerTipView?.tag == show) {
      return
    }

    if (show) {
      initOwnerTipView()
    }
    val view = ownerTipView ?: return
    view.tag = show
    // coroutineScope waits for both children, so a show request suspends for the slide plus the
    // eleven one-second countdown ticks and the nested hide.
    try {
    coroutineScope {
      launch {
        delay(10)
        // Runs after a 10 ms delay, and the banner's top and height are read only after it. A hide
        // passes a null tag, so the transfer text is set before the banner slides out.
        view.findViewById<TextView>(R.id.tv_tip).setText(if (transferTag == RoomUserTag.ASSIGN) R.string.room_be_owner_assign else R.string.room_be_owner_transfer)
        // The slide covers the banner's own offset. With top 48 and height 302, showing animates
        // from -350 to 0, and hiding animates from 0 to -350.
        val animator =
          ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_Y,
            if (show) -(view.top + view.height)
              .toFloat() else 0f,
            if (!show) -(view.top + view.height)
              .toFloat() else 0f
          )
        with(animator) {
          duration = 300
          startAndAwaitCompleted()
        }
        if (!show) {
          // After a hide, the banner is detached and the next show inflates a new one.
          ownerTipView?.removeFromParent()
          ownerTipView = null
        }
      }
      if (show) {
        // Counts down from 10 to 0, then hides the tip again
        launch {
          for (i in 10 downTo 0) {
            view.findViewById<TextView>(R.id.tv_countdown)?.text = i.toString()
            delay(1000)
          }
          // Recursive hide, which runs through the same tag check and slide-out path.
          showBeOwnerTip(false, null)
        }
      }
    }
    } catch (e: CancellationException) {
      // A cancelled run clears the tag so the next request for the same state is applied again.
      view.tag = null
      throw e
    }
  }
}

/*
 * Shows a training key-frame overlay: a pose outline (bodyView), a bottom-line Lottie curve, and
 * Lottie pop-ups for forecast, encouragement, combo, "come on" and score tips, all driven by the
 * observable fields of a KeyFrameViewModel. Nothing reacts until init runs. init stores the view
 * model, picks a LightKeyFrameResource by classroom type, sizes the bottom line, installs the
 * delegate and subscribes one shared callback to each observable. That callback posts every change
 * to the UI thread and chooses a handler by the observable that fired. release, reached from exit
 * and from detach, unsubscribes, cancels the score-tip job and calls the view model's exit.
 */
package com.sysato.virgo.training.keyframe

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.Observable

import com.airbnb.lottie.LottieCompositionFactory
import com.sysato.emptyailibrary.ui.widget.avatar.BodyView
import com.sysato.virgo.R
import com.sysato.virgo.entity.ClassroomTypeEnum
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.extension.playAndAwaitEnd
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView

import kotlinx.android.synthetic.main.view_key_frame_light.*

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.AppLog
import unnamed.ThreadUtils2
import unnamed.dp2px

/**
 * classroomType selects the frame ranges and raw resources in getCustomResource. It also decides
 * whether the strong-mode bottom line hands off between two views or loops on one.
 */
class LightKeyFrameView constructor(context : Context, attrs : AttributeSet?,
                                    val classroomType: ClassroomTypeEnum
)
  : AbsKeyFrameView(context, attrs) {
  /**
   * Assigned only in init, and the callback is subscribed only after that, so handlers can
   * dereference it safely.
   */
  lateinit var viewModel: KeyFrameViewModel
    private set

  /**
   * Chosen in init from classroomType; every frame range and Lottie resource used below comes from
   * it.
   */
  lateinit var keyFrameResource: LightKeyFrameResource
  /**
   * Pending score-tip coroutine; it is cancelled before a new one starts and on release, so at
   * most one tip sequence is in flight.
   */
  private var scoreTipJob: Job? = null
  /**
   * One callback instance is shared by every observable, and the when matches on the sender
   * instance to pick the handler.
   */
  private val propertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
      // Observable changes may be raised off the main thread, so all view work is posted to the UI
      // thread.
      ThreadUtils2.runOnUiThread {
        when (sender) {
          viewModel.forecastState -> {
            onForecastChanged()
          }
          viewModel.mode -> {
            onModeChanged()
          }
          viewModel.progress -> {
            onProgressChanged()
          }
          viewModel.totalScore -> {
            onTotalScoreChanged()
          }
          // Both a fresh AI result and a body-state change redraw the outline through the same
          // handler.
          viewModel.aiResultChanged, viewModel.bodyState -> {
            onBodyPoseChanged()
          }
          viewModel.encourageState -> {
            onEncourageChanged()
          }
          viewModel.bodyLightState -> {
            onBodyLightStateChanged()
          }
          viewModel.scoreTipState -> {
            onScoreTipChanged()
          }
          viewModel.comeOnState -> {
            onComeOnChanged()
          }
          viewModel.combo -> {
            onComboChanged(viewModel.combo.get())
          }
          // The whole view is visible only while the second element of the current segment pair is
          // a key frame; a null pair leaves visibility unchanged.
          viewModel.trainingViewModel.segmentPair -> {
            viewModel.trainingViewModel.segmentPair.get()?.run {
              visibility =
                if ((second as CourseInfo.Segment).isKeyFrame()) View.VISIBLE else View.GONE
            }
          }
        }
      }
    }
  }

  init {
    // Inflating here makes the synthetic view references usable before setupView attaches the
    // encourage listener.
    inflate(context, R.layout.view_key_frame_light, this)
    setupView()
  }

  /**
   * Keep this list in step with unBindListener; an observable added only here would keep calling
   * this view after release.
   */
  private fun bindListener() {
    viewModel.forecastState.addOnPropertyChangedCallback(propertyChangedCallback)
    viewModel.mode.addOnPropertyChangedCallback(propertyChangedCallback)
    viewModel.progress.addOnPropertyChangedCallback(propertyChangedCallback)
    viewModel.totalScore.addOnPropertyChangedCallback(propertyChangedCallback)
    viewModel.aiResultChanged.addOnPropertyChangedCallback(propertyChangedCallback)
    viewModel.encourageState.addOnPropertyChangedCallback(propertyChangedCallback)
    viewModel.bodyLightState.addOnPropertyChangedCallback(propertyChangedCallback)
    viewModel.bodyState.addOnPropertyChangedCallback(propertyChangedCallback)
    viewModel.scoreTipState.addOnPropertyChangedCallback(propertyChangedCallback)
    viewModel.comeOnState.addOnPropertyChangedCallback(propertyChangedCallback)
    viewModel.combo.addOnPropertyChangedCallback(propertyChangedCallback)
    viewModel.trainingViewModel.segmentPair.addOnPropertyChangedCallback(propertyChangedCallback)
  }

  /**
   * The numeric arguments are positional and their meaning is fixed by LightKeyFrameResource's
   * parameter order, so both branches must keep the same order.
   */
  private fun getCustomResource() : LightKeyFrameResource  {
    return if(classroomType == ClassroomTypeEnum.AI_STRENGTH) {
      LightKeyFrameResource(R.raw.lottie_key_frame_strength_body_bg, 540, 125, 56, 0, 29, 30, 59, 60, 89, 90, 196,
        R.raw.lottie_key_frame_barre_combo, R.raw.lottie_key_frame_strength_forecast_in,R.raw.lottie_key_frame_strength_score_l1,
        R.raw.lottie_key_frame_strength_score_l2,R.raw.lottie_key_frame_strength_score_l3,R.raw.lottie_key_frame_strength_score_l4)
    } else {
      LightKeyFrameResource(R.raw.lottie_key_frame_barre_body_bg, 100, 100, 78, 0, 0, 1, 1, 2, 35,
        36, 118, R.raw.lottie_key_frame_barre_combo, R.raw.lottie_key_frame_barre_forecast_in,
        R.raw.lottie_key_frame_barre_score_l1,R.raw.lottie_key_frame_barre_score_l2,R.raw.lottie_key_frame_barre_score_l3,R.raw.lottie_key_frame_barre_score_l4
      )
    }
  }

  private fun hideNoneMode() {
    AppLog.d(TAG, "[hideNoneMode]")
  }

  private fun hideNormalMode() {
    AppLog.d(TAG, "[hideNormalMode]")
  }

  private fun hideStrongMode() {
    AppLog.d(TAG, "[hideStrongMode]")
  }

  /**
   * Both bottom-line views load the same animation so the second can pick up the first's strong
   * loop; the body area is sized from dimens and centred.
   */
  private fun initKeyFrameTimeLine() {
    lvBottomLine.setAnimation(keyFrameResource.bodyBgResId)
    lvBottomLine2.setAnimation(keyFrameResource.bodyBgResId)
    bodyView.setArea(resources.getDimensionPixelOffset(R.dimen.key_frame_body_width), resources.getDimensionPixelOffset(R.dimen.key_frame_body_height))
    bodyView.layoutCenter()
  }

  private fun onBodyLightStateChanged() {

  }

  /**
   * Nothing is drawn in mode 0 or while the bottom area is hidden. In mode 1, bodyState 1 uses the
   * disabled colour and the "none" range, and any other nonzero state uses white and the "normal"
   * range. Mode 2 uses white and leaves the bottom line alone.
   */
  private fun onBodyPoseChanged() {
    if (viewModel.mode.get() == 0) {
      return
    }

    if (fl_bottom.visibility != View.VISIBLE) {
      return
    }

    val state = viewModel.bodyState.get()
    // bodyState 0 switches the outline environment off and only invalidates, skipping any new AI
    // result.
    if (state == 0) {
      bodyView.setEnvironment(false)
      bodyView.postInvalidate()
      return
    }

    bodyView.setEnvironment(true)

    if (viewModel.mode.get() == 1) {
      if (state == 1) {
        bodyView.setColor(resources.getColor(R.color.key_frame_body_disable))
        showBottomLineFrame(1, keyFrameResource.bodyNoneStartFrame, keyFrameResource.bodyNoneEndFrame)
      } else {
        bodyView.setColor(Color.WHITE)
        showBottomLineFrame(1, keyFrameResource.bodyNormalStartFrame, keyFrameResource.bodyNormalEndFrame)
      }
    } else {
      bodyView.setColor(Color.WHITE)
    }

    // A null aiResult means there is nothing to draw yet, but the colour and environment set above
    // still apply.
    var aiResult = viewModel.aiResult
    aiResult?.let {
      bodyView.startDraw(it.first, it.second)
    }
  }

  private fun onComboChanged(combo: Int) {
    AppLog.d(TAG, "combo=${combo}")
    // Combos of 0 or 1 show nothing. From 2 upward, the count is passed to the combo animation's
    // setText under the key "1", and the animation is played.
    if (combo > 1) {
      lottie_combo.setText("1", combo.toString())
      lottie_combo.playAnimation()
    }
  }

  private fun onComeOnChanged() {
    // The animation is reloaded on each change. true plays it from the start to the split
    // fraction; false plays from that fraction to the end.
    lvComeOn.setAnimation(R.raw.lottie_key_frame_come_on)
    if (viewModel.comeOnState.get()) {
      lvComeOn.setMinAndMaxProgress(0f, 0.6451613f)
    } else {
      lvComeOn.setMinAndMaxProgress(0.6451613f, 1f)
    }
    lvComeOn.playAnimation()
  }

  /**
   * The listener from setupView hides lvEncourage when its animation ends, so showing it here is
   * undone automatically.
   */
  private fun onEncourageChanged() {
    lvEncourage.visibility = View.VISIBLE
    val segScore = viewModel.encourageState.get()
    // Values 2, 3 and 4 pick the matching score animation; any other value, including 0 or 1,
    // falls back to score1.
    when (segScore) {
      2 -> {
        lvEncourage.setAnimation(keyFrameResource.score2ResId)
      }
      3 -> {
        lvEncourage.setAnimation(keyFrameResource.score3ResId)
      }
      4 -> {
        lvEncourage.setAnimation(keyFrameResource.score4ResId)
      }
      else -> {
        lvEncourage.setAnimation(keyFrameResource.score1ResId)
      }
    }
    lvEncourage.playAnimation()
    // The first encouragement moves the bottom line into the strong loop; later ones leave a
    // running mode-2 loop untouched.
    if (bottomLineMode != 2) {
      showBottomLineStrongMode()
    }
  }

  private fun onForecastChanged() {
    AppLog.d(TAG, "[onForecastChanged] %s", viewModel.forecastState.get())

    // State 1 plays the forecast-in pop-up and the strong-ready range with mode marker 1. Any
    // other value hides the pop-up and starts the strong loop.
    if (viewModel.forecastState.get() == 1) {
      lvSegmentForecast.visibility = View.VISIBLE
      lvSegmentForecast.setAnimation(keyFrameResource.forecastInResId)
      lvSegmentForecast.playAnimation()
      showBottomLineFrame(1, keyFrameResource.bodyStrongReadyStartFrame, keyFrameResource.bodyStrongReadyEndFrame)
    } else {
      lvSegmentForecast.visibility = View.GONE
      showBottomLineStrongMode()
    }
  }

  private fun onModeChanged() {
    // Modes other than 0, 1 and 2 are ignored, so the current visuals stay as they are.
    if (viewModel.mode.get() == 0) {
      switchToNoneMode()
    } else if (viewModel.mode.get() == 1) {
      switchToNormalMode()
    } else if (viewModel.mode.get() == 2) {
      switchToStrongMode()
    }
  }

  private fun onProgressChanged() {

  }

  private fun onScoreTipChanged() {
    // Cancelling first means rapid changes restart the 700 ms wait rather than queueing several
    // tips. Health-measure courses and a missing last sub-section show nothing.
    scoreTipJob?.cancel()
    if (viewModel.trainingViewModel.courseInfo.isHealthMeasure()) {
      return
    }
    val seg = viewModel.lastSubSection ?: return
    // Runs on the main dispatcher because it touches views. It hides the encourage pop-up, writes
    // the segment score into the tip under the key "90", suspends until the tip finishes, then
    // hides it.
    scoreTipJob = CoroutineScope(Dispatchers.Main).launch {

      delay(700)
      lvEncourage.visibility = View.GONE
      lvScoreTip.visibility = View.VISIBLE
      lvScoreTip.setAnimation(R.raw.lottie_key_frame_barre_score_tip)
      lvScoreTip.setText("90", seg.score.toString())
      lvScoreTip.playAndAwaitEnd()
      lvScoreTip.visibility = View.GONE
    }
  }

  private fun onTotalScoreChanged() {

  }


  private fun preloadLotties() {
    // Loads the forecast-in composition on an IO coroutine ahead of its first use; the returned
    // task is not kept here.
    CoroutineScope(Dispatchers.IO).launch {
      LottieCompositionFactory.fromRawRes(context, keyFrameResource.forecastInResId)
    }
  }

  /**
   * exit removes the view, which triggers onDetachedFromWindow when it is attached, so release can
   * run twice along that path.
   */
  private fun release() {
    unBindListener()
    scoreTipJob?.cancel()
    viewModel.exit()
  }

  private fun setupView() {
    lvEncourage.addAnimatorListener(object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) {
        lvEncourage.visibility = View.GONE
      }
    })
  }

  /**
   * Starts at -1 before any bottom line is shown. It becomes 1 after a normal, ready or first
   * strong-range play and 2 once the strong loop runs; onEncourageChanged reads it.
   */
  private var bottomLineMode = -1
  /**
   * 常态曲线画圈
   */

  private fun showBottomLineFrame(mode: Int, startFrame: Int, endFrame: Int, repeatCount: Int = 0) {
    bottomLineMode = mode
    // Any mode but 2 strips both update listeners and stops the second view, which ends the
    // two-view hand-off. Mode 2 keeps them so the views keep handing off.
    if (mode != 2) {
      lvBottomLine.removeAllUpdateListeners()
      lvBottomLine2.removeAllUpdateListeners()
      lvBottomLine2.cancelAnimation()
      lvBottomLine2.visibility = View.GONE
    }
    lvBottomLine.visibility = View.VISIBLE
    // A repeatCount of 0 plays the range once; -1 (ValueAnimator.INFINITE) loops it.
    lvBottomLine.repeatCount = repeatCount
    lvBottomLine.setMinAndMaxFrame(startFrame, endFrame)
    lvBottomLine.playAnimation()
  }

  /**
   * Plays the strong range on the second view without touching the first view or any listeners, so
   * both can run at the same time.
   */
  private fun showBottomLineFrame2(mode: Int, startFrame: Int, endFrame: Int, repeatCount: Int = 0) {
    bottomLineMode = mode
    lvBottomLine2.visibility = View.VISIBLE
    lvBottomLine2.repeatCount = repeatCount
    lvBottomLine2.setMinAndMaxFrame(startFrame, endFrame)
    lvBottomLine2.playAnimation()
  }

  private fun showBottomLineStrongMode() {
    // For AI_STRENGTH, each view plays the range once and the update listeners chain the next
    // pass; other classrooms loop the range on one view.
    if(classroomType == ClassroomTypeEnum.AI_STRENGTH) {
      lvBottomLine.addAnimatorUpdateListener(lvBottomLineUpdateListener)
      lvBottomLine2.addAnimatorUpdateListener(lvBottomLine2UpdateListener)
      showBottomLineFrame(2, keyFrameResource.bodyStrongStartFrame, keyFrameResource.bodyStrongEndFrame, 0)
    } else{
      showBottomLineFrame(2, keyFrameResource.bodyStrongStartFrame, keyFrameResource.bodyStrongEndFrame, -1)
    }
  }

  /**
   * The hide* calls only log; what actually clears the screen is hiding the body and both bottom
   * lines.
   */
  private fun switchToNoneMode() {
    AppLog.d(TAG, "[switchToNoneMode]")
    hideNormalMode()
    hideStrongMode()
    bodyView.visibility = View.GONE
    lvBottomLine.visibility = View.GONE
    lvBottomLine2.visibility = View.GONE
  }

  private fun switchToNormalMode() {
    AppLog.d(TAG, "[switchToNormalMode]")
    hideNoneMode()
    hideStrongMode()
    // Entering normal mode always restarts the normal range and resets the mode marker to 1.
    showBottomLineFrame(1, keyFrameResource.bodyNormalStartFrame, keyFrameResource.bodyNormalEndFrame)
    bodyView.visibility = View.VISIBLE
  }

  private fun switchToStrongMode() {
    AppLog.d(TAG, "[switchToStrongMode]")
    hideNoneMode()
    hideNormalMode()
    bodyView.visibility = View.VISIBLE
    // The strong range starts only when no bottom line is showing, and it loops with marker 1, so
    // a later encouragement or forecast end still switches to the real strong loop.
    if (lvBottomLine.visibility == View.GONE) {
      showBottomLineFrame(1, keyFrameResource.bodyStrongStartFrame, keyFrameResource.bodyStrongEndFrame,-1)
    }
  }

  private fun unBindListener() {
    viewModel.forecastState.removeOnPropertyChangedCallback(propertyChangedCallback)
    viewModel.mode.removeOnPropertyChangedCallback(propertyChangedCallback)
    viewModel.progress.removeOnPropertyChangedCallback(propertyChangedCallback)
    viewModel.totalScore.removeOnPropertyChangedCallback(propertyChangedCallback)
    viewModel.aiResultChanged.removeOnPropertyChangedCallback(propertyChangedCallback)
    viewModel.encourageState.removeOnPropertyChangedCallback(propertyChangedCallback)
    viewModel.bodyLightState.removeOnPropertyChangedCallback(propertyChangedCallback)
    viewModel.bodyState.removeOnPropertyChangedCallback(propertyChangedCallback)
    viewModel.scoreTipState.removeOnPropertyChangedCallback(propertyChangedCallback)
    viewModel.comeOnState.removeOnPropertyChangedCallback(propertyChangedCallback)
    viewModel.combo.removeOnPropertyChangedCallback(propertyChangedCallback)
    viewModel.trainingViewModel.segmentPair.removeOnPropertyChangedCallback(propertyChangedCallback)
  }

  override fun exit() {
    (parent as? ViewGroup)?.removeView(this)
    release()
  }

  // Each bottom line starts the other one before it ends, so the two animations overlap.
  val lvBottomLineUpdateListener = ValueAnimator.AnimatorUpdateListener {
    // animatedFraction is measured over the current min/max frame range. The isAnimating check
    // stops the partner from being restarted on every later frame past the threshold.
    if(it.animatedFraction >= 0.6132075471698113 && !lvBottomLine2.isAnimating) {
      showBottomLineFrame2(2, keyFrameResource.bodyStrongStartFrame, keyFrameResource.bodyStrongEndFrame, 0)
    }
  }
  val lvBottomLine2UpdateListener = ValueAnimator.AnimatorUpdateListener {
    if(it.animatedFraction >= 0.6132075471698113 && !lvBottomLine.isAnimating) {
      showBottomLineFrame(2, keyFrameResource.bodyStrongStartFrame, keyFrameResource.bodyStrongEndFrame,0)
    }
  }
  /**
   * Order matters here. The resource must exist before preloading and layout read it, the timeline
   * is set before listeners are bound, and onModeChanged applies the current mode without waiting
   * for a change.
   */
  override fun init(keyFrameViewModel: KeyFrameViewModel) {
    viewModel = keyFrameViewModel
    keyFrameResource = getCustomResource()
    preloadLotties()

    // Sizes are given in dp and converted to pixels, and the line sits bottom-centred above the
    // margin. Only AI_STRENGTH shows the second view and gives it the same params.
    val lp = FrameLayout.LayoutParams(dp2px(keyFrameResource.bodyBgWidth), dp2px(keyFrameResource.bodyBgHeight))
    lp.setMargins(0, 0, 0, dp2px(keyFrameResource.bodyBgMarginBottom))
    lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    lvBottomLine.layoutParams = lp
    if(classroomType == ClassroomTypeEnum.AI_STRENGTH) {
      lvBottomLine2.visibility = View.VISIBLE
      lvBottomLine2.layoutParams = lp
    }
    keyFrameViewModel.delegate = object : KeyFrameViewModel.Delegate {
      // The body counts as not OK only while the bottom area is visible and the body view reports
      // that its drawing is still.
      override fun isBodyNotOk(): Boolean {
        return fl_bottom.visibility == View.VISIBLE && bodyView.isDrawStill
      }

      override fun getForecastInDuration(): Long {
        // Fixed forecast-in duration in milliseconds, reported to the view model.
        return 4600L
      }
    }
    initKeyFrameTimeLine()
    bindListener()
    onModeChanged()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    release()
  }

  override fun setBottomVisible(visible: Boolean) {
    // Hiding the bottom area also makes onBodyPoseChanged return early and isBodyNotOk return
    // false.
    fl_bottom.visibility = if (visible) View.VISIBLE else View.GONE
  }

  companion object {
    private const val TAG = "BarreKeyFrameView"
  }
}

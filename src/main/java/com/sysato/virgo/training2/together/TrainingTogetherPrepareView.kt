/*
 * Runs a two-person "raise your hand to start" screen. A hands-up AI delegate turns each pose
 * frame into 1 (a hand is up) or 2 (no hand is up). filterHandsState debounces these values into
 * handsState. A property listener maps handsState changes onto the string state of the shared
 * CourseRecordState, and state changes run checkState, which drives the Lottie progress, waiting
 * and ready animations. The left person fills the left bar first, which leads to leftReady and
 * then right_waiting; the right person's fill leads to rightReady and then to CompleteCallback.
 * show must be called to register the listeners and the delegate, and onDetachedFromWindow
 * unregisters them.
 */
package com.sysato.virgo.training2.together

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysato.emptyailibrary.algorithm.Mode
import com.sysato.virgo.R
import com.sysato.virgo.entity.UserInfo
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import com.dortenia.gpadc.ssddemo.PoseWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.AiDelegate
import unnamed.AppContext
import unnamed.BuildUtils
import unnamed.CourseRecordState
import unnamed.CubicBezierInterpolator
import unnamed.EmptyCoroutineScope
import unnamed.SysatoLog
import unnamed.FormChecker
import unnamed.LogUtil
import unnamed.MetricReporter

class TrainingTogetherPrepareView : ConstraintLayout {

  /**
   * Holds the coroutine started by leftReady or rightReady. Each new sequence cancels the previous
   * one, and detaching cancels it so its delayed steps and the callback do not run afterwards.
   */
  private var pendingJob: Job? = null
  /**
   * Placeholder record with no aiController, so the aiController?. calls do nothing until show or
   * debugTest replaces it.
   */
  private var togetherPrepare: CourseRecordState = CourseRecordState("", UserInfo(), UserInfo(), null)

  // -1: 初始, 0: 重置, 1: 举手, 2: 放手
  internal val handsState: ObservableInt = ObservableInt(-1)
  /**
   * Written by onHandsUp with the id of the first person found with a raised hand.
   */
  private var personId = 0
  private var callback: CompleteCallback? = null
  /**
   * Counts consecutive readings that differ from the current handsState, and is reset by any
   * reading equal to it.
   */
  private var stableCount = 0
  /**
   * The same instance is added in show and removed on detach, so the removal matches the
   * registration.
   */
  private val aiDelegate: AiDelegate = HandsUpAiDelegate()
  /**
   * One listener is registered on both observables and tells them apart by the sender's type.
   */
  private val propertyListener = ObservablePropertyListener()

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    // The layout must be inflated before any of the findViewById calls below.
    inflate(context, R.layout.view_training_together_prepare, this)
    debugTest()

    // A fill that starts in left_hands_up hides the waiting animation, and a fill that ends in
    // that state means the bar is full. The end event also fires after handsDown's reverse play,
    // and then the state is left_hands_down, so the waiting loop is shown again.
    findViewById<FontDelegateLottieAnimationView>(R.id.lottie_progress_left).addAnimatorListener(
        object : AnimatorListenerAdapter() {
          override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
            if (togetherPrepare.state == "left_hands_up") {
              findViewById<FontDelegateLottieAnimationView>(R.id.lottie_waiting_left).visibility = View.GONE
            }
          }

          override fun onAnimationEnd(animation: Animator) {
            if (togetherPrepare.state == "left_hands_up") {
              leftReady()
            } else if (togetherPrepare.state == "left_hands_down") {
              findViewById<FontDelegateLottieAnimationView>(R.id.lottie_waiting_left).apply {
                visibility = View.VISIBLE
                playAnimation()
              }
            }
          }
        })

    findViewById<FontDelegateLottieAnimationView>(R.id.lottie_progress_right).addAnimatorListener(
        object : AnimatorListenerAdapter() {

          override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
            if (togetherPrepare.state == "right_hands_up") {
              // Unlike the left side, this uses INVISIBLE, so the view keeps its layout space.
              findViewById<FontDelegateLottieAnimationView>(R.id.lottie_waiting_right).visibility = View.INVISIBLE
            }
          }

          override fun onAnimationEnd(animation: Animator) {
            if (togetherPrepare.state == "right_hands_up") {
              rightReady()
            } else if (togetherPrepare.state == "right_hands_down") {
              findViewById<FontDelegateLottieAnimationView>(R.id.lottie_waiting_right).apply {
                visibility = View.VISIBLE
                playAnimation()
              }
            }
          }
        })

    // Deferred by 200 ms. show's set("left_waiting") also reaches init through checkState, so init
    // can run twice.
    postDelayed({ init() }, 200L)
    if (BuildUtils.forTest) {
      findViewById<TextView>(R.id.debug_tv_ai).visibility = View.VISIBLE
    }
  }

  /**
   * Debug builds only: installs sample users, registers both listeners, and makes a tap run a
   * scripted state sequence with 5 s between steps.
   */
  private fun debugTest() {
    if (!BuildUtils.isDebug) {
      return
    }
    findViewById<TextView>(R.id.tv_course_name).run {
      text = "这里是测试课程名字"
      val me = UserInfo().apply {
        username = "张大三"
        avatarUrl =
          "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3355464299,584008140&fm=26&gp=0.jpg"
      }
      val other = UserInfo().apply {
        username = "李小四"
        avatarUrl =
          "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3355464299,584008140&fm=26&gp=0.jpg"
      }
      togetherPrepare = CourseRecordState("1", me, other, null)
      togetherPrepare.addOnPropertyChangedCallback(propertyListener)
      handsState.addOnPropertyChangedCallback(propertyListener)
      setOnClickListener {
        EmptyCoroutineScope.launch(Dispatchers.Main) {
          with(togetherPrepare) {
            set("left_waiting")
            delay(5000L)
            set("left_hands_up")
            delay(5000L)
            set("right_hands_up")
          }
        }
      }
    }
  }

  // 连续 5 次结果与当前状态不同时才更新
  internal fun filterHandsState(state: Int) {
    // Example: handsState is 0 and readings 2, 2, 1, 2, 1 arrive. Each one differs from 0, so the
    // count reaches 5 on the last reading and 1 is published. The differing readings do not have
    // to agree with each other.
    stableCount = if (handsState.get() == state) 0 else stableCount + 1
    // After a publish the count starts again from 0, so a change back needs 5 more differing
    // readings.
    if (stableCount >= 5) {
      stableCount = 0
      handsState.set(state)
    }
  }

  /**
   * Resets the screen to the left person's turn: all progress is zeroed, the prompt is shown, the
   * right waiting animation is hidden, the left waiting loop is played, the right avatar is
   * dimmed, and both avatars are loaded.
   */
  private fun init() {
    findViewById<FontDelegateLottieAnimationView>(R.id.lottie_hands_up).playAnimation()
    findViewById<TextView>(R.id.tv_user_name).typeface =
        Typeface.create(Typeface.MONOSPACE, Typeface.BOLD_ITALIC)
    findViewById<TextView>(R.id.tv_user_name).text = togetherPrepare.me.username
    findViewById<TextView>(R.id.tv_please_hands_up).visibility = View.VISIBLE
    findViewById<TextView>(R.id.tv_please_hands_up).alpha = 1f
    findViewById<FontDelegateLottieAnimationView>(R.id.lottie_progress_left).progress = 0f
    findViewById<FontDelegateLottieAnimationView>(R.id.lottie_progress_right).progress = 0f
    findViewById<FontDelegateLottieAnimationView>(R.id.lottie_ready_left).progress = 0f
    findViewById<FontDelegateLottieAnimationView>(R.id.lottie_ready_right).progress = 0f
    findViewById<FontDelegateLottieAnimationView>(R.id.lottie_waiting_right).apply {
      progress = 0f
      visibility = View.INVISIBLE
    }
    findViewById<FontDelegateLottieAnimationView>(R.id.lottie_ready_go).progress = 0f
    findViewById<FontDelegateLottieAnimationView>(R.id.lottie_waiting_left).playAnimation()

    // leftReady animates this avatar from 0.4 back to 1 when the right person's turn begins.
    findViewById<ImageView>(R.id.iv_avatar_right).alpha = 0.4f

    findViewById<ImageView>(R.id.iv_avatar_left).let { imageView ->
      loadImg(imageView, togetherPrepare.me.avatarUrl)
    }

    findViewById<ImageView>(R.id.iv_avatar_right).let { imageView ->
      loadImg(imageView, togetherPrepare.other.avatarUrl)
    }
  }

  /**
   * Runs when the left bar finishes filling: it plays the left ready animation, waits 1.5 s, then
   * fades the prompt out while lighting the right avatar. LeftReadyEndListener then advances the
   * state.
   */
  private fun leftReady() {
    SysatoLog.info(TAG, "leftReady")
    // Cancelling first ensures that only one ready sequence runs at a time.
    pendingJob?.cancel()
    pendingJob = EmptyCoroutineScope.launch(Dispatchers.Main) {
      findViewById<FontDelegateLottieAnimationView>(R.id.lottie_ready_left).playAnimation()
      delay(1500L)
      AnimatorSet().apply {
        playTogether(
            alphaAnim(findViewById(R.id.iv_avatar_right), 0.4f, 1f),
            alphaAnim(findViewById(R.id.lottie_hands_up), 1f, 0f),
            alphaAnim(findViewById(R.id.tv_user_name), 1f, 0f),
            alphaAnim(findViewById(R.id.tv_please_hands_up), 1f, 0f)
        )
        addListener(LeftReadyEndListener(this@TrainingTogetherPrepareView))
      }.start()
    }
  }

  /**
   * Timeline after the right bar fills: after 1300 ms anim1 fades out for 500 ms, then anim2 runs
   * for 600 ms, finishing 1100 ms after animSet starts. ready_go starts 200 ms after that, at 1300
   * ms. The callback fires 3400 ms later, so about 6 s after the fill ends.
   */
  private fun rightReady() {
    SysatoLog.info(TAG, "rightReady")
    pendingJob?.cancel()
    pendingJob = EmptyCoroutineScope.launch(Dispatchers.Main) {
      findViewById<FontDelegateLottieAnimationView>(R.id.lottie_ready_right).playAnimation()
      delay(1300L)
      val anim1 = AnimatorSet().apply {
        playTogether(
            alphaAnim(findViewById(R.id.tv_course_name), 1f, 0f),
            alphaAnim(findViewById(R.id.lottie_hands_up), 1f, 0f),
            alphaAnim(findViewById(R.id.tv_user_name), 1f, 0f),
            alphaAnim(findViewById(R.id.tv_please_hands_up), 1f, 0f),
            alphaAnim(findViewById(R.id.lottie_ready_left), 1f, 0f),
            alphaAnim(findViewById(R.id.lottie_ready_right), 1f, 0f)
        )
        // A duration set on an AnimatorSet overrides the durations of its children.
        duration = 500L
      }
      val anim2 = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(
                findViewById<RelativeLayout>(R.id.rl_left), View.TRANSLATION_X,
                AutoSizeUtils.dp2px(AppContext.context, 25f).toFloat()
            ).apply {
              interpolator = CubicBezierInterpolator(0.42f, 0f, 1f, 1f)
            },

            ObjectAnimator.ofFloat(
                findViewById<RelativeLayout>(R.id.rl_right), View.TRANSLATION_X,
                AutoSizeUtils.dp2px(AppContext.context, -25f).toFloat()
            ).apply {
              interpolator = CubicBezierInterpolator(0.42f, 0f, 1f, 1f)
            },

            alphaAnim(findViewById(R.id.rl_left), 1f, 0f).apply { interpolator = null },
            alphaAnim(findViewById(R.id.rl_right), 1f, 0f).apply { interpolator = null }
        )
        duration = 600L
      }

      val animSet = AnimatorSet()
      animSet.play(anim1).before(anim2)
      animSet.start()
      delay(1300L)
      findViewById<FontDelegateLottieAnimationView>(R.id.lottie_ready_go).playAnimation()
      delay(3400L)
      callback?.onComplete()
      trackHandsUp(2)

    }
  }

  /**
   * Switches the name label to the other user, starts the right waiting loop, and fades the prompt
   * back in after leftReady faded it out. The hand-up animation restarts from zero only once the
   * fade ends.
   */
  private fun rightWaiting() {
    SysatoLog.info(TAG, "rightWaiting")
    findViewById<TextView>(R.id.tv_user_name).text = togetherPrepare.other.username
    findViewById<FontDelegateLottieAnimationView>(R.id.lottie_waiting_right).apply {
      visibility = View.VISIBLE
      playAnimation()
    }
    findViewById<FontDelegateLottieAnimationView>(R.id.lottie_hands_up).progress = 0f
    AnimatorSet().apply {
      playTogether(
          alphaAnim(findViewById(R.id.lottie_hands_up), 0f, 1f),
          alphaAnim(findViewById(R.id.tv_user_name), 0f, 1f),
          alphaAnim(findViewById(R.id.tv_please_hands_up), 0f, 1f)
      )
      addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          findViewById<FontDelegateLottieAnimationView>(R.id.lottie_hands_up).playAnimation()
        }
      })
    }.start()
  }

  /**
   * Uses an ease-in-out curve with no explicit duration, so the animator's default applies unless
   * the enclosing set overrides it.
   */
  private fun alphaAnim(view: View, from: Float, to: Float): Animator {
    return ObjectAnimator.ofFloat(view, View.ALPHA, from, to).apply {
      interpolator = CubicBezierInterpolator(0.42f, 0f, 0.58f, 1f)
    }
  }

  /**
   * Shows a circular crop and falls back to the default head drawable if loading fails.
   */
  private fun loadImg(imageView: ImageView, imgUrl: String) {
    Glide.with(imageView)
        .load(imgUrl)
        .apply(RequestOptions.circleCropTransform())
        .error(R.drawable.ic_head_default)
        .into(imageView)
  }

  /**
   * seq is 1 after the left person is ready and 2 after the right person is ready, just after
   * onComplete.
   */
  private fun trackHandsUp(seq: Int) {
    MetricReporter
        .newTrackEvent("user_confirm_start")
        .put("record_id", togetherPrepare.recordId)
        .put("scene", "co-op")
        .put("seq_num", seq.toString())
        .report()
  }

  /**
   * right_ready and any unrecognised state do nothing.
   */
  internal fun checkState(state: String) {
    when (state) {
      // 右侧举手
      "right_hands_up" -> {
        handsUp(findViewById<FontDelegateLottieAnimationView>(R.id.lottie_progress_right))
      }
      // 重置
      "left_waiting" -> {
        init()
      }
      // 左侧举手
      "left_hands_up" -> {
        handsUp(findViewById<FontDelegateLottieAnimationView>(R.id.lottie_progress_left))
      }
      // 左侧放手
      "left_hands_down" -> {
        handsDown(findViewById<FontDelegateLottieAnimationView>(R.id.lottie_progress_left))
      }
      // 等待右侧举手
      "right_waiting" -> {
        rightWaiting()
      }
      "right_ready" -> {
      }
      // 右侧放手
      "right_hands_down" -> {
        handsDown(findViewById<FontDelegateLottieAnimationView>(R.id.lottie_progress_right))
      }
    }
  }

  /**
   * Rewinds only a bar that is part-filled. For example, at progress 0.6 the range becomes 0..0.6
   * and the bar plays backwards at double speed. A bar at or below 0.01, or at or above 0.99, is
   * left as it is, so a full bar stays full.
   */
  private fun handsDown(handsView: FontDelegateLottieAnimationView) {
    SysatoLog.info(
        TAG, "handsDown:  ${if (handsView.id == R.id.lottie_progress_left) "left" else "right"}" + "   progress: ${handsView.progress}"
    )
    if (handsView.progress > 0.01f && handsView.progress < 0.99f) {
      handsView.apply {
        cancelAnimation()
        setMinAndMaxProgress(
            0f,
            handsView.progress.coerceAtLeast(0f)
        )
        speed = -2f
        playAnimation()
      }
    }
  }

  /**
   * Resumes from the current progress up to 1 instead of restarting. This also lifts the maximum
   * that handsDown lowered. A bar already at 0.99 or more is not replayed.
   */
  private fun handsUp(handsView: FontDelegateLottieAnimationView) {
    SysatoLog.info(
        TAG, "handsUp:  ${if (handsView.id == R.id.lottie_progress_left) "left" else "right"}" + "   progress: ${handsView.progress}"
    )
    if (handsView.progress < 0.99f) {
      handsView.apply {
        cancelAnimation()
        setMinAndMaxProgress(
            handsView.progress.coerceAtLeast(0f),
            1f
        )
        speed = 1f
        playAnimation()
      }
    }
  }

  /**
   * Undoes everything show set up and stops any ready sequence still pending.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    LogUtil.logInfo(TAG, "onDetachedFromWindow")
    pendingJob?.cancel()
    pendingJob = null
    togetherPrepare.removeOnPropertyChangedCallback(propertyListener)
    handsState.removeOnPropertyChangedCallback(propertyListener)
    keepScreenOn = false
    togetherPrepare.aiController?.removeAiDelegate(aiDelegate)
  }

  /**
   * The listeners are registered before set("left_waiting"), so that change reaches checkState and
   * runs init.
   */
  fun show(togetherPrepare: CourseRecordState, callback: CompleteCallback) {
    LogUtil.logInfo(TAG, "show")
    keepScreenOn = true
    this.callback = callback
    this.togetherPrepare = togetherPrepare
    togetherPrepare.addOnPropertyChangedCallback(propertyListener)
    handsState.addOnPropertyChangedCallback(propertyListener)
    togetherPrepare.set("left_waiting")
    findViewById<TextView>(R.id.tv_course_name).text = togetherPrepare.courseName
    togetherPrepare.aiController?.addAiDelegate(aiDelegate)
  }

  interface CompleteCallback {
    fun onComplete()
  }

  /**
   * Feeds pose results into filterHandsState and ignores frames that arrive after the view is
   * detached.
   */
  private inner class HandsUpAiDelegate : AiDelegate {

    override fun getFitnessType(): PoseWrapper.FitnessType = PoseWrapper.FitnessType.HANDS_UP

    override fun getAiMode(): Mode = Mode.MULTI_HAND_UP

    override fun getName(): String = TAG

    override fun onHandsUp(handsUpResults: FormChecker) {
      if (!isAttachedToWindow) {
        return
      }

      if (BuildUtils.forTest) {
        var text = ""
        // Test builds only: formats one or two detected people for the on-screen debug text, and
        // anything else as "no person".
        handsUpResults.result?.let { results ->
          text = when (results.size) {
            1 -> {
              val person = results[0]
              "left:${person.personId} L:${person.leftHandUp} R:${person.rightHandUp} "
            }
            2 -> {
              val left = results[0]
              val right = results[1]
              "left:${left.personId} L:${left.leftHandUp} R:${left.rightHandUp}\n" +
                  " right:${right.personId} L:${right.leftHandUp} R:${right.rightHandUp}"
            }
            else -> "no person"
          }
        }
        SysatoLog.info(TAG, "ai result: $text")
        post {
          findViewById<TextView>(R.id.debug_tv_ai).text = text
        }
      }

      var found = false
      // Takes the first person with either hand at 1. An empty list leaves found false, so the
      // frame counts as 2.
      for (result in handsUpResults.result) {
        if (result.rightHandUp == 1 || result.leftHandUp == 1) {
          personId = result.personId
          found = true
          break
        }
      }
      filterHandsState(if (found) 1 else 2)
    }
  }

  /**
   * Fires after leftReady's fade ends and moves the flow to the right person.
   */
  private class LeftReadyEndListener(private val view: TrainingTogetherPrepareView) :
      AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
      view.togetherPrepare.set("right_waiting")
      // handsState is reset to 0 so that the right person's first debounced value is a real
      // change. If it stayed at 1 from the left person, a raised right hand would never notify the
      // listener. In right_waiting, 0 matches no branch.
      view.handsState.set(0)
      view.trackHandsUp(1)
    }
  }

  /**
   * Work is posted to the view's thread. Record changes call checkState with the current state.
   */
  private inner class ObservablePropertyListener : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

      post {
        when (sender) {
          is CourseRecordState -> {
            checkState(togetherPrepare.state)
          }
          is ObservableInt -> {

            SysatoLog.info(
                TAG,
                "HandsState:  ${handsState.get()}" + "   pageState:  ${togetherPrepare.state}"
            )
            // Within a phase, 1 always sets hands_up, but 2 sets hands_down only from hands_up. A
            // bar that was never raised is not rewound. Other states ignore handsState.
            when {
              togetherPrepare.state == "left_waiting" || togetherPrepare.state == "left_hands_up" || togetherPrepare.state == "left_hands_down" -> {
                when (handsState.get()) {
                  1 -> {
                    togetherPrepare.set("left_hands_up")
                  }
                  2 -> {
                    if (togetherPrepare.state == "left_hands_up") {
                      togetherPrepare.set("left_hands_down")
                    }
                  }
                }
              }

              togetherPrepare.state == "right_waiting" || togetherPrepare.state == "right_hands_up" || togetherPrepare.state == "right_hands_down" -> {
                when {
                  handsState.get() == 1 -> {
                    togetherPrepare.set("right_hands_up")
                  }
                  handsState.get() == 2 -> {
                    if (togetherPrepare.state == "right_hands_up") {
                      togetherPrepare.set("right_hands_down")
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  companion object {
    /**
     * Log tag, also returned as the delegate's name.
     */
    private const val TAG = "TrainingTogetherPrepareView"
  }
}

/*
 * Shows the end-of-training summary inside the round's serializedTrainingView. show() attaches the
 * view and starts a one-second countdown that advances playRound.position and stops the round at
 * its duration. Only when both a plan id and a training record id exist does it also report a page
 * view, fetch the plan result and start the collect loop. The fetched result picks which middle
 * view fills middleContainer and binds the card, while exit() cancels both jobs and detaches.
 */
package com.sysato.virgo.training.serialized.complete

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.extension.addViewIfAbsent
import com.sysato.extension.apiService
import com.sysato.extension.callOrNull
import com.sysato.extension.layoutParamsMatchParent
import com.sysato.extension.lifecycleScope
import com.sysato.extension.removeFromParent
import com.sysato.extension.toPostJsonBody
import com.sysato.virgo.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.AppContext
import unnamed.Exitable
import com.sysato.utils.Logger
import unnamed.PageManager
import unnamed.PageTrackBuilder
import unnamed.RoomCompletePlayRound
import unnamed.validTimeOrNull

class RoomCompleteView(
  val playRound: RoomCompletePlayRound,
) : ConstraintLayout(playRound.serializedTrainingView.context), Exitable {

  companion object {

    private const val TAG = "SerializedTraining-RoomCompleteView"
  }

  /**
   * Kotlin runs initializers in declaration order, so this block sits before the findViewById
   * fields, which need the inflated layout.
   */
  init {
    inflate(context, R.layout.view_room_complete, this)
  }

  private val middleContainer: FrameLayout = findViewById(R.id.fl_middle_container)

  private val cardView: CompleteCardView = findViewById(R.id.card)

  private var countdownJob: Job? = null

  private var collectJob: Job? = null

  private fun bindViews(planResult: PlanDailyCompleteEntity) {
    // The today view is used when the result is an AI plan or the plan is not yet complete,
    // otherwise the all-done view is used, and both views get the schedule date only if
    // validTimeOrNull accepts it.
    val middleView = if (planResult.isAiPlan() || planResult.isPlanComplete().not()) {
      RoomCompleteTodayView(context).apply {
        show(
          entity = planResult,
          trainingStartTime = playRound.delegate.trainingStartTime,
          scheduleDate = playRound.delegate.getTrainingPlan()?.scheduleDate.validTimeOrNull()
        )
      }
    } else {
      RoomCompleteAllView(context).apply {
        show(planResult)
      }
    }
    middleContainer.addView(middleView)
    cardView.bind(planResult, playRound.delegate.getTrainingPlan()?.scheduleDate.validTimeOrNull())
  }

  private fun collect() {
    collectJob?.cancel()
    // Runs on a fresh IO scope held only by this job, so only cancel() here or in exit() stops it.
    collectJob = CoroutineScope(Dispatchers.IO).launch {
      val initText = AppContext.context.resources.getStringArray(R.array.voice_guide_words_training_complete).asList()
      // The list is doubled and cut into non-overlapping groups of three, dropping any remainder;
      // with four entries, eight words give two groups and index alternates between them.
      val words = initText + initText
      var index = 0
      while (isActive) {
        val dialog = words.windowed(3, 3, false).getOrNull(index++ % words.windowed(3, 3, false).size) ?: continue
      }
    }
  }

  private fun requestPlanTrainingResult(planId: String, recordId: String) {
    Logger.i(TAG, "requestPlanTrainingResult: recordId=$recordId userPlanId=$planId")
    val params = mapOf(
      "userPlanId" to planId,
      "trainingId" to recordId,
      "scheduleDate" to playRound.delegate.getTrainingPlan()?.scheduleDate?.validTimeOrNull(),
    )
    lifecycleScope.launch {
      val result = apiService().getPlanResultsInfo(params.toPostJsonBody()).callOrNull()
      if (result == null) {
        Logger.e(TAG, "getPlanResultsInfo: null")
      } else {
        Logger.i(TAG, "getPlanResultsInfo: result=$result")
        bindViews(result)
      }
    }
  }

  private fun startCountdown() {
    countdownJob?.cancel()
    // Ticks once a second on the main thread; from position 0 with duration 3000, three ticks
    // reach 3000 and the round is stopped, while cancelling during the delay skips the stop call.
    countdownJob = MainScope().launch {
      while (playRound.position < playRound.duration && isActive) {
        delay(1000)
        playRound.position += 1000
      }
      playRound.stop()
    }
  }

  private fun track(userPlanId: String, recordId: String) {
    PageTrackBuilder.create("page_view", "plan_training_summary")
      .put("record_id", recordId)
      .put("user_plan_id", userPlanId)
      .report()
  }

  override fun exit() {
    countdownJob?.cancel()
    collectJob?.cancel()
    removeFromParent()
  }

  /**
   * Registers with PageManager while attached; detaching removes it, and visibility changes are
   * forwarded as page-state updates.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    PageManager.instance.addPage(this)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    PageManager.instance.removePage(this)
  }

  override fun onVisibilityAggregated(isVisible: Boolean) {
    super.onVisibilityAggregated(isVisible)
    PageManager.instance.updatePageState("onVisibilityAggregated-$isVisible", this)
  }

  fun show(param: Map<String, Any?>) {
    Logger.i(TAG, "show, param: %s", param)
    playRound.serializedTrainingView.addViewIfAbsent(
      view = this,
      params = layoutParamsMatchParent(),
    )
    // The countdown starts before the id checks, so the round still ends on time even when a
    // missing id skips the tracking, the request and the collect loop.
    startCountdown()
    val planId = playRound.delegate.getTrainingPlan()?.id
    if (planId == null) {
      Logger.e(TAG, "userPlanId is null")
      return
    }
    val recordId = playRound.startParams["trainingRecordId"] as? String
    if (recordId == null) {
      Logger.e(TAG, "recordId is null")
      return
    }
    track(planId, recordId)
    requestPlanTrainingResult(planId, recordId)
    collect()
  }
}

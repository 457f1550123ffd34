/*
 * Runs the post-training completion screen. show() picks one result view from the course flags,
 * adds it and starts its splash, then listens to the view model's flow value. Flow 2 lays a medal
 * view over the result. Flow 5 shows the result and, unless the course is live-special, starts the
 * plan-result fetch or a delayed plan-experience or recommendation step. A fetched plan result can
 * swap the result view for a plan summary, and a per-day record in the key-value store lets each
 * summary show once per day. Detaching cancels the fetch, removes the child views, unregisters the
 * listener and releases the view model.
 */
package com.sysato.virgo.training2

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.Observable
import androidx.databinding.Observable.OnPropertyChangedCallback
import com.sysato.extension.apiService
import com.sysato.extension.callOrNull
import com.sysato.extension.lifecycleScope
import com.sysato.extension.toPostJsonBody
import com.sysato.remoteconfig.RemoteConfigService
import com.sysato.virgo.R
import com.sysato.virgo.training.movement.MovementTrainingCompleteView
import com.sysato.virgo.training.serialized.complete.PlanDailyCompleteEntity
import com.sysato.virgo.training2.result.TrainingEvaluateView
import com.sysato.virgo.widgets.complete.AbsTrainingCompleteView
import com.sysato.virgo.widgets.complete.TrainingCompleteImproveInfoView
import com.sysato.virgo.widgets.complete.TrainingCompleteMedalInfoView
import com.sysato.virgo.widgets.complete.TrainingCompletePlanSummaryView
import com.sysato.virgo.widgets.complete.TrainingCompleteResultView
import com.sysato.virgo.widgets.complete.model.CompleteViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DayChecker
import unnamed.SysatoLog
import unnamed.KeyValueStore
import unnamed.LiveSpecialConfig
import unnamed.MedalViewModel
import unnamed.PageTrackBuilder
import unnamed.RecommendSupport
import unnamed.ThreadUtils2
import unnamed.ViewTrainingCompleteBinding

/**
 * Description:训练完成总控容器
 */
class TrainingCompleteView(context: Context) : BaseCompleteView(context), RecommendSupport {
    /**
     * Current medal overlay; showMedal replaces it, and removeMedal takes it out of the container
     * without clearing this reference.
     */
    private var medalView: TrainingCompleteMedalInfoView? = null
    /**
     * Set by show(); flow 5 and the plan summary path both assume it is non-null.
     */
    private var resultView: AbsTrainingCompleteView? = null
    private var improveView: TrainingCompleteImproveInfoView? = null
    private var planSummaryView: TrainingCompletePlanSummaryView? = null
    /**
     * Kept so onDetachedFromWindow can cancel the delayed plan-result request before it touches
     * released state.
     */
    private var planRequestJob: Job? = null

    /**
     * Readable from outside but set only in show() and cleared on detach; most private methods
     * dereference it with !!, so they must run between those two points.
     */
    var completeViewModel: CompleteViewModel? = null
        private set
    /**
     * Inflating with this as the parent attaches the layout directly to this view.
     */
    private val binding = ViewTrainingCompleteBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundColor(resources.getColor(R.color.black))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        completeViewController.onAttachedToWindow(binding)
    }

    /**
     * Called when the medal view model's mode reaches 999; the reference stays set until showMedal
     * or detach replaces it.
     */
    private fun removeMedal() {
        if (medalView != null) {
            binding.flContainer.removeView(medalView!!)
        }
    }


    /**
     * 内部事件改变监听
     */
    private var flowCallback: OnPropertyChangedCallback? = object : OnPropertyChangedCallback() {
        // Reacts only to the flow field. Value 2 shows medals, 5 shows the result, and 4 or any
        // other value does nothing. The callback is nulled on detach, so show() cannot register it
        // again after a detach.
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            if (sender == completeViewModel!!.flow) {
                if (completeViewModel!!.flow.get() == 2) {
                    showMedal(completeViewModel)
                } else if (completeViewModel!!.flow.get() == 4) {
                    // 该流程此处不做处理
                } else if (completeViewModel!!.flow.get() == 5) {
                    val completeViewModel = completeViewModel
                    // Live-special courses skip every plan and recommend request but still reach
                    // showResult below.
                    val isLiveSpecial = LiveSpecialConfig.isLiveSpecial(completeViewModel!!.courseInfo.contentId)

                    if (!isLiveSpecial) {
                        val userPlanid = completeViewModel.courseInfo?.trainingPlanData?.id
                        val recordId = completeViewModel.courseInfo?.recordId
                        SysatoLog.debug3("TrainingCompleteView", "userPlanId=$userPlanid, recordId=$recordId")
                        // Both ids are needed for the plan-result request. For example, a plan id
                        // with a null recordId falls through to the experience or recommend path
                        // with costedTime 0, so that step waits its full delay.
                        if (!userPlanid.isNullOrEmpty() && !recordId.isNullOrEmpty()) {
                            requestPlanInfo(userPlanId = userPlanid, recordId = recordId)
                        } else {
                            if(completeViewModel.hasPlanExperience()){
                                requestPlanExperience(costedTime = 0)
                            }else{
                                requestRecommend(costedTime = 0)
                            }
                        }
                    }
                    resultView!!.showResult()
                }
            }
        }
    }


    /**
     * The order matters: the model must be stored before track(), which reads it with !!, and the
     * listener is registered before the result view's splash starts.
     */
    fun show(completeViewModel: CompleteViewModel) {
        this.completeViewModel = completeViewModel
        completeViewModel.doInit()

        track()
        //监听事件改变
        completeViewModel.flow.addOnPropertyChangedCallback(flowCallback!!)
        binding.flContainer.removeAllViews()
        // The first matching flag wins, so a course flagged as both evaluation and experience gets
        // TrainingEvaluateView.
        resultView = if (completeViewModel.courseInfo.evaluation) {
            TrainingEvaluateView(context)
        } else if (completeViewModel.courseInfo.isExperienceContent) {
            TrainingCompleteExperienceView(context)
        } else if (completeViewModel.courseInfo.isMovementTrainingContent) {
            MovementTrainingCompleteView(context)
        } else if (completeViewModel.courseInfo.isCombinationContent) {
            TrainingCompleteNormalView(context)
        } else {
            TrainingCompleteResultView(context)
        }
        SysatoLog.info("xyz show Complete " + resultView?.javaClass?.name)
        binding.flContainer.addView(resultView)
        resultView!!.showSplash(completeViewModel)
    }

    /**
     * 是否支持使用常规的推荐流派
     */
    override fun supportRecommend(): Boolean {
        // No model yet means false. Otherwise true only when no special flag is set, which is
        // exactly the case where show() picks TrainingCompleteResultView.
        val courseInfo = completeViewModel?.courseInfo ?: return false
        return !courseInfo.isMovementTrainingContent && !courseInfo.isCombinationContent && !courseInfo.evaluation && !courseInfo.isExperienceContent
    }

    private fun showImproveInfo(completeViewModel: CompleteViewModel?) {
        if (completeViewModel == null) return
        improveView?.let {
            binding.flContainer.removeView(it)
            improveView = null
        }
        improveView = TrainingCompleteImproveInfoView(context, null)
        binding.flContainer.addView(improveView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        improveView!!.show(completeViewModel)
    }


    /**
     * Replaces any earlier medal overlay. The model's medals must be non-null when flow reaches 2.
     */
    private fun showMedal(completeViewModel: CompleteViewModel?) {
        if (completeViewModel == null) return
        medalView?.let {
            binding.flContainer.removeView(it)
            medalView = null
        }
        val medalViewModel = MedalViewModel(completeViewModel.medals!!)
        completeViewModel.medalViewModel = medalViewModel
        // The overlay removes itself once the medal view model's mode becomes 999, which marks the
        // end of the medal display.
        medalViewModel.mode.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                //勋章展示结束
                if (sender == medalViewModel.mode) {
                    if (medalViewModel.mode.get() == 999) {
                        removeMedal()
                    }
                }
            }
        })
        medalView = TrainingCompleteMedalInfoView(context, null)
        binding.flContainer.addView(medalView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        medalView!!.show(completeViewModel)
    }

    /**
     * Cancels the pending fetch first, then drops the child views. The flow listener is removed
     * before the model is released, so a late flow change cannot reach the released model.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        planRequestJob?.cancel()
        binding.flContainer.removeView(medalView)
        binding.flContainer.removeView(resultView)
        binding.flContainer.removeView(planSummaryView)
        medalView = null
        resultView = null
        planSummaryView = null
        if (completeViewModel != null) {
            completeViewModel!!.flow.removeOnPropertyChangedCallback(flowCallback!!)
            completeViewModel?.release()
        }
        completeViewModel = null
        flowCallback = null
    }

    private fun track() {
        PageTrackBuilder.create("page_view", "virgo_training_summary").put("record_id", completeViewModel!!.courseInfo.recordId).report()
    }


    /**
     * costedTime is the time already spent since flow 5; the remaining wait tops it up to the
     * configured delay.
     */
    private fun requestRecommend(costedTime: Long) {
        val contentId = completeViewModel!!.courseInfo.contentId
        val recordId = completeViewModel!!.courseInfo.recordId ?: ""
        val name = completeViewModel!!.courseInfo.name
        // Course names containing this substring get no recommendation.
        if (name.contains("跳绳")) {
            return
        }
        // The configured delay defaults to 10000 ms. From flow 5 the post waits 10000 ms; from the
        // plan path (costedTime 5000) it waits 5000 ms, so both land about 10 s after completion.
        // A configured delay at or below costedTime runs at once. contentId must be non-null; a
        // null recordId is sent as empty.
        val delay = RemoteConfigService.getLong("complete_recommend_delay", 10000L)
        if (costedTime < delay) {
            ThreadUtils2.postToUiThreadDelayed({ requestRecommend(contentId!!, recordId) }, delay - costedTime)
        } else {
            requestRecommend(contentId!!, recordId)
        }
    }

    /**
     * Sends scheduleDate as null; the job is kept in planRequestJob so detaching can cancel it.
     */
    private fun requestPlanInfo(userPlanId: String, recordId: String) {
        val params = mapOf(
            "userPlanId" to userPlanId,
            "trainingId" to recordId,
            "scheduleDate" to null
        )
        planRequestJob = lifecycleScope.launch {
            // The fixed 5 s wait is why the fallbacks below pass costedTime 5000.
            delay(5000L)
            val it = apiService().getPlanResultsInfo(params.toPostJsonBody()).callOrNull<PlanDailyCompleteEntity>()
            // A failed or empty response ends here with no fallback to experience or
            // recommendation.
            if (it == null) {
                SysatoLog.error("TrainingCompleteView", "getPlanResultsInfo: null")
                return@launch
            }
            //show plan daily complete view
            SysatoLog.info("TrainingCompleteView", "getPlanResultsInfo: result=$it")
            val scheduleDate = completeViewModel?.courseInfo?.trainingPlanData?.scheduleDate ?: 0L
            // A missing schedule date (0) counts as today.
            val isToday = DayChecker.isToday(scheduleDate) || scheduleDate == 0L
            SysatoLog.debug3("TrainingCompleteView", "isToday=$isToday, scheduleDate=$scheduleDate")
            // The daily summary shows only for today's session with the day done and the plan
            // unfinished, and at most once per plan per day. If it was already shown, the code
            // still checks the whole-plan case below.
            if (isToday && it.isTodayComplete() && !it.isPlanComplete()) {
                if (!todayPlanViewIsShowed(userPlanId, PlanViewType.TODAY)) {
                    showPlanCompleteView(userPlanId, recordId, it)
                    writePlanViewRecord(userPlanId, PlanViewType.TODAY)
                    return@launch
                }
            }
            // The whole-plan summary is also limited to once per plan per day through its own ALL
            // record.
            if (it.isPlanComplete() && !todayPlanViewIsShowed(userPlanId, PlanViewType.ALL)) {
                showPlanCompleteView(userPlanId, recordId, it)
                writePlanViewRecord(userPlanId, PlanViewType.ALL)
                return@launch
            }
            // Reached when no summary was shown, so the usual follow-up step runs with the 5 s
            // already counted.
            if (completeViewModel!!.hasPlanExperience()) {
                requestPlanExperience(costedTime = 5000L)
            }else{
                requestRecommend(costedTime = 5000L)
            }
        }
    }

    /**
     * Takes the result view out but keeps resultView set, so detach still removes and clears it.
     */
    private fun showPlanCompleteView(userPlanId: String, recordId: String, it: PlanDailyCompleteEntity) {
        binding.flContainer.removeView(resultView)
        planSummaryView = TrainingCompletePlanSummaryView(context).apply {
            binding.flContainer.addView(this)
            show(userPlanId, recordId, it)
        }
    }

    /**
     * 当日是否已经显示过该训练计划的完成提示
     * @param userPlanId String
     * @return Boolean
     */
    private fun todayPlanViewIsShowed(userPlanId: String, planViewType: PlanViewType): Boolean {
        // The stored value joins entries with "&&", and each entry is date_planId_TYPE.
        val recordAllStr = KeyValueStore.defaultMMKV().getString("plan_result_show_record", "")
        if (recordAllStr.isNullOrEmpty()) {
            return false
        }
        val todayDateStr = DayChecker.formatToDateString(System.currentTimeMillis())
        val record = buildTodayRecord(todayDateStr, userPlanId, planViewType)
        // The lookup matches whole entries only, so one plan's TODAY record never stands in for
        // its ALL record.
        val records = recordAllStr.split("&&").toMutableSet()
        SysatoLog.debug3("TrainingCompleteView", "todayPlanViewIsShowed, userPlanId=$userPlanId, planViewType=$planViewType, record=$record")
        return records.contains(record)
    }

    private fun buildTodayRecord(todayDateStr: String, userPlanId: String, planViewType: PlanViewType): String {
        // The enum is written by its name. For example, plan p1 on today's date with TODAY gives
        // "<date>_p1_TODAY".
        return "${todayDateStr}_${userPlanId}_$planViewType"
    }

    /**
     * 将已经展示的训练计划信息写入MMKV中
     * @param userPlanId String
     */
    private fun writePlanViewRecord(userPlanId: String, type: PlanViewType) {
        val recordAllStr = KeyValueStore.defaultMMKV().getString("plan_result_show_record", "")
        val records = recordAllStr.orEmpty().split("&&").toMutableSet()
        val todayDateStr = DayChecker.formatToDateString(System.currentTimeMillis())
        // Drops entries from other days, so the stored string holds only today's records and does
        // not keep growing.
        records.removeIf { !it.startsWith(todayDateStr) }
        records.add(buildTodayRecord(todayDateStr, userPlanId, type))
        val recordAllStrNew = records.joinToString("&&")
        SysatoLog.debug3("TrainingCompleteView", "writePlanViewRecord, userPlanId=$userPlanId, planViewType=$type, recordAllStr=$recordAllStrNew")
        KeyValueStore.defaultMMKV().putString("plan_result_show_record", recordAllStrNew)
    }

    /**
     * Ensures at least 3 s pass after flow 5. From the plan path, costedTime 5000 is already past
     * 3000, so the step runs at once.
     */
    private fun requestPlanExperience(costedTime: Long){
        if (costedTime < 3000L) {
            ThreadUtils2.postToUiThreadDelayed({ showPlanExperience() }, 3000L - costedTime)
        } else {
            showPlanExperience()
        }
    }

    /**
     * 展示计划和体验课引导页
     */
    private fun showPlanExperience() {
    }

    companion object {
        /**
         * TODAY marks the daily-completion summary and ALL the whole-plan summary; the name
         * becomes part of the stored record.
         */
        internal enum class PlanViewType {
            TODAY, ALL
        }
    }
}

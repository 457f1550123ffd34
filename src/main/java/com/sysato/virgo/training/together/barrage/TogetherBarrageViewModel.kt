/*
 * Runs the barrage side of a group training session. init launches three watchers in
 * viewModelScope and then fetches recent barrages. The combo watcher follows the training view
 * model published by BaseTrainingViewModel.INSTANCE_OBSERVER and keeps a running bonus in
 * comboExtraScore. The ranking watcher samples currentRanking into a queue every second and reacts
 * to RankingChangedEvent. The calorie watcher removes entries from a remote-config map keyed by
 * calories rounded down to tens. Fetched barrages are replayed locally, oldest first, one per
 * second, and both request helpers take room id and scene from
 * timelineController.initialCourseInfo.
 */
package com.sysato.virgo.training.together.barrage

import androidx.databinding.Observable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysato.extension.asFlow
import com.sysato.extension.callOrNull
import com.sysato.extension.callOrThrow
import com.sysato.extension.eventFlow
import com.sysato.extension.postByRx
import com.sysato.extension.waitFor
import com.sysato.remoteconfig.RemoteConfigService
import com.sysato.virgo.app.VirgoApplication
import com.sysato.virgo.barrage.BarrageInfo
import com.sysato.virgo.barrage.BarrageResponse
import com.sysato.virgo.entity.RoomItemType
import com.sysato.virgo.training.model.stats.TrainingStats
import com.sysato.virgo.training.together.timeline.TimelineController
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.utils.BusinessException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import unnamed.AppLog
import unnamed.JsonRequestBody
import unnamed.JsonSerializer
import unnamed.RankingChangedEvent
import unnamed.LimitedQueue

class TogetherBarrageViewModel(val timelineController: TimelineController) : ViewModel() {

    /**
     * Running bonus score for the current combo; set back to 0 when no training view model is
     * published or the combo ends.
     */
    private val comboExtraScore = MutableStateFlow(0)
    /**
     * Holds the last positive duration value seen while a combo is active.
     */
    private var maxCombo = 0
    /**
     * Recent ranking samples, built with capacity argument 10; cleared when the ranking jumps
     * sharply.
     */
    private val rankings = LimitedQueue<Int>(10)
    private var currentRanking = 0

    /**
     * Each call starts another set of watchers and another fetch, so call it once.
     */
    fun init() {
        viewModelScope.launch {
            launch { monitorCombo() }
            launch { monitorRankingChanged() }
            launch { monitorCalories() }
        }
        getLatestBarrage()
    }

    private suspend fun monitorCalories() {
        val jsonString = RemoteConfigService.getString("calories_food", "")
        val caloriesFoodType = object : TypeToken<Map<Int, List<String>>>() {}.type
        // If the remote value does not parse to a map, the calorie watcher returns without
        // collecting anything.
        val caloriesFoodsMap =
            JsonSerializer.fromJson<Map<Int, List<String>>>(jsonString, caloriesFoodType)
                ?.toMutableMap() ?: return
        BaseTrainingViewModel.INSTANCE_OBSERVER.asFlow(true).filterNotNull().collect { viewModel ->
            waitFor { viewModel.trainingStats != null }
            // Drops the bucket for calories already reached, which are current stats plus last
            // session's calories rounded down to tens. For example, 37 + 120 = 157 gives key 150.
            caloriesFoodsMap.remove(
                (viewModel.trainingStats.calories + viewModel.courseInfo.lastTrainData.calories) / 10 * 10
            )
            // Registers one callback on the stats of each published view model; the sender check
            // ignores other observables.
            viewModel.trainingStats.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (sender === viewModel.trainingStats) {
                        val calories =
                            (sender as TrainingStats).calories + viewModel.courseInfo.lastTrainData.calories
                        AppLog.d(TAG, "calories: $calories")
                        val key = calories / 10 * 10
                        val barrageList = caloriesFoodsMap[key]
                        // A bucket is removed only when its list is non-empty.
                        if (barrageList?.isNotEmpty() == true) {
                            caloriesFoodsMap.remove(key)
                        }
                    }
                }
            })
        }
    }

    private suspend fun monitorCombo() {
        coroutineScope {
            launch {
                // collectLatest cancels the inner collection for the previous view model when a
                // new one arrives; null resets the bonus.
                BaseTrainingViewModel.INSTANCE_OBSERVER.asFlow(true).collectLatest { viewModel ->
                    if (viewModel == null) {
                        comboExtraScore.value = 0
                        return@collectLatest
                    }
                    waitFor { viewModel.trainingStats != null }
                    val trainingStats = viewModel.trainingStats
                    // A duration of 1 or more counts as a combo; distinctUntilChanged restarts the
                    // inner flow only when the combo starts or ends.
                    trainingStats.duration.asFlow(true).map { it >= 1 }.distinctUntilChanged()
                        .collectLatest { inCombo ->
                            if (inCombo) {
                                trainingStats.count.asFlow(true).collectLatest { deltaScore ->
                                    if (trainingStats.duration.get() > 0) {
                                        maxCombo = trainingStats.duration.get()
                                    }
                                    AppLog.d(
                                        TAG,
                                        "comboExtraScore: ${comboExtraScore.value}, deltaScore: $deltaScore, originIncreasedScore: ${trainingStats.progress}"
                                    )
                                    // Each count change adds count minus progress to the bonus.
                                    // For example, a bonus of 0 with count 12 and progress 10
                                    // becomes 2.
                                    comboExtraScore.value =
                                        comboExtraScore.value + deltaScore - trainingStats.progress
                                }
                            } else {
                                comboExtraScore.value = 0
                            }
                        }
                }
            }
        }
    }

    private suspend fun monitorRankingChanged() {
        coroutineScope {
            launch {
                // sample the current ranking once per second
                while (isActive) {
                    // Sampling starts before any event arrives, so early entries are the initial
                    // 0.
                    rankings.add(currentRanking)
                    delay(1000L)
                }
            }
            launch {
                // Each event updates currentRanking and checks for a sharp rise against recent
                // samples.
                eventFlow<RankingChangedEvent>().collect {
                    onRankingChanged(it.ranking)
                }
            }
        }
    }

    private suspend fun onRankingChanged(ranking: Int) {
        currentRanking = ranking
        var maxRanking = 0
        // Finds the highest sampled value; it stays 0 when the queue is empty.
        for (value in rankings.iterator()) {
            if (value > maxRanking) {
                maxRanking = value
            }
        }
        // A drop of more than 5 from the recent maximum clears the history. For example, a maximum
        // of 12 and a new value of 6 gives 12 - 6 = 6, which is more than 5, so later checks start
        // from fresh samples.
        if (maxRanking - ranking > 5) {
            rankings.clear()
        }
    }

    private suspend fun requestLatestBarrage(): List<BarrageInfo>? {
        // Asks for the first page of 5 barrages, leaving out the BODY_LANGUAGE type.
        val params = mutableMapOf(
            "sceneBizId" to timelineController.initialCourseInfo.roomDetailEntity.roomId,
            "scene" to timelineController.initialCourseInfo.classroomType?.type,
            "pageNumber" to 1,
            "pageSize" to 5,
            "excludeTypes" to listOf("BODY_LANGUAGE")
        )
        // Returns whatever callOrNull gives; a null result makes getLatestBarrage stop without
        // showing anything.
        return VirgoApplication.getVirgoApiService().getLatestBarrageList(
            JsonRequestBody.create(params)
        ).callOrNull()
    }

    private suspend fun sendBarrage(
        barrageCode: BarrageInfo.BarrageCode,
        textArgs: Map<String, Any>
    ): BarrageResponse? {
        return try {
            val params = mutableMapOf(
                "sceneBizId" to timelineController.initialCourseInfo.roomDetailEntity.roomId,
                "scene" to timelineController.initialCourseInfo.classroomType?.type,
                "barrageCode" to barrageCode,
                "textArgsMap" to textArgs
            )
            VirgoApplication.getVirgoApiService().sendBarrage(
                JsonRequestBody.create(params)
            ).callOrThrow()
        } catch (e: BusinessException) {
            null
        }
    }

    private fun sendLocalBarrage(info: BarrageInfo) {
        // Barrages whose version is above 3 are logged and not shown.
        if (info.version > 3) {
            AppLog.w(
                TAG,
                "弹幕版本不匹配,remote:${info.version},local:3"
            )
            return
        }
        when (info.code) {
            // action barrages are not shown locally
            BarrageInfo.BarrageCode.BODY_NAMASTE, BarrageInfo.BarrageCode.BODY_HAND_HEART -> Unit
            else -> sendLocalNormalBarrage(info)
        }
    }

    private fun sendLocalNormalBarrage(info: BarrageInfo) {
        // Sets isCoach from userRole before posting; only "MC_COACH" counts as a coach.
        info.send = info.send.also {
            it.isCoach = it.userRole == "MC_COACH"
        }
        info.postByRx()
    }

    fun getLatestBarrage() {
        viewModelScope.launch {
            // In the PREPARE room item, the fetch waits 6.5 s first.
            if (timelineController.timelineState.value.roomItem.type === RoomItemType.PREPARE) {
                delay(6500L)
            }
            val barrageInfos = requestLatestBarrage()
            AppLog.d(TAG, "requestLatestBarrage:$barrageInfos")
            if (barrageInfos == null) return@launch
            // Sorts ascending by ts so the oldest barrage shows first, with a 1 s gap between
            // barrages.
            barrageInfos.sortedBy { it.ts }.forEach {
                sendLocalBarrage(it)
                delay(1000L)
            }
        }
    }

    companion object {
        /**
         * Log tag shared by all log calls in this class.
         */
        private const val TAG = "TogetherBarrageView"
    }
}

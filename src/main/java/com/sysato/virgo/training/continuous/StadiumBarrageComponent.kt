/*
 * Runs the stadium-mode barrage: start opens a fresh MainScope and runs four jobs side by side.
 * One replays recent server barrages locally. The other three watch training stats, rank-change
 * events and section changes, and post generated texts to the server. Combo tracking writes into
 * comboScore, and a second collector treats a drop from positive to zero as the end of a combo;
 * monitorSectionChange resets the per-section combo cap. The ranking monitor samples the current
 * rank every second into rankings, which onRankingChanged compares against. release cancels the
 * scope and with it every job.
 */
package com.sysato.virgo.training.continuous

import android.view.ViewGroup
import com.sysato.virgo.R
import com.sysato.virgo.barrage.BarrageInfo
import com.sysato.virgo.training.continuous.data.TimelineController
import com.sysato.virgo.training.continuous.entity.RankChangeEvent
import com.sysato.virgo.training2.BaseTrainingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.comparisons.compareValues
import kotlin.text.toIntOrNull
import com.sysato.extension.postByRx
import com.sysato.extension.waitFor
import com.sysato.extension.asFlow
import com.sysato.extension.eventFlow
import com.sysato.extension.toPostJsonBody
import com.sysato.extension.callOrNull
import com.sysato.extension.apiService
import unnamed.AppLog
import unnamed.TrainingComponent
import unnamed.LimitedQueue
import unnamed.JsonRequestBody

/**
 * 只在体育馆模式使用的弹幕说明
 */
class StadiumBarrageComponent(
    val parentView: ViewGroup,
    val timeLineController: TimelineController
) : TrainingComponent {

    private companion object {
        private const val TAG = "StadiumBarrageComponent"
    }

    /**
     * Null until start, and replaced by each start, so only one set of jobs is live.
     */
    private var scope: CoroutineScope? = null

    /**
     * A value of 0 means no combo is running, and the end-of-combo collector treats a drop from
     * positive to 0 as a finished combo.
     */
    private val comboScore = MutableStateFlow(0)

    /**
     * Holds the last positive count seen, so it still has the combo length after the score has
     * been reset.
     */
    private var comboCount: Int = 0

    private var ranking: Int = 0

    /**
     * Counts combo barrages sent in the current section; at 3, no more are sent until a section
     * change resets it.
     */
    private var comboBarrageSent = 0

    private val rankings = LimitedQueue<Int>(10)

    /**
     * 初始化 - 获取历史弹幕
     */
    suspend fun loadHistoryBarrage() {
        val barrages = requestLatestBarrage()
        AppLog.d(TAG, "requestLatestBarrage:$barrages")
        // Removes duplicate ids, orders by ts ascending and posts each one locally one second
        // apart; a null result shows nothing.
        barrages
            ?.distinctBy { it.id }
            ?.sortedWith(BarrageTimeComparator())
            ?.forEach {
                sendLocalBarrage(it)
                kotlinx.coroutines.delay(1000)
            }
    }

    /**
     * Waits 15 s, picks a count from 3 to 10 inclusive and sends two texts 5 s apart.
     */
    private suspend fun mockBarrage() {
        kotlinx.coroutines.delay(15 * 1000)

        val count = (3..10).random()

        sendStadiumBarrage("完成了${count}连击，太酷啦!")

        kotlinx.coroutines.delay(5000)

        sendStadiumBarrage("火速超越${count}人。这感觉，就像坐火箭！")
    }

    private suspend fun monitorCombo() {
        coroutineScope {
            launch {
                // collectLatest drops the previous stats collection whenever a new instance
                // arrives; a null instance ends any combo.
                BaseTrainingViewModel.INSTANCE_OBSERVER
                    .asFlow(true)
                    .collectLatest {
                        if (it == null) {
                            comboScore.value = 0
                            return@collectLatest
                        }

                        // Suspends until the stats object exists, so the reads below can use it.
                        waitFor {
                            it.trainingStats != null
                        }

                        val trainingStats = it.trainingStats
                        // Maps duration to a flag and keeps only changes, so the count collector
                        // restarts only when the flag flips.
                        trainingStats.duration
                            .asFlow(true)
                            .map {
                                it >= 1
                            }
                            .distinctUntilChanged()
                            .collectLatest {
                                val isComboing = it
                                if (isComboing) {
                                    trainingStats.count
                                        .asFlow(true)
                                        .collectLatest {
                                            val count = it

                                            if (count > 0) {
                                                comboCount = count
                                            }
                                            // Each count emission adds count minus progress; for
                                            // example, a count of 5 with progress 2 adds 3.
                                            comboScore.value = comboScore.value + count - trainingStats.progress

                                        }
                                } else {
                                    comboScore.value = 0
                                }

                            }

                    }

            }
            launch {
                // lastScore holds the previous value, so only a positive-to-zero change counts.
                var lastScore = comboScore.value
                comboScore
                    .collect {
                        val score = it
                        if (score == 0 && lastScore > 0) {
                            //一个组合结束
                            if (comboCount >= 3 && comboBarrageSent < 3) {
                                //生成超级竞技弹幕

                                val stadiumComboBarrageList = parentView.context.resources.getStringArray(R.array.stadium_combo_barrage)
                                // Picks a random phrase and formats it into the template with the
                                // combo length, for example "4" and a random phrase.
                                val barrage = stadiumComboBarrageList.random()

                                val comboBarrage = parentView.context.resources.getString(R.string.stadium_combo_barrage, "$comboCount", barrage)
                                sendStadiumBarrage(comboBarrage)

                                comboBarrageSent++
                            }
                        }
                        lastScore = score
                    }
            }
        }
    }

    private suspend fun monitorRankingChanged() {
        coroutineScope {
            // Samples the current rank once a second, so rankings holds recent past positions to
            // compare a new rank against.
            launch {
                while (isActive) {
                    rankings.add(ranking)
                    kotlinx.coroutines.delay(1000)
                }
            }
            launch {
                // Keeps only the current user's rank parsed as an int; a missing entry or
                // non-numeric rank is dropped, and a repeated rank triggers nothing.
                eventFlow<RankChangeEvent>()
                    .map { rankChangeEvent ->
                        //过滤出自己的排名
                        rankChangeEvent.rankList
                            .firstOrNull {
                                it.isCurrentUser
                            }
                            ?.rank
                            ?.toIntOrNull()
                    }
                    .filterNotNull()
                    .distinctUntilChanged()
                    .collect {
                        onRankingChanged(it)
                    }
            }
        }
    }

    private suspend fun monitorSectionChange() {
        // Each new non-null instance restarts the segment watch, and every segmentPair value that
        // is collected resets the combo cap.
        BaseTrainingViewModel.INSTANCE_OBSERVER
            ?.asFlow(true)
            ?.filterNotNull()
            ?.collectLatest {
                it.segmentPair
                    .asFlow(true)
                    .distinctUntilChanged()
                    .collectLatest {
                        AppLog.d(TAG, "SectionChange")
                        comboBarrageSent = 0
                    }
            }
    }

    /**
     * Finds the largest sampled rank, which is the worst recent position, and counts how many
     * places were gained. Samples 12, 10, 9 with a new rank of 8 give 12 − 8 = 4, so a barrage is
     * sent; a new rank of 10 gives 2, so none is sent.
     */
    suspend fun onRankingChanged(ranking: Int) {
        AppLog.d(TAG, "[onRankingChanged] ranking: %s", ranking)
        this.ranking = ranking
        val iterator = rankings.iterator()
        var maxRanking = 0
        while (iterator.hasNext()) {
            val value = iterator.next()
            if (value > maxRanking) {
                maxRanking = value
            }
        }
        val aheadCount = maxRanking - ranking
        //超越不足3人时不发弹幕
        if (aheadCount < 3) {
            return
        }
        // Clearing the samples stops the same climb from being counted again on the next change.
        rankings.clear()
        val rankBarrage = parentView.context.resources.getString(R.string.stadium_rank_barrage, "$aheadCount")
        sendStadiumBarrage(rankBarrage)
    }

    /**
     * 获取后5条弹幕
     */
    private suspend fun requestLatestBarrage(): List<BarrageInfo>? {
        // Asks for the first page of 5 STADIUM barrages for the course contentId, which is null
        // when there is no courseInfo.
        var params = mutableMapOf<String, Any?>()

        val courseInfo = timeLineController.courseInfo

        params["sceneBizId"] = courseInfo?.contentId
        params["scene"] = "STADIUM"
        params["pageNumber"] = 1
        params["pageSize"] = 5

        val reqResult = apiService()
            .getLatestBarrageList(JsonRequestBody.create(params))
            .callOrNull()
        return reqResult
    }

    private fun sendLocalBarrage(barrageInfo: BarrageInfo) {
        // Versions above 3 are only logged; version 3 and below are shown.
        if (barrageInfo.version > 3) {
            AppLog.w(TAG, "弹幕版本不匹配,remote:${barrageInfo.version},local:3")
        } else {
            sendLocalNormalBarrage(barrageInfo)
        }
    }

    private fun sendLocalNormalBarrage(barrageInfo: BarrageInfo) {
        barrageInfo.send?.apply {
            // The sender is flagged as coach only when the role string equals "MC_COACH".
            this.isCoach = this.userRole == "MC_COACH"
        }
        // A welcome-code barrage with no label gets the welcome label before being posted locally
        // through postByRx.
        if (barrageInfo.label == null && barrageInfo.code == BarrageInfo.BarrageCode.welcome) {
            barrageInfo.label = BarrageInfo.LabelType.welcome
        }
        postByRx(barrageInfo)
    }

    /**
     * Posts the text to the server as a common barrage with the battle label; the result is only
     * logged and nothing is posted locally here.
     */
    suspend fun sendStadiumBarrage(barrageText: String) {
        val courseInfo = timeLineController.courseInfo
        
        var params = mutableMapOf<String, Any?>()
        params["contentId"] = courseInfo?.contentId
        params["barrageType"] = BarrageInfo.Type.common.name
        params["barrageLabel"] = BarrageInfo.LabelType.battle.name
        params["barrageText"] = barrageText

        val result = apiService().sendStadiumBarrage(params.toPostJsonBody())
            .callOrNull()
        AppLog.d(TAG, "sendStadiumBarrage result:$result")
    }

    override fun release() {
        scope?.cancel()
    }

    override fun start() {
        AppLog.d(TAG, "StadiumBarrageComponent start.")
        // Any earlier scope is cancelled first, so calling start again restarts the history load
        // and the monitors instead of running them twice.
        scope?.cancel()
        scope = MainScope()

        // The history load runs beside the combo, ranking and section monitors.
        scope?.launch {
            launch {
                loadHistoryBarrage()
            }
            launch {
                monitorCombo()
            }
            launch {
                monitorRankingChanged()
            }
            launch {
                monitorSectionChange()
            }
        }
    }

    private class BarrageTimeComparator : Comparator<BarrageInfo> {
        /**
         * Orders barrages by ts ascending, so the history replays oldest first.
         */
        override fun compare(o1: BarrageInfo, o2: BarrageInfo): Int {
            return compareValues(o1.ts, o2.ts)
        }
    }
    
}

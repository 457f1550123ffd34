/*
 * Produces tip texts during a stadium training session and exposes them as a flow through
 * getTipsText. Combo and time-node changes arrive through data-binding callbacks registered in
 * init. Leaderboard and stage-selection events arrive from EventBus and go to RankChangeCollector
 * and StageUserMessageCollector. Those collectors write rankRecords, lastRank, rankTipsSuppressed
 * and lastUserMessage, and a fixed-rate timer reads the same rank state to announce larger moves
 * over a longer interval. Every tip passes through updateTips, which drops any tip that comes
 * within two seconds of the previous one.
 */
package com.sysato.virgo.training.continuous.viewmodel

import androidx.annotation.Keep
import androidx.databinding.Observable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysato.remoteconfig.RemoteConfigService
import com.sysato.virgo.R
import com.sysato.virgo.training.continuous.ContinuousTrainingViewModel
import com.sysato.virgo.training.continuous.data.TimeNodeType
import com.sysato.virgo.training.continuous.entity.RankChangeEvent
import com.sysato.virgo.training.continuous.entity.StageUserMessage
import com.sysato.virgo.training2.BaseTrainingViewModel
import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppContext
import unnamed.DisposableHolder
import unnamed.EventBus
import unnamed.SysatoLog

class StadiumLoudSpeakerViewModel : ViewModel() {

    //成员变量区
    private var comboJob: Job? = null //用于计时的协程
    private var rankTimer: Timer? = null //用于计时的定时器
    private var lastCombo = 0 //上次的Combo
    private var totalCombo = 0 //当前资源包内的总的Combo

    internal var lastRank = 0 //上次的排名
    /**
     * Set by RankChangeCollector after a short-interval climb tip; the next timer tick then skips
     * its fixed-interval tips and clears the flag.
     */
    internal var rankTipsSuppressed = false
    internal var lastUserMessage: StageUserMessage? = null //上一次收到的选人数据
    internal var trainingViewModel: ContinuousTrainingViewModel? = null
    /**
     * Read and written only by updateTips to enforce the two-second gap between tips.
     */
    private var lastTipsTime = 0L //上次播放提示音的时间
    private var comboCallback: Observable.OnPropertyChangedCallback? = null
    private var timeNodeCallback: Observable.OnPropertyChangedCallback? = null
    /**
     * A channel created without a capacity is a rendezvous channel, so each send suspends until a
     * collector of getTipsText takes the text.
     */
    private val tipsChannel = Channel<String>()
    /**
     * With receiveAsFlow, each text goes to only one collector when several collect at once.
     */
    private val tipsFlow = tipsChannel.receiveAsFlow()
    private var fixTimeInterval = 60 * 1000L //一段时间(一分钟)
    /**
     * Used both as the comparison window in RankChangeCollector and as the pruning age in
     * deleteRankRecord.
     */
    internal var shortTimeInterval = 10 * 1000L //一小段时间(十秒)

    /**
     * These thresholds and both intervals are replaced by remote config values in init.
     */
    private var rankUpFixRank = 5 //一定时间内上升的排名
    private var rankDownFixRank = 5 //一定时间内下降的排名
    internal var rankUpShortRank = 3 //一小段时间内上升的排名

    /**
     * Kept in arrival order, oldest at the head and newest at the tail; the timer reads only the
     * tail.
     */
    internal val rankRecords = LinkedList<RankRecord>()

    init {
        // Runs before startTimer, so the timer period uses the remote fixTimeInterval.
        initRemoteConfigParam()
        viewModelScope.launch {
            //监听选人消息
            launch {
                // Bridges the EventBus observable into a flow; awaitClose removes the subscription
                // from DisposableHolder when viewModelScope is cancelled.
                callbackFlow {
                    val disposable = EventBus.default.toObservable(StageUserMessage::class.java)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                trySendBlocking(it)
                            }
                    DisposableHolder.add(disposable)
                    awaitClose { DisposableHolder.remove(disposable) }
                }.collect(StageUserMessageCollector(this@StadiumLoudSpeakerViewModel))
            }
            //监听排行榜数据的变化，用于常提示
            launch {
                callbackFlow {
                    val disposable = EventBus.default.toObservable(RankChangeEvent::class.java)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                trySendBlocking(it)
                            }
                    DisposableHolder.add(disposable)
                    awaitClose { DisposableHolder.remove(disposable) }
                }.collect(RankChangeCollector(this@StadiumLoudSpeakerViewModel))
            }
            //开启定时器用于计算排名变化
            launch {
                startTimer()
            }
        }
    }


    /**
     * 计算总的Combo
     */
    private fun calculateTotalCombo() {
        // Cancelling the previous job keeps at most one pending round-end count, even when the
        // verse node is entered again.
        comboJob?.cancel()
        comboJob = viewModelScope.launch {
            val mCurrentTime = trainingViewModel?.timeLineController?.timeLine?.time
            val totalTime = trainingViewModel?.timeLineController?.timeLine?.timeNode?.duration
            val remainTime = totalTime?.minus(mCurrentTime!!)
            SysatoLog.debug3(TAG, "当前段落总时间:$totalTime,剩余时间:$remainTime")
            if (remainTime == null) {
                return@launch
            }
            // E.g. duration 90000 ms and time 30000 ms leave 60000 ms, so the check runs after
            // 50000 ms; with 10 s or less remaining, delay returns at once.
            delay(remainTime - 10 * 1000L) //在距离结束前10秒，统计总的Combo
            if (totalCombo >= 30) {
                onComboWhenRoundComplete(totalCombo)
            }


        }
    }


    internal fun deleteRankRecord(){
        // Stops on an empty list; otherwise it removes from the head until the oldest record is
        // within shortTimeInterval, which relies on rankRecords being in time order.
        val oldestRecord = rankRecords.peek() ?: return
        if (System.currentTimeMillis() - oldestRecord.timeStamp > shortTimeInterval) {
            rankRecords.poll()
            deleteRankRecord()
        }
    }

    /**
     * 初始化线上控制的相关参数
     */
    private fun initRemoteConfigParam() {
        //10秒
        shortTimeInterval = RemoteConfigService.getLong("stadium__rank_up_short_time_check_interval", 10 * 1000L)
        //60秒
        fixTimeInterval = RemoteConfigService.getLong("stadium__rank_up_fix_time_check_interval", 60 * 1000L)
        rankUpShortRank = RemoteConfigService.getInt("stadium__rank_up_short_time_check_rank", 3)
        rankUpFixRank = RemoteConfigService.getInt("stadium__rank_up_fix_time_check_rank", 5)
        rankDownFixRank = RemoteConfigService.getInt("stadium__rank_down_fix_time_check_rank", 5)
    }


    /**
     * 如果大于之前的总和，说明Combo持续增长没有中断，继续累加，如果Cambo减少了,则重置Combo
     */
    private fun onCombo(combo: Int) {
        // A value that does not rise ends the streak: the finished streak is added to totalCombo
        // and a tip is chosen by its size. E.g. 5, 12, 13, 0: at 0, 13 is added and the 10–19 tip
        // plays. A streak under 10 is added without a tip.
        if (combo > lastCombo) {
            lastCombo = combo
        } else {
            totalCombo += lastCombo
            SysatoLog.debug3(TAG, "单次combo：$lastCombo,总combo:$totalCombo")
            if (lastCombo in 10..19) {
                val tips = AppContext.context.getString(R.string.stadium_combo_over_10, lastCombo)
                updateTips(tips)
            } else if (lastCombo in 20..29) {
                val tips = AppContext.context.getString(R.string.stadium_combo_over_20, lastCombo)
                updateTips(tips)
            } else if (lastCombo >= 30) {
                val tips = AppContext.context.getString(R.string.stadium_combo_over_30, lastCombo)
                updateTips(tips)
            }
            // The new value, often zero after a break, starts the next streak.
            lastCombo = combo
        }
    }


    private fun onComboWhenRoundComplete(num: Int) {
        val tips = AppContext.context.getString(R.string.stadium_combo_when_round_complete, num)
        updateTips(tips)
    }

    private fun onRankDownInFixedTime(num:Int) {
        val tips = AppContext.context.getString(R.string.stadium_rank_down_in_fixed_time_tips,num)
        updateTips(tips)
    }


    private fun onRankUpInFixedTime(num: Int) {
        val tips = AppContext.context.getString(R.string.stadium_rank_up_in_fixed_time_tips,num)
        updateTips(tips)
    }

    internal fun onRankUpInShortTime(num: Int){
        val tips = AppContext.context.getString(R.string.stadium_rank_up_in_short_time_tips, num)
        updateTips(tips)
    }

    internal fun onTimeNodeChanged() {
        // timeNodeType holds an ordinal of TimeNodeType, mapped back to the enum here.
        val timeNode = TimeNodeType.values()[trainingViewModel!!.timeLineController.timeNodeType.get()]
        when (timeNode) {
            TimeNodeType.START_COUNTDOWN -> {
                // Countdown and end stages clear the round state; the end stages also stop the
                // rank timer.
                totalCombo = 0
                lastUserMessage = null
            }
            TimeNodeType.VERSE_PLAYING -> {
                calculateTotalCombo()
            }
            TimeNodeType.SHOW_GAME_OVER -> {
                totalCombo = 0
                lastUserMessage = null
                stopTimer()
            }
            TimeNodeType.STOP -> {
                totalCombo = 0
                lastUserMessage = null
                stopTimer()
            }
            else -> {
                // 演唱结束到投票结果回执之间的阶段
                if (timeNode > TimeNodeType.VERSE_PLAYING && timeNode < TimeNodeType.VOTE_RESULT_RECEIPT) {
                    totalCombo = 0
                    lastUserMessage = null
                    stopTimer()
                }
            }
        }
    }

    /**
     * 开启排名播报相关的定时器
     */
    internal fun startTimer() {
        // A zero delay makes the first tick run right away; the period is fixed at the
        // fixTimeInterval value at call time.
        val delay = 0L
        val period = fixTimeInterval
        // A non-daemon Timer runs its tasks on one background thread of its own.
        rankTimer = Timer("rank timer", false) //周期性的计算排名变化的定时任务

        // run executes on the timer thread and hands its work to the main thread, where the
        // collectors change rankRecords and lastRank.
        rankTimer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                viewModelScope.launch {
                    // With no records, lastRank and the suppression flag stay unchanged.
                    if(rankRecords.size == 0){
                        return@launch
                    }
                    val lastMatchReportRecord = rankRecords.last
                    val newRank = lastMatchReportRecord.rank
                    SysatoLog.debug3(TAG, "rank timer:$newRank,$lastRank,$rankTipsSuppressed")
                    // E.g. lastRank 12 and newest 6 give 6, which meets the default threshold of 5
                    // and plays the up tip. lastRank 6 and newest 13 give -7, which plays the down
                    // tip with 7.
                    val upRank = lastRank - newRank
                    if (upRank >= rankUpFixRank && !rankTipsSuppressed) {
                        onRankUpInFixedTime(upRank)
                    }
                    if (upRank <= rankDownFixRank * -1 && !rankTipsSuppressed) {
                        val absRank = abs(upRank)
                        onRankDownInFixedTime(absRank)
                    }
                    // The baseline moves to the newest rank on every non-empty tick, so each tick
                    // compares one period's change.
                    lastRank = newRank
                    // Suppression lasts for one tick only.
                    rankTipsSuppressed = false
                }
            }
        }, delay, period)
    }

    private fun stopTimer() {
        SysatoLog.debug3(TAG, "stop timer")
        // A cancelled Timer discards its scheduled tasks and accepts no new ones.
        rankTimer?.cancel()
    }

    internal fun updateTips(text: String) {
        // Tips inside the window are dropped, not queued; e.g. after a tip at 0 ms, one at 1500 ms
        // is ignored and one at 2100 ms is sent.
        if (System.currentTimeMillis() - lastTipsTime < 2 * 1000L) {
            SysatoLog.debug3(TAG, "距离上次提示的时间小于2秒,忽略本次提示")
            return
        }

        viewModelScope.launch {
            // The time is stamped when the send starts, not when a collector receives the text.
            lastTipsTime = System.currentTimeMillis()
            tipsChannel.send(text)
        }
    }

    fun getTipsText(): Flow<String> {
        return tipsFlow
    }

    fun init(continuousTrainingViewModel: ContinuousTrainingViewModel) {
        // Removing the old callbacks first keeps repeated init calls from registering duplicates,
        // and it detaches the time-node callback from the previous training view model.
        removeCallbacks()
        trainingViewModel = continuousTrainingViewModel
        val newComboCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                SysatoLog.debug3(TAG, "combo:${BaseTrainingViewModel.mainInstance.trainingStats.combo.get()}")
                onCombo(BaseTrainingViewModel.mainInstance.trainingStats.combo.get())
            }
        }
        comboCallback = newComboCallback
        BaseTrainingViewModel.mainInstance.trainingStats.combo.addOnPropertyChangedCallback(newComboCallback)
        // TimeNodeChangeListener routes changes of this property to onTimeNodeChanged.
        val newTimeNodeCallback: Observable.OnPropertyChangedCallback = TimeNodeChangeListener(continuousTrainingViewModel, this)
        timeNodeCallback = newTimeNodeCallback
        continuousTrainingViewModel.timeLineController.timeNodeType.addOnPropertyChangedCallback(newTimeNodeCallback)

    }

    private fun removeCallbacks() {
        // The time-node callback is removed from the current trainingViewModel, which init has not
        // yet replaced at this point.
        comboCallback?.let { BaseTrainingViewModel.mainInstance.trainingStats.combo.removeOnPropertyChangedCallback(it) }
        timeNodeCallback?.let { trainingViewModel?.timeLineController?.timeNodeType?.removeOnPropertyChangedCallback(it) }
        comboCallback = null
        timeNodeCallback = null
    }

    companion object {
        private const val TAG = "StadiumLoudSpeakerViewM"
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the timer thread and detaches the callbacks that hold this instance, since
        // viewModelScope does not own either of them.
        stopTimer()
        removeCallbacks()
    }

    @Keep
    class RankRecord(val rank: Int, val timeStamp: Long)
}

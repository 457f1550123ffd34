/*
 * Turns each leaderboard event into rank records for StadiumLoudSpeakerViewModel and announces a
 * quick climb. It takes the current user's entry and acts only while the verse is playing. Once
 * the oldest kept record is older than the short interval, it compares against that record and
 * then prunes. It appends last, so rankRecords stays a time-ordered window whose tail the model's
 * fixed-interval timer reads.
 */
package com.sysato.virgo.training.continuous.viewmodel

import com.sysato.virgo.training.continuous.data.TimeNodeType
import com.sysato.virgo.training.continuous.entity.RankChangeEvent
import com.sysato.virgo.training.continuous.entity.RankItemInfo
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import unnamed.SysatoLog

internal class RankChangeCollector(private val model: StadiumLoudSpeakerViewModel) : FlowCollector<RankChangeEvent> {

    override suspend fun emit(value: RankChangeEvent) {
        SysatoLog.debug3(TAG, "收到新的排行榜数据:${Gson().toJson(value)}")
        var currentUser: RankItemInfo? = null
        for (it in value.rankList) {
            if (it.isCurrentUser) {
                currentUser = it
                break
            }
        }
        // Events without the current user's entry change no state.
        if (currentUser == null) {
            return
        }
        val timeNode = TimeNodeType.values()[model.trainingViewModel?.timeLineController?.timeNodeType!!.get()]
        if (timeNode != TimeNodeType.VERSE_PLAYING) {
            return
        }
        val first = model.rankRecords.peek()
        if (first == null) {
            // With no records yet, this rank becomes the baseline for the next fixed-interval
            // timer tick.
            model.lastRank = currentUser.rank.toInt()
        }
        val newRecord = StadiumLoudSpeakerViewModel.RankRecord(currentUser.rank.toInt(),System.currentTimeMillis())

        if (first != null && newRecord.timeStamp - first.timeStamp > model.shortTimeInterval) {

            // Positive when the rank number has dropped, which counts as moving up; e.g. oldest 8
            // and new 4 give 4, which meets the default threshold of 3.
            val upRankInShortTime = first.rank - newRecord.rank
            if (upRankInShortTime >= model.rankUpShortRank) {
                SysatoLog.debug3(TAG, "比10秒前排名上升了:$upRankInShortTime")
                model.onRankUpInShortTime(upRankInShortTime)
                model.rankTipsSuppressed = true //抑制播放下一个定时发生的排名变化的定时计算
            }
            // Runs whether or not a tip played, so the next comparison uses a record inside the
            // short interval.
            model.deleteRankRecord()
        }

        model.rankRecords.add(newRecord)
    }

    private companion object {
        private const val TAG = "StadiumLoudSpeakerViewM"
    }
}

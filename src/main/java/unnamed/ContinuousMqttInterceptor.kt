/*
 * Filters incoming TCP messages so that only those tagged STADIUM with a business identifier from
 * the configured list are handled. For each handled message, the JSON payload is read and its
 * inner tag picks a handler for the nested content string. Several handlers turn the content into
 * a typed message and post it on the default EventBus, attendee records go into RoomUsersCache
 * instead, and some tags are accepted without any action. process returns true only for messages
 * it hands to handleMsg, whether or not parsing later succeeds.
 */
package unnamed

import com.sysato.virgo.entity.RoomUserEntity
import com.sysato.virgo.training.continuous.cache.RoomUsersCache
import com.sysato.virgo.training.continuous.data.TimeLine
import com.sysato.virgo.training.continuous.entity.ContinuousRankInfo
import com.sysato.virgo.training.continuous.entity.SkeletonMessage
import com.sysato.virgo.training.continuous.entity.StageUserMessage
import com.sysato.virgo.training.continuous.entity.VerseCalcEndMessage
import com.sysato.virgo.training.continuous.entity.VoteEndMessage
import com.sysato.virgo.training.continuous.entity.VoteOptionsMessage
import com.sysato.virgo.training.continuous.entity.VoteStateMessage
import org.json.JSONObject

/**
 * bizIdentifiers is fixed at construction and searched with List.contains, so duplicates have no
 * effect and each check is a linear scan.
 */
class ContinuousMqttInterceptor(val bizIdentifiers: List<String>) : TcpMessageInterceptor() {

    /**
     * A null message fails the tag comparison, so rxMsg is known to be non-null when bizIdentifier
     * and payload are read.
     */
    override fun process(rxMsg: RxMessage?): Boolean {
        if ("STADIUM" == rxMsg?.tag && bizIdentifiers.contains(rxMsg.bizIdentifier)) {
            handleMsg(rxMsg.payload)
            return true
        }
        return false
    }

    // Dispatches a stadium message to its handler by the "tag" field
    private fun handleMsg(msg: String) {
        // Malformed JSON and failures inside any handler are caught and logged here, so nothing
        // propagates out of process, which has already committed to returning true.
        try {
            val jsonObject = JSONObject(msg)
            val tag = jsonObject.optString("tag")
            val content = jsonObject.optString("content")
            // A tag that matches no branch is ignored; each branch receives the content field as a
            // raw string and deserializes it itself.
            when (tag) {
                "VOTE_STATISTICS" -> onVoteStatistics(content)
                "ROUND_END" -> onRoundEnd(content)
                "TIME_LINE" -> onTimeLine(content)
                "VOTE_END" -> onVoteEnd(content)
                "LAST_ROUND" -> onLastRound(content)
                "VERSE_CALC_END" -> onRoundCalculateEnd(content)
                "NEXT_VOTE_OPTIONS" -> onReceiveNextRoundOptions(content)
                "RANK" -> onRankChange(content)
                "NEXT_ROUND" -> onReceiveNextRound(content)
                "ATTEND_USER" -> onUserEnter(content)
                "STAGE_SELECTED_USERS" -> onStageSelectedUser(content)
                "TIME_LINE_CURRENT" -> onTimeLineCurrent(content)
                "STAGE_EXPORT_SKELETON_V2" -> onStageSkeleton2(content)
                "CONTENT_END" -> todo()
            }
        } catch (e: Exception) {
            LogUtils.e("ContinuousMqttInterceptor", "[handleMsg] exception", e)
        }
    }

    /**
     * Each handler of this shape parses content into exactly one message class and passes the
     * result to postByRx.
     */
    private fun onRankChange(content: String) {
        postByRx(JsonUtils.fromJson(content, ContinuousRankInfo::class.java))
    }

    private fun onReceiveNextRoundOptions(content: String) {
        postByRx(JsonUtils.fromJson(content, VoteOptionsMessage::class.java))
    }

    private fun onRoundCalculateEnd(content: String) {
        postByRx(JsonUtils.fromJson(content, VerseCalcEndMessage::class.java))
    }

    private fun onStageSelectedUser(content: String) {
        postByRx(JsonUtils.fromJson(content, StageUserMessage::class.java))
    }

    private fun onStageSkeleton2(content: String) {
        postByRx(JsonUtils.fromJson(content, SkeletonMessage::class.java))
    }

    private fun onTimeLineCurrent(content: String) {
        postByRx(JsonUtils.fromJson(content, TimeLine::class.java))
    }

    /**
     * Attendee records are not posted as events; a parsed entity goes to RoomUsersCache wrapped in
     * a one-element list, and a null parse result is dropped.
     */
    private fun onUserEnter(content: String) {
        val entity = JsonUtils.fromJson<RoomUserEntity>(content, RoomUserEntity::class.java)
        if (entity != null) {
            RoomUsersCache.onRoomUserEnter(listOf(entity))
        }
    }

    private fun onVoteEnd(content: String) {
        postByRx(JsonUtils.fromJson(content, VoteEndMessage::class.java))
    }

    private fun onVoteStatistics(content: String) {
        postByRx(JsonUtils.fromJson(content, VoteStateMessage::class.java))
    }

    /**
     * Only non-null events reach the default EventBus, so subscribers never receive null from a
     * failed parse.
     */
    private fun postByRx(event: Any?) {
        if (event != null) {
            EventBus.getDefault().post(event)
        }
    }

    private fun onLastRound(content: String) {}

    private fun onReceiveNextRound(content: String) {}

    private fun onRoundEnd(content: String) {}

    private fun onTimeLine(content: String) {}

    private fun todo() {}

    companion object
}

/*
 * Serializable response whose fields are copied onto a CourseInfo by applyToCourseInfo, which
 * overwrites region, record id, calories, topics, barrage state, welcome message and body barrage.
 * numberOfReservedUsers is carried but not copied there.
 */
package com.sysato.virgo.live.model

import com.sysato.virgo.entity.AccompanyUser
import com.sysato.virgo.entity.ChannelTopic
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.live.entity.LiveBodyBarrage
import java.io.Serializable
import unnamed.CollectionUtils

class LiveStartResp : Serializable {
    var trainingRecordId = ""
    var regionName: String? = ""
    var channelTopic: String? = ""
    var calories = 0

    var realtimeDataUsers: List<AccompanyUser>? = null
    var numberOfParticipants = 0
    var barrageStatus = true
    var welcomeMessage: WelcomeMessage? = null
    var liveBodyBarrage: LiveBodyBarrage? = null

    var interactChannelTopic: ChannelTopic? = null

    var numberOfReservedUsers: Int = 0

    /**
     * Every copied field is assigned as-is, so a null here clears the matching CourseInfo field.
     */
    fun applyToCourseInfo(courseInfo: CourseInfo) {
        courseInfo.regionName = this.regionName
        courseInfo.recordId = this.trainingRecordId
        courseInfo.lastTrainData.calories = this.calories
        courseInfo.channelTopic = this.channelTopic
        courseInfo.barrageStatus = this.barrageStatus
        courseInfo.welcomeMessage = welcomeMessage
        courseInfo.liveBodyBarrage = liveBodyBarrage
        courseInfo.interactChannelTopic = interactChannelTopic
        courseInfo.userTrainingSnapshots.clear()
        // The snapshot list is always cleared first. If realtimeDataUsers is null or empty, the
        // list stays empty and liveRoomUserCount keeps its old value; for example, 5 participants
        // with no users leaves the count unchanged.
        if (!CollectionUtils.isEmpty(this.realtimeDataUsers)) {
            this.realtimeDataUsers?.let { courseInfo.userTrainingSnapshots.addAll(it) }
            courseInfo.liveRoomUserCount = numberOfParticipants
        }
    }
}

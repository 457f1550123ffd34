/*
 * Holds one team-training session as nested Serializable data: schedule, room, reservation,
 * coaches, joined-user display and server time. Computed properties read into the nullable parts
 * and turn the room status into flags. setLabel builds a TextView's label list from the room
 * duration and up to two custom tags. getBtnTriple chooses the action button's background, text
 * color and text from the room status together with the reservation or effective-record flag.
 */
package com.sysato.taurus.ui.main.datasource.entity

import android.graphics.drawable.Drawable
import android.widget.TextView

import com.sysato.taurus.R
import com.sysato.taurus_common.datasource.entity.RoomStatus
import com.sysato.taurus_common.datasource.entity.ScheduleStatus

import java.io.Serializable

import unnamed.DateFormatter
import unnamed.getColor
import unnamed.getDrawable
import unnamed.getSafe
import unnamed.getString
import unnamed.setLinks
import unnamed.getSafeOrNull

data class TrainingTeamIndex(
    val contentSchedule: Schedule? = null,
    val content: HomeContent? = null,
    val mcCoachInfos: List<Coach>? = null,
    val reserve: Reserve? = null,
    val room: Room? = null,
    val display: Display? = null,
    val serverTime: Long = 0
) : Serializable {

    /**
     * Null when there is no schedule; otherwise comes from the name of the first entry in tags.
     */
    val tag: String?
        get() = contentSchedule?.tags?.getSafeOrNull(0)?.name

    val coverImage: String?
        get() = contentSchedule?.image?.coverImage

    fun setLabel(view: TextView) {
        // A missing room or duration counts as 0 ms, so the minute label is still shown.
        val longValue = room?.duration ?: 0L
        // The duration label always comes first; for custom tags [A, B, C] the list is [duration,
        // A, B], and tags without a name are skipped.
        val labelList =
            mutableListOf(
                getString(
                    R.string.label_minute,
                    DateFormatter.millis2Minute(longValue)
                )
            )
        // At most the first two custom tags are shown after the duration
        contentSchedule?.customTags?.let { customTags ->
            (if (customTags.size > 2)
                customTags.subList(0, 2)
            else customTags).forEach { tag ->
                tag.name?.let { labelList.add(it) }
            }
        }
        view.setLinks(labelList)
    }

    /**
     * INIT gives cancel when already reserved, else reserve; END gives retrain without an
     * effective record, else check report. Any other status, or no room, returns null.
     */
    fun getBtnTriple(): Triple<Drawable, Int, String>? {
        var drawable: Drawable
        var color: Int
        var text: String
        when (room?.status) {
            // 可预约
            RoomStatus.INIT -> {
                if (reserve?.hasReserved == true) {
                    drawable = getDrawable(R.drawable.common_bg_8)
                    color = getColor(R.color.color_red4)
                    text = getString(R.string.training_team_cancel_reservation)
                } else {
                    drawable = getDrawable(R.drawable.common_bg_5)
                    color = getColor(R.color.color_pink3)
                    text = getString(R.string.training_team_home_reserve)
                }
            }
            RoomStatus.END -> { // 不含有效运动时长
                // Reached only when status is END, so room is non-null here and this tests
                // hasEffectiveRecord alone.
                if (room?.hasEffectiveRecord != true) {
                    drawable = getDrawable(R.drawable.common_bg_13)
                    color = getColor(R.color.color_pink2)
                    text = getString(R.string.training_team_record_retrain)
                } else { // 含有效运动时长
                    drawable = getDrawable(R.drawable.common_bg_8)
                    color = getColor(R.color.color_red4)
                    text = getString(R.string.check_report)
                }
            }
            else -> return null
        }
        return Triple(drawable, color, text)
    }

    /**
     * Same condition that selects the cancel-reservation button in getBtnTriple.
     */
    fun isReserve(): Boolean {
        return room?.status == RoomStatus.INIT && reserve?.hasReserved == true
    }

    /**
     * Each status flag is false when room or its status is null.
     */
    val init: Boolean
        get() = room?.status == RoomStatus.INIT
    val started: Boolean
        get() = room?.status == RoomStatus.STARTED
    val end: Boolean
        get() = room?.status == RoomStatus.END

    val created: Boolean
        get() = room?.status == RoomStatus.CREATED

    /**
     * duration is in milliseconds, as setLabel converts it with millis2Minute.
     */
    data class Room(
        val roomId: String? = null,
        val duration: Long? = 0, //时长
        val status: RoomStatus? = null, //状态
        val intensity: Int? = 0,
        val hasEffectiveRecord: Boolean = false
    ) : Serializable

    /**
     * tags must be supplied, while customTags may be null; tag reads the first entry of tags and
     * setLabel reads customTags.
     */
    data class Schedule(
        val id: String? = null,
        val roomId: String? = null,
        val teamId: String? = null,
        val expectPrepareTime: Long = 0,
        val expectStartTime: Long = 0,
        val expectEndTime: Long = 0,
        val nearlyEndTime: Long = 0,
        val scheduleStatus: ScheduleStatus? = null,
        val type: String? = null,
        val name: String? = null,
        val tags: List<Tag>,
        val image: Image? = null,
        val promptMsg: String? = null,
        val customTags: List<Tag>? = null
    ) : Serializable

    data class Display(val joinedUserCount: Int = 0, val joinedUsers: List<String>? = null) :
        Serializable {
        /**
         * Builds a fresh list on each read; empty when joinedUsers is null. joinedUserCount is
         * stored separately and not checked against it.
         */
        val avatars: List<String>
            get() {
                return mutableListOf<String>().apply {
                    joinedUsers?.let { addAll(it) }
                }
            }
    }

    data class Coach(
        val id: String? = null,
        val shortName: String? = null,
        val avatar: String? = null,
        val tags: List<Tag>? = null,
        val mcStyles: List<String>? = null,
        val description: String? = null
    ) : Serializable

    data class Image(
        val coverImage: String? = null
    ) : Serializable

    /**
     * Serves both tags and customTags; only name is read in this class.
     */
    data class Tag(
        val code: String? = null,
        val name: String? = null
    ) : Serializable
}

package unnamed

import com.sysato.virgo.entity.RoomItemSubType
import com.sysato.virgo.entity.RoomItemType
import com.sysato.virgo.training.model.RoomStatus
import com.sysato.virgo.training2.rankview.v3.RoomItemTag
import com.sysato.virgo.utils.KeepField
import com.google.gson.annotations.SerializedName

/**
 * 说明： 计划中的item
 */
@KeepField
data class RoomItem(
    val id: String,
    val roomId: String,
    val type: RoomItemType?,
    val subType: RoomItemSubType? = null,
    val index: Int,
    val contentName: String,// 内容Name
    val status: RoomStatus, // 状态状态
    val duration: Long,  // 播放时间
    val expectEndTime: Long? = null,
    val tag: RoomItemTag? = RoomItemTag.END_STANDARD,
    val lastTraining: Boolean = false,
    val courseExtension: CourseExtension? = null
) {
    /**
     * Returns only the play time; totalDuration adds the prepare, rank and rest phases.
     */
    fun duration() = duration

    /**
     * Accepts either "contentId" or "cid" from JSON and stays empty when both are absent. Gson
     * builds this class without running a constructor, so the field it fills may stay null.
     */
    @SerializedName(value = "contentId", alternate = ["cid"])
    private var _contentId: String? = ""
    var contentId: String
        get() = _contentId ?: ""
        set(value) { _contentId = value }
    var scheduleId: String? = null
    var scheduleDate: Long? = null
    var moduleName: String? = null
    var moduleNo: String? = null
    var prepareDuration: Long = 0

    var rankDuration: Long = 0
    var restDuration: Long = 0

    val isRoundPrepare: Boolean get() = tag == RoomItemTag.PK_READY
    val isRoundRanking: Boolean get() = tag == RoomItemTag.PK_SHOW

    val isTraining: Boolean get() = type == RoomItemType.COURSE || type == RoomItemType.PK

    /**
     * For example, duration 60000, rest 10000, prepare 5000 and rank 3000 give 78000.
     */
    fun totalDuration() = duration() + restDuration + prepareDuration + rankDuration
}

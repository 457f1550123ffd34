package unnamed

import com.sysato.virgo.utils.KeepField

/**
 * VRGO房间资源
 */
@KeepField
data class RoomResource constructor(
        val virgoVideoBg: String?,
        val virgoEndAudio: String?,
        val virgoWaitingAudio: String?,
        val virgoTrainingEndAudio: String?)

/*
 * Filters TCP messages for multiplayer group sessions and turns their JSON payloads into typed
 * events. process accepts only messages tagged MULTIPLAYER whose bizIdentifier is in the list
 * given at construction, and returns true for those. handleMsg reads the tag and content fields
 * and deserializes content into the class chosen by tag. It posts the result through postByRx,
 * except for user options, which go into RoomUsersCache. Parse failures are logged and swallowed,
 * so an accepted message may yield no event.
 */
package unnamed

import com.sysato.extension.postByRx
import com.sysato.virgo.entity.RoomUserEntity
import com.sysato.virgo.training.continuous.cache.RoomUsersCache
import com.sysato.virgo.training.continuous.entity.ContinuousRankInfo
import com.sysato.virgo.training.continuous.entity.GroupPhotoSkeletonMessage
import com.sysato.virgo.training.continuous.entity.SkeletonMessage
import com.sysato.virgo.training.continuous.entity.StageUserMessage
import org.json.JSONObject

/**
 * group together Tcp message interceptor
 */
class TogetherMsgInterceptor(val bizIdentifiers: List<String>) : TcpMessageInterceptor() {

    private fun handleMsg(payload: String) {
        SysatoLog.d(TAG, "process payload=$payload")
        try {
            val resultObject = JSONObject(payload)
            // optString does not throw on a missing key, so missing content is caught by the
            // length check below.
            val tag = resultObject.optString("tag")
            val content = resultObject.optString("content")
            SysatoLog.v(TAG, "tag=$tag content=$content")
            // Content of two characters or fewer, such as "{}" or "[]", holds nothing to
            // deserialize and is dropped.
            if (content.length <= 2) {
                return
            } else {
                // A tag with no branch below is dropped without logging.
                when (tag) {
                    MessageTag.USER_OPTION_V2 -> {
                        onUserOption(content)
                    }
                    MessageTag.REALTIME_RANK -> {
                        postByRx(JsonSerializer.fromJson(content,
                            ContinuousRankInfo::class.java))
                    }
                    MessageTag.GROUP_PHOTO_SKELETON_EXPORT -> {
                        postByRx(JsonSerializer.fromJson(content,
                            GroupPhotoSkeletonMessage::class.java))
                    }
                    MessageTag.ROOM_START -> {
                        postByRx(JsonSerializer.fromJson(content,
                            RoomStartMessage::class.java))
                    }
                    MessageTag.STAGE_SKELETON_EXPORT -> {
                        postByRx(JsonSerializer.fromJson(content,
                            SkeletonMessage::class.java))
                    }
                    MessageTag.STAGE_EXPORT -> {
                        postByRx(JsonSerializer.fromJson(content,
                            StageUserMessage::class.java))
                    }
                    // Room end is published as a ModeChangedEvent rather than as a room message
                    // class.
                    MessageTag.ROOM_END -> {
                        postByRx(JsonSerializer.fromJson(content,
                            ModeChangedEvent::class.java))
                    }
                }
            }
        } catch (ex: Exception) {
            // Catches any exception, from JSON parsing or deserialization, so a bad payload never
            // throws out of process.
            LogUtils.e(TAG, "[handleMsg] exception", ex)
        }
    }

    /**
     * The parsed entity is handed to RoomUsersCache.userOption; nothing is posted.
     */
    private fun onUserOption(content: String) {
        JsonSerializer.fromJson(content, RoomUserEntity::class.java)
            .also {
                RoomUsersCache.userOption(it)
            }
    }

    override fun process(rxMsg: RxMessage?): Boolean {
        SysatoLog.d(TAG,
            "process rxMsg=$rxMsg, bizIdentifiers=${bizIdentifiers.joinToString()}")
        // A null rxMsg fails the tag check, and the smart cast then permits rxMsg.bizIdentifier.
        if ("MULTIPLAYER" == rxMsg?.tag && bizIdentifiers.contains(rxMsg.bizIdentifier)) {
            val payload = rxMsg.payload
            handleMsg(payload)
            return true
        }
        return false
    }

    companion object {
        private const val TAG = "TogetherMsgInterceptor"

        /**
         * Values of the payload tag field that handleMsg dispatches on.
         */
        object MessageTag {
            const val USER_OPTION_V2 = "MULTIPLAYER_USER_OPTION_V2"

            /**
             * (MULTIPLAYER_STAGE_SKELETON_EXPORT)实时骨骼数据
             */
            const val STAGE_SKELETON_EXPORT = "MULTIPLAYER_STAGE_SKELETON_EXPORT"

            /**
             * (MULTIPLAYER_STAGE_EXPORT)实时分数
             */
            const val STAGE_EXPORT = "MULTIPLAYER_STAGE_EXPORT"

            /**
             * (MULTIPLAYER_ROOM_START)团课开始
             */
            const val ROOM_START = "MULTIPLAYER_ROOM_START"

            /**
             * (MULTIPLAYER_ROOM_END)收到消息提示用户切换模式
             */
            const val ROOM_END = "MULTIPLAYER_ROOM_END"

            /**
             * (MULTIPLAYER_REALTIME_RANK)实时排名
             */
            const val REALTIME_RANK = "MULTIPLAYER_REALTIME_RANK"

            /**
             * (MULTIPLAYER_PHOTOS_SKELETON_EXPORT)实时骨骼数据（多张照片模式）
             */
            const val GROUP_PHOTO_SKELETON_EXPORT = "MULTIPLAYER_PHOTOS_SKELETON_EXPORT"
        }
    }
}

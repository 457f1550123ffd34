/*
 * Turns a group-photo preparation room message into a GroupPhotoInfo snapshot. parseData decodes
 * the raw protobuf bytes into the payload. emit logs that payload, posts it with postByRx, gathers
 * the players in the current user's group from RoomUsersCache, and copies the template, place
 * order, start time and phase timings out of the payload. It then stores the result in
 * GroupPhotoHolder.
 */
package unnamed

import com.sysato.extension.postByRx
import com.sysato.virgo.proto.PhotosPreparationEvent
import com.sysato.virgo.training.continuous.cache.RoomUsersCache
import com.sysato.virgo.training.message.BaseRoomMessage
import com.sysato.virgo.training.message.IMsgConvert
import com.sysato.virgo.training.together.groupphoto.GroupPhotoInfo
import com.sysato.virgo.training.together.groupphoto.OnlinePlayer
import com.sysato.virgo.training.together.groupphoto.RoomPhotosItemConfig
import com.sysato.virgo.training.together.groupphoto.TemplateInfo
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException

class GroupPhotosPreparationConvert : IMsgConvert<PhotosPreparationEvent>() {

    override suspend fun emit(roomMessage: BaseRoomMessage<PhotosPreparationEvent>) {
        AppLog.d("GroupPhotosPreparationEventConvert", "收到房间合照准备消息:${roomMessage.payload}")
        roomMessage.payload.postByRx()
        // The current user is the one whose accountId equals latestUserId. If no user matches,
        // mineGroup is null and the filter below keeps every user whose group is also null.
        val mineRealUser = RoomUsersCache.realUsersArray.value
            .firstOrNull { it.accountId == UserInfoRepository.getInstance().latestUserId }
        val mineGroup = mineRealUser?.group
        val groupPlayerList = RoomUsersCache.realUsersArray.value.filter { it.group == mineGroup }.map {
            // A null avatar, username or roles value becomes empty, and a missing playerType or
            // playerStatus defaults to PLAYER or TRAINING. The fourth argument is always 0.
            OnlinePlayer(
                it.accountId.toLong(),
                it.enterOrder,
                it.avatarUrl ?: "",
                0,
                it.username ?: "",
                it.roles ?: emptyList(),
                it.playerType?.name ?: "PLAYER",
                it.playerStatus?.name ?: "TRAINING"
            )
        }
        // 模板
        val templateInfo = TemplateInfo(
            roomMessage.payload.photosTemplate.code,
            roomMessage.payload.photosTemplate.peoples,
            roomMessage.payload.photosTemplate.placeJson
        )
        // 位置排序
        val placeOrder = roomMessage.payload.placeAccountIdsList
        // 开始训练时间
        val roomStartTime = roomMessage.payload.roomStartTime

        // Copies the seven per-phase second counts in payload order: grouping, enter, pose,
        // countdown, image, emoji and show.
        val groupPhotosInfo = RoomPhotosItemConfig(
            roomMessage.payload.photosItemConfig.groupingSec,
            roomMessage.payload.photosItemConfig.enterSec,
            roomMessage.payload.photosItemConfig.poseSec,
            roomMessage.payload.photosItemConfig.countdownSec,
            roomMessage.payload.photosItemConfig.imageSec,
            roomMessage.payload.photosItemConfig.emojiSec,
            roomMessage.payload.photosItemConfig.showSec
        )
        // Each preparation message replaces any earlier stored info.
        val groupPhotos = GroupPhotoInfo(
            // The message carries no room id, so the current training's room is used.
            roomId = BaseTrainingViewModel.mainInstance?.courseInfo?.roomId?.toLongOrNull() ?: 0L,
            achievementInfo = null,
            templateInfo = templateInfo,
            placeAccountIds = placeOrder,
            onlinePlayers = groupPlayerList,
            roomStartTime = roomStartTime,
            bgImageUrl = roomMessage.payload.photosItemConfig.bgImageUrl,
            itemConfig = groupPhotosInfo,
            reportSkeletonCountdownSec = roomMessage.payload.reportSkeletonCountdownSec
        )
        // The stored roomId is 0 when there is no main training instance or when its room id is
        // not numeric.
        GroupPhotoHolder.groupPhotoInfo = groupPhotos
    }

    /**
     * A malformed payload makes parseFrom throw InvalidProtocolBufferException, and the exception
     * propagates to the caller.
     */
    @Throws(InvalidProtocolBufferException::class)
    override fun parseData(payload: ByteString): PhotosPreparationEvent {
        return PhotosPreparationEvent.parseFrom(payload)
    }
}

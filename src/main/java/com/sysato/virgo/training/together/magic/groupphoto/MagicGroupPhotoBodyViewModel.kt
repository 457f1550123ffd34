/*
 * Relays group-photo skeleton (bone) data for the one player currently on stage. Skeletons
 * arriving from the server are drawn only when that player is someone other than the signed-in
 * user, while local capture draws and uploads only when the player is the signed-in user. Two
 * collectors started at construction feed server skeletons into the listener and swap the upload
 * channel. `init` must run before a channel-change event, because the swap reads the stored
 * training view model.
 */
package com.sysato.virgo.training.together.magic.groupphoto

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysato.extension.eventFlow
import com.sysato.virgo.entity.RoomUserEntity
import com.sysato.virgo.entity.TopicType
import com.sysato.virgo.proto.PhotosReportSkeletonEvent
import com.sysato.virgo.training.continuous.cache.RoomUsersCache
import com.sysato.virgo.training.continuous.entity.GroupPhotoSkeletonMessage
import com.sysato.virgo.training.continuous.viewmodel.StageViewModel
import com.sysato.virgo.training.digital.event.SkeletonUploadChannelChangeEvent
import com.sysato.virgo.training.message.GroupClassMsgCode
import com.sysato.virgo.training.message.RoomMessageService
import com.sysato.virgo.training.together.TogetherTrainingViewModel
import com.sysato.virgo.training.together.groupphoto.OnlinePlayer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.TopicSuffix
import com.sysato.utils.Logger
import unnamed.UserSession

class MagicGroupPhotoBodyViewModel : ViewModel() {
    private var trainingViewModel: TogetherTrainingViewModel? = null
    private var skeletonListener: StageViewModel.SkeletonListener? = null
    private var currentPlayer: OnlinePlayer? = null
    private var canUploadSkeleton = false
    private var uploadChannel: TopicSuffix? = null
    private var roomUser: RoomUserEntity? = null

    /**
     * True only when the message belongs to the current player and that player is not the
     * signed-in user. The user's own skeleton is drawn from local capture instead.
     */
    private fun canDrawByServerSkeleton(msg: GroupPhotoSkeletonMessage): Boolean =
        msg.accountId == currentPlayer?.accountId && currentPlayer?.accountId.toString() != UserSession.instance.latestUserId

    /**
     * 接收服务器发送的骨骼点
     */
    fun attendStageSkeleton(skeleton: GroupPhotoSkeletonMessage) {
        // Skeletons for other players, or for the user themself, are dropped before reaching the
        // listener.
        if (!canDrawByServerSkeleton(skeleton)) return
        skeletonListener?.onReceiveSkeleton(skeleton.bonesData)
    }

    /**
     * 本地采集的骨骼点是否可以绘制
     */
    fun canDrawByLocalSkeleton(): Boolean = currentPlayer?.accountId.toString() == UserSession.instance.latestUserId

    fun setSkeletonListener(listener: StageViewModel.SkeletonListener) {
        skeletonListener = listener
    }

    fun getCanUploadSkeleton(): Boolean {
        return canUploadSkeleton
    }

    fun setCanUploadSkeleton(canUploadSkeleton: Boolean) {
        this.canUploadSkeleton = canUploadSkeleton
    }

    fun onlinePlayer(player: OnlinePlayer?) {
        currentPlayer = player
        // Recomputed on every player change, so any value passed to setCanUploadSkeleton lasts
        // only until the next call here. A null player always disables upload.
        canUploadSkeleton = currentPlayer != null && currentPlayer!!.accountId.toString() == UserSession.instance.latestUserId
    }

    fun init(magicGroupTrainingViewModel: TogetherTrainingViewModel) {
        trainingViewModel = magicGroupTrainingViewModel
        // Takes the first DIFFUSE channel. If any link in the chain is null or no channel matches,
        // uploadChannel becomes null and uploadSkeleton does nothing.
        uploadChannel = magicGroupTrainingViewModel.initialCourseInfo.roomDetailEntity.itemResources?.entryGrouping?.channels?.find { it.type == TopicType.DIFFUSE.name }
    }

    init {
        Logger.debug("TogetherBodyViewModel", "init TogetherGroupPhotoBodyViewModel:${hashCode()}")
        // Looked up once from the cache snapshot at construction. If the user is absent then,
        // roomUser stays null and uploads carry group id 0.
        roomUser = RoomUsersCache.realUsersArray.value.find { user -> user.accountId == UserSession.instance.latestUserId }
        viewModelScope.launch {
            //接收骨骼点
            launch {
                eventFlow<GroupPhotoSkeletonMessage>().collectLatest {
                    Logger.verbose("TogetherBodyViewModel", "收到骨骼点消息" + it)
                    attendStageSkeleton(it)
                }
            }

            //拿上传骨骼点频道
            launch {
                eventFlow<SkeletonUploadChannelChangeEvent>().collectLatest {
                    Logger.debug("TogetherBodyViewModel", "SkeletonUploadChannelChangeEvent")
                    // Replaces the channel with the first BROADCAST one. If init has not run yet,
                    // trainingViewModel is null and the channel becomes null, stopping uploads.
                    uploadChannel = trainingViewModel?.initialCourseInfo?.roomDetailEntity?.itemResources?.entryGrouping?.channels?.find { it.type == TopicType.BROADCAST.name }
                }
            }
        }
    }

    fun uploadSkeleton(skeleton: String) {
        if (!canUploadSkeleton) {
            Logger.verbose("TogetherBodyViewModel", "this user cannot upload skeleton")
            return
        }
        uploadChannel?.let {
            val skeletonEvent = PhotosReportSkeletonEvent.newBuilder()
                .setAccountId(currentPlayer?.accountId ?: 0)
                .setPlayerGroupId(roomUser?.group?.id ?: 0)
                .setCurrentTimestamp(System.currentTimeMillis())
                .setBonesData(skeleton)
                .build()
            // The event is built before launch, so its timestamp is the call time. Publishing is
            // cancelled along with viewModelScope when the view model is cleared.
            viewModelScope.launch {
                RoomMessageService.publishToChannel(
                    it.topicSuffix,
                    GroupClassMsgCode.PHOTOS_REPORT_SKELETON_EVENT.name,
                    skeletonEvent
                )
            }
        }
    }

    companion object
}

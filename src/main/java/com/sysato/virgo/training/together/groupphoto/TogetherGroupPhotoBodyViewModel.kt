/*
 * Relays pose skeleton data between the local user and a multiplayer training session. The init
 * block turns GroupPhotoSkeletonMessage events from EventBus into a flow. Each message is passed
 * to the registered SkeletonListener only when it belongs to the bound remote player.
 * uploadSkeleton wraps the local user's bones data in a JSON envelope and sends it over the TCP
 * channel named by the course's report entity. Callers supply the training view model through init
 * and the shown player through onlinePlayer, and that player decides both what is drawn and
 * whether uploads happen.
 */
package com.sysato.virgo.training.together.groupphoto

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysato.virgo.training.continuous.entity.GroupPhotoSkeletonMessage
import com.sysato.virgo.training.continuous.viewmodel.StageViewModel
import com.sysato.virgo.training.together.TogetherTrainingViewModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.AppLog
import unnamed.BuildUtils
import unnamed.DisposableHolder
import unnamed.JsonUtils
import unnamed.EventBus
import unnamed.TcpManager
import unnamed.UserInfoRepository
import io.reactivex.android.schedulers.AndroidSchedulers

class TogetherGroupPhotoBodyViewModel() : ViewModel() {

    init {
        AppLog.d("TogetherBodyViewModel", "init TogetherGroupPhotoBodyViewModel:${this.hashCode()}")
        // Collection runs in viewModelScope, so clearing the ViewModel cancels the flow, which
        // runs awaitClose and drops the Rx subscription from DisposableHolder.
        viewModelScope.launch {
            callbackFlow {
                val subscribe = EventBus.getDefault().toObservable(GroupPhotoSkeletonMessage::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // trySendBlocking moves the Rx callback value into the flow's channel,
                        // blocking this callback rather than dropping the message when the channel
                        // is full.
                        trySendBlocking(it)
                    }

                DisposableHolder.add(subscribe)
                awaitClose {
                    DisposableHolder.remove(subscribe)
                }
            }.collectLatest {
                AppLog.v("TogetherBodyViewModel", "\u6536\u5230\u9aa8\u9abc\u70b9\u6d88\u606f" + it)
                attendStageSkeleton(it)
            }
        }

    }

    private var trainingViewModel: TogetherTrainingViewModel? = null
    private var currentPlayer: OnlinePlayer? = null

    private var skeletonListener: StageViewModel.SkeletonListener? = null

    /**
     * True only when a player is bound, the message carries that player's accountId, and that
     * player is not the logged-in user, the case canDrawByLocalSkeleton covers instead.
     */
    private fun canDrawByServerSkeleton(skeleton: GroupPhotoSkeletonMessage): Boolean {
        val b = currentPlayer != null && skeleton.accountId == currentPlayer?.accountId &&
                currentPlayer?.accountId.toString() != UserInfoRepository.getInstance().latestUserId
        return b
    }


    /**
     * Messages for other accounts, or ones that arrive before setSkeletonListener, are dropped.
     */
    fun attendStageSkeleton(skeleton: GroupPhotoSkeletonMessage) {
        if (canDrawByServerSkeleton(skeleton)) {
            skeletonListener?.onReceiveSkeleton(skeleton.bonesData)
        }
    }

    fun canDrawByLocalSkeleton(): Boolean {
        return currentPlayer?.accountId.toString() == UserInfoRepository.getInstance().latestUserId
    }

    /**
     * False until onlinePlayer is first called, so uploads are refused before a player is bound.
     */
    var canUploadSkeleton = false

    fun init(togetherTrainingViewModel: TogetherTrainingViewModel) {
        trainingViewModel = togetherTrainingViewModel
    }

    fun onlinePlayer(onlinePlayer: OnlinePlayer?) {
        // 是否可以上传骨骼点
        currentPlayer = onlinePlayer
        canUploadSkeleton =
            onlinePlayer != null && onlinePlayer.accountId.toString() == UserInfoRepository.getInstance().latestUserId
    }

    fun setSkeletonListener(listener: StageViewModel.SkeletonListener) {
        skeletonListener = listener
    }

    /**
     * Sends nothing unless canUploadSkeleton is set and init supplied a course with a
     * reportStartEntity. A missing roomId or contentId goes into the map as null. The envelope is
     * tag, version 1 and content, routed by the channel topic's bizMark and its first
     * bizIdentifier.
     */
    fun uploadSkeleton(skeleton: String, tag: String) {
        if (canUploadSkeleton) {
            val currentContent = mutableMapOf<String, Any?>()
            currentContent["roomId"] = trainingViewModel?.courseInfo?.roomId
            currentContent["accountId"] = UserInfoRepository.getInstance().latestUserId
            currentContent["contentId"] = trainingViewModel?.courseInfo?.contentId
            currentContent["bonesData"] = skeleton
            currentContent["currentTimestamp"] = System.currentTimeMillis()
            currentContent["clientVersion"] = BuildUtils.versionCode
            currentContent["reportTimestamp"] = System.currentTimeMillis()

            val message = mutableMapOf<String, Any?>()
            message["tag"] = tag
            message["version"] = 1
            message["content"] = currentContent
            trainingViewModel?.courseInfo?.reportStartEntity?.let { report ->
                val tcpServerV3 = TcpManager.getInstance().tcpServerV3
                tcpServerV3?.sendMessageByChannel(
                    JsonUtils.toJson(message),
                    "MULTIPLAYER",
                    "multi_player",
                    report.channelTopic!!.bizMark,
                    report.channelTopic.bizIdentifiers[0]
                )
            }
        } else {
            AppLog.v("TogetherBodyViewModel", "this user cannot upload skeleton")
        }

    }

    companion object
}

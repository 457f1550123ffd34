/*
 * Relays skeleton data for the stage user between the app event bus, a drawing listener and the
 * room's upload channels. Two event-bus subscriptions in viewModelScope feed incoming skeletons
 * into attendStageSkeleton, which passes them to the listener only for a remote stage user.
 * Outgoing skeletons go through uploadSkeleton, which picks the TCP report path or the room
 * broadcast path from the class type. Callers set the training view model, show type and stage
 * user first, because uploads read all three.
 */
package com.sysato.virgo.training.together.stage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysato.virgo.proto.SkeletonDataEvent
import com.sysato.virgo.training.continuous.entity.SkeletonMessage
import com.sysato.virgo.training.continuous.entity.StageUser
import com.sysato.virgo.training.continuous.viewmodel.StageViewModel
import com.sysato.virgo.training.message.RoomMessageService
import com.sysato.virgo.training.together.TogetherTrainingViewModel
import unnamed.TcpManager
import unnamed.UserSession
import unnamed.BuildUtils
import unnamed.DisposableHolder
import unnamed.EventBus
import unnamed.SysatoLog
import unnamed.GsonUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.launch

class TogetherBodyViewModel : ViewModel() {
    companion object{
        private const val TAG = "TogetherBodyViewModel"
    }

    /**
     * Read by uploadOfficialGroupSkeleton, so setShowType must run before any official-class
     * upload or the read throws.
     */
    private lateinit var showType: TogetherBodyView.ShowType

    private var trainingViewModel: TogetherTrainingViewModel? = null

    var canUploadSkeleton = false

    private var skeletonListener: StageViewModel.SkeletonListener? = null

    private var stageUser: StageUser? = null

    init {
        SysatoLog.d(TAG,"init TogetherBodyViewModel:${hashCode()}")
        // trainingViewModel is still null while this block runs, because init() can only be called
        // after construction, so both values log as null.
        SysatoLog.d(TAG,"isOfficialGroupClass=${trainingViewModel?.isOfficialGroupClass()} isMagicGroupClass=${trainingViewModel?.isMagicGroupClass()}")

        viewModelScope.launch {
            // callbackFlow turns the Rx subscription into a flow, and awaitClose keeps it open
            // until viewModelScope is cancelled, then drops the disposable from DisposableHolder.
            callbackFlow<SkeletonMessage> {
                val disposable = EventBus.getDefault().toObservable(SkeletonMessage::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe { message->
                        trySendBlocking(message)
                    }
                DisposableHolder.add(disposable)
                awaitClose {
                    DisposableHolder.remove(disposable)
                }
            }.collectLatest {
                attendStageSkeleton(it.accountId,it.bonesData)
            }
        }

        viewModelScope.launch {
            callbackFlow<SkeletonDataEvent> {
                val disposable = EventBus.getDefault().toObservable(SkeletonDataEvent::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe { message->
                        trySendBlocking(message)
                    }
                DisposableHolder.add(disposable)
                awaitClose {
                    DisposableHolder.remove(disposable)
                }
            }.collectLatest {
                // The event carries a numeric account id, so it is turned into a string to compare
                // with the stage user's id.
                attendStageSkeleton(it.accountId.toString(),it.skeletonData)
            }
        }
    }

    // A remote skeleton is drawn only for the stage user, and only when that user is not the local one
    private fun canDrawByServerSkeleton(skeletonAccountId: String?): Boolean {
        // Example: stage user "42" and local user "7" gives true for a message from "42", but if
        // the local user is "42" the local skeleton is used instead.
        return skeletonAccountId == stageUser?.accountId && stageUser?.accountId != UserSession.getInstance()
            .getLatestUserId()
    }

    private fun uploadMagicGroupSkeleton(skeleton: String?) {
        viewModelScope.launch {
            // A null or non-numeric local id is sent as account 0.
            val skeletonEvent = SkeletonDataEvent.newBuilder()
                .setAccountId(UserSession.getInstance().latestUserId?.toLongOrNull() ?: 0)
                .setSkeletonData(skeleton)
                .build()
            RoomMessageService.publishToDefaultBroadcast(
                "ASSIGN_STAGE_SHOW_SKELETON_EVENT",
                skeletonEvent
            )
        }
    }

    /**
     * Builds a tag, version and content envelope that Gson serializes; both timestamps come from
     * the same clock a moment apart.
     */
    private fun uploadOfficialGroupSkeleton(skeleton: String?,tag : String) {
        val messageContent = mutableMapOf<String,Any?>()
        messageContent["roomId"] = trainingViewModel?.courseInfo?.roomId
        messageContent["accountId"] = UserSession.getInstance().latestUserId
        messageContent["contentId"] = trainingViewModel?.courseInfo?.contentId
        messageContent["bonesData"] = skeleton
        messageContent["showType"] = showType
        messageContent["currentTimestamp"] = System.currentTimeMillis()
        messageContent["clientVersion"] = BuildUtils.versionCode
        messageContent["reportTimestamp"] = System.currentTimeMillis()

        val messageBody = mutableMapOf<String,Any?>()
        messageBody["tag"] = tag
        messageBody["version"] = 1
        messageBody["content"] = messageContent

        // Nothing is sent unless reportStartEntity is set; the channel is addressed by
        // channelTopic's bizMark and its first bizIdentifiers entry.
        trainingViewModel?.courseInfo?.reportStartEntity?.apply {
            TcpManager.getInstance().tcpServerV3?.sendMessageByChannel(GsonUtil.toJson(messageBody),
                "MULTIPLAYER", "multi_player",channelTopic!!.bizMark,channelTopic!!.bizIdentifiers.get(0))
        }
    }

    fun canDrawByLocalSkeleton(): Boolean {
        return stageUser?.accountId == UserSession.getInstance().latestUserId
    }

    fun attendStageSkeleton(skeletonAccountId: String?, skeleton: String?) {
        if (!canDrawByServerSkeleton(skeletonAccountId)) return
        // A null skeleton returns here without calling the listener.
        skeletonListener?.onReceiveSkeleton(skeleton ?: return)
    }

    fun init(togetherTrainingViewModel: TogetherTrainingViewModel) {
        this.trainingViewModel = togetherTrainingViewModel
    }

    fun setShowType(type: TogetherBodyView.ShowType) {
        showType = type
    }

    fun setSkeletonListener(listener: StageViewModel.SkeletonListener) {
        skeletonListener = listener
    }

    fun stageUser(user: StageUser?) {
        this.stageUser = user
        // Recomputed on every stage-user change, so passing null also turns uploads off.
        canUploadSkeleton = user != null && user.canUploadSkeleton
    }

    fun uploadSkeleton(skeleton: String,tag : String) {
        if (!canUploadSkeleton){
            SysatoLog.v(TAG,"this user cannot upload skeleton")
            return
        }

        when {
            // The official check comes first, so if both class types report true only the TCP path
            // runs; with neither, or no training view model, nothing is sent.
            trainingViewModel?.isOfficialGroupClass() == true -> {
                uploadOfficialGroupSkeleton(skeleton,tag)
            }
            trainingViewModel?.isMagicGroupClass() == true -> {
                uploadMagicGroupSkeleton(skeleton)
            }
        }
    }
}

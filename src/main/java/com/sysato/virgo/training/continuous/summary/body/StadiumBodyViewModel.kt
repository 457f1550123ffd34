/*
 * Relays pose skeleton data in both directions for one watched stage user. Incoming skeleton
 * messages from the event bus reach a registered listener only when they belong to the watched
 * user and that user is not the logged-in account. Outgoing skeleton strings are wrapped with the
 * account and course ids and sent over TCP, but only when the watched user may upload. Callers are
 * expected to call init, stageUser and setSkeletonListener before messages arrive; until then,
 * incoming messages are dropped and no upload is sent.
 */
package com.sysato.virgo.training.continuous.summary.body

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.sysato.virgo.training.continuous.ContinuousTrainingViewModel
import com.sysato.virgo.training.continuous.entity.SkeletonMessage
import com.sysato.virgo.training.continuous.entity.StageUser
import com.sysato.virgo.training.continuous.viewmodel.StageViewModel
import unnamed.BuildUtils
import unnamed.DisposableHolder
import unnamed.RxEventBus
import unnamed.GsonUtil
import com.sysato.utils.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.TcpManager
import unnamed.UserSession

class StadiumBodyViewModel : ViewModel() {
    private var currentUser: StageUser? = null

    private var trainingViewModel: ContinuousTrainingViewModel? = null
    /**
     * Public so callers can read it, but stageUser resets it each time the watched user changes.
     */
    var canUploadSkeleton = false
    private var skeletonListener: StageViewModel.SkeletonListener? = null

    init {
        // 监听骨骼点
        viewModelScope.launch {
            // Bridges the Rx subscription into a flow; awaitClose removes the disposable from
            // DisposableHolder when viewModelScope is cancelled as the view model is cleared.
            callbackFlow {
                val register = RxEventBus.getDefault().toObservable(SkeletonMessage::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe { trySendBlocking(it) }
                DisposableHolder.add(register)

                awaitClose {
                    DisposableHolder.remove(register)
                }
            }.collectLatest {
                Logger.v("StadiumBodyViewModel", "收到骨骼点消息$it")
                attendStageSkeleton(it)
            }
        }
    }

    /**
     * 是否能渲染该用户的骨骼绘制
     * 仅当消息属于当前关注的用户，且该用户不是自己时才绘制
     */
    private fun canDrawByServerSkeleton(skeleton: SkeletonMessage): Boolean {
        // Returns false for the logged-in user's own id even if the server echoes it, so that user
        // is handled by the canDrawByLocalSkeleton check instead.
        return skeleton.accountId == currentUser?.accountId && currentUser?.accountId != UserSession.getInstance().latestUserId
    }


    /**
     * 上课体感布局绘制
     * @param skeleton
     */
    fun attendStageSkeleton(skeleton: SkeletonMessage) {
        val canDraw = canDrawByServerSkeleton(skeleton)
        if (!canDraw) return
        skeletonListener?.onReceiveSkeleton(skeleton.bonesData)
    }

    fun canDrawByLocalSkeleton(): Boolean {
        // True exactly when the second clause of canDrawByServerSkeleton is false for the same
        // user.
        return currentUser?.accountId == UserSession.getInstance().latestUserId
    }

    fun init(trainingViewModel: ContinuousTrainingViewModel?) {
        this.trainingViewModel = trainingViewModel
    }

    fun setSkeletonListener(listener: StageViewModel.SkeletonListener) {
        skeletonListener = listener
    }

    /**
     * 设置当前需要关注的用户，并据此决定是否可以上传骨骼点
     */
    fun stageUser(user: StageUser?) {
        currentUser = user
        // A null user, or one without permission, makes uploadSkeleton a no-op.
        canUploadSkeleton = user?.canUploadSkeleton ?: false
    }

    fun uploadSkeleton(skeleton: String, tag: String) {
        if (!canUploadSkeleton) {
            Logger.v("StadiumBodyViewModel", "this user cannot upload skeleton")
            return
        }

        val content = mutableMapOf<String, Any?>()
        content["accountId"] = UserSession.getInstance().latestUserId
        content["contentId"] = trainingViewModel?.courseInfo?.contentId
        content["bonesData"] = skeleton
        content["currentTimestamp"] = System.currentTimeMillis()
        val message = mutableMapOf<String, Any?>(
            "tag" to tag,
            "version" to BuildUtils.versionCode,
            "content" to content
        )
        // Nothing is sent if the training view model, course info or report entity is null;
        // channelTopic!! throws if the topic is null, and bizIdentifiers[0] throws if that list is
        // empty.
        trainingViewModel?.courseInfo?.reportStartEntity?.run {
            TcpManager.getInstance().tcpServerV3?.sendMessageByChannel(
                GsonUtil.toJson(message),
                "STADIUM",
                "stage",
                channelTopic!!.bizMark,
                channelTopic!!.bizIdentifiers[0]
            )
        }
    }

    companion object {
    }
}

/*
 * Tracks which users are on stage for the current round and relays skeleton data between them and
 * this device. Event bus subscriptions made in init deliver StageUserMessage and SkeletonMessage
 * on the main thread. User messages are filtered by round number and sequence, set whether the
 * local user is on stage, and move uiState to EXPAND. Skeleton messages reach the registered
 * SkeletonListener only while the local user is off stage. A callback on the timeline's node type
 * clears state at the start countdown and enables uploading during verse playing or voting, while
 * uploadSkeleton sends this device's bones data over TCP. release detaches the callback and hands
 * both subscriptions to DisposableHolder.remove.
 */
package com.sysato.virgo.training.continuous.viewmodel

import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import com.sysato.virgo.training.continuous.ContinuousTrainingViewModel
import com.sysato.virgo.training.continuous.data.TimeNodeType
import com.sysato.virgo.training.continuous.entity.SkeletonMessage
import com.sysato.virgo.training.continuous.entity.StageUserMessage
import com.dortenia.gpadc.ssddemo.AiController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppLog
import unnamed.BuildUtils
import io.reactivex.disposables.Disposable
import unnamed.DisposableHolder
import unnamed.JsonSerializer
import unnamed.EventBus
import unnamed.TcpManager
import unnamed.UserInfoRepository

/**
 * 舞台模式
 */
class StageViewModel(val trainViewModel: ContinuousTrainingViewModel) {
    private val skeletonFlowSource = MutableStateFlow<String?>(null)

    val skeletonFlow: StateFlow<String?> = skeletonFlowSource
    /**
     * Holds a DisplayState value as a plain int, and attendStageUser compares these numbers, so
     * the order of the values matters (NONE 1 is below EXPAND 2).
     */
    var uiState: ObservableInt = ObservableInt(DisplayState.NONE.value)
    var stageUser: StageUserMessage? = null
    private var timeLinePlaying = false
    private var userOnStage: Boolean = false
    private var skeletonListener: SkeletonListener? = null
    private var timeLineCallback: Observable.OnPropertyChangedCallback? = null
    /**
     * Stays null until the first timeline callback, so the first node type seen is always handled.
     */
    private var lastTimeNodeType: Int? = null
    private var stageUserSubscription: Disposable? = null
    private var skeletonSubscription: Disposable? = null

    init {
        if (stageUserSubscription == null) {
            stageUserSubscription = EventBus.getDefault().toObservable(
                StageUserMessage::class.java
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    AppLog.v("StageViewModel", "收到选人列表:${JsonSerializer.toJson(it)}")
                    attendStageUser(it)
                }
            DisposableHolder.add(stageUserSubscription!!)
        }

        if (skeletonSubscription == null) {
            skeletonSubscription = EventBus.getDefault().toObservable(SkeletonMessage::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    AppLog.v("StageViewModel", "收到骨骼点:${JsonSerializer.toJson(stageUser)}")
                    attendStageSkeleton(it)
                }
            DisposableHolder.add(skeletonSubscription!!)
        }


        registerTimeLineListener()
    }

    private fun registerTimeLineListener() {
        timeLineCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val last = lastTimeNodeType
                val current = trainViewModel.timeLineController.timeNodeType.get()
                // The callback can fire without the node type changing, so it acts only when the
                // ordinal differs from the last one handled.
                if (last == null || last != current) {
                    lastTimeNodeType = trainViewModel.timeLineController.timeNodeType.get()
                    when (lastTimeNodeType) {
                        // reset also drops skeletonListener, so setSkeletonListener must be called
                        // again after each countdown.
                        TimeNodeType.START_COUNTDOWN.ordinal -> {
                            // 清理状态
                            reset()
                            timeLinePlaying = false
                        }
                        TimeNodeType.VERSE_PLAYING.ordinal, TimeNodeType.NEXT_VERSE_VOTING.ordinal -> {
                            timeLinePlaying = true
                        }
                        // This node type, like any type not listed, leaves the current state as it
                        // is.
                        TimeNodeType.VERSE_DATA_REPORT.ordinal -> {
                        }
                    }
                } else {
                    AppLog.i("StageViewModel", "timeLine not changed")
                }
            }
        }
        trainViewModel.timeLineController.timeNodeType.addOnPropertyChangedCallback(
            timeLineCallback!!
        )
    }

    /**
     * The gap at 4 and the jump to 5 only matter through the numeric comparisons in
     * attendStageUser.
     */
    enum class DisplayState(var value: Int, var desc: String) {
        VIEW_ATTACHED(0, "view创建"),
        NONE(1, "默认状态"),
        EXPAND(2, "展开"),
        EXPAND_FIN(3, "展开完成"),
        PACKED(5, "收起"),
    }

    /**
     * A skeleton is dropped when its account is not listed, when the local user is on stage, or
     * when no listener is set.
     */
    fun attendStageSkeleton(skeleton: SkeletonMessage) {
        val stageUsers = stageUser?.userList
        // The skeleton's account must match one of the listed users; an empty or null list lets
        // every skeleton through.
        if (!stageUsers.isNullOrEmpty() && stageUsers.none { skeleton.accountId == it.accountId }) {
            AppLog.e(
                "StageViewModel",
                "attendStageSkeleton user not match ${skeleton.accountId}"
            )
            return
        }
        // 本机用户在台上时不接收骨骼点
        if (userOnStage) {
            return
        }

        skeletonListener?.onReceiveSkeleton(skeleton.bonesData)
    }


    /**
     * 收到选人list,先判断是否相同roundNum
     * 再判断sequence,较旧或相同且已展开时不更新
     * 判断userOnStage状态
     */
    fun attendStageUser(user: StageUserMessage) {
        //同个回合号
        val timeLineRoundNum = trainViewModel.timeLineController.timeLine?.roundNum?.toLong() ?: -1L
        // If the timeline or its roundNum is null, the value compared is -1, so only a message
        // whose roundNum is -1 gets through.
        if (user.roundNum != timeLineRoundNum) {
            AppLog.e("StageViewModel", "attendStageUser roundNum error roundNum, userRoundNum=${user.roundNum}  timeLineRoundNum=${trainViewModel.timeLineController.timeLine?.roundNum}")
            return
        }
        // Example: the stored sequence is 5. An incoming 6 replaces it. An incoming 5 replaces it
        // only while uiState is VIEW_ATTACHED (0) or NONE (1). An incoming 4 is always rejected.
        if (stageUser == null || (user.sequence > stageUser!!.sequence || (user.sequence == stageUser!!.sequence && uiState.get() < DisplayState.EXPAND.value))) {
            stageUser = user
        } else {
            AppLog.d("StageViewModel", "attendStageUser sequence exception sequence ${user.sequence} ${stageUser!!.sequence}")
            return
        }
        // A null userList counts as the local user not being on stage.
        val userOnStageInternal = user.userList?.any {
            (it.accountId == UserInfoRepository.instance.latestUserId)
        } ?: false
        userOnStage = userOnStageInternal
        // ObservableInt.set does nothing for an unchanged value, so notifyChange makes observers
        // read the new stageUser while already expanded.
        if (uiState.get() == DisplayState.EXPAND.value) {
            uiState.notifyChange()
        } else if (uiState.get() >= DisplayState.VIEW_ATTACHED.value) {
            uiState.set(DisplayState.EXPAND.value)
        }
    }

    fun canUploadSkeleton(): Boolean {
        // timeLinePlaying is true only from VERSE_PLAYING or NEXT_VERSE_VOTING until the next
        // START_COUNTDOWN.
        return timeLinePlaying && userOnStage && UserInfoRepository.instance.hasLogin()
    }

    fun getAiController(): AiController = AiController

    fun release() {
        timeLineCallback?.let {
            trainViewModel.timeLineController.timeNodeType.removeOnPropertyChangedCallback(it)
        }
        stageUserSubscription?.let { DisposableHolder.remove(it) }
        skeletonSubscription?.let { DisposableHolder.remove(it) }
    }

    /**
     * Does not change timeLinePlaying; the countdown branch clears that flag itself.
     */
    fun reset() {
        skeletonListener = null
        stageUser = null
        userOnStage = false
        uiState.set(DisplayState.NONE.value)
    }

    fun setSkeletonListener(listener: SkeletonListener) {
        skeletonListener = listener
    }


    fun uploadSkeleton(skeleton: String, tag: String) {
        if (!canUploadSkeleton()) {
            AppLog.i("StageViewModel", "this user cannot upload skeleton")
            return
        }

        //将骨骼点数据转成tcp消息格式上传
        val m = linkedMapOf<String, Any?>()
        m["accountId"] = UserInfoRepository.instance.latestUserId
        m["contentId"] = trainViewModel.courseInfo?.contentId
        m["bonesData"] = skeleton
        m["currentTimestamp"] = System.currentTimeMillis()

        val mOut = linkedMapOf<String, Any?>()
        mOut["tag"] = tag
        mOut["version"] = BuildUtils.versionCode
        mOut["content"] = m

        // Nothing is sent if courseInfo, reportStartEntity or tcpServerV3 is null. A null
        // channelTopic or an empty bizIdentifiers list throws instead.
        trainViewModel.courseInfo?.reportStartEntity?.let {
            TcpManager.instance.tcpServerV3?.sendMessageByChannel(
                JsonSerializer.toJson(mOut),
                "STADIUM", "stage",
                it.channelTopic!!.bizMark,
                it.channelTopic!!.bizIdentifiers[0],
            )
        }

    }

    /**
     * When driven by the skeleton subscription, onReceiveSkeleton runs on the main thread.
     */
    interface SkeletonListener {
        fun onReceiveSkeleton(bonesData: String?)
    }

    companion object
}

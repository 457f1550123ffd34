/*
 * Collects barrage messages from the event bus into a capped priority queue for display. init
 * subscribes once; each incoming BarrageInfo gets a priority from its sender, receiver and label,
 * then is offered to the queue, and once the queue passes 120 items one lowest-precedence item is
 * evicted. Consumers read the queue through getMsgQueue, smaller priority values first. release
 * and exit end the subscription and clear the queue, after which init can subscribe again.
 */
package com.sysato.virgo.barrage

import android.os.SystemClock
import android.text.TextUtils
import com.sysato.virgo.training2.BaseTrainingViewModel
import java.util.concurrent.PriorityBlockingQueue
import unnamed.AppLog
import unnamed.DisposableHolder
import unnamed.EventBus
import unnamed.LogUtil
import unnamed.UserInfoRepository
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable

class BarrageViewModel() {

    var mCourseViewModel: BaseTrainingViewModel? = null

    /**
     * Smaller priority value comes out first; equal priorities fall back to ts, earlier first.
     * Example: a self upvote (11) precedes another user's stage show (19) whatever their ts.
     */
    private val comparator = Comparator<BarrageInfo> { o1, o2 ->
        if (o1.priority == o2.priority) {
            o1.ts.compareTo(o2.ts)
        } else {
            o1.priority.compareTo(o2.priority)
        }
    }

    /**
     * 消息队列
     */
    private val msgQueue = PriorityBlockingQueue(MAX_QUEUE_SIZE, comparator)

    private var disposable: Disposable? = null

    /**
     * Self-sent messages take 9 to 13 by label, messages aimed at the current user take 14
     * whatever the label, and all others take 19 to 23. Unlisted labels, including a null label,
     * get the welcome value.
     */
    private fun evaluatePriority(data: BarrageInfo) {
        val curUid = UserInfoRepository.instance.userInfo.accountId

        val isSelf = TextUtils.equals(data.send?.uid, curUid)
        val labelName = data.label?.name
        if (isSelf) {
            data.priority = when (labelName) {
                BarrageInfo.LabelType.stage_show.name -> Priority.SELF_STAGE_BARRAGE.value
                BarrageInfo.LabelType.ugc_word.name -> Priority.SELF_DEFINE_BARRAGE.value
                BarrageInfo.LabelType.upvote.name,
                BarrageInfo.LabelType.body_hand_heart.name,
                BarrageInfo.LabelType.body_wipe_sweat.name,
                BarrageInfo.LabelType.body_namaste.name,
                BarrageInfo.LabelType.system_quick.name -> Priority.SELF_UPVOTE_BARRAGE.value

                BarrageInfo.LabelType.verse_selected.name -> Priority.SELF_VOTE_BARRAGE.value

                else ->  Priority.SELF_WELCOME_BARRAGE.value
            }
        } else {

            // Example: another user's upvote on the current user gets 14, not 21.
            if(TextUtils.equals(data.receive?.uid, curUid)) {
                //别人在自己身上点赞
                data.priority = Priority.SELF_RECEIVE_UPVOTE_BARRAGE.value
            } else {
                data.priority = when (labelName) {
                    BarrageInfo.LabelType.stage_show.name -> Priority.OTHER_STAGE_BARRAGE.value
                    BarrageInfo.LabelType.ugc_word.name -> Priority.OTHER_DEFINE_BARRAGE.value
                    BarrageInfo.LabelType.upvote.name,
                    BarrageInfo.LabelType.body_hand_heart.name,
                    BarrageInfo.LabelType.body_wipe_sweat.name,
                    BarrageInfo.LabelType.body_namaste.name,
                    BarrageInfo.LabelType.system_quick.name -> Priority.OTHER_UPVOTE_BARRAGE.value

                    BarrageInfo.LabelType.verse_selected.name -> Priority.OTHER_VOTE_BARRAGE.value

                    else -> Priority.OTHER_WELCOME_BARRAGE.value
                }
            }
        }
    }

    /**
     * True only for messages the current user sent that are ugc or preset words, mutual messages
     * in the live scene, or body_language or system_activity messages not marked local; taurus
     * messages and other users' messages are never filtered.
     */
    private fun isNeedFilter(data: BarrageInfo): Boolean {
        val curUid = UserInfoRepository.instance.userInfo.accountId
        return if (data.from == "taurus") {
            false
        } else if (data.send?.uid == curUid) {
            val isUgcType = data.type == BarrageInfo.Type.ugc_word || data.code == BarrageInfo.BarrageCode.UGC_WORD
            val isPresetType = data.type == BarrageInfo.Type.preset_word || data.code == BarrageInfo.BarrageCode.PRESET_WORD
            if (!isUgcType && !isPresetType
                && !(data.type == BarrageInfo.Type.mutual && data.scene == "live")
                && (data.isLocalMsg || data.type != BarrageInfo.Type.body_language)
                && (data.isLocalMsg || data.type != BarrageInfo.Type.system_activity)
            ) {
                false
            } else {
                true
            }
        } else {
            false
        }
    }

    fun exit() {
        AppLog.info("BarrageViewModel", "release")
        release()
    }

    fun getMsgQueue() = msgQueue

    fun init(viewModel: BaseTrainingViewModel?) {
        AppLog.info("BarrageViewModel", "init")

        if (viewModel == null) {
            AppLog.error("BarrageViewModel", "courseViewModel is null")
            return
        }
        this.mCourseViewModel = viewModel

        init()
    }

    /**
     * Clears pending messages as well as ending the subscription, so a later init starts with an
     * empty queue.
     */
    fun release() {
        msgQueue.clear()
        val disposable = disposable
        if (disposable != null) {
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
            DisposableHolder.remove(disposable)
        }
        this.disposable = null
        mCourseViewModel = null
    }

    private fun init() {
        if (disposable == null) {
            // Runs on the io scheduler, so the queue is filled off the UI thread.
            disposable = EventBus.getDefault().toObservable(BarrageInfo::class.java)
                .observeOn(Schedulers.io())
                .subscribe {
                    // Messages with neither type nor code are dropped before any priority is set.
                    if (it.type == null && it.code == null) {
                        LogUtil.logError(TAG, "Current version can not support this data: $it")
                        return@subscribe
                    }
                    evaluatePriority(it)
                    msgQueue.offer(it)
                    // Example: the offer that makes 121 items triggers one eviction, bringing the
                    // size back to 120.
                    if (msgQueue.size > MAX_QUEUE_SIZE) {
                        removeRedundancyData()
                    }
                }
            DisposableHolder.add(disposable)
            AppLog.info("BarrageViewModel", "start RxProducer")
        }
    }

    /**
     * 清理冗余数据：从最低优先级开始移除一条
     */
    private fun removeRedundancyData() {
        val startTime = SystemClock.elapsedRealtime()

        // Walks Priority from the last declared entry back to the first, so OTHER_WELCOME_BARRAGE
        // goes first; the return leaves the method after one removal, so at most one item goes per
        // call.
        Priority.values().indices.reversed().forEach { index ->
            val item = msgQueue.findLast { it.priority == Priority.values()[index].value }
            if (item != null) {
                msgQueue.remove(item)
                return
            }
        }

        AppLog.verbose(
            "BarrageViewModel",
            "removeRedundancyData, time cost: ${SystemClock.elapsedRealtime() - startTime}"
        )
    }

    companion object {
        private const val TAG = "BarrageViewModel"
        private const val MAX_QUEUE_SIZE = 120
    }

    /**
     * 显示优先级
     */
    enum class Priority(val value: Int) {
        SELF_STAGE_BARRAGE(9),
        SELF_DEFINE_BARRAGE(10),
        SELF_UPVOTE_BARRAGE(11),
        SELF_VOTE_BARRAGE(12),
        SELF_WELCOME_BARRAGE(13),

        SELF_RECEIVE_UPVOTE_BARRAGE(14),

        OTHER_STAGE_BARRAGE(19),
        OTHER_DEFINE_BARRAGE(20),
        OTHER_UPVOTE_BARRAGE(21),
        OTHER_VOTE_BARRAGE(22),
        OTHER_WELCOME_BARRAGE(23),
    }
}

/*
 * Chooses which page the between-round summary shows during continuous training, and exposes it
 * through currentPage. show() attaches the training view model, seeds the vote info, picks a page
 * from the current time node, and then listens for node changes. Vote options come from the event
 * bus, the time line controller or a server request, and are cached in mVoteInfo for the current
 * round. At voting nodes, page 5 appears once vote info exists; until then the info is requested
 * first. onDestroy detaches the listener and the subscription and clears the cache.
 */
package unnamed

import androidx.databinding.Observable
import androidx.databinding.ObservableInt

import com.sysato.virgo.entity.VoteInfo
import com.sysato.virgo.training.continuous.ContinuousTrainingViewModel
import com.sysato.virgo.training.continuous.data.TimeNodeType
import com.sysato.virgo.training.continuous.entity.VoteOptionsMessage

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.LinkedBlockingQueue

/**
 * 小节训练间信息投票
 */
class RoundSummaryViewModel : NodeTimeCalculator() {

    private var timeLineListener: Observable.OnPropertyChangedCallback? = null
    /**
     * Last time node type acted on; the listener compares against it to ignore repeat
     * notifications of the same node.
     */
    private var lastTimeNodeType: Int? = null

    /**
     * 当前展示的页码
     */
    val currentPage = ObservableInt(-1)

    /**
     * Read by nextPage, which takes pages from its head in insertion order.
     */
    private val pageQueue = LinkedBlockingQueue<Int>()


    var mVoteInfo: VoteInfo? = null

    private var voteSubscription: Disposable? = null

    fun getCurrentVerseId(): String? {
        return mTrainingViewModel?.currentCourseRound?.verseId
    }

    private fun bindTimeLineListener() {
        timeLineListener = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // A notification whose node type equals the recorded one returns early, so the
                // same node does not trigger a second vote request.
                if (lastTimeNodeType == mTrainingViewModel?.timeLineController?.timeNodeType?.get()) {
                    AppLog.i(TAG, "timeLine not changed")
                    return
                }
                listenTimeLine()
            }
        }
        mTrainingViewModel?.timeLineController?.timeNodeType?.addOnPropertyChangedCallback(timeLineListener!!)
    }

    private fun listenTimeLine() {
        lastTimeNodeType = mTrainingViewModel?.timeLineController?.timeNodeType?.get()
        // Only the two voting nodes cause any action here; any other node type just updates
        // lastTimeNodeType.
        if (lastTimeNodeType == TimeNodeType.NEXT_VERSE_VOTING.ordinal) {
            mVoteInfo?.let {
                showPage(5)
            } ?: requestVoteInfo()
        } else if (lastTimeNodeType == TimeNodeType.VOTE_RESULT_RECEIPT.ordinal) {
            mVoteInfo?.let {
                showPage(5)
            } ?: requestVoteInfo()
        }
    }

    /**
     * Each VoteOptionsMessage posted to the event bus is handled on the main thread through
     * setVoteInfo. The subscription is registered with DisposableHolder so onDestroy can remove
     * it.
     */
    init {
        if (voteSubscription == null) {
            voteSubscription = EventBus.getDefault()
                .toObservable(VoteOptionsMessage::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    AppLog.i(TAG, "mRxVoteInfoProducer receive rxdata $it")
                    setVoteInfo(it)
                }
            DisposableHolder.add(voteSubscription)
        }
    }

    private fun setVoteInfo(it: VoteOptionsMessage?) {
        // Keeps the cached info when it already belongs to the incoming message's round, so
        // duplicate messages change nothing.
        if (mVoteInfo != null && mVoteInfo!!.roundNum == it?.roundNum) {
            AppLog.i(TAG, "voteInfo is not null ${mVoteInfo!!.roundNum}")
            return
        }

        val roundNum = mTrainingViewModel?.timeLineController?.timeLine?.roundNum

        // Accepts a message only for the time line's current round. For example, if the time line
        // is at round 2, a message for round 3 is logged as an error and mVoteInfo stays as it
        // was. A null message also leaves mVoteInfo unchanged.
        if (it != null && it.roundNum == roundNum) {
            val voteInfo = VoteInfo()
            voteInfo.roundNum = it.roundNum
            voteInfo.options = it.voteOptions
            voteInfo.interactionId = it.interactionId
            mVoteInfo = voteInfo
        } else if (it != null) {
            AppLog.e(TAG, "voteInfo roundNum exception cur:$roundNum des:${it.roundNum}")
        }
    }

    private fun showPageByTimeLine() {
        lastTimeNodeType = mTrainingViewModel?.timeLineController?.timeNodeType?.get()
        if (lastTimeNodeType == TimeNodeType.VERSE_RESULT_CALC.ordinal) {
            showPage(3)
        } else if (lastTimeNodeType == TimeNodeType.SHOW_VERSE_RANK.ordinal) {
            showPage(4)
        } else if (lastTimeNodeType == TimeNodeType.NEXT_VERSE_VOTING.ordinal) {
            mVoteInfo?.let {
                showPage(5)
            } ?: requestVoteInfo()
        } else if (lastTimeNodeType == TimeNodeType.VOTE_RESULT_RECEIPT.ordinal) {
            mVoteInfo?.let {
                showPage(5)
            } ?: requestVoteInfo()
        } else {
            // Every node type without its own mapping falls back to page 1.
            showPage(1)
        }
    }

    fun isRoundFinished(): Boolean {
        // Requires show() to have set mTrainingViewModel. It returns false when the linked model
        // or its stats are absent.
        return mTrainingViewModel!!.linkedModel?.trainingStats?.finished ?: false
    }

    fun getContentId(): String? {
        return mTrainingViewModel?.courseInfo?.contentId
    }

    fun getRoomId(): String? {
        return mTrainingViewModel?.courseInfo?.roomId
    }

    fun getRoundNum(): Int {
        // Falls back to round 1 when no time line is available yet.
        return mTrainingViewModel?.timeLineController?.timeLine?.roundNum ?: 1
    }

    fun isComplete(): Boolean {
        return mTrainingViewModel?.timeLineController?.timeLine?.isLast ?: false
    }

    fun nextPage() {
        // With an empty queue, currentPage keeps its value.
        if (pageQueue.isEmpty()) {
            return
        }
        val page = pageQueue.poll()
        page?.let {
            currentPage.set(it)
        }
    }

    /**
     * Clearing mVoteInfo makes the next show() take vote info from a new message or request.
     */
    fun onDestroy() {
        mVoteInfo = null
        timeLineListener?.let {
            mTrainingViewModel?.timeLineController?.timeNodeType?.removeOnPropertyChangedCallback(it)
        }
        DisposableHolder.remove(voteSubscription)
        StadiumAudioManager.release()
    }

    /**
     * 从服务器获取下一小节的投票
     */
    fun requestVoteInfo() {
        // Cached info skips the network call and shows the vote page at once.
        if(mVoteInfo!=null){
            AppLog.i(TAG, "already get voteInfo")
            showPage(5)
            return
        }
        // Looks up the vote by content id and current round number. On error it only logs, so the
        // page stays unchanged.
        VirgoRepository.getInstance().getVoteDetail(getContentId(), getRoundNum(), object : ApiObserver<VoteInfo>() {
            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                AppLog.e(TAG, "requestVoteInfo $errorCode $errorMsg")
            }

            override fun onSuccess(result: VoteInfo?) {
                super.onSuccess(result)
                // The result is stored as returned, and page 5 is shown.
                mVoteInfo = result
                showPage(5)
            }
        })
    }

    fun show(trainViewModel: ContinuousTrainingViewModel) {
        mTrainingViewModel = trainViewModel
        // The controller's last vote message is applied before the page is chosen, so a voting
        // node can show page 5 without a request.
        setVoteInfo(trainViewModel.timeLineController?.voteOptionsMessage)
        showPageByTimeLine()
        // The listener is bound only after the initial page has been set, so later node changes
        // are compared against the type recorded there.
        bindTimeLineListener()
        StadiumAudioManager.enter(mTrainingViewModel?.timeLineController?.timeLine?.roundNum, true)
    }


    fun showPage(i: Int) {
        // Logs how long the current time node lasts, as endDate minus beginDate; for example,
        // 31000 − 1000 gives 30000.
        mTrainingViewModel?.timeLineController?.timeLine?.timeNode?.let {
            AppLog.d("StadiumRoundSummaryViewModel",
                "${it.timeNodeType} show time" + (it.endDate - it.beginDate))
        }
        AppLog.i(TAG, "showPage page $i")
        currentPage.set(i)
    }

    companion object {
        private const val TAG = "StadiumRoundSummaryViewModel"
    }
}

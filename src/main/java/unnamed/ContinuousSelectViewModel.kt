/*
 * Keeps a vote's info in step with vote-state and vote-end events, plays option music, and reports
 * the chosen option. Construction sets up a HandsUpController and two main-thread event
 * subscriptions. Those subscriptions write into voteInfo and signal the view through mDataChange,
 * with 1 for a statistics update and 2 for the end of the vote. doSelect stores a 1-based choice
 * and plays its track, and sendSelect later reports that stored choice, so it must follow
 * doSelect. playMusic keeps firstPlay and currentMusicUrl as state shared by doSelect and
 * playWinMusic.
 */
package unnamed

import android.net.Uri
import androidx.databinding.ObservableInt
import com.sysato.virgo.entity.VoteInfo
import com.sysato.virgo.training.continuous.entity.VoteEndMessage
import com.sysato.virgo.training.continuous.entity.VoteStateMessage
import com.dortenia.gpadc.ssddemo.AiController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * 选择页面的投票处理：投票时和投票结束后播放选项音乐，并上报投票结果。
 */
class ContinuousSelectViewModel(){
    var mStadiumVoteAiControl: HandsUpController = HandsUpController()
    var voteInfo: VoteInfo? = null
    /**
     * Holds the last value given to doSelect, which is 1-based against options; it stays -1 until
     * a choice is made, and sendSelect rejects -1.
     */
    private var selectIndex = -1
    /**
     * The first playMusic call stops background audio and starts its track with a delay argument;
     * after that, a URL equal to currentMusicUrl is skipped.
     */
    private var firstPlay = true
    private var currentMusicUrl: String? = ""
    private var voteEndSubscription: Disposable?=null
    private var voteStateSubscription: Disposable?=null
    var mDataChange = ObservableInt(-1)   //1- updateStatistics, 2 - voteEnd

    init {
        mStadiumVoteAiControl.initControl(AiController)
        voteStateSubscription = EventBus.getDefault().toObservable(VoteStateMessage::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                AppLog.info("ContinuousSelectViewModel","mRxVoteOptionsProducer receive rxdata $it")
                setVoteStatistics(it)
            }

        voteEndSubscription = EventBus.getDefault().toObservable(VoteEndMessage::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                AppLog.info("ContinuousSelectViewModel","mRxVoteEndProducer receive rxdata $it")
                setVoteEnd(it)
            }
        DisposableHolder.add(voteStateSubscription)
        DisposableHolder.add(voteEndSubscription)
    }

    private fun setVoteEnd(voteEndMessage: VoteEndMessage){
        // Messages without isEnd are ignored; an end message also replaces the option statistics.
        if (voteEndMessage.isEnd){
            voteInfo?.result = voteEndMessage.result
            voteInfo?.statistics = voteEndMessage.optionStatistics
            mDataChange.set(2)
        }
    }

    private fun setVoteStatistics(voteStateMessage: VoteStateMessage){
        voteInfo?.also {
            it.statistics = voteStateMessage.statistics
        }
        //投票结束
        if (voteStateMessage.isEnd){
            voteInfo?.result = voteStateMessage.result
            // Returns here so the end signal 2 is not overwritten by the statistics signal 1.
            mDataChange.set(2)
            return
        }
        //更新投票选项
        if (mDataChange.get() == 1) {
            // ObservableInt.set only notifies when the value changes, so a repeated statistics
            // update (value already 1) needs notifyChange to reach observers again.
            mDataChange.set(1)
            mDataChange.notifyChange()
        } else {
            mDataChange.set(1)
        }
    }

    fun destroy(){
        voteStateSubscription?.dispose()
        DisposableHolder.remove(voteStateSubscription)
        DisposableHolder.remove(voteEndSubscription)
        mStadiumVoteAiControl.release()
    }

    //投票器选择处理
    fun doSelect(index:Int){
        selectIndex = index
        // -1 clears the choice without touching the music; it is still stored, so sendSelect
        // refuses to report.
        if (index == -1) return
        this.voteInfo?.options?.also {
            // Options are 1-based here: index 2 plays the track of options[1].
            val musicAudioUrl = it.get(index-1).musicAudioUrl
            playMusic(musicAudioUrl)
        }
    }

    fun getSelectData(index: Int): VoteInfo.Option? {
        // Unlike doSelect, the index here is 0-based; it returns null when options are null or
        // empty, or when the index is at least the list size.
        if (voteInfo?.options.isNullOrEmpty()) return null
        if (index >= voteInfo!!.options!!.size) return null
        return voteInfo?.options?.get(index)
    }

    fun playMusic(url: String?) {
        if (url.isNullOrEmpty()) return
        if (firstPlay) {
            StadiumAudioManager.stopBg(3000)
            StadiumAudioManager.play(Uri.parse(url), 2000L)
            firstPlay = false
        } else if (currentMusicUrl != url) {
            StadiumAudioManager.play(Uri.parse(url), 0L)
        }
        currentMusicUrl = url
    }

    //播放胜利的音乐
    fun playWinMusic(){
        voteInfo?.result?.also { result->
            val musicAudioUrl = voteInfo?.options?.getOrNull(result - 1)?.musicAudioUrl
            musicAudioUrl?.also {
                playMusic(musicAudioUrl)
            }
        }
    }

    fun sendSelect(roomId: String?,trainingId:String?){
        if (selectIndex < 0 || roomId.isNullOrEmpty()){
            AppLog.error("ContinuousSelectViewModel","sendSelect exception index$selectIndex roomId $roomId")
            return
        }
        // Reports the 1-based selectIndex; voteInfo and its interactionId must be set, or the !!
        // throws.
        VirgoRepository.getInstance().reportVote(voteInfo!!.interactionId!!,selectIndex,roomId, trainingId,VoteSelectCallback())
    }

    /**
     * Only logs failures; success goes through ApiObserver's default handling.
     */
    class VoteSelectCallback: ApiObserver<Void>(){
        override fun onSuccess(data: Void?) {
            super.onSuccess(data)
        }

        override fun onError(code: String?, message: String?) {
            super.onError(code, message)
            AppLog.error("ContinuousSelectViewModel","sendSelect $code $message")
        }
    }
}

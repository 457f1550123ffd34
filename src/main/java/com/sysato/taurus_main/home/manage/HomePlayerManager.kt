/*
 * Plays muted live-stream previews inside a paging RecyclerView on the home screen, sharing one
 * ExoPlayerWrapper across all pages. Page events from HomeViewPagerLayoutManager, or calls from
 * the host, lead to startPlay, which stops the previous stream, records the new stream URL for its
 * position, keeps a weak reference to the selected item view and prepares the player.
 * HomeAnalyticsListener turns player states into UI changes and recovery: buffering shows loading
 * and is re-checked after ten seconds; ready shows the picture only while isResume is set; idle
 * leads to up to three restarts and then a status query to LiveRepository. currentPosition,
 * playStreamUrls, selectedViewRef, retryCount and currentPlayStatus are shared by all these paths.
 * allowLiveCast gates checkStartPlay and tryPlayOrStop.
 */
package com.sysato.taurus_main.home.manage

import android.util.SparseArray
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.entity.LiveInfo
import com.sysato.taurus_common.player.ExoPlayerWrapper
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.LiveStatus
import com.sysato.taurus_main.home.model.HomeModel
import com.sysato.taurus_main.widget.HomeViewPagerLayoutManager
import com.sysato.utils.NetworkUtil
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
import com.google.android.exoplayer2.ui.PlayerView
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppContext
import unnamed.ApiCallback
import unnamed.LiveRepository
import com.sysato.utils.Logger
import unnamed.RendererFactory
import unnamed.TrackSelectorFactory
import unnamed.checkNetConnected
import unnamed.gone
import unnamed.isNotNull
import unnamed.isNull
import unnamed.visible

/**
 * model is optional; without it every homeModuleManager lookup yields null, so startPlayData stops
 * playback, getLiveStatus shows failure and tryPlayOrStop schedules no delayed retry.
 */
class HomePlayerManager(private val model: HomeModel? = null) {

    /**
     * Built on first access, so even isPlaying or stopPlay can create it; releasePlay releases
     * this instance, but the lazy property never builds a new one.
     */
    val player: ExoPlayerWrapper by lazy {
        ExoPlayerWrapper(
            AppContext.getContext(),
            TrackSelectorFactory(),
            RendererFactory()
        )
    }

    /**
     * Read by checkStartPlay and tryPlayOrStop; while false, both stop playback instead of
     * starting it.
     */
    @Volatile
    var allowLiveCast = false
    /**
     * Must be true when the player reaches STATE_READY, or the listener stops playback; onResume
     * sets it and onPause clears it.
     */
    var isResume = false
    /**
     * Weak, so a recycled item view is not kept alive; stopPlay only stops the player and resets
     * the UI while this still resolves.
     */
    private var selectedViewRef: WeakReference<View>? = null

    var mHomeLayoutManager: RecyclerView.LayoutManager? = null //主页面 layoutManager
    private var recyclerViewRef: WeakReference<RecyclerView>? = null
    /**
     * Delayed retry launched by tryPlayOrStop; while it is active tryPlayOrStop does nothing, and
     * stopPlay cancels it.
     */
    private var playJob: Job? = null
    private val analyticsListener by lazy { HomeAnalyticsListener() }
    /**
     * Counts restarts after idle states; reset only on STATE_READY, and at 3 startRetry queries
     * the live status instead.
     */
    private var retryCount = 0
    /**
     * Once set, the mobile-network tip is never shown again by this manager.
     */
    private var networkTipsShown = false

    /**
     * -1 means no stream is started; getLiveStatus treats it as failure.
     */
    private var currentPosition = -1
    /**
     * Pager position to the stream URL prepared for it; startPlayData and tryStopPlay compare
     * against it.
     */
    private val playStreamUrls = SparseArray<String>()
    /**
     * Holds "stopped", "loading", "playing" or "ended"; "ended" makes checkEnd block the loading,
     * start, failed and stop UI.
     */
    var currentPlayStatus = "stopped"
    /**
     * Last PlaybackException code, reset to -1 on STATE_READY and read in the STATE_IDLE branch.
     */
    private var errorCode = -1
    /**
     * Time of the last prepare, used by the 50 ms idle filter and by the buffering check to detect
     * a newer start.
     */
    private var playStartTime = -1L

    /**
     * A released page stops playback only if it has a recorded URL; a selected page plays when its
     * item has a non-empty stream URL, without checking allowLiveCast.
     */
    fun attachRecyclerView(recyclerView: RecyclerView) {
        Logger.i(TAG, "attachRecyclerView start")
        recyclerViewRef = WeakReference(recyclerView)
        val layoutManager = (recyclerView.layoutManager as? HomeViewPagerLayoutManager)
        layoutManager?.setOnViewPagerListener(object :
            HomeViewPagerLayoutManager.OnViewPagerListener {

            override fun onInitComplete(position: Int, selectedView: View) {}
            override fun onPageRelease(isNext: Boolean, position: Int, detachedView: View) {
                tryStopPlay(position)
            }

            override fun onPageSelected(position: Int, isBottom: Boolean, selectedView: View) {
                val liveInfo = model?.homeModuleManager?.getLiveInfo(position)
                val liveCntId = model?.homeModuleManager?.getLiveCntId(position)
                if (isNull(liveInfo) || liveInfo?.playStreamUrl.isNullOrEmpty()) {
                    stopPlay()
                } else {
                    startPlay(position, selectedView, liveInfo, liveCntId!!)
                }
            }

        })
    }

    /**
     * Prefers the attached RecyclerView's layout manager; only without it does it find the live
     * item in the home layout manager. It returns null when the model reports no live item
     * position, even with a RecyclerView attached.
     */
    private fun getCurrentLayoutManager(): HomeViewPagerLayoutManager? {
        val position = model?.homeModuleManager?.getLiveItemPosition() ?: return null
        val itemView = (recyclerViewRef?.get() ?: (mHomeLayoutManager?.findViewByPosition(
            position
        ) as? RecyclerView))?.layoutManager
        if (itemView is HomeViewPagerLayoutManager) {
            return itemView
        }

        return null
    }

    /**
     * Defaults to the selected page's position and yields null when none resolves.
     */
    private fun getCurrentUrl(i: Int? = null): LiveInfo? {
        val position = i ?: getCurrentPosition()
        return position?.let { index ->
            model?.homeModuleManager?.getLiveInfo(index)
        }
    }

    /**
     * Needs both the pager layout manager and its selected view; the result is the adapter
     * position of that view.
     */
    private fun getCurrentPosition(): Int? {
        val layoutManager = getCurrentLayoutManager() ?: return null
        val view = getCurrentView() ?: return null
        return layoutManager.getPosition(view)
    }

    private fun getCurrentView(): View? {
        return getCurrentLayoutManager()?.getSelectedView()
    }

    /**
     * Shared restart path for delayed retries, resume, retries after failures and a refreshed
     * stream URL.
     */
    private fun checkStartPlay() {
        Logger.i(TAG, "checkStartPlay allowLiveCast=$allowLiveCast")
        if (!allowLiveCast) {
            stopPlay()
        } else {
            startPlayData(startPlay = true)
        }
    }

    /**
     * Returns true when no position resolves (after stopping) or when the recorded URL for the
     * position equals the item's current URL. For example, after getLiveStatus stores a new URL, a
     * call without startPlay finds the old URL and returns false, and exceptions also give false.
     * With startPlay set, startPlay records the URL first, so the check then normally passes.
     */
    private fun startPlayData(startPlay: Boolean = false): Boolean {
        try {
            Logger.i(TAG, "startPlayData startPlay=$startPlay")
            val position = getCurrentPosition()
            if (position == null) {
                stopPlay()
            } else {
                val info = getCurrentUrl(position)
                val liveCntId = model?.homeModuleManager?.getLiveCntId(position)
                val itemView = getCurrentView()
                if (startPlay && isNotNull(info) && itemView != null) {
                    startPlay(position, itemView, info, liveCntId!!)
                }
                if (playStreamUrls.indexOfKey(position) < 0 ||
                    playStreamUrls.get(position) != info?.playStreamUrl
                ) {
                    return false
                }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Pages that never started a stream have no entry, so releasing them leaves the playing page
     * alone.
     */
    fun tryStopPlay(position: Int) {
        if (playStreamUrls.indexOfKey(position) >= 0) {
            stopPlay()
        }
    }

    /**
     * Either an "ended" status or an item already marked ended counts, so the end state shown
     * after adapter rebinding is not overwritten.
     */
    private fun checkEnd(): Boolean {
        return currentPlayStatus == "ended" || (getCurrentUrl()?.isEnded() == true)
    }

    /**
     * Ready counts as playing whatever playWhenReady is.
     */
    fun isPlaying(): Boolean {
        return player.playbackState == Player.STATE_READY || player.playbackState == 6
    }

    private fun showLoading() {
        if (checkEnd()) return
        Logger.i(TAG, "showLoading")
        selectedViewRef?.get()?.let { itemView ->
            switchPlayUIStat(PlayUIStat.LOADING)
            itemView.findViewById<View>(R.id.clHomeLiveLayout)?.visible()
            itemView.findViewById<View>(R.id.rlEndLayout)?.gone()
        }
    }

    private fun showStart() {
        if (checkEnd()) return
        Logger.i(TAG, "showStart")
        selectedViewRef?.get()?.let { itemView ->
            switchPlayUIStat(PlayUIStat.PLAYING)
            itemView.findViewById<View>(R.id.clHomeLiveLayout)?.visible()
            itemView.findViewById<View>(R.id.rlEndLayout)?.gone()
            player.setPlayerView(itemView.findViewById<PlayerView>(R.id.player_view))
        }
    }

    /**
     * The connected-failure text only appears with showNetworkErrorTips set and a live connection;
     * every other call shows the poor-network text. Nothing happens without a selected view.
     */
    private fun showFailed(showNetworkErrorTips: Boolean = false) {
        if (checkEnd()) return
        Logger.i(TAG, "showFailed")
        selectedViewRef?.get()?.let { itemView ->
            switchPlayUIStat(PlayUIStat.STANDARD)
            itemView.findViewById<PlayerView>(R.id.player_view)?.player = null
            itemView.findViewById<View>(R.id.clHomeLiveLayout)?.gone()
            itemView.findViewById<View>(R.id.rlEndLayout)?.gone()
            if (showNetworkErrorTips && checkNetConnected()) {
                ToastUtils.showToast(R.string.live_load_failed_try_again_later)
            } else {
                ToastUtils.showToast(R.string.poor_network_try_again)
            }
        }
    }

    /**
     * stopPlay calls this before clearing selectedViewRef, because it needs the old view to detach
     * the player and hide both layouts.
     */
    private fun showStop() {
        if (checkEnd()) return
        Logger.i(TAG, "showStop")
        selectedViewRef?.get()?.let { itemView ->
            switchPlayUIStat(PlayUIStat.STANDARD)
            val playerview = itemView.findViewById<PlayerView>(R.id.player_view)
            playerview?.player = null
            itemView.findViewById<View>(R.id.rlEndLayout)?.gone()
            itemView.findViewById<View>(R.id.clHomeLiveLayout)?.gone()
        }
    }

    /**
     * Not blocked by checkEnd; it marks the selected page's LiveInfo ended and asks the adapter to
     * rebind that position. Nothing happens when no position resolves.
     */
    private fun showEnd() {
        getCurrentPosition()?.let { _position ->
            Logger.i(TAG, "showEnd")
            currentPosition = _position
            getCurrentUrl(_position)?.setEnded()
            recyclerViewRef?.get()?.adapter?.notifyItemChanged(currentPosition)
            currentPlayStatus = "ended"
        }
    }

    /**
     * STANDARD shows the start button only when the current item has a URL; PLAYING and END hide
     * both the button and the loading view.
     */
    private fun switchPlayUIStat(switchStat: PlayUIStat) {
        Logger.i(TAG, "switchPlayUIStat ${switchStat.name}")
        selectedViewRef?.get()?.let { itemView ->
            val loadingView = itemView.findViewById<View>(R.id.loading_ani)
            val startBtn = itemView.findViewById<View>(R.id.ivHomeLiveStartBtn)
            when (switchStat) {
                PlayUIStat.LOADING -> {
                    loadingView.visible()
                    startBtn.gone()
                }
                PlayUIStat.STANDARD -> {
                    loadingView.gone()
                    if (getCurrentUrl()?.playStreamUrl == null) {
                        startBtn.gone()
                    } else {
                        startBtn.visible()
                    }
                }
                else -> {
                    loadingView.gone()
                    startBtn.gone()
                }
            }
        }
    }

    /**
     * Checks run in order: an empty URL stops playback; the same URL already ready at the same
     * position is left running; an ended item is skipped. Only then is the old stream torn down
     * and the new state recorded.
     */
    fun startPlay(position: Int, selectedView: View, info: LiveInfo? = null, liveCntId: Long = 0L) {
        if (isNull(info) || info?.playStreamUrl.isNullOrEmpty()) {
            stopPlay()
            return
        }
        if (playStreamUrls.indexOfKey(position) >= 0 && isPlaying() && playStreamUrls.get(position) == info?.playStreamUrl) {
            return
        }
        if (info?.isEnded() == true) {
            return
        }
        Logger.i(TAG, "startPlay start")
        // Must precede the new selectedViewRef, since stopPlay resets the UI of the view still
        // referenced and then clears it.
        stopPlay()
        currentPosition = position
        playStreamUrls.put(position, info!!.playStreamUrl!!)
        selectedViewRef = WeakReference(selectedView)
        currentPlayStatus = "loading"
        showLoading()
        // stopPlay removes the listener, so it is added again on every start.
        player.addAnalyticsListener(analyticsListener)
        val params = ExoPlayerWrapper.PrepareParams(info.playStreamUrl!!) {
            videoCodec = info.liveCodec
            cdnProvider = info.liveProvider
            protocol = info.liveProtocol
            contentId = liveCntId.toString()
        }
        // Set right before prepare so the idle filter measures from this prepare.
        playStartTime = System.currentTimeMillis()
        player.prepare(params, false, true)
        player.setMute(true)
        player.setPlayWhenReady(true)
        showNetworkTipsIfNeed()
        Logger.i(TAG, "startPlay end")
    }

    /**
     * With casting allowed and no retry pending, playback restarts when the recorded URL no longer
     * matches or the player is not ready. With checkRetry false the restart is immediate;
     * otherwise it runs one second later on Main in the model's viewModelScope.
     */
    fun tryPlayOrStop(checkRetry: Boolean = true) {
        Logger.i(TAG, "tryPlayOrStop $checkRetry")
        if (!allowLiveCast) {
            stopPlay()
        } else if (playJob?.isActive != true && (!startPlayData() || !isPlaying())) {
            // Runs before playJob is assigned, so this stop cannot cancel the new job.
            stopPlay()
            if (!checkRetry) {
                checkStartPlay()
            } else {
                playJob = model?.viewModelScope?.launch {
                    try {
                        delay(1000)
                        withContext(Dispatchers.Main) {
                            checkStartPlay()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Shown only on an available non-Wi-Fi network; checkPlaying limits it to a ready player.
     */
    fun showNetworkTipsIfNeed(checkPlaying: Boolean = false) {
        if (!networkTipsShown && (!checkPlaying || isPlaying())) {
            val context = AppContext.getContext()
            if (NetworkUtil.isNetworkAvailable(context) && !NetworkUtil.isWifi(context)) {
                ToastUtils.showToast(R.string.use_mobile_network_tips)
                networkTipsShown = true
            }
        }
    }

    /**
     * Needs currentPosition; a missing URL or a negative or missing content id fails at once
     * without a request.
     */
    fun getLiveStatus() {
        if (currentPosition == -1) {
            showFailed()
        } else {
            val liveUrl = model?.homeModuleManager?.getLiveUrl(currentPosition)
            val liveCntId = model?.homeModuleManager?.getLiveCntId(currentPosition)
            if (isNull(liveUrl) || isNull(liveCntId) || liveCntId!! < 0) {
                showFailed()
            } else {
                LiveRepository.getLiveStatus(liveCntId, liveUrl, object : ApiCallback<LiveStatus?>() {
                    override fun onError(code: String?, message: String?) {
                        super.onError(code, message)
                        showFailed()
                    }

                    override fun onSuccess(status: LiveStatus?) {
                        if (status == null) {
                            showFailed()
                        } else {  //成功
                            // A stop or a successful restart during the request makes the answer
                            // stale, so it is ignored.
                            if (currentPosition == -1 || isPlaying()) return
                            if (status.isLiving && isNotNull(
                                    status.playStreamUrl
                                )
                            ) {
                                // Only a changed URL is worth restarting; the same URL already
                                // failed, so it shows failure.
                                if (getCurrentUrl()?.playStreamUrl != status.playStreamUrl) {
                                    model?.homeModuleManager?.setLiveUrl(
                                        currentPosition,
                                        status.playStreamUrl!!
                                    )
                                    showLoading()
                                    checkStartPlay()
                                } else {
                                    showFailed()
                                }
                            } else if (status.isEnded) {
                                //直播完
                                showEnd()
                            } else if (status.isStreamCutOff) {
                                // A cut-off stream shows the connected-failure text when a
                                // connection exists.
                                showFailed(true)
                            } else {
                                showFailed()
                            }
                        }
                    }

                    // The callback's own dialog and toast are off; showFailed shows its own
                    // toasts.
                    override fun isShowDialog(): Boolean {
                        return false
                    }

                    override fun isShowToast(): Boolean {
                        return false
                    }
                })
            }
        }
    }

    /**
     * Playback is stopped, not paused; onResume only sets the flag, and resumePlay must be called
     * to restart.
     */
    fun onPause() {
        isResume = false
        pausePlay()
    }

    private fun pausePlay() {
        try {
            Logger.i(TAG, "pausePlay start")
            stopPlay()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onResume() {
        isResume = true
    }

    fun resumePlay() {
        try {
            Logger.i(TAG, "resumePlay start")
            checkStartPlay()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * currentPosition is reset even when no view is referenced, but the player is stopped and the
     * map cleared only while it is.
     */
    fun stopPlay() {
        try {
            Logger.i(TAG, "stopPlay start")
            playJob?.cancel()
            if (selectedViewRef?.get() != null) {
                player.removeAnalyticsListener(analyticsListener)
                player.stop()
                resetPlayData()
                showStop()
                selectedViewRef?.clear()
            }
            currentPosition = -1
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The lazy player is not rebuilt afterwards, so later starts reuse the released instance.
     */
    fun releasePlay() {
        try {
            player.release()
            resetPlayData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun resetPlayData() {
        playStreamUrls.clear()
        currentPosition = -1
    }

    /**
     * UI work from these callbacks is posted to the UI thread through CoroutinesUtils.
     */
    inner class HomeAnalyticsListener : AnalyticsListener {
        override fun onPlayerStateChanged(
            eventTime: EventTime,
            playWhenReady: Boolean,
            playbackState: Int,
        ) {
            super.onPlayerStateChanged(eventTime, playWhenReady, playbackState)
            Logger.i(
                TAG,
                "onPlayerStateChanged playWhenReady=$playWhenReady playbackState=$playbackState"
            )
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    CoroutinesUtils.runOnUiThread {
                        showLoading()
                    }
                    // still buffering after the delay: retry, or show failure when offline
                    val bufferingStartTime = playStartTime
                    CoroutinesUtils.runOnUiThreadDelay(delay = 10000L) {
                        Logger.d(
                            TAG,
                            "onPlayerStateChanged loading check playstate=${player.playbackState}"
                        )
                        if (!checkNetConnected()) {
                            showFailed()
                        } else if (player.playbackState == Player.STATE_BUFFERING &&
                            bufferingStartTime == playStartTime
                        ) {
                            Logger.d(TAG, "onPlayerStateChanged loading do startPlayData")
                            // Stops and re-prepares the same media instead of leaving it
                            // buffering.
                            player.stop(true)
                            player.retry()
                        }
                    }

                }
                Player.STATE_READY -> {
                    CoroutinesUtils.runOnUiThread {
                        // A player that becomes ready after onPause is stopped instead of shown.
                        if (!isResume) {
                            stopPlay()
                            return@runOnUiThread
                        }
                        errorCode = -1
                        retryCount = 0
                        currentPlayStatus = "playing"
                        showStart()
                    }
                }
                // One specific error code goes straight to the status query; any other idle state
                // is filtered or retried.
                Player.STATE_IDLE -> {
                    if (errorCode == 2004) {
                        getLiveStatus()
                    } else {
                        Logger.i(
                            TAG,
                            "player.playerError is ${player.playerError?.message}"
                        )
                        // an idle state right after prepare without an error is ignored
                        if (System.currentTimeMillis() - playStartTime <= 50 && player.playerError == null) {
                            Logger.i(
                                TAG,
                                "player.STATE_IDLE ${System.currentTimeMillis() - playStartTime}"
                            )
                        } else {
                            startRetry()
                        }
                    }
                }
            }
        }

        override fun onPlayerError(eventTime: EventTime, error: PlaybackException) {
            super.onPlayerError(eventTime, error)
            Logger.i(
                TAG,
                "onPlayerError error=${error.errorCode} ms=${error.errorCodeName}"
            )
            // Only stored here; the reaction happens at the following STATE_IDLE.
            errorCode = error.errorCode
        }

        /**
         * With retryCount at 0, 1 and 2 the stream restarts; the fourth idle failure, at 3,
         * queries the live status, and the count stays until STATE_READY.
         */
        fun startRetry() {
            if (retryCount < 3) {
                Logger.d(TAG, "onPlayerStateChanged 加载失败，开始重试")
                retryCount++
                CoroutinesUtils.runOnUiThread {
                    showLoading()
                    checkStartPlay()
                }
            } else {
                //重试3次失败，取一下视频状态接口
                CoroutinesUtils.runOnUiThread {
                    Logger.d(TAG, "onPlayerStateChanged 重试3次失败")
                    getLiveStatus()
                }
            }
        }
    }

    companion object {
        private const val TAG = "HomePlayerManager"
    }

    /**
     * END has no case of its own in switchPlayUIStat and hides both views like PLAYING.
     */
    enum class PlayUIStat {
        LOADING, STANDARD, PLAYING, END
    }
}

/*
 * Drives one shared ExoPlayer wrapper for the live item on the home feed, muted, inside a
 * horizontal pager nested in the home list. Page selection from a HomeViewPagerLayoutManager,
 * wired up by attachRecyclerView, starts or stops playback, and startPlay records which stream URL
 * was started at which position. HomeAnalyticsListener turns player state changes into UI on the
 * played item's view (loading, playing, stopped). After three failed retries it asks CourseApi for
 * the live status, then ends, switches stream or shows failure. allowLiveCast gates every start,
 * and isResume (set by onResume/onPause) decides whether reaching READY shows the video or stops
 * it.
 */
package com.sysato.taurus.ui.main.home.manage

import android.util.SparseArray
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.LiveStatus
import com.sysato.taurus.ui.main.home.model.HomeModel
import com.sysato.taurus.ui.main.widget.HomeViewPagerLayoutManager
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.entity.LiveInfo
import com.sysato.taurus_common.player.ExoPlayerWrapper
import com.sysato.utils.NetworkUtil
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiCallback
import unnamed.AppContext
import unnamed.AppLog
import unnamed.CourseApi
import unnamed.WifiUtils
import unnamed.gone
import unnamed.isNotNull
import unnamed.isNull
import unnamed.visible

/**
 * 首页player管理
 */
class HomePlayerManager(private val homeModel: HomeModel? = null) {

    /**
     * States passed to switchPlayUIStat; PLAYING and END both fall into the else branch, which
     * hides the loading spinner and the play button.
     */
    enum class PlayUIStat { LOADING, STANDARD, PLAYING, END }

    //记录屏幕是否可见，页面不可见只进行播放停止操作，不额外设置ui变化
    var isResume = false

    /**
     * Item view of the stream being played, set in startPlay and cleared by stopPlay; every show*
     * method does nothing once it is cleared or collected.
     */
    private var container: WeakReference<View>? = null

    //当前播放状态：playing, ended, stopped, loading
    var currentPlayStatus: String = "stopped"

    /**
     * Gate for every start: checkStartPlay and tryPlayOrStop stop playback instead while it is
     * false; volatile so writes from other threads are seen.
     */
    @Volatile
    var allowLiveCast = false

    /**
     * Fallback used by currentLayoutManager to reach the pager view at the live row when no
     * RecyclerView has been attached.
     */
    var mHomeLayoutManager: RecyclerView.LayoutManager? = null

    /**
     * Created on first use and shared by all positions, so starting one stream always goes through
     * stopping the previous one on the same instance.
     */
    val player: ExoPlayerWrapper by lazy {
        ExoPlayerWrapper(
            AppContext.getContext(),
            DefaultTrackSelector(AppContext.getContext()), DefaultLoadControl()
        )
    }

    /**
     * Counts STATE_READY, or a playbackState of 6, as playing; buffering, idle and ended do not,
     * so startPlay re-prepares a stream that is still buffering.
     */
    val isPlaying: Boolean
        get() = player.playbackState == Player.STATE_READY || player.playbackState == 6

    /**
     * A single instance, so removeAnalyticsListener in stopPlay detaches the same object that
     * startPlay added.
     */
    private val analyticsListener: HomeAnalyticsListener by lazy {
        HomeAnalyticsListener()
    }

    private var recyclerView: WeakReference<RecyclerView>? = null

    /**
     * Two lookups: homeModuleManager gives the live row's position, then the attached RecyclerView
     * (or the view at that row) supplies the layout manager; null if any step fails or the type
     * differs.
     */
    private val currentLayoutManager: HomeViewPagerLayoutManager?
        get() = homeModel?.homeModuleManager?.getLiveItemPosition()?.let {
            val rv: RecyclerView? = recyclerView?.get() ?: mHomeLayoutManager?.findViewByPosition(it) as? RecyclerView
            rv?.layoutManager as? HomeViewPagerLayoutManager
        }

    /**
     * Adapter position of the selected page; null when nothing is selected, which makes
     * startPlayData stop playback.
     */
    private val currentPosition: Int?
        get() = currentLayoutManager?.let { layoutManager ->
            currentView?.let {
                layoutManager.getPosition(it)
            }
        }
    private val currentView: View?
        get() = currentLayoutManager?.selectedView


    /**
     * Pending delayed restart from tryPlayOrStop; cancelled by stopPlay, and while it is active
     * tryPlayOrStop schedules nothing new.
     */
    private var playJob: Job? = null

    /**
     * Consecutive retries after failure, reset to 0 only when the player reaches READY; startRetry
     * allows three before querying the live status.
     */
    private var mRetry = 0

    /**
     * Set once the mobile-data toast has been shown, so it appears at most once per manager.
     */
    private var netTips = false

    /**
     * Position of the last started stream, -1 for none; getLiveStatus shows failure without an API
     * call while it is -1.
     */
    private var playingPosition = -1

    /**
     * Code from the last onPlayerError, read on IDLE to choose between a status query and a retry;
     * reset to -1 on READY.
     */
    private var lastErrorCode = -1

    /**
     * Time of the latest prepare; used to ignore an IDLE within 50 ms and to tell whether a 10 s
     * buffering check still belongs to the same start.
     */
    private var playStartTime: Long = -1

    /**
     * Position to the stream URL started there. Lets startPlay skip a duplicate start, tryStopPlay
     * react only to pages that played, and startPlayData check the loaded URL. Cleared on every
     * stop and release.
     */
    private val playedUrls: SparseArray<String> = SparseArray()


    /**
     * Falls back to the selected page when no position is given; null when neither is available or
     * there is no model.
     */
    private fun getCurrentUrl(
        position: Int? = null
    ): LiveInfo? {
        val p = position ?: currentPosition
        return if (p != null) {
            homeModel?.homeModuleManager?.getLiveInfo(p)
        } else null
    }

    /**
     * Either flag makes the show* methods return early, so the ended layout is not overwritten by
     * loading, playing or failure UI.
     */
    private fun checkEnd(): Boolean {
        return currentPlayStatus == "ended" || getCurrentUrl()?.isEnded() == true
    }

    /**
     * startPlayData(true) starts only when a page is selected and has LiveInfo; with no selection
     * it stops playback instead.
     */
    internal fun checkStartPlay() {
        AppLog.info(TAG, "checkStartPlay allowLiveCast=$allowLiveCast")
        if (allowLiveCast) {
            startPlayData(true)
        } else {
            stopPlay()
        }
    }


    /**
     * Exceptions are swallowed so onPause cannot crash the screen.
     */
    private fun pausePlay() {
        try {
            AppLog.info(TAG, "pausePlay start")
            stopPlay()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun resetPlayData() {
        playedUrls.clear()
        playingPosition = -1
    }

    /**
     * Marks the item ended and asks the adapter to rebind that row; status "ended" then makes
     * checkEnd true. Nothing happens when no page is selected.
     */
    private fun showEnd() {
        currentPosition?.let { position ->
            AppLog.info(TAG, "showEnd")
            playingPosition = position
            val url = getCurrentUrl(position)
            url?.setEnded()
            recyclerView?.get()?.adapter?.notifyItemChanged(position)
            currentPlayStatus = "ended"
        }
    }

    /**retry：是否有网络可以重试*/
    internal fun showFailed(retry: Boolean = false) {
        // Detaches the player from the PlayerView and hides the live layout before the toast; the
        // retry text is used only when retry is true and the network is connected.
        if (checkEnd()) return
        AppLog.info(TAG, "showFailed")
        container?.get()?.let {
            switchPlayUIStat(PlayUIStat.STANDARD)
            it.findViewById<PlayerView>(R.id.player_view)?.player = null
            it.findViewById<View>(R.id.clHomeLiveLayout)?.gone()
            it.findViewById<View>(R.id.rlEndLayout)?.gone()
            if (retry && WifiUtils.checkNetConnected()) {//有网络，点击重试播放
                ToastUtils.showToast(R.string.str_play_live_end_retry)
            } else {
                ToastUtils.showToast(R.string.str_play_live_end)
            }
        }
    }

    /**
     * Shows the live layout with the spinner; skipped once the item has ended.
     */
    internal fun showLoading() {
        if (checkEnd()) return
        AppLog.info(TAG, "showLoading")
        container?.get()?.let {
            switchPlayUIStat(PlayUIStat.LOADING)
            it.findViewById<View>(R.id.clHomeLiveLayout)?.visible()
            it.findViewById<View>(R.id.rlEndLayout)?.gone()
        }
    }

    /**
     * Toasts only on an available non-Wi-Fi network; netTips stays false on Wi-Fi, so a later call
     * on mobile data can still show it.
     */
    fun showNetworkTipsIfNeed(onlyWhenPlaying: Boolean = false) {
        if (!netTips) {
            if (onlyWhenPlaying && !isPlaying) return
            val nc = AppContext.getContext()
            if (NetworkUtil.isNetworkAvailable(nc) && !NetworkUtil.isWifi(nc)) {
                ToastUtils.showToast(R.string.str_play_network_tips)
                netTips = true
            }
        }
    }

    /**
     * Binds the player to the container's PlayerView; reached when the listener sees READY while
     * resumed.
     */
    internal fun showStart() {
        if (checkEnd()) return
        AppLog.info(TAG, "showStart")
        container?.get()?.let {
            switchPlayUIStat(PlayUIStat.PLAYING)
            it.findViewById<View>(R.id.clHomeLiveLayout)?.visible()
            it.findViewById<View>(R.id.rlEndLayout)?.gone()
            val pv = it.findViewById<PlayerView>(R.id.player_view)
            player.setPlayerView(pv)
        }
    }

    /**
     * Same UI reset as showFailed without a toast; stopPlay calls it before clearing the
     * container, since it needs the view.
     */
    private fun showStop() {
        if (checkEnd()) return
        AppLog.info(TAG, "showStop")
        container?.get()?.let {
            switchPlayUIStat(PlayUIStat.STANDARD)
            it.findViewById<PlayerView>(R.id.player_view)?.player = null
            it.findViewById<View>(R.id.rlEndLayout)?.gone()
            it.findViewById<View>(R.id.clHomeLiveLayout)?.gone()
        }
    }

    /**
     * Returns true when no page is selected, or when the URL recorded for the selected position
     * equals the item's current playStreamUrl; any exception returns false.
     */
    private fun startPlayData(startPlay: Boolean = false): Boolean {
        return try {
            AppLog.info(TAG, "startPlayData startPlay=$startPlay")
            val position = currentPosition
            if (position == null) {
                stopPlay()
            } else {
                val info = getCurrentUrl(position)
                val cntId = homeModel?.homeModuleManager?.getLiveCntId(position)
                val newView = currentView
                if (startPlay && info.isNotNull() && newView != null) {
                    startPlay(position, newView, info, cntId!!)
                }
                // Example: position 2 recorded "a" but the item now holds "b", so the result is
                // false and tryPlayOrStop restarts; after a successful startPlay above the URLs
                // match and it is true.
                if (playedUrls.indexOfKey(position) < 0 ||
                    playedUrls.get(position) != info?.playStreamUrl
                ) {
                    return false
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Toggles the spinner and the play button; STANDARD shows the button only when the current
     * item has a stream URL.
     */
    private fun switchPlayUIStat(stat: PlayUIStat) {
        AppLog.info(TAG, "switchPlayUIStat $stat")
        container?.get()?.let {
            val loadContainer = it.findViewById<View>(R.id.player_loading_container)
            val switchPlayButton = it.findViewById<View>(R.id.player_switch_play)
            when (stat) {
                PlayUIStat.LOADING -> {
                    loadContainer.visible()
                    switchPlayButton.gone()
                }
                PlayUIStat.STANDARD -> {
                    loadContainer.gone()
                    val info = getCurrentUrl()
                    if (info?.playStreamUrl == null) switchPlayButton.gone()
                    else switchPlayButton.visible()
                }
                else -> {
                    loadContainer.gone()
                    switchPlayButton.gone()
                }
            }
        }
    }

    /**
     * Does nothing while a restart is pending, or when startPlayData reports the current URL
     * loaded and the player is playing; otherwise stops and restarts, after 1 s by default.
     */
    fun tryPlayOrStop(delay: Boolean = true) {
        AppLog.info(TAG, "tryPlayOrStop $delay")
        if (!allowLiveCast) {
            stopPlay()
        } else if (playJob?.isActive != true && (!startPlayData() || !isPlaying)) {
            stopPlay()
            if (delay) {
                // Stored so stopPlay can cancel it; the stopPlay just above runs before this
                // assignment, so it cannot cancel the new job. Without a homeModel no job starts
                // and playback stays stopped.
                playJob = homeModel?.viewModelScope?.launch {
                    try {
                        kotlinx.coroutines.delay(1000L)
                        withContext(Dispatchers.Main) {
                            checkStartPlay()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                checkStartPlay()
            }
        }
    }

    /**尝试停止播放*/
    fun tryStopPlay(position: Int) {
        // Stops only when the released position has a recorded URL, so releasing a page that never
        // played leaves the current stream alone.
        if (playedUrls.indexOfKey(position) >= 0) stopPlay()
    }

    /**
     * Keeps a weak reference for currentLayoutManager; the pager listener is set only when the
     * layout manager is a HomeViewPagerLayoutManager.
     */
    fun attachRecyclerView(recyclerView: RecyclerView) {
        AppLog.info(TAG, "attachRecyclerView start")
        this.recyclerView = WeakReference(recyclerView)
        (recyclerView.layoutManager as? HomeViewPagerLayoutManager)?.run {
            setOnViewPagerListener(object : HomeViewPagerLayoutManager.OnViewPagerListener {
                override fun onInitComplete(position: Int, v: View) {}

                override fun onPageSelected(position: Int, isBottom: Boolean, v: View) {
                    val url = homeModel?.homeModuleManager?.getLiveInfo(position)
                    val cntId = homeModel?.homeModuleManager?.getLiveCntId(position)
                    // A selected page without LiveInfo or with an empty stream URL stops whatever
                    // is playing.
                    if (url.isNull() || url?.playStreamUrl.isNullOrEmpty()) {
                        stopPlay()
                    } else {
                        startPlay(position, v, url, cntId!!)
                    }
                }

                override fun onPageRelease(isNext: Boolean, position: Int, v: View) {
                    tryStopPlay(position)
                }
            })
        }
    }

    /**
     * Asks the server about the live at playingPosition; it fails at once when nothing was
     * started, the URL is null or cntId is missing or negative.
     */
    fun getLiveStatus() {
        if (playingPosition == -1) {
            showFailed()
            return
        }
        val url = homeModel?.homeModuleManager?.getLiveUrl(playingPosition)
        val cntId = homeModel?.homeModuleManager?.getLiveCntId(playingPosition)
        if (url.isNull() || cntId.isNull() || cntId!! < 0) {
            showFailed()
            return
        }
        CourseApi.getLiveStatus(
            cntId,
            url,
            object : ApiCallback<LiveStatus?>() {
                override fun isShowDialog(): Boolean {
                    return false
                }

                override fun isShowToast(): Boolean {
                    return false
                }

                override fun onError(errorCode: String?, msg: String?) {
                    super.onError(errorCode, msg)
                    showFailed()
                }

                override fun onSuccess(baseReplay: LiveStatus?) {
                    if (baseReplay == null) {
                        showFailed()
                        return
                    }
                    // Playback was stopped or recovered while the request ran, so the answer is
                    // ignored.
                    if (playingPosition == -1 || isPlaying) return
                    if (baseReplay.isLiving && baseReplay.playStreamUrl.isNotNull()) {
                        val info = getCurrentUrl()
                        // A new URL is stored and playback restarts; the same URL means a restart
                        // would hit the same failing stream, so failure is shown.
                        if (info?.playStreamUrl != baseReplay.playStreamUrl) {
                            homeModel?.homeModuleManager?.setLiveUrl(
                                playingPosition,
                                baseReplay.playStreamUrl!!
                            )
                            showLoading()
                            checkStartPlay()
                        } else {
                            showFailed()
                        }
                    } else if (baseReplay.isEnded) {
                        showEnd()
                    } else if (baseReplay.isStreamCutOff) {
                        showFailed(true)
                    } else {
                        showFailed()
                    }
                }
            })
    }


    /**
     * Clearing playedUrls and playingPosition keeps the next startPlay from being skipped as a
     * duplicate.
     */
    fun releasePlay() {
        try {
            player.release()
            resetPlayData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun resumePlay() {
        try {
            AppLog.info(TAG, "resumePlay start")
            checkStartPlay()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * isResume goes false before stopping, so a READY that still arrives stops playback instead of
     * showing the video.
     */
    fun onPause() {
        isResume = false
        pausePlay()
    }

    fun onResume() {
        isResume = true
    }

    /**
     * Returns early when this position already plays the same URL, or when the item has ended.
     * Otherwise it stops the previous stream, records position, URL and view, and prepares the new
     * stream muted with playWhenReady.
     */
    fun startPlay(
        position: Int,
        view: View,
        info: LiveInfo? = null,
        cntId: Long = 0,
    ) {
        if (info.isNull() || info?.playStreamUrl.isNullOrEmpty()) {
            stopPlay()
        } else {
            if (playedUrls.indexOfKey(position) >= 0 && isPlaying
                && playedUrls[position] == info?.playStreamUrl
            ) return
            if (info?.isEnded() == true) return
            AppLog.info(TAG, "startPlay start")
            stopPlay()
            playingPosition = position
            playedUrls.put(position, info!!.playStreamUrl!!)
            container = WeakReference(view)
            currentPlayStatus = "loading"
            showLoading()
            player.addAnalyticsListener(analyticsListener)
            val params = ExoPlayerWrapper.PrepareParams(
                info.playStreamUrl!!
            ) {
                videoCodec = info.liveCodec
                cdnProvider = info.liveProvider
                protocol = info.liveProtocol
                contentId = "$cntId"
            }
            // Stamped right before prepare, so the IDLE filter and the buffering check measure
            // from this start.
            playStartTime = System.currentTimeMillis()
            player.prepare(params, resetPosition = false)
            player.mute = true
            player.playWhenReady = true
            showNetworkTipsIfNeed()
            AppLog.info(TAG, "startPlay end")
        }
    }

    /**
     * The player is stopped and the played data reset only while a container view is still alive;
     * otherwise only the pending job is cancelled and playingPosition cleared.
     */
    fun stopPlay() {
        try {
            AppLog.info(TAG, "stopPlay start")
            playJob?.cancel()
            if (container != null && container!!.get() != null) {
                player.removeAnalyticsListener(analyticsListener)
                player.stop()
                resetPlayData()
                showStop()
                // Clearing the view makes a second stopPlay skip the player entirely.
                container?.clear()
            }
            playingPosition = -1
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class HomeAnalyticsListener : AnalyticsListener {

        override fun onPlayerError(
            eventTime: EventTime,
            error: PlaybackException
        ) {
            super.onPlayerError(eventTime, error)
            AppLog.info(TAG, "onPlayerError error=${error.errorCode} ms=${error.errorCodeName}")
            // Only stored here; the next IDLE state acts on it.
            lastErrorCode = error.errorCode
        }

        /**
         * player.STATE_IDLE (1)
         * player.STATE_BUFFERING (2)
         * player.STATE_READY (3)这个正常播放状态
         * player.STATE_ENDED (4)
         */
        override fun onPlayerStateChanged(
            eventTime: EventTime,
            playWhenReady: Boolean,
            playbackState: Int
        ) {
            super.onPlayerStateChanged(eventTime, playWhenReady, playbackState)
            AppLog.info(
                TAG,
                "onPlayerStateChanged playWhenReady=$playWhenReady playbackState=$playbackState"
            )
            // IDLE after error code 2004 goes to a status query, other IDLEs retry unless within
            // 50 ms of the start with no player error; for example an IDLE 30 ms after prepare
            // with no error is only logged.
            when (playbackState) {
                Player.STATE_IDLE -> {
                    if (lastErrorCode == 2004) {//播放失败，判断是否在直播
                        getLiveStatus()
                    } else {
                        AppLog.info(TAG, "player.playerError is ${player.playerError?.message}")
                        //有的时候在50ms以内播放器状态之间切换很快，直接忽略
                        if ((System.currentTimeMillis() - playStartTime <= 50) &&
                            player.playerError == null
                        ) {
                            AppLog.info(
                                TAG,
                                "player.STATE_IDLE ${System.currentTimeMillis() - playStartTime}"
                            )
                        } else {
                            startRetry()
                        }
                    }
                }
                Player.STATE_BUFFERING -> {
                    CoroutinesUtils.runOnUiThread {
                        showLoading()
                    }
                    // A later startPlay changes playStartTime, so this 10 s check does nothing for
                    // a newer stream; without network it shows failure instead of retrying.
                    val bufferingStartTime = playStartTime
                    CoroutinesUtils.runOnUiThreadDelay(delayTime = 10 * 1000L) {
                        AppLog.debug3(
                            TAG,
                            "onPlayerStateChanged loading check playstate=${player.playbackState}"
                        )
                        if (WifiUtils.checkNetConnected()) {
                            if (player.playbackState == Player.STATE_BUFFERING &&
                                bufferingStartTime == playStartTime
                            ) {
                                AppLog.debug3(TAG, "onPlayerStateChanged loading do startPlayData")
                                player.stop(true)
                                player.retry() //重新尝试播放
                            }
                        } else showFailed()
                    }
                }
                // Clears the error and retry count and shows the video only while resumed; when
                // the page is hidden, reaching READY stops playback.
                Player.STATE_READY -> {
                    CoroutinesUtils.runOnUiThread {
                        if (isResume) {//还停留在该页面才进行ui变化
                            lastErrorCode = -1
                            mRetry = 0
                            currentPlayStatus = "playing"
                            showStart()
                        } else {
                            stopPlay()
                        }
                    }
                }
            }
        }

        /**
         * The first three failures each restart through checkStartPlay; as mRetry resets only on
         * READY, every later IDLE goes straight to getLiveStatus.
         */
        fun startRetry() {
            if (mRetry < 3) {//直接重试
                AppLog.debug3(TAG, "onPlayerStateChanged 加载失败，开始重试")
                mRetry += 1
                CoroutinesUtils.runOnUiThread {
                    showLoading()
                    checkStartPlay()
                }
            } else {//查询直播状态判断直播是否还存在
                CoroutinesUtils.runOnUiThread {
                    AppLog.debug3(TAG, "onPlayerStateChanged 重试3次失败")
                    getLiveStatus()
                }
            }
        }
    }

    companion object {
        private const val TAG = "HomePlayerManager"
    }
}

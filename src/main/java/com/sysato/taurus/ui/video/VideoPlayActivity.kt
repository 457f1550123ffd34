/*
 * Plays one video whose URL comes from the intent, or closes right away when that URL is blank.
 * initData decodes the URL, sets up the close icons through initView, and hands the player
 * settings to initVideo. An entranceType of "trailer" selects the content id, no repeat, the
 * "trailer" use type and the "content_detail" page name. Any other entry uses sourceId as
 * dynamicId, repeats all, and reports as "video_player". The base-class callbacks toggle the
 * controls between the playing and paused states and move the time labels and the progress bar.
 */
package com.sysato.taurus.ui.video

import android.os.Bundle
import android.os.SystemClock
import android.widget.SeekBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.databinding.VideoPlayBinding
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.player.ExoPlayerWrapper
import com.google.android.exoplayer2.Player
import java.net.URLDecoder
import unnamed.SafeClickListener2
import unnamed.StatusBarUtils
import unnamed.gone
import unnamed.inVisible
import unnamed.visible

/**
 * 视频播放器
 * 预告片入口显示"关闭X"，其他入口显示"返回箭头"
 */
@Route(path = "/taurus/VideoPlayActivity")
class VideoPlayActivity : BaseVideoActivity<VideoPlayBinding, BaseViewModel>() {

    /**
     * This is null when the extra is absent, which counts as a non-trailer entry everywhere it is
     * checked.
     */
    private val entranceType: String? by lazy {
        intent.getStringExtra("entranceType")
    }

    private val contentId: String? by lazy {
        intent.getStringExtra("contentId")
    }

    /**
     * It is built on first use, after the intent exists, and takes the page name once from
     * entranceType.
     */
    private val logModel: VideoLogModel by lazy {
        VideoLogModel(pageName())
    }

    /**
     * Set only in initData after the blank check, so reading it when the URL was missing throws.
     */
    private lateinit var videoUrl: String
    private var sourceId: String? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.video_play
    }

    override fun initVariableId(): Int {
        return BR.viewmodel
    }

    private fun initView() {
        enableProgress(false)
        // Only one close icon is visible at a time, and both have identical click handling.
        if (entranceType == "trailer") {
            binding.ivCloseArrow.gone()
            binding.ivCloseFork.visible()
        } else {
            binding.ivCloseArrow.visible()
            binding.ivCloseFork.gone()
        }

    }

    override fun initData() {
        super.initData()
        sourceId = intent.getStringExtra("sourceId")
        val urlKey = intent.getStringExtra("url")
        // The extra arrives URL-encoded, so "a%2Fb" becomes "a/b".
        val url: String? = if (urlKey != null) {
            URLDecoder.decode(urlKey, "UTF-8")
        } else {
            null
        }
        // A null, empty or whitespace-only URL ends the page before any view or player setup.
        if (url.isNullOrBlank()) {
            ToastUtils.showToast(R.string.video_url_null)
            finish()
            return
        }
        videoUrl = url
        initView()
        initVideo(
            binding.videoView,
            ExoPlayerWrapper.PrepareParams(videoUrl) {
                if (entranceType == "trailer") {
                    // The qualified receiver is needed because inside this block contentId means
                    // the builder's own property.
                    this.contentId = this@VideoPlayActivity.contentId
                    repeatMode = Player.REPEAT_MODE_OFF
                    useType = "trailer"
                } else {
                    dynamicId = sourceId
                    repeatMode = Player.REPEAT_MODE_ALL
                    useType = "dynamic"
                }
                enableCaching = true
            })
    }

    override val progressBar: SeekBar
        get() = binding.sbProgress

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null)
    }

    override fun initStatusMode() {
        StatusBarUtils.setLightMode(this)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Both close icons log a back click before stopping playback.
        binding.ivCloseArrow.setOnClickListener(SafeClickListener2 {
            logModel.clickBack()
            tryToStopPlay()
        })
        binding.ivCloseFork.setOnClickListener(SafeClickListener2 {
            logModel.clickBack()
            tryToStopPlay()
        })
        binding.ivPlay.setOnClickListener(SafeClickListener2 { startPlay() })
        binding.vPause.setOnClickListener(SafeClickListener2 { pausePlay() })
    }

    override fun onProgressUpdate() {
        val duration = player.duration
        val currentPosition = player.currentPosition

        binding.tvDuration.text = getFormatTime(duration)
        binding.tvPosition.text = getFormatTime(currentPosition)
        // The bar shows a percentage: 30000 ms into 120000 ms gives 25. Multiplying first keeps
        // the integer division from truncating to 0.
        binding.sbProgress.progress = (currentPosition * 100 / duration).toInt()

    }

    /**
     * When restart is true, the video rewinds and the label and bar reset to zero. When it is
     * false, the page closes.
     */
    override fun onTriggerExit(restart: Boolean) {
        if (restart) {
            gotoFirstFrame()
            binding.tvPosition.text = getFormatTime(0L)
            binding.sbProgress.progress = 0
        } else {
            finish()
        }
    }


    override fun onProgressSeek(progress: Float) {
        // Only the position label follows the drag here.
        binding.tvPosition.text = getFormatTime(progress)
    }

    /**
     * The paused state shows the play icon and both time labels and marks the bar as selected.
     * onPlay undoes each of these.
     */
    override fun onPausePlay() {
        super.onPausePlay()
        binding.ivPlay.visible()
        binding.vPause.inVisible()
        binding.sbProgress.isSelected = true
        binding.tvDuration.visible()
        binding.tvPosition.visible()
    }

    override fun onPlay() {
        binding.ivPlay.inVisible()
        binding.vPause.visible()
        binding.sbProgress.isSelected = false
        binding.tvDuration.inVisible()
        binding.tvPosition.inVisible()
    }

    override fun onPlayComplete() {
        // This reports the time from createTime to the current elapsedRealtime, plus
        // effectiveDuration. Nothing is sent when contentId is null.
        logModel.triggerPreviewVideo(
            contentId = contentId,
            createTime = createTime,
            endTime = SystemClock.elapsedRealtime(),
            playDuration = effectiveDuration
        )
    }


    override fun pageName(): String {
        // The page name decides where logModel and its clicks are reported.
        return if (entranceType == "trailer") {
            "content_detail"
        } else {
            "video_player"
        }
    }


}

/*
 * Plays a free-training video for a classroom passed in as JSON and reports a training record when
 * playback completes. initData parses the room and decodes the video URL, then enterRoom waits for
 * the view model's enterRoom callback before it sets up views, dialogs, KgManager music, the
 * network observer and the player, so none of these exist until the room is entered. On each
 * progress update, checkKg switches background music by track start time, and onPausePlay and
 * kgPause keep the music paused together with the video. Showing a dialog pauses playback and
 * dismissing it resumes playback. completeEnd decides whether onPlayComplete reports FINISH or
 * EXIT.
 */
package com.sysato.taurus.ui.video

import android.os.Bundle
import android.os.SystemClock
import android.view.WindowManager
import android.widget.SeekBar
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.databinding.ActivityFreeSportPlayBinding
import com.sysato.taurus.entity.ClassRoomInfo
import com.sysato.taurus.entity.EnterClassroomInfo
import com.sysato.taurus.entity.ExitClassroomParam
import com.sysato.taurus.entity.MusicInfo
import com.sysato.taurus.kg.KgManager
import com.sysato.taurus.ui.video.model.FreeSportPlayViewModel
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.player.ExoPlayerWrapper
import com.sysato.utils.NetworkUtil
import java.net.URLDecoder
import unnamed.CalorieCalculator
import unnamed.CommonDialog
import unnamed.DialogMenuProvider
import unnamed.EffectivenessChecker
import unnamed.LocalSettings
import unnamed.RemoteConfigProxy
import unnamed.RouterFacade
import unnamed.SafeClickListener2
import unnamed.UserManager
import unnamed.fromJson
import unnamed.gone

/**
 * 自由训练播放页
 */
@Route(path = "/taurus/FreeSportPlayActivity")
class FreeSportPlayActivity : BaseVideoActivity<ActivityFreeSportPlayBinding, FreeSportPlayViewModel>() {
    /**
     * Assigned only when the decoded URL is not blank, and enterRoom runs only after that
     * assignment, so the read in its callback is always initialized.
     */
    private lateinit var videoUrl : String
    private var roomInfo: ClassRoomInfo? = null
    private var enterClassroomInfo: EnterClassroomInfo? = null
    private var aiDialog: CommonDialog? = null
    private var exitDialog: CommonDialog? = null
    private var exitEffectiveDialog: CommonDialog? = null
    /**
     * Stays true unless the user confirms stopping in an exit dialog; onPlayComplete reads it for
     * both the end type and the effectiveness.
     */
    private var completeEnd = true
    /**
     * Set when the video pauses; checkKg clears it after resuming music for a track that is still
     * current.
     */
    private var kgPause = false
    /**
     * checkKg scans this list in its stored order and keeps the last entry whose start has been
     * reached.
     */
    private var musicList: List<MusicInfo>? = null
    /**
     * Limits the mobile-network toast to one showing, until a network change event with value 0
     * resets it.
     */
    private var mShowMobileNetworkTips: Boolean = false

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_free_sport_play
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE stops screenshots and screen recording of this window.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun initData() {
        super.initData()
        val intentRoomInfo = intent.getStringExtra("keyRoomData")
        roomInfo = intentRoomInfo?.fromJson(ClassRoomInfo::class.java)
        // Undoes URL encoding; for example "%2F" becomes "/".
        val videoUrl2 = roomInfo?.portableSportModeVideo?.url?.let {
            val value = URLDecoder.decode(it, "UTF-8")
            value
        }
        // A missing room, a missing URL or a blank result ends the page here, so enterRoom and the
        // player are never set up.
        if (videoUrl2.isNullOrBlank()) {
            ToastUtils.showToast(R.string.play_server_exception)
            finish()
        } else {
            videoUrl = videoUrl2
            enterRoom()
        }
    }

    private fun enterRoom() {
        showDialog()
        viewModel.enterRoom(roomInfo) {
            // createTime is taken only once the room has been entered, not when the page opens.
            createTime = SystemClock.elapsedRealtime()
            enterClassroomInfo = it
            initView()
            initDialog()
            initKg()
            addNetworkChangeListener()
            setInterruptRecovery(false)
            val url = videoUrl
            val params = ExoPlayerWrapper.PrepareParams(url) {
                contentId = roomInfo?.contentInfo?.contentId?.toString()
                courseId = roomInfo?.contentInfo?.id?.toString()
                repeatMode = 0
                useType = "mobile_training"
                enableCaching = true
            }
            initVideo(binding.videoView, params)

            // The AI tip appears only for AI content while the local setting is still on; the
            // dialog's negative button turns it off.
            if (roomInfo?.contentInfo?.isAi() == true) {
                if (LocalSettings.getFreeSportAiTips()) {
                    showAiDialog()
                }
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.ivClose
            .setOnClickListener(SafeClickListener2 {
                tryToStopPlay()
            })

        // ivPlay's selected state follows playback: onPlay sets it and onPausePlay clears it, so
        // one click toggles.
        binding.ivPlay.setOnClickListener(SafeClickListener2 {
            if (it.isSelected) {
                pausePlay()
            } else {
                startPlay()
            }
        })
    }

    override val progressBar: SeekBar
        get() = binding.sbProgress

    override fun onProgressUpdate() {
        val playPosition = player.currentPosition
        checkKg(playPosition)
        val mBufferedPosition = player.currentBufferedPosition

        binding.tvTotalTime.text = getFormatTime(videoDuration)
        binding.tvCurrentTime.text = getFormatTime(playPosition)

        if (videoDuration > 0) {
            // Multiplying by 100 before dividing keeps integer division from rounding down to 0;
            // position 30000 of 120000 gives 25.
            val playProgress = (100 * playPosition / videoDuration).toInt()
            binding.sbProgress.progress = playProgress
            val bufferedProgress = (100 * mBufferedPosition / videoDuration).toInt()
            // The secondary progress is written only when the buffered percentage changes.
            if (bufferedProgress != binding.sbProgress.secondaryProgress) {
                binding.sbProgress.secondaryProgress = bufferedProgress
            }
        }
    }

    override fun onPausePlay() {
        super.onPausePlay()
        binding.ivPlay.isSelected = false
        // Music pauses together with the video, and kgPause lets checkKg resume it on a later
        // progress tick.
        KgManager.pause()
        kgPause = true
    }

    override fun onPlay() {
        binding.ivPlay.isSelected = true
        // Music is not resumed here; checkKg does that on the next progress update.
        showNetworkTipsIfNeed()
    }

    override fun onTriggerExit(triggerFromUser: Boolean) {
        // An exit the user starts releases playback at once; any other trigger asks for
        // confirmation first.
        if (triggerFromUser) {
            releasePlay()
        } else {
            showExitDialog()
        }
    }

    override fun onProgressSeek(time: Float) {
        binding.tvCurrentTime.text = getFormatTime(time)
    }

    override fun onPlayComplete() {
        val userInfo = UserManager.getInstance().personalInfo
        // The intensity defaults to -1 when unknown, and the gender code is 0 for female, 1 for
        // male and -1 otherwise.
        val calorie = CalorieCalculator.calculateCaloriesDefault(playDuration, roomInfo?.contentInfo?.intensity
            ?: -1, userInfo.weight.toFloat(), when {
            userInfo.isFemale -> 0
            userInfo.isMale -> 1
            else -> -1
        })
        val endType = if (completeEnd) ExitClassroomParam.EndTypeEnum.FINISH.name
        else ExitClassroomParam.EndTypeEnum.EXIT.name
        // A completed session is always EFFECTIVE; a stopped one is EFFECTIVE only if
        // EffectivenessChecker accepts the played time against the video duration.
        val trainingEffectiveness = if (completeEnd || EffectivenessChecker.isEffectiveness(playDuration, videoDuration)) {
            ExitClassroomParam.TrainingEffectivenessEnum.EFFECTIVE.name
        } else {
            ExitClassroomParam.TrainingEffectivenessEnum.DEFICIENT.name
        }
        viewModel.exitClassRoom(ExitClassroomParam(
            roomInfo?.roomId,
            roomInfo?.code,
            enterClassroomInfo?.trainingRecordId,
            calorie.toInt(),
            duration,
            effectiveDuration,
            playDuration,
            endType,
            effectiveness = trainingEffectiveness)) {
            // The page closes only in the exit callback, after the record has been sent.
            ToastUtils.showToast(R.string.class_data_upload)
            finish()
        }
    }

    override fun releasePlay() {
        super.releasePlay()
        // Background music is released together with the video.
        KgManager.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Feedback is sent only when entering the room produced a training record id.
        enterClassroomInfo?.trainingRecordId?.let {
            viewModel.exitFeedback(it)
        }
    }

    private fun initView() {
        binding.tvTitle.text = roomInfo?.contentInfo?.name
    }

    private fun initDialog() {
        aiDialog = CommonDialog.CommonDialogBuilder(this)
            .setTitle(R.string.room_sport_ai_title)
            .setContent(R.string.room_sport_ai_content)
            .setNegativeButton(R.string.room_sport_ai_negative, object : DialogMenuProvider.OnMenuClickListener {
                override fun onClick(dialog: CommonDialog) {
                    // Choosing the negative button stops the AI tip from showing for later
                    // sessions.
                    LocalSettings.setFreeSportAiTips(false)
                    dismissAiDialog()
                }
            })
            .setPositiveButton(R.string.room_sport_ai_positive, object : DialogMenuProvider.OnMenuClickListener {
                override fun onClick(dialog: CommonDialog) {
                    dismissAiDialog()
                }
            })
            .setCanceledOnTouchOutside(false)
            .create()

        // Both exit dialogs share these listeners, so either dialog cancels or stops in the same
        // way.
        val negativeListener = object : DialogMenuProvider.OnMenuClickListener {
            override fun onClick(dialog: CommonDialog) {
                dismissExitDialog()
            }
        }
        val positiveListener = object : DialogMenuProvider.OnMenuClickListener {
            override fun onClick(dialog: CommonDialog) {
                // completeEnd is cleared before releasePlay, so any later onPlayComplete reports
                // EXIT.
                completeEnd = false
                releasePlay()
                dismissExitDialog()
            }
        }
        exitDialog = CommonDialog.CommonDialogBuilder(this)
            .setTitle(R.string.room_sport_stop_training_title)
            .setContent(R.string.room_sport_stop_training_content)
            .setNegativeButton(R.string.room_sport_stop_training_negative, negativeListener)
            .setPositiveButton(R.string.room_sport_stop_training_positive, positiveListener)
            .setCanceledOnTouchOutside(false)
            .create()

        // This variant has only a title and is used once the played time already counts as
        // effective.
        exitEffectiveDialog = CommonDialog.CommonDialogBuilder(this)
            .setTitle(R.string.room_sport_stop_training_title)
            .setNegativeButton(R.string.room_sport_stop_training_negative, negativeListener)
            .setPositiveButton(R.string.room_sport_stop_training_positive, positiveListener)
            .setCanceledOnTouchOutside(false)
            .create()
    }

    private fun initKg() {
        val instance = KgManager
        instance.registerPlayStateListener(viewModel.kgPLayStateListener)
        instance.registerListener(viewModel.kgInfoListener)
        // Music is audible only when streamIn2 is true; otherwise KgManager is muted.
        if (roomInfo?.portableSportModeVideo?.streamIn2() == true) {
            instance.setMute(false)
        } else {
            instance.setMute(true)
        }
        val musics = roomInfo?.musics
        if (musics != null) {
            musicList = musics
            val kgMusic = musics.filter {
                it.isKuGou()
            }
            val kgMuscMax = RemoteConfigProxy.getInt("kugouMusicPlayMaxNumber", 5)
            // The play budget is the remote maximum (5 by default) times the number of KuGou
            // tracks; for example, 3 tracks give 15.
            viewModel.maxKgCount = kgMuscMax * kgMusic.size
        }
    }

    private fun checkKg(playTime: Long) {
        if (isPlayStop()) {
            return
        }
        val musicList = musicList ?: return
        var lastMusic: MusicInfo? = null
        musicList.forEach {
            if (playTime >= it.start) {
                lastMusic = it
            }
        }
        if (lastMusic == null) {
            return
        }
        // Equality decides a change of track, so a track that stays current does not restart.
        if (viewModel.currentMusic != lastMusic) {
            viewModel.currentMusic = lastMusic
            if (lastMusic!!.isSelf()) {
                KgManager.pause()
                updateCopyright(false)
            } else if (lastMusic!!.isKuGou()) {
                updateCopyright()
                // Audio starts only while checkKgPlayCount allows it.
                if (viewModel.checkKgPlayCount()) {
                    lastMusic?.let {
                        KgManager.startAudio(it.albumAudioId, it.fileHash)
                    }
                }
            } else {
                updateCopyright(false)
            }
        } else {
            val kgMusic = viewModel.currentMusic
            if (kgMusic != null && !kgMusic.isSelf() && kgPause) {
                KgManager.play()
                kgPause = false
            }
        }
    }

    private fun updateCopyright(visible: Boolean = true) {
        binding.tvSecondaryTitle.gone()
    }

    private fun showAiDialog() {
        showDialogLogic()
        aiDialog?.show()
    }

    private fun dismissAiDialog() {
        dismissDialogLogic()
        aiDialog?.dismiss()
    }

    private fun showExitDialog() {
        showDialogLogic()
        // Chooses the dialog by comparing the played time against the player's duration.
        if (EffectivenessChecker.isEffectiveness(playDuration, player.duration)) {
            exitEffectiveDialog?.show()
        } else {
            exitDialog?.show()
        }
    }

    private fun dismissExitDialog() {
        dismissDialogLogic()
        // Both dialogs are dismissed because either one may be showing.
        exitEffectiveDialog?.dismiss()
        exitDialog?.dismiss()
    }

    private fun showDialogLogic() {
        // Playback is not touched while the activity is finishing or destroyed.
        if (isFinishing || isDestroyed) return
        pausePlay()
    }

    private fun dismissDialogLogic() {
        if (isFinishing || isDestroyed) return
        startPlay()
    }

    private fun addNetworkChangeListener() {
        RouterFacade.get("NetWorkChanged").observe(this, Observer {
            // Only event value 0 resets the tip flag and forces a fresh check.
            if (it as Int == 0) {
                mShowMobileNetworkTips = false
                showNetworkTipsIfNeed(true)
            }
        })
    }

    /**
     * 弹出移动网络提醒
     */
    fun showNetworkTipsIfNeed(forceCheck: Boolean = false) {
        if (mShowMobileNetworkTips) return
        // A forced check from a network change gives up while playback is running, so it toasts
        // only when isPlayStop() is true; the call from onPlay has no such limit.
        if (forceCheck && !isPlayStop()) {
            return
        }
        // The toast needs a network that is available and is not Wi-Fi, and it is then marked as
        // shown.
        if (NetworkUtil.isNetworkAvailable(this) && !NetworkUtil.isWifi(this)) {
            ToastUtils.showToast(R.string.network_mobile_tips)
            mShowMobileNetworkTips = true
        }
    }

    companion object {
        const val TAG = "FreeSportPlayActivityTag"
    }
}

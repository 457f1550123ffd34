/*
 * Shows a bottom popup of playback preferences for a course screen. It covers device brightness
 * and volume sliders, a music/voice balance mixer, focus mode, AI control, voice correction, live
 * quality, and entries for permissions and voice help. initData reads the current state from the
 * device with DataSender (brightness/get, get_volume) and from PermissionPreference,
 * UserSettingsStore and the view model, then fills the views. The listeners set in
 * initViewObservable send each user change back with DataSender; for focus mode, AI control and
 * voice correction, a device success is followed by a TaurusRepository call. currentVolume and
 * currentBrightness hold the last values read from the device, and the sliders, volume keys and
 * Bluetooth entry do nothing until those reads have filled them.
 */
package com.sysato.taurus.ui.course.dialog

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import com.sysato.taurus.entity.ControlGuideLocationEntity
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.isLive
import com.sysato.taurus.log.ControllerLog
import com.sysato.taurus.socket.bean.Brightness
import com.sysato.taurus.socket.bean.DeviceSettingCommand
import com.sysato.taurus.socket.bean.Volume
import com.sysato.taurus.ui.course.CourseControllerLogger
import com.sysato.taurus.ui.course.CoursePlayActivity
import com.sysato.taurus.ui.course.extractor.QualityExtractor
import com.sysato.taurus.ui.course.guide.ControlGuideHelper
import com.sysato.taurus.ui.course.viewModel.CoursePlayViewModel
import com.sysato.taurus.widget.SwitchButton
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.entity.VirgoUpdateInfo
import com.sysato.taurus_common.dialog.BaseCoverBottomPopupDialog
import com.sysato.taurus_common.widget.CommonBottomDialogTitle
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import org.json.JSONException
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.AppConfigHolder
import unnamed.DataSender
import unnamed.DensityUtils
import unnamed.DeviceConnectHelper
import unnamed.JsonParserHolder
import unnamed.UserSettingsStore
import unnamed.PermissionPreference
import com.lxj.xpopup.XPopup
import unnamed.TrainingSettingsBinding
import unnamed.SafeClickListener2
import unnamed.SocketResponseListener
import unnamed.StringUtils2
import unnamed.TaurusRepository
import unnamed.UserManager
import unnamed.gone
import unnamed.visible

/**
 * The dialog is bound to the hosting CoursePlayActivity, which it asks to refreshView after
 * red-dot changes. isLiveCourse hides the non-live settings block. viewModel is a nullable var
 * because onDestroy clears it, so every read goes through a safe call with a default.
 */
class PreferenceSettingDialog(
        private val mContext: CoursePlayActivity,
        private val isLiveCourse: Boolean = false,
        private var viewModel: CoursePlayViewModel ?,
) : BaseCoverBottomPopupDialog<TrainingSettingsBinding>(mContext) {

    /**
     * Gates the AI control row and its line in initData. When it is false, both are hidden and the
     * stored AI control flag is not shown.
     */
    private var isLabEntranceSupport = false
    /**
     * Stays null until brightness/get succeeds. setBrightness changes this object in place and
     * sends the whole object, so fields other than brightness go back as the device reported them.
     */
    private var currentBrightness: Brightness? = null
    /**
     * This is the last Volume read from or sent to the device, shared by both setVolume overloads,
     * the volume key handler and the Bluetooth entry. While it is null, each of those returns
     * without doing anything.
     */
    internal var currentVolume: Volume? = null
    /**
     * Computed once at construction as 64 dp in pixels. updateBubble adds it to the thumb offset,
     * so a change here moves both the volume and music bubbles.
     */
    private val bubbleBaseMargin = DensityUtils.dp2px(context, BUBBLE_OFFSETY)
    /**
     * The reference is kept so that dismiss can also close the Bluetooth dialog if it is still
     * open.
     */
    private var bluetoothAudioDialog: BluetoothAudioControllerDialog? = null

    override fun initViewObservable() {
        // Hides the voice-control red dot at once. PermissionPreference is only updated inside
        // showVoiceHelperDialog, and that keeps the dot hidden on later openings.
        binding.rlVoiceControl.setOnClickListener(SafeClickListener2 {
            CourseControllerLogger.clickVoiceControl(viewModel?.mCourseDetailInfo)
            binding.vVoiceControlRed.setVisibility(View.GONE)
            showVoiceHelperDialog()
            mContext.refreshView()
        })
        // Opens permission settings as cover content inside this dialog. Unlike the voice entry,
        // no preference is written here, so initData decides the dot from getOnceClickPermission
        // alone.
        binding.rlPermissionSetting.setOnClickListener(SafeClickListener2 {
            showCoverContentView(PermissionSettingDialog.create(context))
            binding.vPermissionRed.setVisibility(View.GONE)
            mContext.refreshView()
        })
        // The four-argument listeners only drive the floating guide tips. Actual device changes
        // come from the three-argument listeners below.
        binding.seekBarBrightness.setOnSeekBarChangedListener { _, _, progress, isUpdate ->
            showLightTip(progress ,isUpdate)
        }
        binding.seekBarVirgoVolume.setOnSeekBarChangedListener { _, _, progress, isUpdate ->
            showVoiceTip(progress ,isUpdate)
        }
        // The fromUser check stops a progress value from being sent back to the device when the
        // widget reports it as not user-made, as when getBrightness or refreshVolumeInfo set the
        // progress.
        binding.seekBarBrightness.setOnSeekBarChangeListener { _, progress, fromUser ->
            if (fromUser) {
                setBrightness(progress)
            }
        }
        binding.seekBarVirgoVolume.setOnSeekBarChangeListener { _, progress, fromUser ->
            if (fromUser) {
                // isBalance false means the progress becomes the main volume value rather than the
                // fg/bg mix.
                setVolume(progress, false)
            }
        }
        // Each track event moves the percentage bubble to follow the thumb. The offset it receives
        // is in pixels.
        binding.seekBarVirgoVolume.setOnSeekTrackListener {
            updateBubble(binding.llVirgoVolumeBubble, it)
        }
        // Logs the final slider value once tracking ends; this path sends nothing to the device.
        binding.seekBarVirgoVolume.setOnSeekBarTrackingTouchListener { _, progress ->
            val courseId = viewModel?.mCourseDetailInfo?.contentInfo?.contentId
            CourseControllerLogger.swipeVolume("virgo_volume_slider", courseId, viewModel?.mRecordId, progress)
        }
        binding.seekBarMusicMixer.setOnSeekBarChangeListener { _, progress, fromUser ->
            if (fromUser) {
                // isBalance true turns the 0..100 mixer position into fg/bg levels, with 50 as the
                // centre where both are 100.
                setVolume(progress, true)
            }
        }
        binding.seekBarMusicMixer.setOnSeekTrackListener {
            updateBubble(binding.llMusicBubble, it)
        }
        // Tracking end only logs the mixer position; the device update has already gone out
        // through the change listener above.
        binding.seekBarMusicMixer.setOnSeekBarTrackingTouchListener { seekBar, progress ->
            val contentInfo = viewModel?.mCourseDetailInfo?.contentInfo
            val contentId = contentInfo?.contentId
            CourseControllerLogger.swipeVolume("audio_mixer_slider", contentId, viewModel?.mRecordId, progress)
        }
        binding.rlBluetoothAudio.setOnClickListener(SafeClickListener2 {
            // Without a volume read from the device, the Bluetooth dialog is not opened. Its
            // refresh callback re-reads get_volume so the sliders match what that dialog changed.
            val volume = currentVolume ?: return@SafeClickListener2
            bluetoothAudioDialog = BluetoothAudioControllerDialog(mContext, volume,  mRefreshVolumeListener = object : BluetoothAudioControllerDialog.RefreshVolumeListener {
                override fun refreshVolume() {
                    refreshVolumeInfo()
                }
            })
            bluetoothAudioDialog?.show()
        })

        binding.aiControlSwitch.setOnClickListener(SafeClickListener2 {
            // The switch state is not set here. autoSuspendedSwitch sets it from UserSettingsStore
            // once the device and server calls finish or fail.
            autoSuspendedSwitch()
        })

        binding.rlQualitySwitch.setOnClickListener(SafeClickListener2 {
            // The callback puts the quality label the cover dialog reports into tvQuality.
            showCoverContentView(AlterQualityDialog.create(context) {
                binding.tvQuality.text = it
            })
            gone(binding.vQualityRed)
            // 点击直播清晰度
            PermissionPreference.setLiveClarity(true)
            mContext.refreshView()
        })

        // Hardware volume keys step the device volume by 10 and clamp it to 0..100; for example,
        // 95 goes to 100 and 5 goes to 0. Only ACTION_DOWN is consumed. Other events, or any key
        // before currentVolume is known, return false so they are handled elsewhere.
        this.setOnKeyListener { _, keyCode, event ->
            val volume = currentVolume ?: return@setOnKeyListener false
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                volume.volume -= 10
                if (volume.volume < 0) {
                    volume.volume = 0
                }
                // Marks the direction on the Volume object before sending; the slider paths call
                // setAdjustNone instead.
                volume.setAdjustDown()
                // needUpdate true makes setVolume take the volume the device reports back. The
                // slider progress set on the next line only holds the requested value.
                setVolume(volume,true)
                binding.seekBarVirgoVolume.progress = volume.volume
                // The guide tip is placed from the slider's current pixel width. Its boolean picks
                // the key: true selects the add key and false the reduce key.
                showVoiceTip(binding.seekBarVirgoVolume.getmCurrentWidth(),false)
                true
            } else if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                volume.volume += 10
                if (volume.volume > 100) {
                    volume.volume = 100
                }
                volume.setAdjustUp()
                setVolume(volume,true)
                binding.seekBarVirgoVolume.progress = volume.volume
                showVoiceTip(binding.seekBarVirgoVolume.getmCurrentWidth(),true)
                true
            } else {
               false
            }
        }
    }

    /**
     * Converts a slider width in pixels into a horizontal offset from the screen centre. For
     * example, at 3 px per dp, a width of 300 on a 1080 px screen gives 300 + 192 - 540 = -48.
     */
    private fun getOffSet(seekBarWith: Int):Int = seekBarWith + DensityUtils.dp2px(mContext,64) - (DensityUtils.getScreenWidth(mContext)/2)


    /**
     * Places a 45 by 45 dp guide view 255 dp above the on-screen top of the volume number, shifted
     * by getOffSet. The key names which guide text to show. speech_toggle defaults to false when
     * the view model or progress is missing.
     */
    private fun showVoiceTip(seekBarWith: Int,isUpdate: Boolean) {
       ControlGuideHelper.displayControlGuideView(
            binding.flRoot,
            ControlGuideLocationEntity(
                    DensityUtils.dp2px(mContext, 45),
                    DensityUtils.dp2px(mContext, 45),
                    binding.tvVirgoVolumeNum.run {
                        val location = IntArray(2)
                        this.getLocationOnScreen(location)
                         location[1]
                    } - DensityUtils.dp2px(mContext, 255),
                    getOffSet(seekBarWith),
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    if (isUpdate) "ADD_VOLUME_KEY" else  "REDUCE_VOLUME_KEY"
            ),1,
            viewModel?.mCurrentCoursePlayProgress?.speech_toggle ?: false
        )
    }

    /**
     * Mirrors showVoiceTip but anchors to the brightness slider's screen top minus 230 dp, using
     * the light keys.
     */
    private fun showLightTip(seekBarWith: Int, isUpdate: Boolean) {
        ControlGuideHelper.displayControlGuideView(
                binding.flRoot,
                ControlGuideLocationEntity(
                        DensityUtils.dp2px(mContext, 45),
                        DensityUtils.dp2px(mContext, 45),
                        binding.seekBarBrightness.run {
                            val location = IntArray(2)
                            this.getLocationOnScreen(location)
                            location[1]
                        } - DensityUtils.dp2px(mContext, 230),
                        getOffSet(seekBarWith),
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        if (isUpdate) "PREFERENCE_ADD_LIGHT_KEY" else  "PREFERENCE_Reduce_LIGHT_KEY"
                ),1,
                viewModel?.mCurrentCoursePlayProgress?.speech_toggle ?: false
        )
    }

    /**
     * Centres the bubble over the thumb by subtracting half its width. For example, offsetX 200,
     * base margin 192 and width 80 give marginStart 352. The layout params must be
     * ConstraintLayout params or the cast throws.
     */
    private fun updateBubble(view: View, offsetX: Int) {
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        // view.width is 0 until the bubble has been laid out, so the first placement may sit half
        // a width to the right.
        layoutParams.marginStart = offsetX + bubbleBaseMargin - view.width / 2
        view.layoutParams = layoutParams
    }

    override fun dismiss() {
        // Any error from closing the Bluetooth dialog is swallowed, and the field is cleared so a
        // later dismiss does not close it again.
        super.dismiss()
        try {
            bluetoothAudioDialog?.dismiss()
            bluetoothAudioDialog = null
        }catch (e: Exception){}
    }

    override fun onDestroy() {
        super.onDestroy()
        // Callbacks that run after this point read viewModel as null and fall back to their
        // defaults.
        viewModel = null
    }

    /**
     * The focus row is shown only when a device is connected, the course detail is loaded and the
     * current progress reports focus support. Otherwise it stays as laid out, or is hidden when no
     * device or detail is present.
     */
    private fun displayLiveBarrageOrFocusModel() {
        if (DeviceConnectHelper.getInstance().connectedDevice == null || viewModel?.mCourseDetailInfo == null) {
            showFocusModelUi(false)
            return
        }
        val isSupportFocusStatus = viewModel?.mCurrentCoursePlayProgress?.isSupportFocusStatus ?: false
        val contentInfo = viewModel?.mCourseDetailInfo?.contentInfo
        if (contentInfo != null && isSupportFocusStatus) {
            if (viewModel?.mCurrentCoursePlayProgress?.isSupportFocusStatus == true) {
                showFocusModelUi(true)
            }
            // The switch starts from the progress's focusStatus, false if unknown. The click
            // listener sends whatever state the switch holds after the click.
            binding.ivFocusSwitch.isChecked = viewModel?.mCurrentCoursePlayProgress?.focusStatus ?: false
            binding.ivFocusSwitch.setOnClickListener(SafeClickListener2 {
                CourseControllerLogger.clickFocusModel(viewModel?.mCourseDetailInfo, binding.ivFocusSwitch.isChecked)
                requestSyncFocusModelOrLiveBarrage(contentInfo, binding.ivFocusSwitch, COURSE_TYPE)
            })
        }
    }

    private fun showFocusModelUi(isShow: Boolean) {
        if (isShow) {
            visible(binding.rlFocusModel)
            visible(binding.rlLiveBarrageDivider)
        } else {
            gone(binding.rlFocusModel)
            gone(binding.rlLiveBarrageDivider)
        }
    }

    /**
     * A two-step sync: first the device over the socket with focusStatus/set, then the server
     * through requestSetFocusModelOrLiveBarrage. Only the focus switch is handled; any other
     * switch sends nothing. The cid is contentInfo.id, while the server call uses contentId.
     */
    private fun requestSyncFocusModelOrLiveBarrage(contentInfo: NewCourseDetailInfo.ContentInfo, switchButton: SwitchButton, courseType: String) {
        val jsonObject = JSONObject()
        jsonObject.put("cid", contentInfo.id.toString())
        if (switchButton == binding.ivFocusSwitch) {
            jsonObject.put("focusStatus", switchButton.isChecked)
            DataSender.startSendData("focusStatus/set", jsonObject.toString(), object : SocketResponseListener {
                override fun onError(errorCode: String?, message: String?) {
                    // The result can arrive after the activity is closing, so it returns before
                    // touching views or showing a toast.
                    if (mContext.isDestroyed || mContext.isFinishing) {
                        return
                    }
                    dismissDialog()
                    failedResetFocusModelOrLiveBarrage(switchButton)
                }

                override fun onSucc(baseRes: BaseRes?) {
                    if (mContext.isDestroyed || mContext.isFinishing) {
                        return
                    }
                    dismissDialog()
                    // A null or unsuccessful reply is treated like an error: the switch flips back
                    // and a toast is shown.
                    if (baseRes == null || !baseRes.isSucc()) {
                        failedResetFocusModelOrLiveBarrage(switchButton)
                    } else {
                        requestSetFocusModelOrLiveBarrage(contentInfo, switchButton, courseType)
                    }
                }
            })
        }
    }

    /**
     * Reports the new focus state to the server with COURSE_TYPE. An error or a null result flips
     * the switch back, so the UI matches the last state that was not rejected.
     */
    private fun requestSetFocusModelOrLiveBarrage(contentInfo: NewCourseDetailInfo.ContentInfo, switchButton: SwitchButton, courseType: String) {
        showDialog()
        TaurusRepository.getInstance().setFocusModelOrLiveBarrage(contentInfo.contentId, switchButton.isChecked, courseType, object : ApiCallback<Boolean>() {

            // Returning false means the ApiCallback base does not show its own loading dialog
            // here.
            override fun isShowDialog() = false

            override fun onError(errorcode: String?, errorMsg: String?) {
                super.onError(errorcode, errorMsg)
                if (mContext.isDestroyed || mContext.isFinishing) {
                    return
                }
                failedResetFocusModelOrLiveBarrage(switchButton)
                dismissDialog()
                ToastUtils.showToast(R.string.voice_guide_connect_device_error)
            }

            override fun onSuccess(result: Boolean?) {
                if (mContext.isDestroyed || mContext.isFinishing) {
                    return
                }
                dismissDialog()
                if (result == null) {
                    failedResetFocusModelOrLiveBarrage(switchButton)
                }
            }
        })
    }

    /**
     * Negates the switch rather than setting a stored value, so it assumes the switch still holds
     * the value that was just sent.
     */
    private fun failedResetFocusModelOrLiveBarrage(switchButton: SwitchButton) {
        switchButton.isChecked = !switchButton.isChecked
        ToastUtils.showToast(R.string.voice_guide_connect_device_error)
    }

    override fun initData() {
        // 打开二级页面的日志
        CourseControllerLogger.displaySettingDialog()


        // Live courses hide the whole non-live settings block.
        binding.llNonLiveSetting.visibility = if (isLiveCourse) View.GONE else View.VISIBLE
        if (isLabEntranceSupport) {
            binding.rlAiControl.visibility = View.VISIBLE
            binding.vAiControlLine.visibility = View.VISIBLE
            binding.aiControlSwitch.isChecked = UserSettingsStore.getInstance().enableAiControl
        } else {
            binding.rlAiControl.visibility = View.GONE
            binding.vAiControlLine.visibility = View.GONE
        }
        // Each red dot shows until its matching PermissionPreference flag has been set by a click.
        binding.vPermissionRed.visibility = if (PermissionPreference.getOnceClickPermission()) View.GONE else View.VISIBLE
        binding.vVoiceControlRed.visibility = if (PermissionPreference.getVoiceHelperClick()) View.GONE else View.VISIBLE
        binding.rlVoiceControl.visibility = if (UserManager.getInstance().personalInfo.systemPrivacyVoiceControlSwitch) View.VISIBLE else View.GONE
        if (PermissionPreference.getLiveClarity()) {
            gone(binding.vQualityRed)
        } else {
            visible(binding.vQualityRed)
        }

        // The next three calls start socket requests whose replies fill the sliders later; until
        // then currentBrightness and currentVolume are null and slider moves are ignored.
        displayLiveBarrageOrFocusModel()
        getBrightness()
        refreshVolumeInfo()

        // 打开设置页的日志
        ControllerLog.pageViewSetting()
        initVoiceCorrect()
        initQualityUI()
    }

    /**
     * The voice correction row appears only when the progress says isShowAiVoice is true; a
     * missing view model hides it.
     */
    private fun initVoiceCorrect() {
        if ((viewModel?.mCurrentCoursePlayProgress?.isShowAiVoice != true)) {
            gone(binding.llVoiceCorrect)
        } else {
            visible(binding.llVoiceCorrect)
            binding.voiceControllerSwitch.isChecked = viewModel?.mCurrentCoursePlayProgress?.aiVoiceStatus ?: false
            binding.voiceControllerSwitch.setOnClickListener(SafeClickListener2 {
                requestSyncSetVoiceCorrect(binding.voiceControllerSwitch)
            })
        }
    }

    private fun initQualityUI() {
        // The quality row is shown only for live course details on devices that pass
        // isMinVirgoS51; QualityExtractor supplies the current label.
        if ((viewModel?.mCourseDetailInfo?.isLive == true) && VirgoUpdateInfo.isMinVirgoS51()) {
            visible(binding.vQualityLine)
            visible(binding.rlQualitySwitch)
            QualityExtractor.providerResolution {
                binding.tvQuality.text = it
            }
        } else {
            gone(binding.vQualityLine)
            gone(binding.rlQualitySwitch)
        }
    }

    /**
     * Same device-then-server order as the focus sync: ai-voice/set over the socket, then
     * requestSetAiVoiceCorrectStatus. A socket error or a failed reply flips the switch back.
     */
    private fun requestSyncSetVoiceCorrect(switchButton: SwitchButton) {
        val jsonObject = JSONObject()
        jsonObject.put("aiVoiceStatus", switchButton.isChecked)
        DataSender.startSendData("ai-voice/set", jsonObject.toString(), object : SocketResponseListener {
            override fun onError(errorCode: String?, message: String?) {
                if (mContext.isDestroyed || mContext.isFinishing) {
                    return
                }
                dismissDialog()
                failedResetFocusModelOrLiveBarrage(switchButton)
            }

            override fun onSucc(baseRes: BaseRes?) {
                if (mContext.isDestroyed || mContext.isFinishing) {
                    return
                }
                dismissDialog()
                if (baseRes == null || !baseRes.isSucc()) {
                    failedResetFocusModelOrLiveBarrage(switchButton)
                } else {
                    requestSetAiVoiceCorrectStatus(switchButton)
                }
            }
        })
    }

    /**
     * Sends the switch state to the server. An error or a null result reverts the switch through
     * the shared reset.
     */
    private fun requestSetAiVoiceCorrectStatus(switchButton: SwitchButton) {
        TaurusRepository.getInstance().setAiVoiceStatus(switchButton.isChecked, object : ApiCallback<Boolean?>() {
            override fun onError(errorcode: String?, errorMsg: String?) {
                super.onError(errorcode, errorMsg)
                dismissDialog()
                failedResetFocusModelOrLiveBarrage(switchButton)
            }

            override fun onSuccess(result: Boolean?) {
                super.onSuccess(result)
                dismissDialog()
                if (result == null) {
                    failedResetFocusModelOrLiveBarrage(switchButton)
                }
            }
        })
    }

    private fun getBrightness() {
        // Reads the device brightness. A reply that is unsuccessful or has empty content is
        // ignored without a toast; only a parse that returns null or a socket error shows one.
        DataSender.startSendData("brightness/get", null, object : SocketResponseListener {
            override fun onError(errorCode: String?, message: String?) {
                ToastUtils.showToast(R.string.device_setting_connect_device_error)
            }

            override fun onSucc(data: BaseRes?) {
                if (data != null && data.isSucc() && !StringUtils2.isEmpty(data.content)) {
                    val brightness1 = JsonParserHolder.getParser().fromJson(data.content, Brightness::class.java)
                    if (brightness1 != null) {
                        currentBrightness = brightness1
                        // Setting progress here feeds the change listener with fromUser expected
                        // false, so the value is not sent straight back.
                        binding.seekBarBrightness.progress = brightness1.brightness
                    } else {
                        ToastUtils.showToast(R.string.device_setting_connect_device_error)
                    }
                }
            }
        })
    }

    /**
     * Toggles AI control by sending the inverse of the stored flag to the device with
     * set_device_config, then to the server with switchCVControl. The stored flag and the switch
     * change only after both succeed. A device error or failure resets the switch from the store;
     * a null reply leaves it as it is.
     */
    private fun autoSuspendedSwitch() {
        val currentStatus = UserSettingsStore.getInstance().enableAiControl
        DataSender.startSendData("set_device_config", JsonParserHolder.getParser().toJson(DeviceSettingCommand(!currentStatus)), object : SocketResponseListener {
            override fun onError(errorCode: String?, message: String?) {
                ToastUtils.showToast(errorCode)
                binding.aiControlSwitch.isChecked = UserSettingsStore.getInstance().enableAiControl
            }

            override fun onSucc(data: BaseRes?) {
                if (data == null) return
                if (data.isSucc) {
                    TaurusRepository.getInstance().switchCVControl(!currentStatus, object : ApiCallback<Void?>() {
                        override fun onSuccess(v: Void?) {
                            super.onSuccess(v)
                            UserSettingsStore.getInstance().setAiControl(!currentStatus)
                            binding.aiControlSwitch.isChecked = UserSettingsStore.getInstance().enableAiControl
                        }
                    })
                } else {
                    ToastUtils.showToast(data.errorMsg)
                    binding.aiControlSwitch.isChecked = UserSettingsStore.getInstance().enableAiControl
                }
            }
        })
    }

    /**
     * Does nothing until getBrightness has filled currentBrightness. Failures only toast; the
     * local object keeps the new value.
     */
    private fun setBrightness(brightness: Int) {
        if (currentBrightness == null) return
        currentBrightness!!.brightness = brightness
        DataSender.startSendData("brightness/set", JsonParserHolder.getParser().toJson(currentBrightness), object : SocketResponseListener {
            override fun onError(errorCode: String?, message: String?) {
                ToastUtils.showToast(R.string.device_setting_brightness_set_error)
            }

            override fun onSucc(data: BaseRes?) {
                if (data == null || !data.isSucc()) {
                    ToastUtils.showToast(R.string.device_setting_brightness_set_error)
                }
            }
        })
    }

    /**
     * Reads the device volume and fills the name, the volume slider, the mixer and the bubbles.
     * The replies that were silently ignored above leave currentVolume as it was.
     */
    private fun refreshVolumeInfo() {
        DataSender.startSendData("get_volume", null, object : SocketResponseListener {
            override fun onError(s: String?, s1: String?) {
                ToastUtils.showToast(R.string.device_setting_volume_get_error)
            }

            override fun onSucc(baseRes: BaseRes?) {
                if (baseRes == null || !baseRes.isSucc || StringUtils2.isEmpty(baseRes.content)) return
                val data: Volume? = JsonParserHolder.getParser().fromJson(baseRes.content, Volume::class.java)
                if (data != null) {
                    currentVolume = data
                    binding.tvVolumeName.text = data.name
                    binding.seekBarVirgoVolume.progress = data.volume
                    var balance: Int = data.fg
                    // Maps fg/bg back to the 0..100 mixer position. For example, fg 100 and bg 60
                    // give 50 - 30 + 50 = 70, and fg 60 gives 50 - (50 - 30) = 30. This is the
                    // inverse of setVolume's balance branch.
                    if (balance == 100) {
                        balance = 50 - (data.bg / 2) + 50
                    } else {
                        balance = 50 - (50 - balance / 2)
                    }
                    binding.seekBarMusicMixer.progress = balance
                    setBubbleText(data)
                } else {
                    ToastUtils.showToast(R.string.device_setting_volume_get_error)
                }
            }
        })
    }

    /**
     * Applies a slider move to currentVolume and sends it. Balance positions above 50 lower bg and
     * below 50 lower fg: progress 70 gives fg 100 and bg 60, progress 30 gives bg 100 and fg 60,
     * and 50 keeps both at 100.
     */
    private fun setVolume(progress: Int, isBalance: Boolean) {
        if (currentVolume == null) return
        if (isBalance) {
            if (progress > 50) {
                currentVolume!!.fg = 100
                currentVolume!!.bg = 100 - (progress - 50) * 2
            } else {
                currentVolume!!.bg = 100
                currentVolume!!.fg = 100 - (50 - progress) * 2
            }
        } else {
            currentVolume!!.volume = progress
        }
        currentVolume!!.setAdjustNone()
        // needUpdate false means the device's reply does not overwrite currentVolume on this path.
        setVolume(currentVolume!!, false)
    }

    /**
     * Updates the bubble text before sending, so the UI shows the requested values even if the
     * send then fails. Only the volume key handler passes needUpdate true.
     */
    private fun setVolume(data: Volume, needUpdate: Boolean) {
        setBubbleText(data)
        DataSender.startSendData("set_volume", JsonParserHolder.getParser().toJson(data), object : SocketResponseListener {
            override fun onError(s: String?, s1: String?) {
                ToastUtils.showToast(R.string.device_setting_volume_set_error)
            }

            override fun onSucc(baseRes: BaseRes?) {
                if (baseRes == null) {
                    ToastUtils.showToast(R.string.device_setting_volume_set_error)
                    return
                }
                if (!baseRes.isSucc) {
                    ToastUtils.showToast(R.string.device_setting_volume_set_error)
                } else if (needUpdate) {
                    try {
                        // With needUpdate, the reply content is parsed as JSON, and a volume of 0
                        // or more replaces data.volume. Malformed content is caught and logged,
                        // leaving data as sent.
                        val json = JSONObject(baseRes.content)
                        val volume = json.optInt("volume", -1)
                        if (volume >= 0) {
                            data.volume = json.getInt("volume")
                            currentVolume = data
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun setBubbleText(data: Volume) {
        binding.llMusicBubble.visibility = View.VISIBLE
        binding.llVirgoVolumeBubble.visibility = View.VISIBLE
        // The expression comes out equal to the volume truncated to an integer; for example, 37
        // shows as 37%.
        binding.tvVirgoVolumeNum.text = "${((data.volume / 100f) * 100).toInt()}%"
        // The left and right numbers always add up to 100. For example, bg 100 with fg 60 gives 70
        // on the left and 30 on the right, bg 60 gives 30 and 70, and both at 100 give 50 and 50.
        var balance: Int = data.bg
        balance = if (balance == 100) {
            100 - data.fg / 2
        } else {
            balance / 2
        }
        binding.tvMusicLeftNum.text = "${balance}%"
        binding.tvMusicRightNum.text = "${100 - balance}%"
    }

    /**
     * 设置标题栏的内容
     */
    override fun setCommonTitle(titleView: CommonBottomDialogTitle) {
        titleView.mTitleView.setText(R.string.str_preference_title)
    }

    /**
     * Layout inflated for the binding; the binding's view ids above must exist in it.
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_preference_setting

    /**
     * Opens the voice help web page as a separate popup 100 dp down, which is destroyed on
     * dismiss. Back presses go to the page's own onBackPress, and the right title action opens the
     * voice guide service page.
     */
    private fun showVoiceHelperDialog() {
        val voiceHelperDialog = CommonBottomWebPopupView(AppConfigHolder.Instance.instance.env.voiceGuideIntroduce,
                R.string.str_voice_help_title,
                R.mipmap.icon_nav_back,
                R.string.str_voice_help_right_title,
                2131099751,
                mContext)
        voiceHelperDialog.setTitleRightClickListenner(SafeClickListener2 {
            CourseControllerLogger.clickVoiceHelpControl(viewModel?.mCourseDetailInfo)
            jumpToVoiceGuideServicePage()
        })
        XPopup.Builder(mContext).setPopupCallback(object : XPopupCallback {
            override fun onShow(popupView: BasePopupView) {}
            override fun onDismiss(popupView: BasePopupView) {}
            override fun onBackPressed(popupView: BasePopupView): Boolean {
                return voiceHelperDialog.onBackPress()
            }

            override fun onDrag(popupView: BasePopupView, value: Int, percent: Float, upOrLeft: Boolean) {}
            override fun beforeShow(popupView: BasePopupView) {}
            override fun beforeDismiss(popupView: BasePopupView) {}
            override fun onKeyBoardStateChanged(popupView: BasePopupView, height: Int) {}
            override fun onCreated(popupView: BasePopupView) {}

        }).offsetY(DensityUtils.dp2px(mContext, 100)).isDestroyOnDismiss(true)
                .asCustom(voiceHelperDialog).show()
        // Recorded after show is called, so initData keeps the voice-control red dot hidden from
        // the next opening on.
        PermissionPreference.setVoiceHelperClick(true)
    }

    /**
     * Opens the voice guide service page with issueKey=4 appended to the configured URL. It has no
     * right title action and uses the same back handling and offset as the help popup.
     */
    private fun jumpToVoiceGuideServicePage() {
        val commonBottomPopupView = CommonBottomWebPopupView(AppConfigHolder.Instance.instance.env.voiceGuideService + "?issueKey=4",
                R.string.str_course_close_dialog_voice_title,
                R.mipmap.icon_nav_back,
                null,
                null,
                mContext,
                0,
                false)
        XPopup.Builder(mContext).setPopupCallback(object : XPopupCallback {
            override fun onShow(popupView: BasePopupView) {}
            override fun onDismiss(popupView: BasePopupView) {}
            override fun onBackPressed(popupView: BasePopupView): Boolean {
                return commonBottomPopupView.onBackPress()
            }

            override fun onDrag(popupView: BasePopupView, value: Int, percent: Float, upOrLeft: Boolean) {}
            override fun beforeShow(popupView: BasePopupView) {}
            override fun beforeDismiss(popupView: BasePopupView) {}
            override fun onKeyBoardStateChanged(popupView: BasePopupView, height: Int) {}
            override fun onCreated(popupView: BasePopupView) {}
        }).offsetY(DensityUtils.dp2px(mContext, 100)).isDestroyOnDismiss(true)
                .asCustom(commonBottomPopupView)
                .show()
    }

    companion object {
        /**
         * The course type sent with the focus mode server call.
         */
        private const val COURSE_TYPE = "AI_COURSE"
        /**
         * In dp; converted once into bubbleBaseMargin.
         */
        private const val BUBBLE_OFFSETY = 64
    }
}

/*
 * Drives the course-alert settings screen: it loads the member's alert settings and devices
 * through the view model, mirrors them onto three switches and several labels, and sends any
 * change back as field/value requests. initData builds the tappable description, asks for member
 * info and attaches the player listener, while initViewObservable wires the click listeners and
 * the view-model and EventBus observers. When mSportConfigEvent succeeds, saved values are copied
 * into the view model and a default private device is picked. The view model's device SN and name
 * are shared by device picking, the push switch and the device dialog. Tone previews play through
 * ExoPlayer, with one of two Lottie views animated during playback.
 */
package com.sysato.taurus.ui.personal

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.sysato.taurus.R
import com.sysato.taurus.ui.ble.BleSetupContentActivity
import com.sysato.taurus.ui.personal.dialog.NotifyDeviceListDialog
import com.sysato.taurus.ui.personal.model.SportNotifySettingViewModel
import com.sysato.taurus.widget.CustomCenterImageSpan
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.player.ExoPlayerWrapper
import com.sysato.taurus_common.router.TaurusRouter
import com.google.android.exoplayer2.Player
import java.lang.ref.WeakReference
import unnamed.Analytics
import unnamed.CommonDialog
import unnamed.DebouncedClickSpan
import unnamed.DialogMenuProvider
import unnamed.EventBus
import unnamed.SafeClickListener2
import unnamed.SportNotifyEvent
import unnamed.SportNotifySettingBinding
import unnamed.gone
import unnamed.isNotNull
import unnamed.visible

class SportNotifySettingActivity :
    BaseActivity<SportNotifySettingBinding, SportNotifySettingViewModel>() {

    /**
     * Set to true just before a server value changes a switch, so that the checked-change listener
     * calls startAnimate once and then clears the flag again.
     */
    private var mAnimPhoneNotice = false
    private var mAnimMirrorNotice = false
    /**
     * Chooses which Lottie view the player listener animates: 0 for the footer tone, 1 for the
     * repeat-row tone.
     */
    private var mCurrentVolumePosition = 0
    //动画播放
    private var mTrainPlayingStatus = false
    /**
     * Each row's flag flips on every tap of that row, and a tap clears the other row's flag, so
     * tapping the other row plays its tone instead of stopping.
     */
    private var mLivePlayingStatus = false
    /**
     * Held weakly so that onActivityResult can dismiss the device dialog after device setup
     * without this screen keeping the dialog alive.
     */
    private var mNotifyDeviceDialog: WeakReference<NotifyDeviceListDialog>? = null

    /**
     * performAction is empty, so a tap on the range this span is attached to runs no action.
     */
    class NoopSpanClickFirst internal constructor() : DebouncedClickSpan() {
        override fun performAction() {
        }
    }

    /**
     * Same empty action as NoopSpanClickFirst, attached to the second styled range.
     */
    class NoopSpanClickSecond internal constructor() : DebouncedClickSpan() {
        override fun performAction() {
        }
    }

    override fun pageName(): String = "course_alert_setting"

    /**
     * Counts devices that can receive alerts, skipping null and public entries. Main accounts and
     * white-list sub members count every private device, other accounts count only family ones.
     * Example: a main account with three private devices and one public device gives 3, and a sub
     * account with two private devices, one of them family, gives 1. Without member info the
     * result is 0.
     */
    private fun checkConnectedDevices(): Int {
        var count = 0
        val memberInfo = viewModel.mMemberInfo
            ?: return count
        val sportNotificationDeviceEntity = viewModel.mSportNotificationDeviceEntity
        if (sportNotificationDeviceEntity != null) {
            for (deviceItem in sportNotificationDeviceEntity) {
                if (deviceItem == null) continue
                if (deviceItem.publicDevice) continue
                if (memberInfo.isMainAccount || memberInfo.whiteSubMember || deviceItem.family) {
                    count++
                }
            }
        }
        return count
    }

    /**
     * True as soon as any setting has field "deviceName" and a non-null value, even an empty
     * string, which the push switch takes as a device already chosen on the server.
     */
    private fun checkMainRemindDevice(): Boolean {
        val sportNotificationEntity = viewModel.mSportNotificationEntity
        if (sportNotificationEntity != null) {
            val settings = sportNotificationEntity.settings
            if (settings != null) {
                for (setting in settings) {
                    if (setting == null) continue
                    if (setting.value == null) continue
                    if ("deviceName" == setting.field) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * The push switch is disabled and the tip shown only when every condition holds: an ordinary
     * sub account, the switch off and no countable device. Any other case re-enables it. For
     * ordinary sub accounts the arrow is hidden here, and since this runs after the device-list
     * observer sets the arrow, it overrides that observer.
     */
    private fun checkSubAccount() {
        val memberInfo = viewModel.mMemberInfo
        if (memberInfo != null) {
            if (!memberInfo.isMainAccount && !binding.sportPushSwitch.isChecked && !memberInfo.whiteSubMember
                && checkConnectedDevices() == 0
            ) {
                visible(binding.childAccountTip)
                binding.sportPushSwitch.isEnabled = false
            } else {
                binding.sportPushSwitch.isEnabled = true
                gone(binding.childAccountTip)
            }
            if (!memberInfo.isMainAccount && !memberInfo.whiteSubMember) {
                gone(binding.arrowSetting)
            }
        }
    }

    /**
     * 尚未选定设备时，取常用的私有设备；
     * 子账号只取家庭设备；
     */
    private fun getPrivateUniqueDevice() {
        val memberInfo = viewModel.mMemberInfo
            ?: return
        // A device already set from server settings is kept. An empty saved name was replaced by
        // the placeholder text, so together with a saved SN it also stops the search here.
        if (!viewModel.mCurrentDeviceSN.isNullOrEmpty() && !viewModel.mDeviceName.isNullOrEmpty()) {
            return
        }
        val sportNotificationDeviceEntity = viewModel.mSportNotificationDeviceEntity
        if (sportNotificationDeviceEntity != null) {
            for (deviceItem in sportNotificationDeviceEntity) {
                if (deviceItem == null) continue
                // Ordinary sub accounts also need the family flag. In both branches the first
                // frequently used private device in list order wins.
                if (!(memberInfo.isMainAccount || memberInfo.whiteSubMember)) {//子账号
                    if (!deviceItem.publicDevice && deviceItem.frequently && deviceItem.family) {
                        viewModel.mCurrentDeviceSN = deviceItem.deviceSN
                        viewModel.mDeviceName = deviceItem.deviceName
                        binding.labelText6.text = deviceItem.deviceName
                        break
                    }
                } else {
                    if (!deviceItem.publicDevice && deviceItem.frequently) {
                        viewModel.mCurrentDeviceSN = deviceItem.deviceSN
                        viewModel.mDeviceName = deviceItem.deviceName
                        binding.labelText6.text = deviceItem.deviceName
                        break
                    }
                }
            }
        }
    }

    /**
     * Decoded once in initNotifyTip and recycled in onDestroy.
     */
    private var mBitmap: Bitmap? = null
    /**
     * The three styled ranges use fixed character offsets into the localized description, so
     * changing that string moves what gets bolded and made tappable. The string must be at least
     * 41 characters long or setSpan rejects the range. Each range gets a bold StyleSpan plus a
     * colour and click span from addSpannableText. The text is set on the view only after every
     * span is added.
     */
    private fun initNotifyTip() {
        mBitmap = BitmapFactory.decodeResource(resources, R.drawable.speak)
        val ssb = SpannableStringBuilder()
        ssb.append(getString(R.string.sport_notify_setting_description))

        ssb.setSpan(
            StyleSpan(Typeface.BOLD),
            14,
            21,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.spannableText.addSpannableText(
            ssb,
            14,
            21,
            R.color.secondary,
            NoopSpanClickFirst()
        )

        ssb.setSpan(
            StyleSpan(Typeface.BOLD),
            25,
            36,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.spannableText.addSpannableText(
            ssb,
            25,
            36,
            R.color.secondary,
            NoopSpanClickSecond()
        )

        ssb.setSpan(
            StyleSpan(Typeface.BOLD),
            41,
            ssb.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Only this last range, running to the end of the text, has a real action: it logs the
        // click and opens the route.
        binding.spannableText.addSpannableText(
            ssb,
            41,
            ssb.length,
            R.color.color_29B8FF,
            object : DebouncedClickSpan() {
                override fun performAction() {
                    sportEvent("show_course_alert_demo", "click")
                    TaurusRouter.open(this@SportNotifySettingActivity, "sysato://flutter/remind_principle")
                }
            }
        )

        // The icon goes on an appended single space (start..start+1), and the same click action is
        // added there so tapping the icon works like tapping the last range. If decoding failed,
        // the text is shown without the icon.
        mBitmap?.let { bitmap ->
            val start = ssb.length
            ssb.append(" ")
            val end = start + 1
            val imageSpan = CustomCenterImageSpan(this, bitmap)
            ssb.setSpan(imageSpan, start, end, 1)
            ssb.setSpan(object : DebouncedClickSpan() {
                override fun performAction() {
                    sportEvent("show_course_alert_demo", "click")
                    TaurusRouter.open(this@SportNotifySettingActivity, "sysato://flutter/remind_principle")
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.spannableText.setText(ssb)
    }

    /**
     * Created on first use, which is initPlayer in initData.
     */
    private val player: ExoPlayerWrapper by lazy { ExoPlayerWrapper(this) }

    //播放事件监听
    private val mEventListener = object : Player.Listener {
        // On STATE_READY the animation chosen by mCurrentVolumePosition starts, and on STATE_ENDED
        // both animations are rewound.
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (playbackState == Player.STATE_READY) {
                //开始播放动画
                if (mCurrentVolumePosition == 0) {
                    binding.emptyAnimation.playAnimation()
                } else {
                    binding.loadingAnimation.playAnimation()
                }
            }
            if (playbackState == Player.STATE_ENDED) {
                resetLottie()
            }
        }
    }

    private fun initPlayer() {
        player.addListener(mEventListener)
    }

    /**
     * Always rewinds the animations and stops the player first, so a new tone or a toggle-off ends
     * the previous one. Playback starts only when playActive is true and the audio is non-null. If
     * the settings had no audio field, a tap only stops playback, even though the flag was
     * toggled.
     */
    private fun playNoticeVoice(audio: String?, playActive: Boolean) {
        resetLottie()
        player.stop()
        if (playActive && audio != null) {
            val params = ExoPlayerWrapper.PrepareParams(audio) {

            }
            player.prepare(params, true, true)
            player.seekTo(0)
        }
    }

    /**
     * Returns with no request and no label change when either the name or the SN is null or empty.
     * Otherwise the request always carries deviceName and deviceSN entries, plus slimRemind=true
     * while the push switch is on. Example: with the switch on, the list has three maps in the
     * order deviceName, deviceSN, slimRemind.
     */
    private fun requestSetMirrorNotifyOpen(deviceName: String?, deviceSN: String?) {
        if (deviceName.isNullOrEmpty() || deviceSN.isNullOrEmpty()) {
            return
        }
        binding.labelText6.text = deviceName
        val setMap = mutableListOf<HashMap<String, Any?>>()
        HashMap<String, Any?>().run {
            put("field", "deviceName")
            put("value", deviceName)
            setMap.add(this)
        }

        HashMap<String, Any?>().run {
            put("field", "deviceSN")
            put("value", deviceSN)
            setMap.add(this)
        }

        if (binding.sportPushSwitch.isChecked) {
            HashMap<String, Any?>().run {
                put("field", "slimRemind")
                put("value", true)
                setMap.add(this)
            }
        }
        viewModel.requestSetSportTip(setMap, "deviceName", deviceName, deviceSN)
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_sport_notify_setting

    // 数据绑定中 ViewModel 变量的 id
    override fun initVariableId() = 81

    /**
     * Member info is requested before the player listener is attached. The results arrive later
     * through the observers set up in initViewObservable.
     */
    override fun initData() {
        initNotifyTip()
        viewModel.getMemberInfo()
        initPlayer()
    }


    override fun initViewObservable() {
        binding.errorRetryView.binding.retryButton.setOnClickListener(SafeClickListener2 {
            viewModel.getMemberInfo()
        })

        // Setting isChecked to false also fires both checked-change listeners, which hide the
        // notice layouts. The switches are disabled afterwards, so the user can't turn them back
        // on.
        viewModel.mSwitchDisableEvent.observe(this) {
            binding.sportSoundSwitch.isChecked = false
            binding.sportPushSwitch.isChecked = false
            binding.sportSoundSwitch.isEnabled = false
            binding.sportPushSwitch.isEnabled = false
            visible(binding.noneMemberTip)
        }

        // Runs for both user taps and code changes. The notice layout shows while either switch is
        // on, and the repeat and voice layouts follow this switch. checkSubAccount runs on
        // turn-off so the switch can be disabled again for a sub account.
        binding.sportPushSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (mAnimMirrorNotice) {
                mAnimMirrorNotice = false
                binding.sportPushSwitch.startAnimate()
            }
            if (isChecked) {
                visible(binding.noticeLayout)
                visible(binding.mirrorRepeatNoticeLayout)
                visible(binding.voiceNoticeLayout)
            } else {
                checkSubAccount()
                gone(binding.mirrorRepeatNoticeLayout)
                gone(binding.voiceNoticeLayout)
            }
            if (!isChecked && !binding.sportSoundSwitch.isChecked) {
                checkSubAccount()
                gone(binding.noticeLayout)
                gone(binding.mirrorRepeatNoticeLayout)
                gone(binding.voiceNoticeLayout)
            }
        }
        binding.sportSoundSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (mAnimPhoneNotice) {
                mAnimPhoneNotice = false
                binding.sportSoundSwitch.startAnimate()
            }
            if (isChecked) {
                visible(binding.noticeLayout)
            }
            if (!isChecked && !binding.sportPushSwitch.isChecked) {
                checkSubAccount()
                gone(binding.noticeLayout)
                gone(binding.mirrorRepeatNoticeLayout)
                gone(binding.voiceNoticeLayout)
            }
        }
        // The handler treats isChecked as the state after the tap. In both branches the switch is
        // put back to its old value, and the server request is sent only when notifications are
        // enabled for turning on, or when the user confirms for turning off. This handler never
        // turns the switch off itself.
        binding.sportSoundSwitch.setOnClickListener {
            sportEvent("toggle_taurus_alert", "click", "toggle_state", if(binding.sportSoundSwitch.isChecked) "1" else "0")
            if (binding.sportSoundSwitch.isChecked) {
                // When system notifications are off, nothing is sent to the server. The dialog's
                // positive button asks the view model to open the notification settings.
                val areNotificationsEnabled = NotificationManagerCompat.from(application).areNotificationsEnabled()
                if (areNotificationsEnabled) {
                    binding.sportSoundSwitch.startAnimate()
                    viewModel.requestSportNotify("mobileRemind", true)
                } else {
                    binding.sportSoundSwitch.isChecked = false
                    CommonDialog.CommonDialogBuilder(this)
                        .setDialogType(DialogType.TAURUS_MULTI_DIALOG)
                        .setTitle(R.string.notifications_disabled)
                        .setContent(R.string.sound_notify_hint)
                        .setPositiveButton(R.string.go_to_enable, object : DialogMenuProvider.OnMenuClickListener {
                            override fun onClick(dialog: CommonDialog) {
                                sportEvent("os_setup_notification", "click", modalName = true)
                                viewModel.openNotification()
                            }
                        })
                        .setNegativeButton(R.string.app_cancel)
                        .show()
                    sportEvent("popover", "display", modalName = true)
                }
            } else {
                binding.sportSoundSwitch.isChecked = true
                CommonDialog.CommonDialogBuilder(this)
                    .setDialogType(DialogType.TAURUS_MULTI_DIALOG)
                    .setTitle(R.string.sport_notify_close_alert)
                    .setContent(R.string.sport_notify_close_audio_alert)
                    .setPositiveButton(R.string.turn_off, object : DialogMenuProvider.OnMenuClickListener {
                        override fun onClick(dialog: CommonDialog) {
                            sportEvent("confirm_disable_taurus_alert", "click", modalName = false)
                            viewModel.requestSportNotify("mobileRemind", false)
                        }
                    })
                    .setNegativeButton(R.string.app_ok)
                    .show()
            }
        }

        // Same pattern as the sound switch for turning off. For turning on, the device dialog
        // opens only when no device is saved on the server and no countable device exists.
        // Otherwise the current view-model device is sent, which is skipped with no message if the
        // name or SN is empty, although the layouts are still shown.
        binding.sportPushSwitch.setOnClickListener {
            sportEvent("toggle_virgo_alert", "click", "toggle_state", if(binding.sportPushSwitch.isChecked) "1" else "0")
            if (!binding.sportPushSwitch.isChecked) {
                binding.sportPushSwitch.isChecked = true
                CommonDialog.CommonDialogBuilder(this)
                    .setDialogType(DialogType.TAURUS_MULTI_DIALOG)
                    .setTitle(R.string.sport_notify_close_mirror_alert)
                    .setContent(R.string.sport_notify_close_push_alert)
                    .setPositiveButton(R.string.turn_off, object : DialogMenuProvider.OnMenuClickListener {
                        override fun onClick(dialog: CommonDialog) {
                            sportEvent("confirm_disable_virgo_alert", "click", modalName = false)
                            viewModel.requestSportNotify("slimRemind", false)
                        }
                    })
                    .setNegativeButton(R.string.app_ok)
                    .show()
            } else {
                if (!checkMainRemindDevice()) {//是否已经选择过设备
                    if (checkConnectedDevices() == 0) { //没有已连接的设备
                        showChooseNotifyDeviceDialog()
                    } else {
                        // Example: a main account with no saved device and two private devices
                        // sends the frequently used device that getPrivateUniqueDevice stored in
                        // the view model.
                        requestSetMirrorNotifyOpen(viewModel.mDeviceName, viewModel.mCurrentDeviceSN)
                        visible(binding.noticeLayout)
                        visible(binding.mirrorRepeatNoticeLayout)
                        visible(binding.voiceNoticeLayout)
                    }
                } else {
                    requestSetMirrorNotifyOpen(viewModel.mDeviceName, viewModel.mCurrentDeviceSN)
                    visible(binding.noticeLayout)
                    visible(binding.mirrorRepeatNoticeLayout)
                    visible(binding.voiceNoticeLayout)
                }
                binding.sportPushSwitch.startAnimate()
            }
        }
        // Sends the repeat switch's new state together with the push switch state.
        binding.sportRemindSwitch.setOnClickListener {
            sportEvent("toggle_repeat_alert", "click", "toggle_state", if(binding.sportRemindSwitch.isChecked) "1" else "0")
            viewModel.requestSportNotify("retrySlimRemind", binding.sportRemindSwitch.isChecked, binding.sportPushSwitch.isChecked)
        }
        // Example: a first tap sets the train flag to true and plays the calendar tone, and a
        // second tap sets it to false and only stops. Tapping the repeat row next clears this flag
        // and starts the live tone.
        binding.footerLayout.setOnClickListener(SafeClickListener2 {
            sportEvent("play_course_alert_tone", "click")
            //播放音乐
            mCurrentVolumePosition = 0
            mLivePlayingStatus = false
            mTrainPlayingStatus = !mTrainPlayingStatus
            playNoticeVoice(viewModel.mCalendarRemindAudio, mTrainPlayingStatus)
        })
        binding.repeatLayout.setOnClickListener(SafeClickListener2 {
            //播放音乐
            sportEvent("play_livecourse_alert_tone", "click")
            mCurrentVolumePosition = 1
            mTrainPlayingStatus = false
            mLivePlayingStatus = !mLivePlayingStatus
            playNoticeVoice(viewModel.mLiveRemindAudio, mLivePlayingStatus)
        })
        // The anim flags are raised before isChecked changes, so the checked-change listener plays
        // the switch animation.
        viewModel.mPhoneNoticeEvent.observe(this) { isOpen ->
            mAnimPhoneNotice = true
            binding.sportSoundSwitch.isChecked = isOpen
        }

        viewModel.mMirrorNoticeEvent.observe(this) { isOpen ->
            mAnimMirrorNotice = true
            binding.sportPushSwitch.isChecked = isOpen
        }

        viewModel.mMirrorRepeatNoticeEvent.observe(this) { isOpen ->
            binding.sportRemindSwitch.isChecked = isOpen
        }

        // Nothing happens until a calendarRemindTime setting has filled mRemindTime, which is then
        // passed under "KeyExtras".
        binding.listLayout.setOnClickListener(SafeClickListener2 {
            sportEvent("choose_alert_time_button", "click")
            //到日历提醒页面
            viewModel.mRemindTime?.let { time ->
                val timeHour = time
                val bundle = Bundle().apply {
                    putString("KeyExtras", timeHour)
                }
                startActivity(CalendarNotifyActivity::class.java, bundle)
            }
        })

        // The arrow is hidden for exactly one countable device and for ordinary sub accounts, and
        // in those cases the device cannot be changed here.
        binding.contentLayout.setOnClickListener(SafeClickListener2 {
            if (binding.arrowSetting.visibility == View.VISIBLE) {
                showChooseNotifyDeviceDialog()
            }
        })
        // Values are cast straight to the types each field expects, so a value of another type
        // throws ClassCastException. Null settings and null values are skipped. liveRemindTime
        // arrives as a Double and is truncated, for example 15.0 becomes 15.
        // getPrivateUniqueDevice runs after the loop so that a device saved on the server takes
        // priority. On failure the retry view is shown without its title bar and the content is
        // hidden.
        viewModel.mSportConfigEvent.observe(this) { success ->
            if (success) {
                binding.sportSoundSwitch.isEnabled = true
                gone(binding.noneMemberTip)
                gone(binding.errorRetryView)
                visible(binding.scrollView)
                val sportNotificationEntity = viewModel.mSportNotificationEntity
                val settings = sportNotificationEntity?.settings
                if (settings != null) {
                    for (setting in settings) {
                        if (setting == null) continue
                        val value = setting.value ?: continue
                        when (setting.field) {
                            "liveRemindAudio" -> {
                                viewModel.mLiveRemindAudio = value as String
                            }
                            "calendarRemindTime" -> {
                                if (value.isNotNull()) {
                                    val timeStr = value as String
                                    viewModel.mRemindTime = timeStr
                                    binding.actionText.text =
                                        String.format(getString(R.string.train_notice_time), timeStr)
                                }
                            }
                            "calendarRemindAudio" -> {
                                viewModel.mCalendarRemindAudio = value as String
                            }
                            "liveRemindTime" -> {
                                val time = (value as Double).toInt()
                                binding.labelText3.text =
                                    String.format(getString(R.string.live_course_notice_tip), time)
                            }
                            "mobileRemind" -> {
                                mAnimPhoneNotice = true
                                val isOpen = value as Boolean
                                binding.sportSoundSwitch.isChecked = isOpen
                            }
                            "slimRemind" -> {
                                mAnimMirrorNotice = true
                                val isOpen = value as Boolean
                                binding.sportPushSwitch.isChecked = isOpen
                            }
                            "retrySlimRemind" -> {
                                val isOpen = value as Boolean
                                binding.sportRemindSwitch.isChecked = isOpen
                            }
                            "deviceName" -> {
                                val deviceName = value as String
                                // An empty saved name becomes the placeholder text in both the
                                // view model and the label.
                                if (deviceName.isEmpty()) {
                                    viewModel.mDeviceName = getString(R.string.unbinding_device)
                                    binding.labelText6.text = getString(R.string.unbinding_device)
                                } else {
                                    viewModel.mDeviceName = deviceName
                                    binding.labelText6.text = deviceName
                                }
                            }
                            "deviceSN" -> {
                                val deviceSN = value as String
                                viewModel.mCurrentDeviceSN = deviceSN
                            }
                        }
                    }
                }
                getPrivateUniqueDevice()
            } else {
                gone(binding.errorRetryView.binding.titleBar)
                visible(binding.errorRetryView)
                gone(binding.scrollView)
            }
        }
        // Exactly one countable device hides the arrow, and zero or several show it.
        // checkSubAccount runs afterwards so its sub-account rule wins.
        viewModel.mSportDeviceListEvent.observe(this) { success ->
            if (success) {
                if (checkConnectedDevices() == 1) { //已连接的设备只有一台
                    gone(binding.arrowSetting)
                } else {
                    visible(binding.arrowSetting)
                }
                checkSubAccount()
            }
        }
        viewModel.mDeviceNoticeEvent.observe(this) { deviceName ->
            binding.labelText6.text = deviceName
        }
        viewModel.mDeviceRemindNoticeEvent.observe(this) { time ->
            binding.actionText.text = String.format(getString(R.string.train_notice_time), time)
        }

        // The device from the event is applied first, which does nothing if its name or SN is
        // empty. A non-empty notifyTime is shown and saved, together with slimRemind=true while
        // the push switch is on. A non-null closeMirrorNotify sets the push switch to its opposite
        // with animation and logs the new state. A single event can therefore send two requests.
        EventBus.get("sport_notify_event", SportNotifyEvent::class.java)
            .observe(this) { event ->
                requestSetMirrorNotifyOpen(event.deviceName, event.deviceSN)
                if (!event.notifyTime.isNullOrEmpty()) {
                    binding.actionText.text = event.notifyTime
                    val setMap = mutableListOf<HashMap<String, Any?>>()
                    HashMap<String, Any?>().run {
                        put("field", "calendarRemindTime")
                        put("value", event.notifyTime)
                        setMap.add(this)
                    }
                    if (binding.sportPushSwitch.isChecked) {
                        HashMap<String, Any?>().run {
                            put("field", "slimRemind")
                            put("value", true)
                            setMap.add(this)
                        }
                    }
                    viewModel.requestSetSportTip(setMap, "calendarRemindTime", event.notifyTime)
                }
                if (event.closeMirrorNotify != null){
                    mAnimMirrorNotice = true
                    binding.sportPushSwitch.isChecked = !event.closeMirrorNotify
                    sportEvent("toggle_virgo_alert", "click", "toggle_state", if(event.closeMirrorNotify) "0" else "1")
                    if (event.closeMirrorNotify){
                        ToastUtils.showToast(R.string.course_notice_close_mirror_tip)
                    }
                }
            }
        // Opens the device dialog so the user can connect a device, and explains why with a toast.
        viewModel.mHasNoPersonDeviceEvent.observe(this) {
            showChooseNotifyDeviceDialog()
            ToastUtils.showToast(R.string.has_no_person_device_toast)
        }
    }

    /**
     * 1003 is the request code used by the dialog's connect callback. On RESULT_OK the device list
     * is reloaded and the dialog is dismissed with false. Any other result uses the method's
     * default argument. If the dialog has already been collected, nothing is dismissed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //绑定镜子设备
        if (requestCode == 1003) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.getSportDeviceListAfterConnected()
                mNotifyDeviceDialog?.get()?.dismissWithCloseMirrorNotifyIfNeed(false)
            }else {
                mNotifyDeviceDialog?.get()?.dismissWithCloseMirrorNotifyIfNeed()
            }
        }
    }

    /**
     * The listener is removed before release so no late state callback touches the Lottie views.
     */
    override fun onDestroy() {
        mBitmap?.recycle()
        player.removeListener(mEventListener)
        player.stop(true)
        player.release()
        super.onDestroy()
    }

    /**
     * Leaving the screen stops any tone and clears both play flags, so the next tap starts a tone.
     */
    override fun onPause() {
        super.onPause()
        stopPlayer()
    }

    /**
     * Both views are cancelled and rewound to frame 0 and progress 0, whichever one was playing.
     */
    private fun resetLottie() {
        binding.emptyAnimation.cancelAnimation()
        binding.emptyAnimation.frame = 0
        binding.emptyAnimation.progress = 0f
        binding.loadingAnimation.cancelAnimation()
        binding.loadingAnimation.frame = 0
        binding.loadingAnimation.progress = 0f
    }

    /**
     * Logs the currently selected SN, and passes the device list and that SN to the dialog. Its
     * connect callback starts device setup with request code 1003, which onActivityResult handles.
     * Any tone preview is stopped while the dialog is open.
     */
    private fun showChooseNotifyDeviceDialog() {
        sportEvent("choose_device_button", "click", "device_sn", viewModel.mCurrentDeviceSN)
        val notifyDeviceListDialog = NotifyDeviceListDialog(
            this@SportNotifySettingActivity,
            viewModel.mSportNotificationDeviceEntity,
            viewModel.mCurrentDeviceSN,
            object : NotifyDeviceListDialog.ConnectMirrorClickListener {
                override fun onConnectClick() {
                    this@SportNotifySettingActivity.startActivity(
                        BleSetupContentActivity::class.java,
                        1003
                    )
                }
            }
        )
        mNotifyDeviceDialog = WeakReference<NotifyDeviceListDialog>(notifyDeviceListDialog)
        notifyDeviceListDialog.show()
        stopPlayer()
    }

    /**
     * Every event carries element_name. The extra key is added only when the key is non-null, even
     * if its value is null, and modal_name only when the flag is set.
     */
    private fun sportEvent(
        elementName: String, action: String, key: String? = null, value: String? = null,
        modalName: Boolean = false
    ) {
        Analytics.buriedPoint("course_alert_setting", action) {
            it.put("element_name", elementName)
            if(key != null) {
                it.put(key, value)
            }
            if(modalName) {
                it.put("modal_name", "os_notification_prompt")
            }
        }
    }

    /**
     * Also resets both play flags, so the next tap on either row starts playback rather than
     * stopping.
     */
    private fun stopPlayer() {
        resetLottie()
        player.stop()
        mTrainPlayingStatus = false
        mLivePlayingStatus = false
    }

}

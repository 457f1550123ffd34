/*
 * A bottom sheet that reads a speaker's volume over the socket, shows it on a volume bar and a
 * balance bar, and sends each change back with "set_volume". initData fires the "get_volume" and
 * "eq/check" requests, and their replies can arrive in either order; they fill mVolume and
 * mEqModel. The seek bar listeners and the volume keys change mVolume in place and then serialize
 * the whole object. Whether the EQ row shows depends on addressEmpty, which is set only when
 * volume data is drawn, so each volume redraw checks the EQ row again. Speaker mode (a
 * SoundSpeaker with a non-empty name) hides the type, volume and EQ rows and makes the sheet
 * shorter.
 */
package com.sysato.taurus.ui.course.dialog

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.View
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import com.sysato.taurus.socket.bean.EqModel
import com.sysato.taurus.socket.bean.SoundSpeaker
import com.sysato.taurus.socket.bean.Volume
import com.sysato.taurus.ui.course.dialog.seirieslive.EqSwitchDialog
import com.sysato.taurus_base.utils.ToastUtils
import unnamed.BaseBottomSheetDialog
import unnamed.DataSender
import unnamed.DensityUtils
import unnamed.DialogVolumeControllerBinding
import unnamed.JsonParserHolder
import unnamed.NavigationBarUtils
import com.lxj.xpopup.XPopup
import unnamed.SafeClickListener2
import unnamed.SocketResponseListener
import unnamed.StringUtils2
import unnamed.gone
import unnamed.visible

class VolumeControllerDialog(
    private val mContext: Context,
    private var mSoundSpeaker: SoundSpeaker? = null,
    private var mEqModel: EqModel? = null
) : BaseBottomSheetDialog<DialogVolumeControllerBinding>(mContext) {

    private var mVolume: Volume? = null
    private var mBluetoothDialog: BluetoothAudioControllerDialog? = null
    private var addressEmpty = false

    override fun initContentView(): Int = R.layout.dialog_volume_controller

    override fun initVariableId(): Int = 0

    override fun touchCancel(): Boolean = true

    override fun initViewObservable() {
        binding.layoutEq.setOnClickListener(SafeClickListener2 {
            openEQDialog()
        })
        binding.titleBar.mCloseBtn.setOnClickListener(SafeClickListener2 {
            dismissCurrentDialog()
        })
        binding.layoutVolume.setOnClickListener(SafeClickListener2 {
            // The child dialog gets the current mVolume, which may still be null, and this dialog.
            // The reference is kept so that dismiss can close the child too.
            mBluetoothDialog = BluetoothAudioControllerDialog(mContext, mVolume, this@VolumeControllerDialog)
            mBluetoothDialog?.show()
        })
        binding.seekBarVolume.setOnSeekBarChangeListener {
            bar, progresss, fromUser ->
            if (mVolume == null || progresss == mVolume!!.volume) return@setOnSeekBarChangeListener
            if (fromUser) {
                mVolume!!.volume = progresss
                setVirgoVolume()
            }
        }
        binding.seekBarBalance.setOnSeekBarChangeListener {
            bar, progress, fromUser ->
            if (!fromUser) return@setOnSeekBarChangeListener
            if (mVolume == null) return@setOnSeekBarChangeListener
            val volume = mVolume!!
            // The centre (50) keeps both at 100; moving away from it lowers the other side
            if (progress > 50) {
                // Worked numbers: progress 70 gives fg 100 and bg 100 - 20*2 = 60. Progress 20
                // gives bg 100 and fg 100 - 30*2 = 40. Either end of the bar, 0 or 100, drives one
                // side to 0.
                volume.fg = 100
                volume.bg = 100 - (progress - 50) * 2
            } else {
                volume.bg = 100
                volume.fg = 100 - (50 - progress) * 2
            }
            setVirgoVolume()
        }
    }

    override fun initData() {
        // The context must be an Activity here. The navigation bar height is added to the bottom
        // padding so the sheet's content sits above the bar.
        if (NavigationBarUtils.checkHasNavigationBar(mContext as Activity?)) {
            mNavigationBarHeight =
                NavigationBarUtils.getNavigationBarHeight(mContext as Activity?)
            binding.contentLayout.setPadding(
                0,
                0,
                0,
                mNavigationBarHeight + binding.contentLayout.paddingBottom
            )
        }
        binding.titleBar.mTitleView.text = mContext.getString(R.string.virgo_speaker)
        // initView runs first and uses only mSoundSpeaker. The two requests that follow fill in
        // the data later.
        initView()
        getVolumeData()
        initEqData()
    }

    override fun getHeight(): Int {
        // This uses the same speaker-mode test as initView: 280 dp when the sheet shows only the
        // speaker tip, and 480 dp for the full controls.
        return if (isSpeakerModel()) {
            DensityUtils.dp2px(mContext, 280)
        } else {
            DensityUtils.dp2px(mContext, 480)
        }
    }

    private fun getVolumeData() {
        DataSender.startSendData("get_volume", null, object : SocketResponseListener {
            override fun onSucc(result: BaseRes) {
                // On a failed or empty reply a toast is shown and mVolume keeps its old value. On
                // first open that value is null, so the check below closes the sheet.
                if (result.isSucc && !StringUtils2.isEmpty(result.content)) {
                    mVolume = JsonParserHolder.getParser().fromJson(result.content, Volume::class.java)
                }
                else {
                    ToastUtils.showToast(R.string.infrared_box_conversation_failed)
                }
                if (mVolume == null) {
                    dismiss()
                    return
                }
                // This draws the parsed value, and updateVolume then asks for "get_volume" a
                // second time.
                updateVolume(mVolume)
            }

            override fun onError(code: String?, error: String?) {
                ToastUtils.showToast(R.string.infrared_box_conversation_failed)
                dismiss()
            }
        })
    }

    private fun initEqData() {
        DataSender.startSendData("eq/check", null, object : SocketResponseListener {
            override fun onSucc(result: BaseRes) {
                // Only non-empty content is checked here, not isSucc. On error, the EqModel passed
                // to the constructor, if any, is still applied.
                if (!StringUtils2.isEmpty(result.content)) {
                    mEqModel = JsonParserHolder.getParser().fromJson(result.content, EqModel::class.java)
                    mEqModel?.let { updateEqModel(it) }
                }
            }
            override fun onError(code: String?, error: String?) {
                ToastUtils.showToast(R.string.eq_check_failed)
                mEqModel?.let { updateEqModel(it) }
            }
        })
    }

    private fun initView() {
        if (isSpeakerModel()) {
            visible(binding.tvSpeakerTip)
            gone(binding.rlType)
            gone(binding.vLine)
            gone(binding.layoutVolume)
            gone(binding.layoutEq)
        } else {
            gone(binding.tvSpeakerTip)
            visible(binding.rlType)
            visible(binding.vLine)
            if (isBluetoothStatus()) {
                gone(binding.layoutVolume)
            } else {
                visible(binding.layoutVolume)
            }
        }
    }

    private fun isBluetoothStatus(): Boolean {
        // When the speaker is enabled, initView hides the volume row.
        return mSoundSpeaker != null && mSoundSpeaker!!.enable
    }

    private fun isSpeakerModel(): Boolean {
        return mSoundSpeaker != null && mSoundSpeaker!!.name?.isNotEmpty() == true
    }

    override fun dismiss() {
        super.dismiss()
        // Closing this sheet also closes the child Bluetooth dialog. Any exception from that is
        // swallowed, so dismiss always completes.
        try {
            if (mBluetoothDialog != null) mBluetoothDialog!!.dismiss()
            mBluetoothDialog = null
        } catch (e: Exception) {
        }
    }

    private fun openEQDialog() {
        // This does nothing until an EqModel exists, either from the constructor or from the
        // "eq/check" reply.
        if (mEqModel == null) return
        val popupHost = XPopup.Builder(mContext)
            .hasShadowBg(false)
            .enableDrag(true)
            .asCustom(EqSwitchDialog(this, mEqModel!!, mContext))
        popupHost.show()
    }

    // socket
    fun updateVolume(data: Volume?) {
        // A null argument skips the immediate redraw but still triggers the refresh request.
        // Errors from that request are ignored without a message.
        if (data != null) {
            mVolume = data
            updateVolumeData()
        }
        DataSender.startSendData("get_volume", null, object : SocketResponseListener {
            override fun onSucc(res: BaseRes?) {
                val data = if (res == null) null else res.content
                if (res != null && res.isSucc && !StringUtils2.isEmpty(data)) {
                    mVolume = JsonParserHolder.getParser().fromJson(data, Volume::class.java)
                    updateVolumeData()
                }
            }

            override fun onError(arg1: String?, arg2: String?) {}
        })
    }

    private fun updateVolumeData() {
        // An empty address decides which of the two address layouts is visible. It is also stored
        // so that updateEqModel can gate the EQ row on it.
        addressEmpty = StringUtils2.isEmpty(mVolume!!.address)
        binding.layoutEmptyAddress.visibility = if (addressEmpty) View.VISIBLE else View.GONE
        binding.layoutAddress.visibility = if (addressEmpty) View.GONE else View.VISIBLE
        binding.tvName.text = mVolume!!.name
        binding.seekBarVolume.setProgress(mVolume!!.volume)
        var balanceProgress: Int
        // This reverses the balance mapping. fg 100 with bg 60 gives 50 - 30 + 50 = 70, and fg 40
        // gives 50 - (50 - 20) = 20. Integer division means bg 61 also gives 70.
        if (mVolume!!.fg == 100) {
            balanceProgress =
                50 - mVolume!!.bg / 2 + 50
        } else {
            balanceProgress = 50 - (50 - mVolume!!.fg / 2)
        }
        binding.seekBarBalance.setProgress(balanceProgress)
        // This runs the EQ visibility check again now that addressEmpty matches the latest volume
        // data.
        mEqModel?.let { updateEqModel(it) }
    }

    /**
     * The callback only reports failure, as a toast for a null reply, an unsuccessful reply or an
     * error. On success it does nothing, because the UI already shows the local change.
     */
    class SetVolumeCallback : SocketResponseListener {
        override fun onSucc(data: BaseRes?) {
            if (data == null) {
                ToastUtils.showToast(R.string.request_failed)
                return
            }
            if (!data.isSucc()) {
                ToastUtils.showToast(R.string.request_failed)
                return
            }
        }

        override fun onError(code: String?, error: String?) {
            ToastUtils.showToast(R.string.request_failed)
        }
    }

    /**
     * The whole Volume is serialized, so volume, fg and bg are always sent together, even when
     * only one of them changed.
     */
    private fun setVirgoVolume() {
        DataSender.startSendData(
            "set_volume",
            JsonParserHolder.getParser().toJson(mVolume),
            VolumeControllerDialog.SetVolumeCallback()
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Without volume data, key presses fall through to the default handling.
        if (mVolume == null) {
            return super.onKeyDown(keyCode, event)
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Each press moves the volume 10 steps and is clamped to 0..100, so 95 up becomes 100.
            // Returning true consumes the key. Setting the bar's progress afterwards does not
            // resend, because the listener sees a value equal to the stored one.
            mVolume!!.volume -= 10
            if (mVolume!!.volume < 0) {
                mVolume!!.volume = 0
            }
            binding.seekBarVolume.progress = mVolume!!.volume
            setVirgoVolume()
            return true
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            mVolume!!.volume += 10
            if (mVolume!!.volume > 100) {
                mVolume!!.volume = 100
            }
            binding.seekBarVolume.progress = mVolume!!.volume
            setVirgoVolume()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun updateEqModel(model: EqModel) {
        // The stored model takes isShow and mode from the argument. Visibility itself is decided
        // from the argument alone.
        if (mEqModel != null) {
            mEqModel!!.isShow = model.isShow
            mEqModel!!.mode = model.mode
        }
        // The EQ row is shown only outside speaker mode, when the device reports EQ support and
        // the volume address is
        // empty. Because addressEmpty is set in updateVolumeData, an EQ reply that arrives before
        // the volume reply leaves the row hidden until updateVolumeData runs.
        if (model.isShow && addressEmpty && !isSpeakerModel()) {
            visible(binding.layoutEq)
            binding.tvEqMode.text =
                if (model.mode == 1) mContext.resources.getString(R.string.autosys_dailyfood_calories_basemealandsnack) else mContext.resources.getString(
                    R.string.keep_workout_add_tags_theme_name
                )
        } else {
            gone(binding.layoutEq)
        }
    }

    /**
     * Together with touchCancel, this lets the sheet be closed by back or by an outside touch.
     */
    override fun cancelable(): Boolean {
        return true
    }
}

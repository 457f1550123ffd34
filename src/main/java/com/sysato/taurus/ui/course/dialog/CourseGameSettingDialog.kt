/*
 * Shows a bottom sheet that reads and sets the device brightness and volume through DataSender
 * socket requests. initData fetches both values asynchronously. The success callbacks cache the
 * parsed Brightness and Volume objects and fill the seek bars. Later slider moves or key presses
 * change those cached objects in place and send them back whole. Key presses ask for the device's
 * reported volume to be copied back into currentVolume; slider moves do not. A child
 * BluetoothAudioControllerDialog opened from here can trigger refreshVolumeInfo through
 * BluetoothDialogRefreshBridge, and it is dismissed together with this dialog.
 */
package com.sysato.taurus.ui.course.dialog

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import com.sysato.taurus.socket.bean.Brightness
import com.sysato.taurus.socket.bean.Volume
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.utils.ToastUtils
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppContext
import unnamed.DataSender
import unnamed.DensityUtils
import unnamed.JsonParserHolder
import unnamed.PermissionPreference
import unnamed.SafeClickListener2
import unnamed.SeekBarDialogBase
import unnamed.SocketResponseListener
import unnamed.StringUtils2

class CourseGameSettingDialog(context: Context) : BaseBottomPopupDialog<SeekBarDialogBase>(context) {


    /**
     * A fixed 64dp start offset, in pixels, that updateBubble adds before the track progress when
     * placing the volume bubble.
     */
    private val bubbleOffset = DensityUtils.dp2px(context, 64)

    /**
     * Set only by getBrightness's success callback; until then setBrightness drops slider changes.
     */
    private var brightness: Brightness? = null
    /**
     * Internal so that VolumeSetCallback can replace it. It stays null until get_volume succeeds,
     * and while null the Bluetooth entry, key handling and slider writes do nothing.
     */
    internal var currentVolume: Volume? = null
    private var audioControllerDialog: BluetoothAudioControllerDialog? = null
    override fun initData() {
        binding.titleBar.mTitleView.text = AppContext.getContext().getString(2132019400)
        // The red dot shows until PermissionPreference reports the entry as clicked. The click
        // handler below hides it in the view but does not write PermissionPreference itself.
        binding.permissionRedDot.visibility = if (PermissionPreference.getOnceClickPermission()) View.GONE else View.VISIBLE
        getBrightness()
        refreshVolumeInfo()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_game_setting
    }

    override fun initViewObservable() {
        binding.titleBar.mCloseBtn.setOnClickListener(SafeClickListener2 {
            dismiss()
        })

        binding.permissionSetting.setOnClickListener(SafeClickListener2 {
            PermissionSettingDialog.create(context).show()
            binding.permissionRedDot.visibility = View.GONE
        })

        // The fromUser check skips the programmatic progress updates made by the get callbacks and
        // the key handler, so those do not send a second set request.
        binding.brightnessSeekBar.setOnSeekBarChangeListener { _, progress, fromUser ->
            if (fromUser) setBrightness(progress)
        }
        binding.volumeSeekBar.setOnSeekBarChangeListener { _, progress, fromUser ->
            if (fromUser) setVolume(progress)
        }

        binding.volumeSeekBar.setOnSeekTrackListener { progress ->
            updateBubble(binding.llVirgoVolumeBubble, progress)
        }

        // Does nothing until a volume has been loaded, because the child dialog is built from the
        // current Volume object.
        binding.bluetoothAudioEntry.setOnClickListener(SafeClickListener2 {
            val volume = this.currentVolume
            if (volume != null) {
                // The bridge lets the child dialog make this dialog re-read the volume from the
                // device.
                audioControllerDialog = BluetoothAudioControllerDialog(context, volume, mRefreshVolumeListener = BluetoothDialogRefreshBridge(this@CourseGameSettingDialog))
                audioControllerDialog?.show()
            }
        })

        // Handles only events with action 0 and key code 25 or 24. These step the volume by 10
        // within 0..100, so 5 goes to 0 and 95 goes to 100. Any other key, or a missing volume,
        // returns false so default handling continues.
        setOnKeyListener { v, keyCode, event ->
            val volume = this.currentVolume
            if (volume == null) {
                return@setOnKeyListener false
            } else if (event.action == 0 && keyCode == 25) {
                volume.volume -= 10
                if (volume.volume < 0) {
                    volume.volume = 0
                }
                volume.setAdjustDown()
                // Passing true makes VolumeSetCallback copy the device-reported volume back into
                // currentVolume.
                setVolume(volume, true)
                // The change listener ignores this programmatic progress through its fromUser
                // check, so no duplicate request is sent.
                binding.volumeSeekBar.progress = volume.volume
                return@setOnKeyListener true
            } else if (event.action == 0 && keyCode == 24) {
                volume.volume += 10
                if (volume.volume > 100) {
                    volume.volume = 100
                }
                volume.setAdjustUp()
                setVolume(volume, true)
                binding.volumeSeekBar.progress = volume.volume
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    /**
     * The parent is dismissed first. The child Bluetooth dialog is then closed and released, and
     * any exception from it is ignored.
     */
    override fun dismiss() {
        super.dismiss()
        try {
            audioControllerDialog?.dismiss()
            audioControllerDialog = null
        } catch (ignore: Exception) {
        }
    }

    private class BrightnessSetCallback : SocketResponseListener {
        override fun onError(gid: String?, error: String?) {
            ToastUtils.showToast(2132019626)
        }

        override fun onSucc(res: BaseRes?) {
            if (res == null || !res.isSucc) {
                ToastUtils.showToast(2132019626)
                return
            }
        }
    }

    private class VolumeSetCallback internal constructor(private val shouldUpdate: Boolean, private val volume: Volume, private val dialog: CourseGameSettingDialog) :
        SocketResponseListener {
        override fun onError(gid: String?, error: String?) {
            ToastUtils.showToast(2132019633)
        }

        override fun onSucc(res: BaseRes?) {
            if (res == null) {
                ToastUtils.showToast(2132019633)
                return
            } else if (!res.isSucc) {
                ToastUtils.showToast(2132019633)
                return
            } else {
                // Only key-press requests parse the reply; slider requests ignore its content.
                if (this.shouldUpdate) {
                    try {
                        val json = JSONObject(res.content)
                        // Because optInt defaults to -1, a missing or negative volume field leaves
                        // the values unchanged; content with volume 40 sets 40.
                        if (json.optInt("volume", -1) >= 0) {
                            this.volume.volume = json.getInt("volume")
                            dialog.currentVolume = this.volume
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
                return
            }
        }
    }

    /**
     * Also called through BluetoothDialogRefreshBridge. Network errors and unparseable content
     * show a toast, while an unsuccessful or empty reply is ignored silently.
     */
    internal fun refreshVolumeInfo() {
        DataSender.startSendData("get_volume", null, object : SocketResponseListener {
            override fun onError(s: String?, error: String?) {
                ToastUtils.showToast(2132018513)
            }

            override fun onSucc(res: BaseRes?) {
                if (res != null && res.isSucc && !StringUtils2.isEmpty(res.content)) {
                    val volume = JsonParserHolder.parser.fromJson(res.content, Volume::class.java)
                    if (volume != null) {
                        this@CourseGameSettingDialog.currentVolume = volume
                        binding.volumeName.text = volume.name
                        binding.volumeSeekBar.progress = volume.volume
                        setBubbleText(volume)
                    } else {
                        ToastUtils.showToast(2132018513)
                    }
                }
            }
        })
    }

    /**
     * Follows the same pattern as refreshVolumeInfo: a toast on error or parse failure, silence on
     * an unsuccessful or empty reply.
     */
    private fun getBrightness() {
        DataSender.startSendData("brightness/get", null, object : SocketResponseListener {
            override fun onError(s: String?, error: String?) {
                ToastUtils.showToast(2132018505)
            }

            override fun onSucc(res: BaseRes?) {
                if (res != null && res.isSucc && !StringUtils2.isEmpty(res.content)) {
                    val brightness = JsonParserHolder.parser.fromJson(
                        res.content,
                        Brightness::class.java
                    )
                    if (brightness != null) {
                        this@CourseGameSettingDialog.brightness = brightness
                        binding.brightnessSeekBar.progress = brightness.brightness
                    } else {
                        ToastUtils.showToast(2132018505)
                    }
                }
            }
        })
    }

    private fun setBrightness(brightness: Int) {
        // The cached Brightness is changed in place and serialized whole, so its other fields from
        // brightness/get are sent back unchanged.
        val b = this@CourseGameSettingDialog.brightness ?: return
        b.brightness = brightness
        DataSender.startSendData("brightness/set", JsonParserHolder.parser.toJson(b), BrightnessSetCallback())
    }

    private fun setVolume(volume: Int) {
        val v = this.currentVolume ?: return
        v.volume = volume
        v.setAdjustNone()
        this.setVolume(v, false)
    }

    private fun setVolume(volume: Volume, shouldUpdate: Boolean) {
        setBubbleText(volume)
        DataSender.startSendData("set_volume", JsonParserHolder.parser.toJson(volume), VolumeSetCallback(shouldUpdate, volume, this@CourseGameSettingDialog))
    }

    private fun setBubbleText(volume: Volume) {
        binding.llVirgoVolumeBubble.visibility = View.VISIBLE
        // Dividing by 100 and multiplying back leaves the volume itself, truncated to an integer;
        // 37 gives 37%.
        val mTvProgressValue = "${(volume.volume / 100f * 100).toInt()}%"
        binding.volumeBubbleText.text = mTvProgressValue
    }

    private fun updateBubble(mTvProgress: View, progress: Int) {
        val layoutParams = mTvProgress.layoutParams as ConstraintLayout.LayoutParams
        // Centers the bubble at the offset plus the progress, using progress directly as pixels.
        // With a 192px offset, progress 50 and an 80px-wide bubble, the margin is 192 + 50 - 40 =
        // 202.
        layoutParams.marginStart = bubbleOffset + progress - mTvProgress.width / 2
        mTvProgress.layoutParams = layoutParams
    }

}

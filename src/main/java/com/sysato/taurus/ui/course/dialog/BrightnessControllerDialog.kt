/*
 * Shows a bottom sheet with a brightness slider. Each user change is written into the shared
 * Brightness object and sent whole as "brightness/set". When a ColorTemp or LightEffect is
 * supplied, extra containers open the eye-protection or light-effect dialogs, and the sheet grows
 * from 280 dp to 480 dp. updateBrightness and updateColorTemp copy values received from the device
 * into the held objects and redraw the matching views.
 */
package com.sysato.taurus.ui.course.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import com.sysato.taurus.R
import com.sysato.taurus.socket.bean.Brightness
import com.sysato.taurus.socket.bean.ColorTemp
import com.sysato.taurus.socket.bean.LightEffect
import unnamed.BaseBottomSheetDialog
import unnamed.BottomDialogSeekBarBinding
import unnamed.DataSender
import unnamed.DensityUtils
import unnamed.GsonHolder
import unnamed.NavigationBarUtils
import unnamed.SafeClickListener2
import com.lxj.xpopup.XPopup

class BrightnessControllerDialog constructor(
    private val mContext: Context,
    private val mBrightness: Brightness,
    private val mColorTemp: ColorTemp?,
    private val mLightEffect: LightEffect? = null,
) : BaseBottomSheetDialog<BottomDialogSeekBarBinding>(mContext) {

    override fun getHeight(): Int {
        return if (mColorTemp == null && mLightEffect == null) DensityUtils.dp2px(mContext, 280)
        else DensityUtils.dp2px(mContext, 480)
    }

    override fun cancelable(): Boolean {
        return true
    }

    override fun touchCancel(): Boolean {
        return true
    }

    override fun initContentView(): Int {
        return R.layout.bottom_dialog_seek_bar
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initData() {
        if (mBrightness == null) {
            this.dismiss()
            return
        }

        // The context must be an Activity for this cast. Only the bar height is stored here, and
        // no padding is applied in this class.
        if (NavigationBarUtils.checkHasNavigationBar(mContext as Activity)) {
            mNavigationBarHeight = NavigationBarUtils.getNavigationBarHeight(mContext)
        }
        binding.titleBar.mTitleView.setText(mContext.getString(R.string.tr_brightness))
        binding.seekBar.progress = mBrightness.brightness
        if (mLightEffect != null) {
            binding.rightContainer.visibility = View.VISIBLE
        }

        initEyeProtectView()
    }

    /**
     * Auto mode takes priority. When autoEnable is on, the start and end times are shown even if
     * enable is off.
     */
    fun initEyeProtectView() {
        if (mColorTemp != null) {
            binding.leftContainer.visibility = View.VISIBLE
            if (mColorTemp.autoEnable) {
                binding.totalTimeText.text =
                    mContext.getString(R.string.tr_setting_time, mColorTemp.start, mColorTemp.end)
            } else if (mColorTemp.enable) {
                binding.totalTimeText.text = mContext.getString(R.string.tr_now_on)
            } else {
                binding.totalTimeText.text = mContext.getString(R.string.tr_now_off)
            }
        }
    }

    override fun initViewObservable() {
        binding.titleBar.mCloseBtn.setOnClickListener(SafeClickListener2 {
            dismissCurrentDialog()
        })

        // The value must differ from the stored brightness. updateBrightness stores the new value
        // before setting the slider, so a value pushed from the device is not sent back.
        binding.seekBar.setOnSeekBarChangeListener { seekBar, progress, b ->
            if (progress != mBrightness.brightness && b) {
                mBrightness.brightness = progress
                setVirgoBrightness()
            }
        }

        binding.leftContainer.setOnClickListener(SafeClickListener2 {
            openEyeProtectDialog()
        })

        binding.rightContainer.setOnClickListener(SafeClickListener2 {
            openLightEffect()
        })
    }

    private fun openEyeProtectDialog() {
        if (mColorTemp != null) {
            // The shared ColorTemp object and this dialog are passed on, so the eye-protection
            // dialog works on the same instance.
            XPopup.Builder(mContext).hasShadowBg(false).enableDrag(true)
                .asCustom(EyeProtectDialog(this, mContext, mColorTemp)).show()
        }
    }

    /**
     * Takes the brightness the mirror reported into the dialog's object and its slider.
     */
    fun updateBrightness(data: Brightness) {
        mBrightness.auto = data.auto
        mBrightness.brightness = data.brightness
        binding.seekBar.progress = mBrightness.brightness
    }

    /**
     * The fields are copied into the existing object rather than replacing it, so other holders of
     * it see the change. Nothing happens when the sheet was built without a ColorTemp.
     */
    fun updateColorTemp(data: ColorTemp) {
        if (mColorTemp != null) {
            mColorTemp.autoEnable = data.autoEnable
            mColorTemp.enable = data.enable
            mColorTemp.start = data.start
            mColorTemp.end = data.end
            initEyeProtectView()
        }
    }

    private fun openLightEffect() {
        if (mLightEffect != null) {
            XPopup.Builder(mContext).enableDrag(true)
                .asCustom(LightEffectDialog(mContext, mLightEffect))
                .show()
        }
    }

    /**
     * The whole object is serialised, so the current auto flag is sent along with the new level.
     */
    private fun setVirgoBrightness() {
        DataSender.startSendData("brightness/set",
            GsonHolder.getParser().toJson(mBrightness),
            BrightnessSetCallback())
    }
}

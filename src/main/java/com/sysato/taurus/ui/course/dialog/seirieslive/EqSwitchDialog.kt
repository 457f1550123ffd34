/*
 * A 480 dp bottom popup for choosing between two EQ modes using two checkable views: cbGq stands
 * for mode 1 and cbKq for mode 0. Tapping the other mode writes it into the shared mEqModel, sends
 * {"mode": n} to "eq/mode" through DataSender, and redraws the checks at once. On success the
 * model is handed to the volume controller dialog; on error the mode is flipped back and redrawn.
 * setEqModel is the only place the check state is drawn, so it must run after every change to
 * mEqModel.mode.
 */
package com.sysato.taurus.ui.course.dialog.seirieslive

import android.content.Context

import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import com.sysato.taurus.socket.bean.EqModel
import com.sysato.taurus.ui.course.dialog.VolumeControllerDialog
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.utils.ToastUtils

import unnamed.BottomDialogBindingBase
import unnamed.DataSender
import unnamed.DensityUtils
import unnamed.JsonSerializer
import unnamed.SafeClickListener2
import unnamed.SocketResponseListener

class EqSwitchDialog(
    var volueDialog: VolumeControllerDialog?,
    var mEqModel: EqModel,
    var mContext: Context
) : BaseBottomPopupDialog<BottomDialogBindingBase>(mContext) {

    private fun dateChanged() {
        // onDestroy nulls volueDialog, so a response that arrives after the popup is destroyed
        // skips this update through the safe call.
        volueDialog?.updateEqModel(mEqModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, dateChanged does nothing, and the popup no longer holds the volume
        // controller dialog.
        volueDialog = null
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_eq_switch
    }

    override fun getPopupHeight(): Int {
        return DensityUtils.dp2px(mContext, 480)
    }

    override fun initData() {
        super.initData()
        binding.titleBar.mTitleView.text = mContext.getString(R.string.tv_title_eq)
        binding.titleBar.mCloseBtn.setImageResource(R.mipmap.icon_nav_back)
        // Draws the initial check state from the model passed in.
        setEqModel()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.titleBar.mCloseBtn.setOnClickListener(SafeClickListener2 {
            dismiss()
        })
        binding.cbGq.apply {
            setOnClickListener(SafeClickListener2 {
                sendEqModelToVirgo(1)
            })
        }
        binding.cbKq.apply {
            setOnClickListener(SafeClickListener2 {
                sendEqModelToVirgo(0)
            })
        }
    }

    // The new mode is shown right away and reverted if the device reports an error.
    private fun sendEqModelToVirgo(mode: Int) {
        // A click on a checkable view can toggle it. Redrawing here puts the check back on the
        // mode that is already active, and no request is sent.
        if (mode == mEqModel.mode) {
            setEqModel()
            return
        }
        showDialog()
        // The model is changed before the request so that the setEqModel call at the end shows the
        // new mode while the loading dialog is up.
        mEqModel.mode = mode
        val map = HashMap<String, Any>()
        map.put("mode", mode)
        DataSender.startSendData("eq/mode", JsonSerializer.toJson(map), object :SocketResponseListener{
            override fun onError(errorMsg: String?, errorCode: String?) {
                ToastUtils.showToast(errorMsg)
                // The mode is restored as the opposite of the one sent. For example, tapping cbGq
                // sends 1 from mode 0; on error the mode is set back to 0 and cbKq is re-checked.
                mEqModel.mode = if (mode == 1) 0 else 1
                setEqModel()
                dismissDialog()
            }

            override fun onSucc(res: BaseRes?) {
                dateChanged()
                dismissDialog()
            }

        })
        setEqModel()
    }

    private fun setEqModel(){
        // Only 0 checks cbKq; any other value checks cbGq.
        when (mEqModel.mode) {
            0 -> {
                binding.cbGq.isChecked = false
                binding.cbKq.isChecked = true
            }
            else -> {
                binding.cbGq.isChecked = true
                binding.cbKq.isChecked = false
            }
        }
    }
}

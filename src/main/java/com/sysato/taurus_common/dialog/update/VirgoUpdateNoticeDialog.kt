/*
 * Shows a bottom popup 350 dp tall asking whether to update, and reports the user's choice through
 * UpdateCallback. Confirm calls update() and cancel calls doNotUpdate(), each before dismissing,
 * while the title bar close button dismisses without calling back. The companion create() keeps a
 * weak reference to the last dialog it showed, so a new call first dismisses the old one, and
 * onDismiss clears that reference.
 */
package com.sysato.taurus_common.dialog.update

import android.annotation.SuppressLint
import android.content.Context
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.utils.ResourcesUtil
import com.sysato.taurus_common.R
import unnamed.SafeClickListener2
import com.lxj.xpopup.core.BasePopupView
import java.lang.ref.WeakReference
import unnamed.DensityUtils
import unnamed.DialogVirgoUpdateNoticeBinding
import com.lxj.xpopup.core.PopupInfo

@SuppressLint("ViewConstructor")
class VirgoUpdateNoticeDialog constructor(
    var mContext: Context,
    var callBack: UpdateCallback
) : BaseBottomPopupDialog<DialogVirgoUpdateNoticeBinding>(mContext) {

    var mSTimeLists = ArrayList<String>()
    var mETimeList = ArrayList<String>()

    override fun getImplLayoutId(): Int = R.layout.dialog_virgo_update_notice

    override fun getPopupHeight(): Int = DensityUtils.dp2px(mContext, 350)

    override fun initData() {
        super.initData()

        binding.titleBar.mTitleView.text = ResourcesUtil.getString(R.string.tip_virgo_update_tips)

        binding.titleBar.mCloseBtn.setOnClickListener { dismiss() }

        // The callback runs before dismiss(), so the popup is still showing while it executes.
        binding.confirmText.setOnClickListener(object : SafeClickListener2() {
            override fun onSafeClick() {
                callBack.update()
                dismiss()
            }
        })

        binding.cancelText.setOnClickListener(object :SafeClickListener2(){
            override fun onSafeClick() {
                callBack.doNotUpdate()
                dismiss()
            }
        })

    }

    /**
     * A fresh PopupInfo replaces any earlier one, so settings made on popupInfo before show() are
     * dropped; isDestroyOnDismiss makes the popup be destroyed once dismissed instead of kept for
     * reuse.
     */
    override fun show(): BasePopupView {
        popupInfo = PopupInfo()
        popupInfo.isDestroyOnDismiss = true
        val show = super.show()
        return show
    }

    /**
     * Clears the shared reference when this popup goes away, so create() finds nothing stale; a
     * newer dialog's reference is left in place.
     */
    override fun onDismiss() {
        super.onDismiss()
        if (currentDialog?.get() === this) currentDialog?.clear()
    }

    interface UpdateCallback {

        /**
         * 开始升级
         */
        fun update()

        /**
         * 取消升级
         */
        fun doNotUpdate()
    }

    companion object {
        private var currentDialog: WeakReference<VirgoUpdateNoticeDialog>? = null

        // Dismisses the dialog shown before, then shows a new one
        fun create(context: Context, callBack: UpdateCallback) {
            currentDialog?.let {
                it.get()?.dismiss()
                it.clear()
            }
            val dialog = VirgoUpdateNoticeDialog(context, callBack)
            // Held weakly so this static field does not keep the dialog, or the Context it holds,
            // alive after it is gone.
            currentDialog = WeakReference(dialog)
            dialog.show()
        }
    }

}

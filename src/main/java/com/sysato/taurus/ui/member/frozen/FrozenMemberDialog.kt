/*
 * Bottom popup dialog that titles itself with the frozen-member label and wires three buttons,
 * each of which dismisses the dialog after its own action. Close only dismisses. The frozen-member
 * button opens a web page whose address comes from the app's environment config. The
 * cancel-auto-renew button hands control back to whoever created the dialog through an optional
 * callback.
 */
package com.sysato.taurus.ui.member.frozen

import android.content.Context
import android.os.Bundle

import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_common.websupport.H5Utils

import unnamed.AppConfigHolder
import unnamed.ButtonAnimUtils
import unnamed.DialogFrozenMemberBinding
import unnamed.SafeClickListener2

class FrozenMemberDialog(
    private val mContext: Context,
    private val mCancelAutoRenewCallback: CancelAutoRenewCallback? = null
) : BaseBottomPopupDialog<DialogFrozenMemberBinding>(mContext) {

    /**
     * Lets the caller run its own cancel logic; the dialog only dismisses afterwards.
     */
    interface CancelAutoRenewCallback {
        fun onCancelAutoRenew()
    }

    override fun initData() {
        binding.titleBar.mTitleView.text = mContext.getString(R.string.label_member_frozen)

        ButtonAnimUtils.commonBtnStateListAnim(binding.frozenMember)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_frozen_member
    }

    override fun initViewObservable() {
        binding.titleBar.mCloseBtn.setOnClickListener(SafeClickListener2 {
            dismiss()
        })

        binding.frozenMember.setOnClickListener(SafeClickListener2 {
            // The same config URL goes to the intent factory and, below, into a "url" extra, so
            // the target screen can read it from either.
            val intent = H5Utils.getIntent(mContext, AppConfigHolder.instance.env.frozenMemberH5)
            val bundle = Bundle()
            bundle.putSerializable("url", AppConfigHolder.instance.env.frozenMemberH5)
            intent.putExtras(bundle)
            mContext.startActivity(intent)
            dismiss()
        })

        binding.btnCancelAutoRenew.setOnClickListener(SafeClickListener2 {
            // When no callback was passed, this button does nothing but dismiss.
            mCancelAutoRenewCallback?.onCancelAutoRenew()
            dismiss()
        })
    }
}

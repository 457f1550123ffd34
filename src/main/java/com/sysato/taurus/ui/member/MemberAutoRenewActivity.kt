/*
 * Shows the member's auto-renew subscription and lets them cancel it or buy it again. Each time
 * the page resumes, requestRenewInfo fetches the details through TaurusRepository: a non-null
 * result fills the binding and is kept in mRenewDetailInfo, a null result shows the empty layout,
 * and an error closes the activity. The cancel button opens either the frozen-member dialog or a
 * confirmation dialog, and both lead to cancelAutoRenew. When cancellation succeeds, a tips dialog
 * appears, and its button fetches the details again. Each step records a tracking event under
 * "manage_subscription", adding the subscription fields only when details have been loaded.
 */
package com.sysato.taurus.ui.member

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.sysato.taurus.R
import com.sysato.taurus.entity.RenewDetailInfo
import com.sysato.taurus.ui.member.frozen.FrozenMemberDialog
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.websupport.H5Utils
import unnamed.AppConfigHolder
import unnamed.ApiCallback
import unnamed.BuriedPointTracker
import unnamed.CommonDialog
import unnamed.DateFormatter
import unnamed.DetailBindingBase
import unnamed.DialogMenuProvider
import com.lxj.xpopup.XPopup
import unnamed.SafeClickListener2
import unnamed.StatusBarUtils
import unnamed.TaurusRepository

/**
 * @description 自动续费
 */
class MemberAutoRenewActivity : BaseActivity<DetailBindingBase, BaseViewModel>() {
    /**
     * Set only when a fetch returns non-null details; a later null result does not clear it, so
     * tracking and the tips dialog keep using the last loaded values even while the empty layout
     * is shown.
     */
    var mRenewDetailInfo: RenewDetailInfo? = null

    override fun initVariableId(): Int {
        return 81
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.taurus_activity_member_auto_renew
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setColor(this, ContextCompat.getColor(this,R.color.taurus_member_base_bg), 0)
    }

    override fun initViewObservable() {
        // 取消自动续费
        binding.cancelRenewButton.setOnClickListener(
            SafeClickListener2 {
                // The click is tracked before the dialog is chosen, so it is recorded whichever
                // dialog follows.
                BuriedPointTracker.buriedPoint("manage_subscription", "click") {
                    it.put("element_name", "popover")
                    it.put("modal_name", "confirm_canel_subscription")
                    mRenewDetailInfo?.run {
                        it.put("subscribe_sku", itemName)
                        it.put("next_payment_fee", cyclePayAmount)
                        it.put("next_payment_due", DateFormatter.format(nextCyclePayTime, "yyyy/MM/dd"))
                        it.put("payment_method", payType)
                    }
                }
                // apply returns its receiver, so the elvis branch runs only when mRenewDetailInfo
                // is null, never after the if/else has run; with no details loaded, the plain
                // confirmation dialog is shown.
                mRenewDetailInfo?.apply {
                    if (this.needDisplayFrozenMember()) {
                        displayFrozenDialog()
                    } else {
                        displayCancelRenewDialog()
                    }
                } ?: kotlin.run {
                    displayCancelRenewDialog()
                }
            }
        )

        // 再次购买
        binding.renewButton.setOnClickListener(SafeClickListener2 {
            // The renew page URL comes from the current environment config, and the extras style
            // the web page's title bar and back button; the event is tracked after startActivity.
            val intent: Intent = H5Utils.getIntent(this, AppConfigHolder.instance.env.memberRenewH5)
            intent.putExtra("titleBg", "#0D1123")
            intent.putExtra("titleColor", "#FFFFFF")
            intent.putExtra("showBackWhite", true)
            startActivity(intent)
            BuriedPointTracker.buriedPoint("manage_subscription", "click") {
                it.put("element_name", "renew_membership_button")
            }
        })
    }

    private fun displayCancelRenewDialog() {
        // The positive listener calls cancelAutoRenew without dismissing the dialog itself, while
        // the negative one dismisses and records that the user kept the subscription.
        CommonDialog.CommonDialogBuilder(this@MemberAutoRenewActivity)
            .setTitle(R.string.sysato_cancel_renew_title)
            .setContent(R.string.sysato_cancel_renew_dialog_content)
            .setPositiveButton(R.string.sysato_resume_renew, object : DialogMenuProvider.OnMenuClickListener {
                override fun onClick(dialog: CommonDialog) {
                    cancelAutoRenew()
                }
            })
            .setNegativeButton(R.string.sysato_btn_cancel, object : DialogMenuProvider.OnMenuClickListener {
                override fun onClick(dialog: CommonDialog) {
                    dialog.dismiss()
                    BuriedPointTracker.buriedPoint("manage_subscription", "click") {
                        it.put("element_name", "not_canel_subscription")
                        it.put("modal_name", "confirm_canel_subscription")
                        mRenewDetailInfo?.run {
                            it.put("subscribe_sku", itemName)
                            it.put("next_payment_fee", cyclePayAmount)
                            it.put("next_payment_due", DateFormatter.format(nextCyclePayTime, "yyyy/MM/dd"))
                            it.put("payment_method", payType)
                        }
                    }
                }
            })
            .show()
    }


    private fun displayFrozenDialog() {
        // isDestroyOnDismiss makes each click build a fresh FrozenMemberDialog; its callback leads
        // into the same cancelAutoRenew as the confirmation dialog.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(
                FrozenMemberDialog(
                    this@MemberAutoRenewActivity,
                    object : FrozenMemberDialog.CancelAutoRenewCallback {
                        override fun onCancelAutoRenew() {
                            cancelAutoRenew()
                        }
                    }
                )
            )
            .show()
    }


    /**
     * 取消自动续费
     */
    private fun cancelAutoRenew() {
        // The request is asynchronous, so the tracking below is sent right after the call, before
        // the outcome is known, and a confirm is recorded even if the cancellation fails. On
        // success, super.onSuccess runs before the tips dialog is shown.
        TaurusRepository.getInstance().cancelAutoRenew(object : ApiCallback<Void?>(viewModel) {
            override fun onSuccess(v: Void?) {
                super.onSuccess(v)
                showRenewCloseTips()
            }
        })
        BuriedPointTracker.buriedPoint("manage_subscription", "click") {
            it.put("element_name", "confirm_canel_subscription")
            it.put("modal_name", "confirm_canel_subscription")
            mRenewDetailInfo?.run {
                it.put("subscribe_sku", itemName)
                it.put("next_payment_fee", cyclePayAmount)
                it.put("next_payment_due", DateFormatter.format(nextCyclePayTime, "yyyy/MM/dd"))
                it.put("payment_method", payType)
            }
        }
    }


    /**
     * The details are refetched on every resume, including the return from the web renew page, so
     * the screen follows changes made elsewhere.
     */
    override fun onResume() {
        super.onResume()
        requestRenewInfo()
    }

    /**
     * 获取续费信息
     */
    fun requestRenewInfo() {
        TaurusRepository.getInstance().getRenewDetail(object : ApiCallback<RenewDetailInfo>(viewModel) {
            override fun onSuccess(info: RenewDetailInfo?) {
                // A null body means there is no subscription: only the empty layout is shown, and
                // the binding and mRenewDetailInfo keep their previous values.
                if (info == null) {
                    binding.emptyLayout.visibility = View.VISIBLE
                    binding.contentLayout.visibility = View.GONE
                } else {
                    binding.emptyLayout.visibility = View.GONE
                    binding.contentLayout.visibility = View.VISIBLE
                    // The title string is formatted with the item name, and rInfo then drives the
                    // rest of the bound fields through data binding.
                    binding.subscriptionTitle.text = getString(R.string.sysato_cancel_user_confirm_tips_title, info.itemName)
                    mRenewDetailInfo = info
                    binding.rInfo = info
                }
                // The display event is sent for both the empty and the filled result; the detail
                // fields are added only in the subscribed case.
                BuriedPointTracker.buriedPoint("manage_subscription", "display") {
                    it.put("element_name", "subscription_detail")
                    if (info == null) {
                        it.put("subscribe_state", "no subscription")
                    } else {
                        it.put("subscribe_state", "subscribed")
                        it.put("subscribe_sku", info.itemName)
                        it.put("next_payment_fee", info.cyclePayAmount)
                        it.put("next_payment_due", DateFormatter.format(info.nextCyclePayTime, "yyyy/MM/dd"))
                        it.put("payment_method", info.payType)
                    }
                }
            }

            // Any error finishes the activity, including errors from a refetch started by the tips
            // dialog's button.
            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                finish()
            }
        })
    }

    fun showRenewCloseTips() {
        // mRenewDetailInfo is only set by a successful non-null detail fetch, and the cancel flow
        // that leads here can start with it still null, so the tips are left empty if the detail
        // never loaded. The expiry date shown is the one from the last fetch, not from the cancel
        // response.
        val tips = mRenewDetailInfo?.let { String.format(getString(R.string.close_renew_content), DateFormatter.formatToChnDateString(it.memberExpireDate)) } ?: ""
        // A single-button dialog whose button refetches the details, so the page shows the state
        // after cancellation; the listener does not dismiss the dialog itself.
        CommonDialog.CommonDialogBuilder(this@MemberAutoRenewActivity)
            .setTitle(R.string.sysato_cancel_success_title)
            .setContent(tips)
            .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
            .setPositiveButton(
                R.string.sysato_cancel_success_btn,
                object : DialogMenuProvider.OnMenuClickListener {
                    override fun onClick(dialog: CommonDialog) {
                        requestRenewInfo()
                    }
                })
            .show()
        // The tracked subscription values come from the last fetch made before the cancellation,
        // not from the cancel response.
        BuriedPointTracker.buriedPoint("manage_subscription", "display") {
            it.put("element_name", "popover")
            it.put("modal_name", "cancel_subscription_success")
            mRenewDetailInfo?.run {
                it.put("subscribe_sku", itemName)
                it.put("next_payment_fee", cyclePayAmount)
                it.put("next_payment_due", DateFormatter.format(nextCyclePayTime, "yyyy/MM/dd"))
                it.put("payment_method", payType)
            }
        }
    }

    /**
     * The same name is used as the event group in every tracking call in this activity.
     */
    override fun pageName(): String {
        return "manage_subscription"
    }
}

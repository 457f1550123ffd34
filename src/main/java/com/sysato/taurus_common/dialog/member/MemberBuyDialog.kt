/*
 * A centered dialog that invites the user to buy a membership, 84% of the screen wide and closable
 * only through its two buttons. Opening it logs a page_view event, and each button logs a click
 * event before it acts. Each event carries scene and from, so the events for one showing can be
 * matched up. The buy button then navigates to the membership page and closes the dialog, while
 * the skip button only closes it.
 */
package com.sysato.taurus_common.dialog.member

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.sysato.taurus_common.R
import unnamed.BuriedPointTracker
import unnamed.DensityUtils
import unnamed.DialogMemberBuyBinding
import unnamed.MemberNavigation
import unnamed.ParamDialog
import unnamed.SafeClickListener2

/**
 * scene may be null and is logged as it is; from defaults to an empty string and is logged under
 * the form_data key.
 */
class MemberBuyDialog(private val mContext: Context,private val scene:String?,private val from:String = "") :
    ParamDialog(mContext) {
    /**
     * Inflated with no parent at construction, so onCreate can use its root as the whole content
     * view.
     */
    val binding: DialogMemberBuyBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_member_buy,null,false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val screenSize = DensityUtils.getScreenSize(mContext)
        // The width is truncated: a 1080 px wide screen gives 1080 * 0.84 = 907.2, stored as 907.
        dialogParam.width = (screenSize.x * 0.84f).toInt()
        dialogParam.height = WindowManager.LayoutParams.WRAP_CONTENT //-2
        dialogParam.gravity = Gravity.CENTER
        dialogParam.bgTransparent = 0.6f
        // Together these ignore the back key and taps outside, so only btnBuy or tvSkip can close
        // the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.btnBuy.setOnClickListener(SafeClickListener2 {
            BuriedPointTracker.buriedPoint("become_member_dialog", "click") {
                it.put("element_name", "goto_become_button")
                it.put("scene", scene)
                it.put("form_data", from)
            }
            // The click is logged before navigation, so it is recorded even if the dialog is
            // dismissed right after.
            MemberNavigation.jumpToBuMember()
            dismiss()
        })
        binding.tvSkip.setOnClickListener(SafeClickListener2 {
            BuriedPointTracker.buriedPoint("become_member_dialog", "click") {
                it.put("element_name", "close_button")
                it.put("scene", scene)
                it.put("form_data", from)
            }
            dismiss()
        })
        BuriedPointTracker.buriedPoint("become_member_dialog", "page_view") {
            it.put("scene", scene)
            it.put("form_data", from)
        }
    }

}

/*
 * A dialog that points the user to the body-fat scale page. Each show() saves the
 * "key_show_fat_guide" preference flag and logs a display event. Close only dismisses. "Go and
 * see" tries to open the page for the first body-fat device, logs a click event and then
 * dismisses. Part of the content text is recolored once, when the dialog is created.
 */
package com.sysato.taurus_main.widget

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.sysato.taurus_common.dialog.BaseDialog
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_main.R
import unnamed.AnalyticsTracker
import unnamed.DataBindingUtil
import unnamed.DialogUseFatBodyGuidBinding
import unnamed.FittingDeviceRepository
import unnamed.LambdaClickListener
import unnamed.SharedPrefsManager

class FatBodyGuidDialog(var pageName: String, context: Context) : BaseDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate: DialogUseFatBodyGuidBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_use_fat_body_guid, null, false)
        // The binding is inflated with no parent, so its root becomes the whole dialog content.
        setContentView(inflate.root)
        inflate.btnClose.setOnClickListener(LambdaClickListener {
            dismiss()
        })
        inflate.btnGoAndSee.setOnClickListener(LambdaClickListener {
            openMyFatBody()
            // The click event is logged whether or not a device was found and the page opened.
            AnalyticsTracker.buriedPointV2(pageName, "click") { map ->
                map["element_name"] = "scales_goandsee"
            }
            dismiss()
        })
        val mSpan = SpannableStringBuilder(inflate.tvContent.text.toString())
        // The span covers indices 4 up to 14, which is ten characters. The layout text must be at
        // least 14 characters long, or setSpan throws IndexOutOfBoundsException.
        mSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_222222)), 4, 14, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        inflate.tvContent.text = mSpan
    }

    private fun openMyFatBody() {
        // Only the first device's fittingKey is used. With no devices, nothing opens and this
        // method leaves the dialog showing.
        val bodyFatDevice = FittingDeviceRepository.getAllBodyFatDevice()
        if (bodyFatDevice.isNotEmpty()) {
            TaurusRouter.open(context, "sysato://flutter/my_body_fat_scale?sourcePage=tab_mine&fittingKey=${bodyFatDevice[0].fittingKey}")
            dismiss()
        }
    }

    override fun show() {
        super.show()
        // The flag is written on every show, after super.show() returns.
        SharedPrefsManager.setBooleanValue("key_show_fat_guide", true)
        AnalyticsTracker.buriedPointV2(pageName, "display") { map ->
            map["element_name"] = "scales_entrycue"
        }
    }

    override fun dismiss() {
        super.dismiss()
    }
}

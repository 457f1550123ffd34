/*
 * Shows a guide dialog that points the user to the body-fat scale page, colors part of its body
 * text, and reports display and click events under pageName. Each show also stores a local flag.
 * The "go and see" button opens the page for the first body-fat device found and then closes the
 * dialog.
 */
package com.sysato.taurus.ui.main.widget

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.sysato.taurus.R
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.BodyFatDeviceFinder
import unnamed.BuriedPointTracker
import unnamed.DialogUseFatBodyGuidBinding
import unnamed.LocalSettings
import unnamed.ParamDialog
import unnamed.SafeClickListener

class FatBodyGuidDialog(var pageName: String, context: Context) : ParamDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: DialogUseFatBodyGuidBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_use_fat_body_guid,
            null,
            false
        )

        setContentView(binding.root)

        // Closing only dismisses the dialog and reports no event.
        binding.btnClose.setOnClickListener(SafeClickListener {
            dismiss()
        })

        // The click runs in this order: navigate, report, dismiss. The dialog is dismissed here
        // even when no device is found and nothing opens. When a device is found, openMyFatBody
        // has already called dismiss once.
        binding.btnGoAndSee.setOnClickListener(SafeClickListener {
            openMyFatBody()
            BuriedPointTracker.buriedPointV2(pageName, "click") {
                it.put("element_name", "scales_goandsee")
            }
            dismiss()
        })
        // The span covers indices 4 to 13, so the text must be at least 14 characters long or
        // setSpan throws IndexOutOfBoundsException. With the inclusive flags, text later inserted
        // at either edge of the span would also take the cyan color.
        val spannableStringBuilder = SpannableStringBuilder(binding.tvContent.text.toString())
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.cyan_1)
            ), 4, 14, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvContent.text = spannableStringBuilder
    }

    override fun show() {
        super.show()
        // The flag is written on every show, after super.show(), so showing the dialog again
        // rewrites the same key.
        LocalSettings.setBooleanValue("key_show_fat_guide", true)
        BuriedPointTracker.buriedPointV2(pageName, "display") {
            it.put("element_name", "scales_entrycue")
        }
    }

    /**
     * Only delegates, so dismissing behaves exactly as in ParamDialog.
     */
    override fun dismiss() {
        super.dismiss()
    }

    private fun openMyFatBody() {
        // Only the first device in the list is used. With an empty list nothing opens and this
        // method does not dismiss.
        val fitDeviceList = BodyFatDeviceFinder.getAllBodyFatDevice()
        if (fitDeviceList.isNotEmpty()) {
            TaurusRouter.open(
                context,
                "sysato://flutter/my_body_fat_scale?sourcePage=tab_mine&fittingKey=${fitDeviceList[0].fittingKey}"
            )
            dismiss()
        }
    }
}

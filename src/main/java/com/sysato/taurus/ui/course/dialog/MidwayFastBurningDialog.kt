/*
 * A centred, non-cancellable confirmation dialog that is 84% of the screen wide. One button just
 * closes it, and the other runs the optional `onConfirm` action and then closes it. Showing the
 * dialog and each button press send an analytics event built from `reserveParam`.
 */
package com.sysato.taurus.ui.course.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.data.tab.FastBurningHelper
import unnamed.BuriedPointTracker
import unnamed.DensityUtils
import unnamed.DialogMidwayFastburningBinding
import unnamed.ParamDialog
import unnamed.SafeClickListener2

class MidwayFastBurningDialog(
    private val mContext: Context,
    private val reserveParam: FastBurningHelper.ReserveParam?,
    private var onConfirm: (() ->Unit)? = null
) : ParamDialog(mContext) {

    val binding: DialogMidwayFastburningBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
        R.layout.dialog_midway_fastburning, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        var screenSize = DensityUtils.getScreenSize(mContext)
        val screenWidth: Int = screenSize.x
        // For example, a 1080px-wide screen gives a dialog width of (1080 × 0.84).toInt() = 907px.
        dialogParam.width = (screenWidth * 0.84f).toInt()
        dialogParam.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogParam.gravity = Gravity.CENTER
        dialogParam.bgTransparent = 0.6f
        // Back presses and outside touches are ignored, so only the two buttons close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)


        binding.btnSee.setOnClickListener(SafeClickListener2 {
            dismiss()
            buriedPoint("click", "alert_pop_up_not_start")
        })

        binding.tvEnsure.setOnClickListener(SafeClickListener2 {
            // The action runs before the dismiss, so it still happens while the dialog is showing.
            onConfirm?.invoke()
            dismiss()
            buriedPoint("click", "alert_pop_up_start")
        })

        buriedPoint("display", "alert_pop_up")
    }

    private fun buriedPoint(eventType: String, elementName: String) {
        BuriedPointTracker.Analytics.buriedPointV2("tab_main", eventType) {
            it["element_name"] = elementName
            // When `reserveParam` is null, the ids are sent as null and the content type falls
            // back to "HIIT".
            it["content_id"] = reserveParam?.contentId
            it["schedule_id"] = reserveParam?.id
            it["content_type"] = if(reserveParam?.isRhythm() == true) "dance" else "HIIT"
        }
    }
}

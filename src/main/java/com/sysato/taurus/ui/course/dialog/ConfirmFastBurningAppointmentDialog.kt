/*
 * A centered, non-cancelable confirmation dialog for a fast-burning reservation. The ensure button
 * runs the result callback, closes the dialog and logs a click. The "see" text opens an intro
 * popup on top without closing this dialog. Every analytics event carries the page name, content
 * id and schedule id taken from params.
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
import unnamed.CourseCardBindingBase
import unnamed.DensityUtils
import unnamed.ParamDialog
import com.lxj.xpopup.XPopup
import unnamed.SafeClickListener2

class ConfirmFastBurningAppointmentDialog(
    private val mContext: Context,
    private val params: FastBurningHelper.ReserveParam?,
    private var result: (() -> Unit)? = null
) :
    ParamDialog(mContext) {

    val binding = DataBindingUtil.inflate<CourseCardBindingBase>(
        LayoutInflater.from(mContext),
        R.layout.dialog_confirm_fastburning_appointment,
        null,
        false
    )

    /**
     * When params is null, the page name and all three ids are passed as null rather than skipping
     * the event.
     */
    private fun buriedPoint(action: String, elementName: String) {
        BuriedPointTracker.buriedPointV2(params?.pageName, action) {
            it.put("element_name", elementName)
            it.put("content_id", params?.contentId)
            it.put("schedule_id", params?.id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val screenSize = DensityUtils.getScreenSize(mContext)
        // The width is 84% of the screen width and truncated, so 1080 px gives 907 px.
        dialogParam.width = (screenSize.x * 0.84f).toInt()
        dialogParam.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogParam.gravity = Gravity.CENTER
        dialogParam.bgTransparent = 0.6f
        // Back and outside touches are both blocked, so the ensure button is the only control in
        // this dialog that dismisses it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.btnEnsure.setOnClickListener(SafeClickListener2 {
            result?.invoke()
            dismiss()
            buriedPoint("click", "first_time_reserve_start")
        })
        binding.tvSee.setOnClickListener(SafeClickListener2 {
            // The intro popup is destroyed when it is dismissed, so each tap builds a fresh
            // FastBurningIntroDialog.
            XPopup.Builder(mContext).isDestroyOnDismiss(true)
                .asCustom(FastBurningIntroDialog(mContext)).show()
            buriedPoint("click", "first_time_reserve_not_start")
        })
        // The display event is logged once each time the dialog is created.
        buriedPoint("display", "first_time_reserve_pop_up")
    }

}

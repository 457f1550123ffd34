package com.sysato.taurus.ui.official

import android.app.Application
import android.widget.TextView
import com.sysato.taurus.ui.appointment.AppointmentDetailViewModel
import com.sysato.taurus_common.widget.StatusLayout
import java.lang.ref.WeakReference

/**
 * The appointment detail model for the official appointment page: the same data, lists and actions,
 * with the status layout, start button and tips bar of OfficialAppointmentDetailActivity.
 */
class OfficialAppointmentDetailViewModel(application: Application) : AppointmentDetailViewModel(application) {

    private var officialActivityReference: WeakReference<OfficialAppointmentDetailActivity>? = null

    var activity: OfficialAppointmentDetailActivity?
        get() = officialActivityReference?.get()
        set(value) {
            officialActivityReference = value?.let { WeakReference(it) }
        }

    override val statusLayout: StatusLayout?
        get() = activity?.statusLayout

    override val buttonStart: TextView?
        get() = activity?.buttonStart

    override fun updateTips(tips: String?, color: Int, textColor: Int, showLottie: Boolean) {
        activity?.updateTips(tips, color, textColor, showLottie)
    }
}

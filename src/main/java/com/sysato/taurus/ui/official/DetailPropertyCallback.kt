/*
 * Watches the appointment detail field and, each time it changes to a non-null value, asks the
 * activity to start polling with a 30-second first delay.
 */
package com.sysato.taurus.ui.official

import androidx.databinding.Observable
import androidx.databinding.ObservableField

import com.sysato.taurus.entity.AppointmentDetailEntity

class DetailPropertyCallback (private val data: ObservableField<AppointmentDetailEntity>, private val activity: OfficialAppointmentDetailActivity) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // A change to null is ignored, and because the activity reuses a running timer, repeated
        // changes do not stack polls.
        data.get()?.run {
            activity.startRefreshLoop(this,  30)
        }
    }
}

/*
 * Data-binding callback that, each time the observed room-detail field changes, hands its current
 * non-null value to the activity to show the room name and possibly start live updates.
 */
package com.sysato.taurus.ui.official

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.sysato.taurus.entity.PracticingRoomDetailEntity

class FieldChangeCallback(
    private val field: ObservableField<PracticingRoomDetailEntity>,
    private val activity: OfficialPracticingDetailActivity
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        field.get()?.let { entity ->
            activity.initRoomName(entity)
            activity.startRefreshLoop(entity)
        }
    }
}

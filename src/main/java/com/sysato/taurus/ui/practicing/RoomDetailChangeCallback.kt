/*
 * Reacts to any change of the room-detail field by redrawing the room name on the activity and
 * starting MQTT when the room can be joined; a null value does nothing.
 */
package com.sysato.taurus.ui.practicing

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.sysato.taurus.entity.PracticingRoomDetailEntity

class RoomDetailChangeCallback(
    private val field: ObservableField<PracticingRoomDetailEntity>,
    private val activity: PracticingDetailActivity
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // Reads the field itself rather than sender, so propertyId is ignored.
        val entity = field.get()
        if (entity != null) {
            activity.initRoomName(entity)
            activity.startRefreshLoop(entity)
        }
    }

}

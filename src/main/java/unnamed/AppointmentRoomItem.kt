/*
 * Adapts a room detail item to the shared appointment item view model.
 */
package unnamed

import com.sysato.taurus.entity.AppointmentDetailEntity

class AppointmentRoomItem(data: AppointmentDetailEntity.RoomDetail.Item) : AppointmentItemViewModel(data)

/*
 * Wraps a room detail item entity in the appointment item view model and adds no behavior.
 */
package unnamed

import com.sysato.taurus.entity.AppointmentDetailEntity

class AppointmentDetailItem(data: AppointmentDetailEntity.RoomDetail.Item) : AppointmentItemViewModel(data)
{

}

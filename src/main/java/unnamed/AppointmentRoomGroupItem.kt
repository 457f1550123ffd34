package unnamed

import com.sysato.taurus.entity.AppointmentDetailEntity

/**
 * Wraps one of several room detail items; the course adapter gives it a fixed card width.
 */
class AppointmentRoomGroupItem(data: AppointmentDetailEntity.RoomDetail.Item) : AppointmentItemViewModel(data)

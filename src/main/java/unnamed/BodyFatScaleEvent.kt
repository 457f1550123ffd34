package unnamed

import com.sysato.taurus_common.datasource.entity.FittingDeviceInfo

/**
 * Posted on "show_body_fat_scale_entry" after the home data loads: the user's body-fat scale, or
 * null when there is none or the weight switch is off.
 */
data class BodyFatScaleEvent(val deviceInfo: FittingDeviceInfo?)

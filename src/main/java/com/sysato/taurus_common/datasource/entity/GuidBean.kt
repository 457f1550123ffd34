/*
 * Five mutable boolean flags that can be serialized; only workoutRemindSetGuide has a default
 * (true), so callers must pass the rest.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class GuidBean(var firstTimeAddCalendar: Boolean, var mobileRemind: Boolean, var slimRemind: Boolean,
                    var workoutRemindSetGuide: Boolean = true, var workoutRemindSetGuideOpen: Boolean): Serializable

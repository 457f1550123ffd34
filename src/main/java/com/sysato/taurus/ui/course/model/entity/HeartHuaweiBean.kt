/*
 * Carries only a heart-rate flag, serializable so it can be passed between screens.
 */
package com.sysato.taurus.ui.course.model.entity

import java.io.Serializable

class HeartHuaweiBean(
    val isHrSupportFsf: Boolean
) : Serializable

/*
 * Serializable user training flags; firstReserveHint defaults to false when omitted.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class UserTrainingInfo(
        val firstReserveHint: Boolean = false
) : Serializable

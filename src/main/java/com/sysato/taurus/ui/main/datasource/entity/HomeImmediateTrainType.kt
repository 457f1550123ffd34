/*
 * Source-only string typedef: lint flags annotated strings that are not one of the three constants
 * in its companion.
 */
package com.sysato.taurus.ui.main.datasource.entity

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(HomeImmediateTrainType.LIVE, HomeImmediateTrainType.ORCHESTRATION, HomeImmediateTrainType.STADIUM)
annotation class HomeImmediateTrainType {
    companion object {
        const val LIVE = "LIVE"
        const val ORCHESTRATION = "ORCHESTRATION"
        const val STADIUM = "STADIUM"
    }
}

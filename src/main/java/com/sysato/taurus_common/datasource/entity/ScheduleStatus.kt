/*
 * Four schedule states, from INIT through PREPARE and STARTED to END.
 */
package com.sysato.taurus_common.datasource.entity

enum class ScheduleStatus {
    INIT, PREPARE, STARTED, END
}

/*
 * Serializable pair of an optional plan card and an optional workout calendar, both null by
 * default.
 */
package com.sysato.taurus_main.datasource.entity

import java.io.Serializable

data class ScheduleAuxiliary(
    val planCardDTO: HomePlanCardDTO? = null,
    val homeWorkoutCalendarVO: HomeWorkoutCalendarVO? = null
) : Serializable

/*
 * Serializable flag telling whether a report score is needed.
 */
package com.sysato.virgo.entity

import java.io.Serializable

data class ReportDetailEntity(
    val needReportScore:Boolean
):Serializable

package com.sysato.taurus.entity

import java.io.Serializable

/**
 * 科目及时长
 */
data class SubjectsDuration(
    val code: String,
    val name: String,
    val duration: Long,
) : Serializable

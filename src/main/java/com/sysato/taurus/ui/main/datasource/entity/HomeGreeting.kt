package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

/**
 * @Description : 欢迎语
 */
data class HomeGreeting(
    val greeting: String? = null
) : Serializable

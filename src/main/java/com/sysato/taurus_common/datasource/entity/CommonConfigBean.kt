package com.sysato.taurus_common.datasource.entity

/**
 * One key/value pair of the app's common config ("/config/get").
 */
data class CommonConfigBean(val key: String? = null, val value: String? = null)

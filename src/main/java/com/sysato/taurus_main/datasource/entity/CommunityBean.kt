/*
 * A serializable tab with required name and type and an optional image that defaults to null.
 */
package com.sysato.taurus_main.datasource.entity

import java.io.Serializable

data class CommunityBean(var tabName: String, var tabType: Int, var tabImg: String? = null) : Serializable

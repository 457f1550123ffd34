/*
 * Serializable tab description with a required name and type and an optional image, all mutable.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class CommunityBean(var tabName: String, var tabType: Int, var tabImg: String? = null) : Serializable{
}

/*
 * Serializable holder for an image URL with optional ratio and apply strings.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class PlanImgInfo(
    val apply: String?,
    val ratio: String?,
    val url: String?
):Serializable {

}

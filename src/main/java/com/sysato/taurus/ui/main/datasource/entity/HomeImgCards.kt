/*
 * Serializable leaf card holding code, background image url, link and title, all nullable.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class HomeImgCards(
    val code: String? = null,
    val bgImgUrl: String? = null,
    val link: String? = null,
    val title: String? = null,
): Serializable

/*
 * Serializable middle level grouping a nullable list of home image cards.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class HomeImgBundles(
    val cards: List<HomeImgCards>? = null,
    ): Serializable

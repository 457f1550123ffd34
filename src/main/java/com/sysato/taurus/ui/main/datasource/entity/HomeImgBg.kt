/*
 * Serializable home image root: a code and optional lists of card bundles.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class HomeImgBg(
    val code: String? = null,
    val bundles: List<HomeImgBundles>? = null,
) : Serializable

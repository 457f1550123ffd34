/*
 * Serializable holder for share text and links; every field is optional and defaults to null.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class ShareResInfo(
        val title: String? = null,
        val description:String? = null,
        val overview:String? = null,
        val linkUrl:String? = null,
        val shortUrl:String? = null
): Serializable

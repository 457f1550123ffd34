/*
 * Serializable tag with a code and a name, both nullable and null by default.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class NormalTags (
    /**
     * 标签编号
     */
    val tagCode: String? = null,

    /**
     * 标签名称
     */
    val tagName: String? = null
): Serializable

/*
 * Mutable serializable record for one benefit entry. Every parameter has a default, so Kotlin also
 * generates a no-argument constructor. extendData holds loosely typed extra values, and resources
 * maps string keys to string values.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class BenefitListInfo(
    var category: String = "",
    var code: String = "",
    var extendData: Map<String, Any> = hashMapOf(),
    //跳转URL
    var jumpUrl: String = "",
    var memberType: String = "",
    var name: String = "",
    //是否点亮
    var opened: Boolean = false,
    var resources: Map<String, String> = hashMapOf(),
    var summary: String = "",
    var newBenefit: Boolean = false,
) : Serializable

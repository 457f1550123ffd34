/*
 * Holds a benefit category's code, name, summary and jump URL, with all four required and
 * non-null.
 */
package com.sysato.taurus_common.datasource.entity

data class BenefitTypeInfo(
    var code: String,
    var name: String,
    var summary: String,
    var jumpUrl: String
)

/*
 * Holds one dance result as four rating tiers, each with a name and count.
 */
package com.sysato.taurus.entity

data class DanceResultEntity(
    val greatNum: NameAndNum,
    val excellentNum: NameAndNum,
    val rightNum: NameAndNum,
    val comeOnNum: NameAndNum
) {
    /**
     * Defaults are "-" and 0, but both fields are nullable and mutable.
     */
    data class NameAndNum(var name: String? = "-", var num: Int? = 0)
}

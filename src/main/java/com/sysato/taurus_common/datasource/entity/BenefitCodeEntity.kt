/*
 * Pairs an element code with the benefit codes attached to it.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class BenefitCodeEntity(
    val appElementCode: String? = null,
    val benefitCodes: MutableList<String> = mutableListOf()
): Serializable {
    private val BENEFIT_PAGE_CODE = "myLevelMemberLevelRights"
    /**
     * Returns true only on an exact match with the fixed page code, so a null code never matches.
     */
    fun isBenefitPage(): Boolean {
        return appElementCode == BENEFIT_PAGE_CODE
    }
}

/*
 * Serializable pairing of optional appraisal content and publish info, both defaulting to null.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class Appraisal(
    val content: AppraisalContent? = null,
    val dynamicPubInfo: DynamicPubInfo? = null
) : Serializable

/*
 * Carries one recurring-payment agreement record with timestamps as Long values and statuses and
 * types as strings; every field is nullable, so a record can be built with any value absent.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

/**
 * Implements Serializable, so every field type, here Long and String, must serialize too.
 */
data class CyclePayAgreement(//无感签约实体
        val cyclePayWindow: Long?,
        val creator: String?,
        val item: String?,
        val extraData: String?,
        val nextPayStartTime: Long?,
        val signStatus: String?,
        val agreementCode: String?,
        val cycle: Long?,
        val firstCyclePayDate: Long?,
        val cycleType: String?,
        val accountId: String?,
        val modifyTime: Long?,
        val nextPayEndTime: Long?,
        val payType: String?,
        val createTime: Long?,
        val id: Long?
) : Serializable

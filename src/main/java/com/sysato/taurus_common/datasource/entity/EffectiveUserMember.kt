package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

/**
 * @property accountId 账户ID
 * @property status2 会员状态
 * @property expireTime 会员过期时间戳
 * @property expiredDays 会员剩余天数
 * @property familyMember 是否为家庭成员
 * @property frozen 会员是否冻结
 * @property mainAccount 是否是主账号
 * @property mainAccountId 主账户ID
 * @property memberType 会员类型
 * @property memberCyclePayAgreements 循环付款协议
 */
data class EffectiveUserMember(
    val accountId: String?,
    val status2: String?,
    val expireTime: Long?,
    val expiredDays: Long?,
    val familyMember: Boolean?,
    val frozen: Boolean?,
    val mainAccount: Boolean?,
    val mainAccountId: String?,
    val memberType: String?,
    val memberCyclePayAgreements: List<CyclePayAgreement>?,
) : Serializable {
    /**
     * A null list and an empty list both count as no cyclic payment. Only a list with at least one
     * agreement returns true.
     */
    fun isCyclePay() = !memberCyclePayAgreements.isNullOrEmpty()
}

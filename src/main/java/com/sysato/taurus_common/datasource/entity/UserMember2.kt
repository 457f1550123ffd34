/*
 * Holds a user's membership state for serialization and tells whether an activated MINI or MINI2
 * membership is in effect.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

/**
 * Description: 会员
 */
data class UserMember2(
    val effectiveMemberType: String?,//有效会员类型
    val effectiveUserMember: EffectiveUserMember?, //用户有效会员
    val hasExpiredMember: Boolean?, //是否有过过期会员
    val hasFrozenFamilyMember: Boolean?,	//是否拥有冻结的家庭会员
    val hasExpiredFamilyMember: Boolean?,	//是否有过过期的家庭会员
    val hasPurchasedMiniMember: Boolean?,	//是否曾经购买过月卡会员
    val userMembers: List<EffectiveUserMember>?, //用户所有会员
    ) : Serializable {
    /**
     * 判断是不是MINI月会员
     */
    fun isMini(): Boolean {
        // A null effectiveUserMember yields null from the safe call, which never equals
        // "ACTIVATED", so this returns false.
        return (effectiveMemberType == "MINI" && effectiveUserMember ?.status2 == "ACTIVATED")
    }

    /**
     * 判断是不是MINI2月会员
     */
    fun isMini2(): Boolean {
        // Same check as isMini, but the type must equal "MINI2" exactly.
        return (effectiveMemberType == "MINI2" && effectiveUserMember ?.status2 == "ACTIVATED")
    }
}

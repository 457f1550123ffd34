package com.sysato.taurus_common.datasource.entity

import android.text.TextUtils
import java.io.Serializable

/**
 * 会员弹窗信息
 * @param memberType 会员类型
 * @param redemptionCode 兑换码
 * @param unit 有效期单位
 * @param quantity 有效期时长
 */
data class MemberPopup(
    val memberType: String?,
    val redemptionCode: String?,
    val unit: String?,
    val quantity: String?
): Serializable{
    /**
     * Empty or null code, unit or quantity each suppress the popup; memberType is not checked.
     */
    fun needPopu(): Boolean {
        return !TextUtils.isEmpty(redemptionCode) && !TextUtils.isEmpty(unit) && !TextUtils.isEmpty(quantity)
    }
}

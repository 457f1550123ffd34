/*
 * Holds one home plan card's data and keeps two per-user boolean flags, plan animation and plan
 * entry, in the default MMKV store. Each flag's key is the logged-in account's phone number
 * followed by a fixed suffix. The flags live in storage rather than on the object, so any instance
 * reads and writes the same value for the same user. The readers default to false, and the setters
 * return MMKV's write result.
 */
package com.sysato.taurus_main.datasource.entity

import com.sysato.taurus_base.base.data.LoginManager
import com.tencent.mmkv.MMKV

import java.io.Serializable

data class HomePlanCardDTO(
    /**
     * 是否顾问定制
     */
    val consultantCustomize: Boolean = false,
    /**
     * 顾问名称
     */
    val consultantName: String? = null,
    /**
     * 训练图片
     */
    val imageUrl: String? = null,
    /**
     * 计划生成状态 GENERATING(生成中), GENERATED(已生成)
     */
    val planGenerateStatus: String? = null,
    /**
     * 计划ID
     */
    val planId: Long = 0L,
    /**
     * 每周训练天数
     */
    val weeklyTrainingDays: Int = 0,
    /**
     * h5详情页开关
     */
    val h5DetailSwitchOpen: Boolean,
    /**
     * 计划详情页地址
     */
    val h5DetailUrl: String?
) : Serializable {

    fun consultantName() : String {
        // Null becomes an empty string, so callers can put the name straight into text.
        return consultantName ?: ""
    }
    /**
     * 是否生成计划，true：已经生成完成，false：未完成
     */
    fun isGenerated(): Boolean {
        // Only an exact "GENERATED" status counts as generated; null, "GENERATING" or any other
        // value gives false.
        return GENERATED == planGenerateStatus
    }


    /**
     * 读取当前用户的计划动画标记
     */
    fun isPlanAnim(): Boolean {
        // For phone number P the key is "Pplan_anim". If there is no account or phone number, the
        // template writes the text "null", so all such sessions share one key.
        return MMKV.defaultMMKV().decodeBool(
            "${LoginManager.getInstance().accountInfo?.userInfo?.phoneNumber}$PLAN_ANIM",
            false
        )
    }

    fun setPlanAnimStatus(status: Boolean): Boolean {
        // Uses the same key as isPlanAnim, so a value written here is what that reader returns
        // later.
        return MMKV.defaultMMKV().encode(
            "${LoginManager.getInstance().accountInfo?.userInfo?.phoneNumber}$PLAN_ANIM",
            status
        )
    }


    /**
     * 读取当前用户的进入计划标记
     */
    fun isIntoPlan(): Boolean {
        // Same key scheme as isPlanAnim but with the "plan_into" suffix, so the two flags never
        // collide for one user.
        return MMKV.defaultMMKV().decodeBool(
            "${LoginManager.getInstance().accountInfo?.userInfo?.phoneNumber}$PLAN_INTO",
            false
        )
    }

    fun setIntoPlanStatus(status: Boolean): Boolean {
        return MMKV.defaultMMKV().encode(
            "${LoginManager.getInstance().accountInfo?.userInfo?.phoneNumber}$PLAN_INTO",
            status
        )
    }
    companion object {
        private const val PLAN_ANIM = "plan_anim"
        private const val PLAN_INTO = "plan_into"
        private const val GENERATED = "GENERATED"
        private const val GENERATING = "GENERATING"
    }
}

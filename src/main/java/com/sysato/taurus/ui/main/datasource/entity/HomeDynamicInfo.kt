/*
 * Holds the home dynamic summary: avatar URLs, an unread count and the latest dynamic.
 */
package com.sysato.taurus.ui.main.datasource.entity

import com.sysato.taurus_common.datasource.entity.DynamicInfo
import java.io.Serializable

/**
 * @Description : 首页动态
 */
data class HomeDynamicInfo(
    val avatarUrls: List<String>? = null,
    val unReadNum: Long = 0,
    val lastDynamic: DynamicInfo? = null,
) : Serializable {
    /**
     * Builds a new list without empty URLs; a null avatarUrls gives an empty list.
     */
    fun getAvatars(): MutableList<String> {
        return mutableListOf<String>().apply {
            avatarUrls?.forEach {
                if (!it.isNullOrEmpty()) {
                    add(it)
                }
            }
        }
    }
}

/*
 * Every field has a default, so GroupBasicInfo() builds with no arguments.
 */
package com.sysato.taurus_common.datasource.entity

data class GroupBasicInfo(
    val accountId: Long = 0L,
    val groupId: Long = 0L,
    val groupName: String = "",
    val groupRoles: List<String> = listOf()
)

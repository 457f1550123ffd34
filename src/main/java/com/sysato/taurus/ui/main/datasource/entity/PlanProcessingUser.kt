/*
 * Holds completed and current plan days plus a list of users, and checks whether the signed-in
 * user is one of them. It does this by comparing account ids against UserManager's personal info.
 */
package com.sysato.taurus.ui.main.datasource.entity

import unnamed.UserManager
import java.io.Serializable

data class PlanProcessingUser(
        val completedDays: Int = 0,
        val progressingDay: Int = 0,
        val users: List<User>? = null
) : Serializable {

    data class User(
            val accountId: String? = null,
            val avatarUrl: String? = null
    ) : Serializable {

        /**
         * If the UserManager instance or its personal info is null, the left side is null. A User
         * whose accountId is also null then counts as mine.
         */
        fun isMine(): Boolean {
            val instance = UserManager.getInstance()
            return instance?.personalInfo?.accountId == accountId
        }
    }

    fun isContainerMine(): Boolean {
        // Comparing to true turns a null list into false. An empty list is also false.
        return users?.any { it.isMine() } == true
    }
}

/*
 * Scale user profile, with gender resolvable to a Gender enum.
 */
package com.sysato.virgo.entity

import androidx.annotation.Keep

@Keep
class ScaleUserInfo(
    val accountId: String,
    val username: String,
    val avatarUrl: String,
    val userWeightId: Long,
    val familyMemberNum: Int,
    var age: Int,
    var gender: String?,
    var height: Int,
    val encourageDTO: EncourageEntity?,
) {
    fun genderType(): Gender {
        // Null or empty gender gives MALE; other text must match a Gender constant exactly, or
        // valueOf throws IllegalArgumentException.
        return if (gender.isNullOrEmpty()) Gender.MALE else Gender.valueOf(gender!!)
    }
}

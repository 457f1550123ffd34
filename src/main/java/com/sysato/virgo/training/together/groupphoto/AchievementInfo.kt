/*
 * Describes one achievement by code, title, images, description and MVP account id; any field may
 * be null.
 */
package com.sysato.virgo.training.together.groupphoto

import androidx.annotation.Keep

@Keep
data class AchievementInfo(
    val code: String?,
    val title: String?,
    val titleImg: String?,
    val desc: String?,
    val backgroundImg: String?,
    val mvpAccountId: Long?
) {

}

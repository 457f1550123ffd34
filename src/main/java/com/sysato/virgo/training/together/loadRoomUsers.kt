/*
 * Loads room users into the cache, and for magic group classes also caches the followed account
 * ids as friends.
 */
package com.sysato.virgo.training.together

import com.sysato.virgo.training.continuous.cache.RoomUsersCache

internal suspend fun TogetherTrainingViewModel.loadRoomUsers() {
    // The room id comes from the current courseInfo, while the group-class check reads
    // initialCourseInfo.
    val curRoomId = courseInfo.roomId
    RoomUsersCache.initUsers(curRoomId, true)
    if (initialCourseInfo.isMagicGroupClass) {
        RoomUsersCache.cacheFriendUserIds(
            initialCourseInfo.roomDetailEntity.followAccountIds
        )
    }
}

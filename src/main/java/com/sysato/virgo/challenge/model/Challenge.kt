/*
 * Holds one challenge's data as a Serializable bean with mutable fields. getMergedTags joins its
 * two tag lists into one new list.
 */
package com.sysato.virgo.challenge.model

import com.sysato.virgo.entity.JoinedUsersEntity
import com.sysato.virgo.entity.Music
import com.sysato.virgo.entity.TagEntity
import com.sysato.virgo.entity.Video
import unnamed.CollectionUtils
import java.io.Serializable

class Challenge : Serializable {
    companion object {
        const val MODE_SINGLE = "single"
        const val MODE_STORE_PK = "store_pk"
    }

    var id: String = ""
    var name: String = ""
    var description: String? = null
    /**
     * Defaults to 60000, one minute if read as milliseconds.
     */
    var duration: Long = 60 * 1000L
    var movement: Movement? = null
    var joinedUsers: List<JoinedUsersEntity>? = null
    var tips: String? = null
    var music: Music? = null
    var trainingTimes: Int = 0
    var trainerCount: Int = 0
    var guideVideo: Video? = null
    var trailer: Video? = null
    var importTags: List<TagEntity>? = null
    var normalTags: List<TagEntity>? = null
    var trainingRecordId: String = ""
    var bestPosition: Int = 0
    var bestResult: Int = 0
    var contentId: String? = null

    /**
     * Import tags come first, then normal tags, and any list CollectionUtils reports as empty is
     * skipped. A new list is built on each call, so changing it leaves the fields unchanged.
     */
    fun getMergedTags(): List<TagEntity> {
        val tags = mutableListOf<TagEntity>()
        if (!CollectionUtils.isEmpty(importTags)) {
            tags.addAll(importTags!!)
        }
        if (!CollectionUtils.isEmpty(normalTags)) {
            tags.addAll(normalTags!!)
        }
        return tags
    }
}

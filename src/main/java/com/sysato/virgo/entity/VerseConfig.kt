/*
 * Describes one verse by its id, its ending interaction mode and an optional list of linked verse
 * ids, and is serializable.
 */
package com.sysato.virgo.entity

import java.io.Serializable

class VerseConfig(
    val verseId: String,
    // 互动模式
    val endInteraction: VerseInteraction,
    val edgeVerseIds: List<String>?,
) : Serializable {
    /**
     * Equality looks only at verseId, and hashCode matches it, so configs with different
     * interactions or edge lists still count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VerseConfig

        if (verseId != other.verseId) return false

        return true
    }

    override fun hashCode(): Int {
        return verseId.hashCode()
    }

    override fun toString(): String {
        return "Verse(vId='$verseId', type=$endInteraction, list=$edgeVerseIds)"
    }
}

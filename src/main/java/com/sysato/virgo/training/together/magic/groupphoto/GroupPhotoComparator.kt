/*
 * Orders group info so that entries matching the given group's code and sequence sort ahead of all
 * others.
 */
package com.sysato.virgo.training.together.magic.groupphoto

import com.sysato.virgo.entity.Group
import com.sysato.virgo.training.digital.model.DigitalClassGroupInfo

class GroupPhotoComparator(private val group: Group?): Comparator<DigitalClassGroupInfo> {

    override fun compare(o1: DigitalClassGroupInfo, o2: DigitalClassGroupInfo): Int {
        // Each side becomes true when its code or sequence differs, and false sorts before true,
        // so with group (A, 2) the entry (A, 2) comes before (A, 3).
        return compareValues(o1.code != group?.code || o1.sequence != group!!.sequence, o2.code != group?.code || o2.sequence != group!!.sequence)
    }
}

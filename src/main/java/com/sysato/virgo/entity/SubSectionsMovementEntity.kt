/*
 * Serializable entry for one movement or rest segment, with a mutable index and action status;
 * buildMap flattens all seven fields into a string-keyed map, which toString prints.
 */
package com.sysato.virgo.entity

import java.io.Serializable

class SubSectionsMovementEntity(
    var index: Int = 0,
    var actionStatus: Int = ACTION_NORMAL,  //用于动作的状态的存储
    val type: String,
    val name: String,
    val movementId: Long,
    val start: Long,
    val duration: Long
) : Serializable {

    companion object {
        const val TYPE_MOVEMENT = "MOVEMENT"  //主动作
        const val TYPE_AIR = "AIR"  //休息

        /**
         * Default actionStatus for a new entity.
         */
        const val ACTION_NORMAL = 0  //普通
        const val ACTION_FINISH = 1  //动作完成
        const val ACTION_MISS = 2  //动作错过
    }

    fun buildMap(): Map<String, Any> {
        // A HashMap keeps no insertion order, so the printed key order need not follow these
        // assignments.
        val objectMap: MutableMap<String, Any> = HashMap()
        objectMap["index"] = index
        objectMap["actionStatus"] = actionStatus
        objectMap["type"] = type
        objectMap["name"] = name
        objectMap["movementId"] = movementId
        objectMap["start"] = start
        objectMap["duration"] = duration
        return objectMap
    }

    override fun toString(): String {
        return buildMap().toString()
    }
}

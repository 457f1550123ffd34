/*
 * Carries one movement's id, name, classify and direction as a serializable value, offering a
 * fallback factory and a map form that toString prints.
 */
package com.sysato.virgo.entity

import com.sysato.virgo.widgets.boxing.BoxingActionTypeEnum
import com.sysato.virgo.widgets.boxing.BoxingDirectionEnum
import java.io.Serializable

class MultiMovementEntity(val id: Long, val name: String, val classify: String, val direction: String) :
    Serializable {

    companion object {
        /**
         * The fallback entry uses id -1, with name, classify and direction taken from the OTHER
         * enum constants.
         */
        fun createOtherMovement(): MultiMovementEntity {
            val bate = BoxingActionTypeEnum.OTHER
            return MultiMovementEntity(
                -1, bate.desc, bate.code,
                BoxingDirectionEnum.OTHER.code
            )
        }
    }

    fun buildMap(): Map<String, Any> {
        val map = HashMap<String, Any>()
        map["id"] = id
        map["name"] = name
        map["classify"] = classify
        map["direction"] = direction
        return map
    }

    /**
     * Prints the four fields in no fixed key order, since the map is a HashMap.
     */
    override fun toString(): String {
        return buildMap().toString()
    }

}

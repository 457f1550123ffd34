/*
 * Carries one choice report. The constructor fixes the next material, selected option, interaction
 * type and interaction method, while the current material and training record ids are mutable
 * fields set afterwards. toMap passes all six values to a JsonBuilder and returns the built map,
 * so both ids must be assigned before calling it or they are passed to put as null.
 */
package com.sysato.virgo.entity

import com.sysato.virgo.utils.KeepField
import unnamed.JsonBuilder

@KeepField
data class ChoiceReportParam(val nextMaterialId: String?,
                             val selectedOption: SelectEnum,
                             val interactionType: InteractionEnum,
                             val interactionMethod: InteractionMethod) {

    enum class SelectEnum {
        LEFT,
        RIGHT,
        NONE
    }

    enum class InteractionEnum {
        AUTO,
        HAND_UP,
        EITHER_OR
    }

    enum class InteractionMethod {
        GESTURE,
        REMOTE_CONTROL,
        AUTO_CONTROL
    }

    var currentMaterialId: String? = null
    var trainingRecordId: String? = null

    fun toMap(): Map<String, Any> {
        return JsonBuilder().apply {
            put("trainingRecordId", trainingRecordId)
            put("currentMaterialId", currentMaterialId)
            put("nextMaterialId", nextMaterialId)
            put("interactionType", interactionType)
            put("selectedOption", selectedOption)
            put("interactionMethod", interactionMethod)
        }.build()
    }

    /**
     * Uses shorter labels than the field names and leaves trainingRecordId out.
     */
    override fun toString(): String {
        return "ChoiceReportParam(nextId=$nextMaterialId, option=$selectedOption, type=$interactionType, method=$interactionMethod, currentId=$currentMaterialId)"
    }
}

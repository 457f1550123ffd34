/*
 * Lists the phases of an interactive training item, plus NONE.
 */
package com.sysato.virgo.training.interaction

enum class StateEnum {
    PREVIEW, TRAINING, CHOICE, HANDS_UP, COMPLETE, NONE
}

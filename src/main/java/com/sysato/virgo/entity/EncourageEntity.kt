/*
 * Encouragement payload whose subReason is checked against the companion constants and whose
 * optional tplValue map may carry a main value under "tplMainValue"; @Keep stops shrinkers from
 * removing it.
 */
package com.sysato.virgo.entity

import androidx.annotation.Keep

@Keep
class EncourageEntity(val encourage: String?, val encourageType: String?, val subReason: String?, val tplValue: Map<String, String>?) {

      companion object {
          const val INTERRUPT = "workoutInterrupt"
          const val TIMELESS = "workouttimeless"
          const val TP_MAIN_VALUE = "tplMainValue"
      }

    fun getTpMainValue(): String? {
        if (tplValue != null) {
            return tplValue[TP_MAIN_VALUE]
        }
        return null
    }

    fun isInterrupt() : Boolean {
        return subReason == INTERRUPT
    }
    fun isTimeLess() : Boolean {
        return subReason == TIMELESS
    }
}

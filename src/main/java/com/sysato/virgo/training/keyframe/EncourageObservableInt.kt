package com.sysato.virgo.training.keyframe

import androidx.databinding.ObservableInt

/**
 * Setting the current value again still notifies observers, so a repeated value is not lost.
 */
class EncourageObservableInt: ObservableInt(0) {
    override fun set(value: Int) {
        // ObservableInt only notifies on a change, so notify explicitly when the value is unchanged
        val sameValue = get() == value
        super.set(value)
        if(sameValue) {
            notifyChange()
        }
    }
}

package com.sysato.taurus.ui.course

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.sysato.taurus_common.utils.VibratorManager

/**
 * Plays a vibration pattern (alternating off/on milliseconds) once start() is called; repeat is the
 * pattern index to loop from, -1 to play it once. The vibration stops when its lifecycle owner is
 * destroyed.
 */
class VibrateTask(context: Context, private val pattern: IntArray, private val repeat: Int) :
    DefaultLifecycleObserver {

    private val vibratorManager = VibratorManager(context.applicationContext)

    fun start() {
        vibratorManager.vibrate(LongArray(pattern.size) { pattern[it].toLong() }, repeat)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        vibratorManager.cancel()
        owner.lifecycle.removeObserver(this)
    }
}

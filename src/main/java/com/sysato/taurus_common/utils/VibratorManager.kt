/*
 * Wraps the system Vibrator service. The service is fetched from the given Context on first use
 * and reused by every later vibrate and cancel call.
 */
package com.sysato.taurus_common.utils

import android.content.Context
import android.os.Vibrator

class VibratorManager(private val context: Context) {
    private val _vibrator by lazy { context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }

    fun getVibrator() = _vibrator

    @Suppress("MemberVisibilityCanBePrivate")
    fun vibrate(milliseconds: LongArray, repeat: Int = 0) {
        // Following the Android Vibrator API, repeat is the index in the pattern where repetition
        // restarts. The default of 0 replays the whole pattern until cancel is called, and -1
        // plays it once.
        getVibrator().vibrate(milliseconds, repeat)
    }

    @Suppress("unused")
    fun vibrate(milliseconds: Long) {
        getVibrator().vibrate(milliseconds)
    }

    fun cancel() {
        getVibrator().cancel()
    }
}

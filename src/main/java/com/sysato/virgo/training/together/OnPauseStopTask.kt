/*
 * After suspending for one second, calls Navigator.enterWelcome with an ON_PAUSE stop reason;
 * cancelling the caller during the delay skips that call.
 */
package com.sysato.virgo.training.together

import kotlinx.coroutines.delay
import unnamed.Navigator

class OnPauseStopTask {
    suspend operator fun invoke() {
        delay(1000L)
        Navigator.enterWelcome("TogetherTraining-ViewModel stopTrain from: ON_PAUSE", false)
    }
}

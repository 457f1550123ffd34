/*
 * Forwards to the view model's checkStart and suspends until it returns.
 */
package com.sysato.virgo.training.together

internal suspend fun TogetherTrainingViewModel.runCheckStart() {
    checkStart()
}

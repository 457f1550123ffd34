/*
 * Suspending wrapper that calls fixPlayProgress once and returns when it does.
 */
package com.sysato.virgo.training.together

internal suspend fun TogetherTrainingViewModel.fixPlayProgressLoop() {
    fixPlayProgress()
}

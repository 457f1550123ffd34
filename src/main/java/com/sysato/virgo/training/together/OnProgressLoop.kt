/*
 * Suspending wrapper that calls onProgress once and returns when it does.
 */
package com.sysato.virgo.training.together

internal suspend fun TogetherTrainingViewModel.onProgressLoop() {
    onProgress()
}

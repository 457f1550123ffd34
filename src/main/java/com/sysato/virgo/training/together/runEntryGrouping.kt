/*
 * Forwards to handleEntryGrouping and suspends until it returns.
 */
package com.sysato.virgo.training.together

internal suspend fun TogetherTrainingViewModel.runEntryGrouping() {
    handleEntryGrouping()
}

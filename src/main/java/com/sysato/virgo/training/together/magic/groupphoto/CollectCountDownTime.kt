/*
 * Collects non-null countdown values from the view model and passes each one to
 * CountDownCollector.
 */
package com.sysato.virgo.training.together.magic.groupphoto

import kotlinx.coroutines.flow.filterNotNull

internal suspend fun MagicGroupPhotoView.collectCountDownTime() {
    viewModel.countDownTime.filterNotNull().collect(CountDownCollector(this))
}

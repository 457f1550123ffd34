/*
 * Passes every non-null page state to PageStateCollector, which logs it and then hands it to the
 * view.
 */
package com.sysato.virgo.training.together.magic.groupphoto

import kotlinx.coroutines.flow.filterNotNull

internal suspend fun MagicGroupPhotoView.collectPageState() {
    viewModel.pageState.filterNotNull().collect(PageStateCollector(this))
}

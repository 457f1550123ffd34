/*
 * Logs each page state change and forwards it to the view's onPageStageChange, so state handling
 * runs in the collecting coroutine.
 */
package com.sysato.virgo.training.together.magic.groupphoto

import kotlinx.coroutines.flow.FlowCollector
import unnamed.AppLog

internal class PageStateCollector(private val view: MagicGroupPhotoView): FlowCollector<MagicGroupPhotoViewModel.PageState> {

    override suspend fun emit(value: MagicGroupPhotoViewModel.PageState) {
        AppLog.d("DigitalRhythmPhotoView", "page state changed:${value}")
        view.onPageStageChange(value)
    }
}

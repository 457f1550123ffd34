/*
 * Advances the group switcher in a loop until the coroutine is cancelled: first after 8 seconds,
 * then every 5 seconds.
 */
package com.sysato.virgo.training.together.magic.groupphoto

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun MagicGroupPhotoView.pageStageLoop() {
    // The flag is set and never cleared in this function, so only the first call starts the loop
    // and later calls return at once.
    if(isShowingPhoto) {
        return
    }
    isShowingPhoto = true
    var index = 0
    // first switch waits longer than the following ones
    while (currentCoroutineContext().isActive) {
        if(index == 0) {
            delay(8 * 1000)
            index++
        } else {
            delay(5 * 1000)
        }
        binding.groupSwitcher.next()
    }
}

/*
 * Writes each emoji countdown value into the same label CountDownCollector uses, so whichever
 * collector emits last is what is shown.
 */
package com.sysato.virgo.training.together.magic.groupphoto

import kotlinx.coroutines.flow.FlowCollector

internal class EmojiCountDownCollector(private val view: MagicGroupPhotoView): FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        view.binding.countDownText.text = value.toString()
    }
}

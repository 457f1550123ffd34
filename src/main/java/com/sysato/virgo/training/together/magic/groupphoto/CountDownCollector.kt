/*
 * Shows each countdown value as decimal text in the view's countdown label, so 3 is shown as "3".
 */
package com.sysato.virgo.training.together.magic.groupphoto

import kotlinx.coroutines.flow.FlowCollector

internal class CountDownCollector(private val view: MagicGroupPhotoView): FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        view.binding.countDownText.text = value.toString()
    }
}

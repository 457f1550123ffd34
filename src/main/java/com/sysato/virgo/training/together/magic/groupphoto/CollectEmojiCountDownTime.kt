/*
 * Passes non-null emoji-choice countdown values to EmojiCountDownCollector, which shows them in
 * the same countdown text.
 */
package com.sysato.virgo.training.together.magic.groupphoto

import kotlinx.coroutines.flow.filterNotNull

internal suspend fun MagicGroupPhotoView.collectEmojiCountDownTime() {
    viewModel.emojiChooseCountDownTime.filterNotNull().collect(EmojiCountDownCollector(this))
}

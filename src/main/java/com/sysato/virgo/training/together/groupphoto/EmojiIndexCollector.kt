/*
 * Looks up the view model's big emoji icon for each emitted emoji index, logs the index and icon,
 * and loads that icon into the view's emoji image.
 */
package com.sysato.virgo.training.together.groupphoto

import kotlinx.coroutines.flow.FlowCollector
import com.sysato.utils.Logger
import unnamed.load

/**
 * TogetherGroupPhotoView
 * Emoji Index 变化
 */
class EmojiIndexCollector(private val view: TogetherGroupPhotoView) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val icon = view.viewModel.getBigEmoji(value).bigIcon
        Logger.d("TogetherGroupPhotoView", "emoji index change:index = $value,resId = $icon")
        view.binding.ivEmoji.load(icon)
    }
}

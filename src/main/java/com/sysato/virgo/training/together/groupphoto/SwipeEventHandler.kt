/*
 * Turns each swipe into a page move on the view's emoji pager: right-hand swipes go to the next
 * page, any other hand goes to the previous one.
 */
package com.sysato.virgo.training.together.groupphoto

import com.sysato.aitouch.HandIndex
import com.sysato.aitouch.SwipeEvent
import com.sysato.utils.Logger

/**
 * TogetherGroupPhotoView
 * 封装手势控制逻辑
 */
class SwipeEventHandler(private val view: TogetherGroupPhotoView) {

    suspend fun handle(event: SwipeEvent) {
        Logger.d("TogetherGroupPhotoView", "SwipeEvent:$event")
        if (event.handIndex == HandIndex.RIGHT) {
            view.binding.emojiPager.next()
        } else {
            view.binding.emojiPager.pre()
        }
    }
}

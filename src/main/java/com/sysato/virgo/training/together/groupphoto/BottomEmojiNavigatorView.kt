package com.sysato.virgo.training.together.groupphoto

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.aitouch.HandIndex
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 合影选表情的底部手势栏：成功的挥手转成表情切换事件，交给 emojiEventBlock
 */
class BottomEmojiNavigatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    sealed class BottomEmojiEvent {
        object EmojiChange : BottomEmojiEvent()
    }

    var emojiEventBlock: ((BottomEmojiEvent) -> Unit)? = null

    private var isLeftHandEnable = true
    private var isRightHandEnable = true
    private var swipeJob: Job? = null

    fun canHandle(left: Boolean, right: Boolean) {
        isLeftHandEnable = left
        isRightHandEnable = right
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        swipeJob = MainScope().launch {
            successSwipeEventFlow().collect {
                val enable = if (it.handIndex == HandIndex.LEFT) isLeftHandEnable else isRightHandEnable
                if (enable) {
                    emojiEventBlock?.invoke(BottomEmojiEvent.EmojiChange)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        swipeJob?.cancel()
    }
}

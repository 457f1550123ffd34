/*
 * Abstract FrameLayout base for key-frame views that are bound to a KeyFrameViewModel, torn down
 * through exit, and can toggle a bottom area.
 */
package com.sysato.virgo.training.keyframe

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class AbsKeyFrameView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    abstract fun init(keyFrameViewModel: KeyFrameViewModel)
    abstract fun exit()
    abstract fun setBottomVisible(visible: Boolean)

}

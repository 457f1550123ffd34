/*
 * Declares a ConstraintLayout subclass that adds no behavior. Its constructors pass straight to
 * the parent, so it can be built in code or inflated from XML.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Description 视频播放组件
 */
class CoursePlayerView : ConstraintLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

}

/*
 * Abstract FrameLayout base for splash views, whose subclasses play a start animation fed by a
 * CompleteViewModel and then an end animation.
 */
package com.sysato.virgo.widgets.complete

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.sysato.virgo.widgets.complete.model.CompleteViewModel

abstract class AbsTrainingSplashView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * 播放启动动画
     */
    abstract fun showStartAnimation(completeViewModel: CompleteViewModel)

    /**
     * 动画播放结束
     */
    abstract fun showEndAnimation()
}

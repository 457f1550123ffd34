/*
 * Abstract FrameLayout base for a training completion screen, running coroutines on the main
 * dispatcher through MainScope delegation. It lazily looks up a view model shared by the hosting
 * FragmentActivity, and leaves the splash animation and the result display for subclasses to
 * implement.
 */
package com.sysato.virgo.widgets.complete

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.sysato.extension.asFragmentActivity
import com.sysato.virgo.training2.complete.InteractCompleteSharedViewModel
import com.sysato.virgo.widgets.complete.model.CompleteViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

abstract class AbsTrainingCompleteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), CoroutineScope by MainScope() {

    companion object

    /**
     * Resolved on first access only; it is null when the context cannot be turned into a
     * FragmentActivity, and otherwise it is the one instance held in that activity's
     * ViewModelStore.
     */
    private val interactSharedViewModel by lazy {
        context.asFragmentActivity()?.let {
            ViewModelProvider(it)[InteractCompleteSharedViewModel::class.java]
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * 播放启动动画
     */
    abstract fun showSplash(viewModel: CompleteViewModel)


    /**
     * 结果展示
     */
    abstract fun showResult()
}

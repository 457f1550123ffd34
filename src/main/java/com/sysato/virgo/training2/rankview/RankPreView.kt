/*
 * Base for previews shown before a ranking: subclasses implement show, which accepts a null view
 * model, and exit.
 */
package com.sysato.virgo.training2.rankview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.sysato.virgo.training2.TrainingViewModel

abstract class RankPreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract fun show(viewModel: TrainingViewModel?)

    abstract fun exit()

}

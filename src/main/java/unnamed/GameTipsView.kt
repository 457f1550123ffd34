package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/**
 * The game page's tips line.
 */
class GameTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val binding: GameTipsBinding = GameTipsBinding.inflate(LayoutInflater.from(context), this)
}

package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/**
 * The game page's title row with the settings icon.
 */
class GameTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val binding: GameTitleBinding = GameTitleBinding.inflate(LayoutInflater.from(context), this)
}

/*
 * Shows a horizontal row of at most six circular, white-bordered avatars loaded from URLs. Each
 * call to setAvatars builds new image views, adds them in order with fixed spacing and starts a
 * Glide load for each.
 */
package com.sysato.virgo.training.serialized.complete

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.sysato.virgo.R
import com.sysato.virgo.training.widget.CircularImageView
import me.jessyan.autosize.utils.AutoSizeUtils

class MultiAvatarView : LinearLayout {
    private val maxAvatarCount = 6

    @JvmOverloads
    constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        orientation = HORIZONTAL
    }

    fun setAvatars(avatars: List<String>) {
        // Takes a prefix of the list: 9 URLs keep the first 6, 3 keep all 3, and an empty list
        // adds nothing.
        val avatarsNeeded = avatars.subList(0, avatars.size.coerceAtMost(maxAvatarCount))
        val marginPixel = AutoSizeUtils.dp2px(context, 15f)
        val avatarPixel = AutoSizeUtils.dp2px(context, 25f)
        avatarsNeeded.forEachIndexed { index, avatarUrl ->
            val circularImageView = CircularImageView(context).apply {
                borderWidth = AutoSizeUtils.dp2px(context, 1f)
                borderColor = Color.WHITE
            }
            addView(
                    circularImageView,
                    ViewGroup.MarginLayoutParams(avatarPixel, avatarPixel).apply {
                        // Each avatar is a 25 dp square; the first sits flush at the start and
                        // every later one is offset 15 dp from the previous one.
                        leftMargin = if (index == 0) 0 else marginPixel
                    }
            )

            // The shared avatar drawable shows while loading and replaces any URL that fails to
            // load.
            Glide.with(this)
                    .load(avatarUrl)
                    .placeholder(R.drawable.ic_avatar_available)
                    .error(R.drawable.ic_avatar_available)
                    .into(circularImageView)
        }
    }
}

/*
 * Renders one barrage bubble: a background with a pointer, a message with an optional label icon,
 * and an optional sender avatar with a coach badge. bind fills every part from a BarrageInfo and
 * returns the view for chaining. setIndicatorPercent moves both the pointer and the avatar along
 * the bubble's width; the container calls it after bind and measuring when the item would
 * otherwise be clipped.
 */
package com.sysato.virgo.training.together.complete

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.sysato.virgo.R
import com.sysato.virgo.barrage.BarrageInfo
import com.sysato.virgo.training.widget.CircularImageView
import com.sysato.virgo.training.widget.IndicatorLayout
import unnamed.UserSession
import kotlin.math.roundToInt

class TogetherCompleteBarrageItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val indicatorLayout: IndicatorLayout
    private val messageView: TextView

    private val avatarContainer: ConstraintLayout
    private val avatarView: CircularImageView
    private val coachIcon: ImageView

    init {
        inflate(context, R.layout.view_together_training_barrage_item, this)

        indicatorLayout = findViewById(R.id.il_background)
        messageView = findViewById(R.id.tv_message)
        avatarContainer = findViewById(R.id.cl_avatar)
        avatarView = findViewById(R.id.iv_avatar)
        coachIcon = findViewById(R.id.iv_coach_v)
    }

    /**
     * A missing, finishing or destroyed activity counts as gone, so no image load starts against
     * it.
     */
    private fun isDestroy(activity: Activity?): Boolean {
        if (activity == null) {
            return true
        }
        return when {
            activity.isFinishing -> true
            activity.isDestroyed -> true
            else -> false
        }
    }

    fun bind(barrage: BarrageInfo): TogetherCompleteBarrageItemView {
        (barrage.send ?: null)?.let {
            // Only barrages from the signed-in account recolour the bubble and text. Other senders
            // keep the layout's colours, which holds because each item is freshly inflated.
            if (UserSession.getInstance().userInfo.accountId.equals(it.uid)) {
                indicatorLayout.fillColor = Color.WHITE
                indicatorLayout.borderColor = Color.WHITE
                messageView.setTextColor(Color.parseColor("#263177"))
            }
        }

        // Labels without an icon map to -1, which clears any compound drawable below.
        val resId = when (barrage.label) {
            BarrageInfo.LabelType.body_hand_heart -> R.drawable.ic_together_training_barrage_heart
            BarrageInfo.LabelType.body_namaste -> R.drawable.ic_together_training_barrage_namaste
            BarrageInfo.LabelType.body_wipe_sweat -> R.drawable.ic_together_training_barrage_shower
            else -> -1
        }
        if (resId != -1) {
            val cd = ResourcesCompat.getDrawable(resources, resId, null)
            // setCompoundDrawables needs explicit bounds, so the icon is sized to a square
            // matching the message view's layout height.
            val size = messageView.layoutParams.height
            cd?.setBounds(0, 0, size, size)
            messageView.setCompoundDrawables(cd, null, null, null)
        } else {
            messageView.setCompoundDrawables(null, null, null, null)
        }

        messageView.text = barrage.text

        // Without a sender the whole avatar block is hidden; with one, the coach badge follows
        // isCoach.
        if (barrage.send == null) {
            avatarContainer.visibility = View.GONE
        } else {
            avatarContainer.visibility = View.VISIBLE
            if (!isDestroy(context as Activity)) {
                // An empty avatar URL shows the default head directly instead of going through
                // Glide.
                if (barrage.send.avatar.isNotEmpty()) {
                    Glide.with(this)
                            .load(barrage.send.avatar)
                            .placeholder(R.drawable.ic_head_default)
                            .circleCrop()
                            .into(avatarView)
                } else {
                    avatarView.setImageResource(R.drawable.ic_head_default)
                }
            }

            coachIcon.visibility = if (barrage.send.isCoach) View.VISIBLE else View.GONE

        }
        return this
    }

    override fun onDetachedFromWindow() {
        clearAnimation()
        super.onDetachedFromWindow()
    }

    /**
     * Moves the pointer and keeps the avatar under it: at 0.5 the avatar margin is 0, and at 0.45
     * on a 900px-wide item it is -45px. The update is posted so width is read after layout.
     */
    fun setIndicatorPercent(percent: Float) {
        indicatorLayout.indicatorPercent = percent
        avatarContainer.post {
            val params = avatarContainer.layoutParams as MarginLayoutParams
            params.leftMargin = ((percent - 0.5) * width).roundToInt()
            avatarContainer.layoutParams = params
        }
    }
}

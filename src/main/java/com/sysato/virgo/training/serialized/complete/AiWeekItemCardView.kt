/*
 * Shows one week entry as a fixed-size card: init inflates the layout into this view, then looks
 * up the week label and the icon. It also queues a size change that sets the card to 38 × 64 dp.
 * Callers then drive the card through show(), which picks the icon from the course type, dims it
 * when the week is not trained, sets the week text and switches the selected background. Inflation
 * must come before the findViewById calls, or they would return null.
 */
package com.sysato.virgo.training.serialized.complete

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.virgo.R
import me.jessyan.autosize.utils.AutoSizeUtils

class AiWeekItemCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val weekText: TextView
    private val trainedIcon: ImageView

    init {
        ViewGroup.inflate(context, R.layout.view_ai_week_item_card, this)
        configForLayoutMergeTag()

        weekText = findViewById(R.id.tv_week)
        trainedIcon = findViewById(R.id.iv_trained)
    }

    private fun configForLayoutMergeTag() {
        // The size is set inside post because layoutParams only exist once a parent has added this
        // view, and they are still unset while init runs.
        post {
            val params = layoutParams
            params.width = AutoSizeUtils.dp2px(context, 38f)
            params.height = AutoSizeUtils.dp2px(context, 64f)
            layoutParams = params
        }
    }

    fun show(type: String?, isTrained: Boolean, weekNum: String, isSelected: Boolean) {
        // INVISIBLE, not GONE, keeps the icon's space, so the week text stays in the same place
        // whether or not a type is given.
        if (type.isNullOrEmpty()) {
            trainedIcon.visibility = View.INVISIBLE
        } else {
            @DrawableRes
            val drawable: Int = when (type) {
                "上肢" -> R.drawable.ic_ai_plan_type_upper_limb
                "下肢" -> R.drawable.ic_ai_plan_type_lower_limb
                "有氧" -> R.drawable.ic_ai_plan_type_heart_rate
                "腰腹" -> R.drawable.ic_ai_plan_type_waist
                else -> R.drawable.ic_ai_plan_type_default
            }
            trainedIcon.visibility = View.VISIBLE
            trainedIcon.setImageResource(drawable)
            // An untrained week still shows its type icon, but at 40% opacity.
            trainedIcon.alpha = if (isTrained) 1f else 0.4f
        }

        weekText.text = weekNum

        // The background is cleared when isSelected is false, so a reused card does not keep
        // the selected background from an earlier call.
        if (isSelected) {
            setBackgroundResource(R.drawable.bg_ai_week_item_card)
        } else {
            setBackgroundResource(0)
        }
    }
}

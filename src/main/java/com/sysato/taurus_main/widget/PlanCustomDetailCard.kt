/*
 * Inflates the plan_custom_detail_card layout into itself when built, then exposes the inflated
 * child views as public properties so callers fill in image, status badges, completion time, text
 * and the two flow containers directly. Each property looks up its view by id on first read and
 * caches it, which is safe because the init block has already attached the layout by then.
 */
package com.sysato.taurus_main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.sysato.taurus_common.widget.LeftTopCardView
import com.sysato.taurus_common.widget.TaurusTextView
import com.sysato.taurus_main.R

class PlanCustomDetailCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = -1
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    init {
        // With a non-null root and no attach flag, inflate adds the layout's views as children of
        // this card, so the findViewById lookups below search this card's own subtree.
        LayoutInflater.from(context).inflate(R.layout.plan_custom_detail_card, this)
    }

    /**
     * If the layout lacks an id, findViewById returns null and the first read of that non-null
     * property throws.
     */
    val mPlanDetailImg: ImageView by lazy { findViewById(R.id.plan_custom_detail_img) }
    val mPlanStatusView: LeftTopCardView by lazy { findViewById(R.id.plan_custom_detail_card_status)}
    val mPlanStatusExperienceView: LeftTopCardView by lazy { findViewById(R.id.plan_custom_detail_experience_status)}
    val mPlanStatusCompleteTime: TaurusTextView by lazy { findViewById(R.id.plan_custom_detail_complete_time)}
    val mPlanUnPlay: TextView by lazy { findViewById(R.id.plan_un_play) }
    val mPlanContent: TextView by lazy { findViewById(R.id.plan_custom_detail_content) }
    val mPlanFlowLayout: LinearLayout by lazy { findViewById(R.id.plan_custom_detail_flow) }
    val mPlanFlowLayoutTxt: LinearLayout by lazy { findViewById(R.id.plan_custom_detail_flow_txt) }
    val mPlanCardDes: TextView by lazy { findViewById(R.id.plan_custom_detail_card_des) }
}

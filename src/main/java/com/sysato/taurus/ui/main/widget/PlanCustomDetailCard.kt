/*
 * Custom ConstraintLayout card that inflates plan_detail_card into itself when built and hands
 * callers its child views through lazily resolved properties, so callers fill in the image, status
 * badges, completion time and text, while the card itself sets no content.
 */
package com.sysato.taurus.ui.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.taurus.R
import com.sysato.taurus_common.widget.LeftTopCardView
import com.sysato.taurus_common.widget.TaurusTextView

class PlanCustomDetailCard(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The shorter constructors chain to the primary one, and the two-argument form passes -1 as
     * defStyleAttr.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    init {
        // Passing this as root attaches the layout's views as children, which the lazy lookups
        // below rely on; each lookup runs on first access and its result is kept after that.
        LayoutInflater.from(context).inflate(R.layout.plan_detail_card, this)
    }

    val mPlanDetailImg: ImageView by lazy {
        this.findViewById(R.id.planDetailImg)
    }
    val mPlanStatusView: LeftTopCardView by lazy {
        this.findViewById(R.id.planStatusView)
    }
    val mPlanStatusExperienceView: LeftTopCardView by lazy {
        this.findViewById(R.id.planStatusExperienceView)
    }
    val mPlanStatusCompleteTime: TaurusTextView by lazy {
        this.findViewById(R.id.planStatusCompleteTime)
    }
    val mPlanUnPlay: TextView by lazy {
        this.findViewById(R.id.planUnPlay)
    }
    val mPlanContent: TextView by lazy {
        this.findViewById(R.id.planContent)
    }

    val mPlanFlowLayout: LinearLayout by lazy {
        this.findViewById(R.id.planFlowLayout)
    }

    val mPlanFlowLayoutTxt: LinearLayout by lazy {
        this.findViewById(R.id.planFlowLayoutTxt)
    }

    val mPlanCardDes: TextView by lazy {
        this.findViewById(R.id.planCardDes)
    }
}

/*
 * Custom ConstraintLayout that inflates plan_detail_tab_layout through data binding when built and
 * keeps the generated binding, so callers reach the tab's views and variables through it.
 */
package com.sysato.taurus.ui.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sysato.taurus.R
import unnamed.PlanDetailTabLayoutBinding

/**
 * Wraps the plan_detail_tab_layout layout and exposes its data binding.
 */
class PlanDetailTabView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    val binding: PlanDetailTabLayoutBinding

    init {
        // attachToParent true makes the inflated views children of this view, and the binding is
        // assigned only here, so it is set from construction on.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            R.layout.plan_detail_tab_layout, this, true
        )
    }
}

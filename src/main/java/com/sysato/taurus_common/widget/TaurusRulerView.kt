/*
 * Wraps the layout_ruler_view binding. The constructor sets the unit label from the ruler_unit
 * attribute and subscribes to the inner ruler. The inner ruler writes each value change to
 * unitText as an integer, then passes it to any listener given through setValueChangeListener.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sysato.taurus_common.R
import unnamed.RulerViewBinding

class TaurusRulerView : ConstraintLayout {
    /**
     * Inflated with attachToRoot true before any constructor body runs, so the constructor can
     * already use its views.
     */
    val binding: RulerViewBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(
                getContext()
            ), R.layout.layout_ruler_view, this, true
        )

    private var valueChangeListener: (Float.() -> Unit)? =
        null

    constructor(context: Context) : this(
        context,
        null
    )

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val ta =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.TaurusRulerView,
                defStyleAttr,
                -1
            )
        val unit = ta.getResourceId(
            R.styleable.TaurusRulerView_ruler_unit,
            0
        )
        // 0 means the attribute was absent, so the layout's own text stays.
        if (unit != 0)
            binding.valueText.setText(unit)
        ta.recycle()
        // toInt() truncates, so 12.8 is shown as "12". The outer listener is called only if one
        // was set.
        binding.rulerView.setValueChangeListener { value ->
            binding.unitText.setText(value.toInt().toString())
            valueChangeListener?.invoke(value)
        }
    }


    fun initData(
        unitStartPosition: Float,
        minUnit: Float,
        maxUnit: Float,
        greduationNumber: Int
    ) {
        binding.rulerView.initViewParam(unitStartPosition,minUnit,maxUnit, greduationNumber)
        // Shows the start value, truncated the same way, so 36.6 appears as "36".
        binding.unitText.setText(unitStartPosition.toInt().toString())
    }


    fun setUnit(unit: String) {
        binding.valueText.setText(unit as CharSequence)
    }

    fun setValueChangeListener(result: (Float) -> Unit) {
        valueChangeListener = result
    }
}

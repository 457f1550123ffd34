/*
 * A vertical, horizontally centred panel that inflates a layout holding a tag flow list of
 * appraisal labels and reports the selection. setLabelList installs an adapter that renders each
 * label's value as a TextView. setItemClickListener reports, on every selection change, whether
 * anything is selected. getAppraisalLabel maps the selected positions back through the adapter
 * installed by setLabelList and returns the labels' keys.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.sysato.taurus.R
import com.sysato.taurus.entity.AppraisalLabel
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import unnamed.LayoutCourseNotLikeBinding

class EarlyLikeView : LinearLayout {

    private val binding: LayoutCourseNotLikeBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Passing true attaches the inflated layout as a child of this panel, so no separate
        // addView is needed.
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_course_not_like,
                this,
                true
            )
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun getAppraisalLabel(): List<String> {
        // Selected positions index the current adapter. Items that are not labels, or labels
        // without a key, are dropped, so the list can be shorter than the selection.
        return binding.earlyNotLikeTag.selectedList.map {
            binding.earlyNotLikeTag.adapter.getItem(it)
        }.filterIsInstance<AppraisalLabel.Label>().mapNotNull { it.key }
    }

    fun setItemClickListener(result: (Boolean) -> Unit) {
        binding.earlyNotLikeTag.setOnSelectListener {
            // True while at least one tag is selected, false once every tag is cleared.
            result(it.size > 0)
        }
    }

    fun setLabelList(list: List<AppraisalLabel.Label>?) {
        binding.earlyNotLikeTag.adapter =
            object : TagAdapter<AppraisalLabel.Label?>(list ?: ArrayList()) {
                override fun getView(
                    parent: FlowLayout,
                    position: Int,
                    t: AppraisalLabel.Label?
                ): View {
                    return (LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.layout_early_later_satisfy,
                            parent,
                            false
                        ) as TextView).apply {
                            // A null label yields a tag with no text.
                            text = t?.value
                        }
                }
            }
    }
}

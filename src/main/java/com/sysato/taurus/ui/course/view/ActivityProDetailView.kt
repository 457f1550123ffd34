/*
 * Shows an activity's completion percentage and summary text, and offers a tips popup. The
 * constructor inflates the data-bound layout into this view, loads the title icon into P, and
 * wires A to open the popup anchored on Q. Callers then pass an ActivityProSummary to
 * setActivityPro, which can be called again to refresh the same views.
 */
package com.sysato.taurus.ui.course.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.sysato.taurus.R
import com.sysato.taurus.entity.ActivityProSummary
import com.sysato.taurus.widget.popupWindow.CommonPopupWindow
import com.sysato.taurus.widget.popupWindow.TipsPopupWindowHelper
import com.sysato.taurus.databinding.ActivityProDetailBinding
import unnamed.DensityUtils
import unnamed.LambdaClickListener

class ActivityProDetailView : ConstraintLayout {

    lateinit var binding: ActivityProDetailBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    /**
     * Both shorter constructors chain here, passing null attrs and -1 as defStyleAttr, so
     * inflation and listener setup run once whatever constructor is used.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.activity_pro_detail, this, true
        )
        Glide.with(this).load(R.drawable.icon_activity_title).into(binding.P)
        binding.A.setOnClickListener(LambdaClickListener {
            // The popup params are rebuilt on every click, with the width set to the full screen
            // width in pixels.
            val params = CommonPopupWindow.PopupParams()
                    .setPopupViewLayout(R.layout.tips_activity_pro_question)
                    .setContext(context)
                    .setWidth(DensityUtils.getScreenSize(context).x)
                    .create()
            TipsPopupWindowHelper.show(context, binding.Q, params, R.string.detail_activity_pro_title, R.string.detail_activity_pro_tips)
        })
    }

    @SuppressLint("SetTextI18n")
    fun setActivityPro(activityPro: ActivityProSummary) {
        // A null completion leaves B's earlier text in place; a completion of 75 shows "75%".
        activityPro.completion?.let { binding.B.text = "$it%" }
        activityPro.summaryContent?.let {
            if (it.contains("\n")) {
                // First line goes to M, the remainder to L
                binding.M.visibility = View.VISIBLE
                binding.L.visibility = View.VISIBLE
                // The split happens only at the first newline, so "Goal\nRun\nWalk" puts "Goal" in
                // M and "Run\nWalk" in L.
                val first = it.indexOf("\n")
                binding.M.text = it.subSequence(0, first)
                binding.L.text = it.substring(first+1)
            } else {
                // Single-line text hides L so text from an earlier call does not linger.
                binding.M.visibility = View.VISIBLE
                binding.L.visibility = View.GONE
                binding.M.text = it
            }
        } ?: let {
            binding.M.visibility = View.GONE
            binding.L.visibility = View.GONE
        }
    }

}

/*
 * Compound view that inflates a data-bound rank layout into itself and fills it from a
 * SummaryResponse. All three constructors end in the three-argument one, which creates the
 * binding, so setRankData can be called on any instance once it is constructed. setRankData hides
 * the whole block when there is no rank and no best score at all. Otherwise it shows or hides each
 * row on its own, with the divider tied to the current-rank row.
 */
package com.sysato.taurus.ui.summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.sysato.taurus.R
import com.sysato.taurus.entity.SummaryResponse
import unnamed.LayoutTrainRanklistViewBinding

class TrainRankListView : LinearLayout {

    private lateinit var binding: LayoutTrainRanklistViewBinding

    /**
     * Delegates to the full constructor so the layout is inflated and binding is initialized.
     */
    constructor(context: Context) : this(context, null, 0) {}
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, -1) {}
    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(
        context,
        attributeSet,
        i
    ) {
        binding = DataBindingUtil.inflate<LayoutTrainRanklistViewBinding>(
            LayoutInflater.from(
                context
            ), R.layout.layout_train_ranklist_view, this, true
        )
    }

    fun setRankData(data: SummaryResponse, isAll: Boolean) {
        // When all three entries are null, only the root is hidden and no row is touched, so row
        // texts from an earlier call stay in place.
        if (data.currentTimePersonalRank == null && data.thisWeekPersonalBest == null && data.allTimePersonalBest == null) {
            binding.layoutRankRoot.visibility = View.GONE
            return
        }
        binding.layoutRankRoot.visibility = View.VISIBLE
        // The current-rank row shows only when isAll is true and a rank exists, and the divider is
        // visible exactly when that row is hidden. For example, isAll=false with a rank present
        // hides the row and shows the divider.
        if (data.currentTimePersonalRank != null && isAll) {
            binding.layoutThisRank.visibility = View.VISIBLE
            binding.divide.visibility = View.GONE
            binding.tvRankThisRank.text = data.currentTimePersonalRank.position.toString()
            binding.tvRankThisScore.text = data.currentTimePersonalRank.score.toString()
        } else {
            binding.layoutThisRank.visibility = View.GONE
            binding.divide.visibility = View.VISIBLE
        }

        // The week and all-time rows depend only on their own entry being non-null and ignore
        // isAll.
        if (data.thisWeekPersonalBest != null) {
            binding.layoutRankWeek.visibility = View.VISIBLE
            binding.tvRankThisWeekRank.text = data.thisWeekPersonalBest.position.toString()
            binding.tvRankThisWeekScore.text = data.thisWeekPersonalBest.score.toString()
        } else {
            binding.layoutRankWeek.visibility = View.GONE
        }

        if (data.allTimePersonalBest != null) {
            binding.layoutRankAll.visibility = View.VISIBLE
            binding.tvRankAllWeekRank.text = data.allTimePersonalBest.position.toString()
            binding.tvRankAllWeekScore.text = data.allTimePersonalBest.score.toString()
        } else {
            binding.layoutRankAll.visibility = View.GONE
        }
    }

}

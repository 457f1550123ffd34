/*
 * Lists record statistics as fixed-width graph cells, each drawing a bar and a fold line for one
 * date, with the selected cell highlighted. Selection is held both in mSelectPosition and in each
 * entity's selected flag. refreshSelectItem moves the flag, notifies both cells and pushes the
 * chosen entity to the view model. Binding a selected cell copies its position back.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.record.RecordGraphContainer
import com.sysato.taurus.ui.record.RecordGraphEntity
import com.sysato.taurus.ui.record.RecordGraphView
import com.sysato.taurus.ui.record.fragment.RecordTrainStatisticViewModel

class RecordGraphAdapter(
    private val recordGraphContainer: RecordGraphContainer,
    private var mRecordData: MutableList<RecordGraphEntity> = ArrayList(),
    private var mMaxValue: Long = 0,
    private var mBaseViewModel: RecordTrainStatisticViewModel? = null
) : RecyclerView.Adapter<RecordGraphAdapter.ViewHolder>() {
    /**
     * Also overwritten by onBindViewHolder whenever it binds an entity whose selected flag is set.
     */
    var mSelectPosition = 0
    private var previousSelectPosition = 0

    override fun getItemCount() = mRecordData.size

    /**
     * No redraw is triggered; the new maximum reaches cells as they are next bound.
     */
    fun setMaxValue(maxValue: Long) {
        this.mMaxValue = maxValue
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_record_train_statistic,
            parent,
            false
        )
        // The view model is bound once per created holder, so setBaseViewModel afterwards does not
        // reach existing cells.
        binding.setVariable(BR.model, mBaseViewModel)
        val view = binding.root
        val viewHolder = ViewHolder(view)
        val params = viewHolder.itemView.layoutParams
        val screenWidth = DensityUtils.getScreenWidth(parent.context)
        // Cells are a fifth of the screen wide plus the remainder: 1082 px gives 216 + 2 = 218,
        // and 1080 px gives 216.
        if (screenWidth % 5 != 0) {
            params.width = screenWidth / 5 + screenWidth % 5
        } else {
            params.width = screenWidth / 5
        }
        return viewHolder
    }

    fun refreshSelectItem(selectPosition: Int) {
        if (selectPosition == this.mSelectPosition) return
        previousSelectPosition = this.mSelectPosition
        // A target at or past the end is pulled back by two, so with 10 entries 10 becomes 8. An
        // index still out of range throws at the lookup below.
        this.mSelectPosition =
            if (selectPosition >= mRecordData.size) selectPosition - 2 else selectPosition
        mRecordData.getOrNull(previousSelectPosition)?.apply {
            this.selected = false
            this@RecordGraphAdapter.notifyItemChanged(previousSelectPosition)
        }
        mRecordData[this.mSelectPosition].apply {
            this.selected = true
            this@RecordGraphAdapter.notifyItemChanged(this@RecordGraphAdapter.mSelectPosition)
        }
        setRecordGraphData()
    }

    fun setBaseViewModel(baseViewModel: RecordTrainStatisticViewModel) {
        this.mBaseViewModel = baseViewModel
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setGraphData(graphData: List<RecordGraphEntity>) {
        // The list is changed in place, so a list passed to the constructor changes too; the
        // selected position is left as it was.
        this.mRecordData.clear()
        this.mRecordData.addAll(graphData)
        notifyDataSetChanged()
    }

    fun setRecordGraphData() {
        mBaseViewModel?.apply {
            val item = mRecordData[mSelectPosition]
            // Index counts back from the last entry: with 10 entries the last is 0, and position 7
            // is 7 - 10 + 1 = -2.
            item.index = mSelectPosition - mRecordData.size + 1 //基于最后一个item的索引
            setRecordGraphData(item)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = this.mRecordData[position]
        holder.recordGraphView.mDrawLeftLine = item.drawLeftLine
        holder.recordGraphView.mDrawRightLine = item.drawRightLine
        holder.recordGraphView.mDrawOutLine = item.drawOutLine
        // Neighbour fold values are read only when the flags ask for them, so the first entry must
        // not set drawLeftLine and the last must not set drawRightLine, or indexing throws.
        if (item.drawLeftLine) {
            holder.recordGraphView.mLastFoldValue =
                mRecordData[position - 1].foldValue
        }
        if (item.drawRightLine) {
            holder.recordGraphView.mNextFoldValue =
                mRecordData[position + 1].foldValue
        }
        holder.recordGraphView.mDrawFold = item.drawFold
        holder.recordGraphView.mDrawBar = item.drawBar
        holder.recordGraphView.mMaxValue = mMaxValue
        if (item.drawFold) holder.recordGraphView.mCurrentFoldValue = item.foldValue
        if (item.drawBar) holder.recordGraphView.mCurrentBarValue = item.barValue
        holder.itemDateTxt.text = item.dateString
        if (item.selected) {
            holder.recordGraphView.setCenterSelected(true)
            holder.itemDateTxt.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.colorAccent
                )
            )
            this.mSelectPosition = position
        } else {
            holder.recordGraphView.setCenterSelected(false)
            holder.itemDateTxt.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.colorWhiteAlpha38
                )
            )
        }
        holder.itemView.setOnClickListener {
            recordGraphContainer.scrollToSelectPosition(position)
        }
        // Makes the graph view redraw with the values set above.
        holder.recordGraphView.postInvalidate()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recordGraphView: RecordGraphView =
            itemView.findViewById(R.id.record_graph_view)
        val itemDateTxt: TextView = itemView.findViewById(R.id.record_date_txt)
    }
}

/*
 * Shows a list of drawable resource ids as selectable pose images and highlights the row at
 * selectedPosition. Binding the selected row reports its id to the view model. A tap moves the
 * selection, reports the pose, logs the one-based index with the record id and rebinds every row.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.log.EvaluationLog

class PoseAdapter(
    private val data: List<Int>,
    private val viewModel: ContentViewModel,
    selectedIndex: Int? = 0,
    private val recordId: Long? = 0
) :
    RecyclerView.Adapter<PoseAdapter.PoseViewHolder>() {

    /**
     * Null means no row is selected; after construction only a tap changes it, because the setter
     * is private.
     */
    var selectedPosition: Int? = selectedIndex
        private set

    class PoseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val selectedPoseBg: ConstraintLayout = itemView.findViewById(R.id.item_selected_pose_bg)
        val selectedImg: ImageView = itemView.findViewById(R.id.item_selected_pose)
        val itemPose: ImageView = itemView.findViewById(R.id.item_pose)
    }

    override fun getItemCount(): Int = data.size

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: PoseViewHolder, position: Int) {
        // Non-selected rows show the plain image; the selected row shows the highlight layer and
        // re-reports its pose on every bind.
        if (selectedPosition == null || selectedPosition!! != position) {
            holder.selectedPoseBg.visibility = View.GONE
            holder.itemPose.visibility = View.VISIBLE
        } else {
            holder.selectedPoseBg.visibility = View.VISIBLE
            holder.itemPose.visibility = View.GONE
            viewModel.selectPose(data[position])
        }

        holder.selectedImg.setImageResource(data[position])
        holder.itemPose.setImageResource(data[position])
        holder.itemPose.setOnClickListener {
            selectedPosition = position
            viewModel.selectPose(data[position])
            // Logs a one-based index, e.g. position 0 is sent as "1".
            EvaluationLog.Companion.chooseSample(recordId, (selectedPosition!! + 1).toString())
            // Rebinds all rows so the old selection's highlight is hidden and the new one is
            // shown.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoseViewHolder {
        // Inflates through data binding and hands the binding the view model before the holder
        // finds its three views.
        val itemBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_pose2,
            parent,
            false
        )
        itemBinding.setVariable(BR.viewModel, viewModel)
        return PoseViewHolder(itemBinding.root)
    }

}

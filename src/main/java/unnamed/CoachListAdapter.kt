/*
 * Shows a list of coaches in a RecyclerView, each row with a round avatar and a short name. The
 * adapter owns its backing list; refreshCoach replaces its contents and redraws every row, and
 * onBindViewHolder reads that same list by position.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.sysato.taurus.entity.Coache
import com.sysato.taurus_common.widget.TaurusTextView

class CoachListAdapter(
    private val mCoachData: MutableList<Coache> = mutableListOf()
) : RecyclerView.Adapter<CoachListAdapter.CoachViewHolder>() {

    class CoachViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coachImg: ImageView = itemView.findViewById(R.id.coach_img)
        val coachName: TaurusTextView = itemView.findViewById(R.id.coach_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoachViewHolder {
        // The binding is used only for its root view; the holder finds its own views by id.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_coach, parent, false)
        return CoachViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return mCoachData.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshCoach(coachData: List<Coache>) {
        // Clearing and refilling keeps the list instance the adapter was built with, so an empty
        // argument leaves zero rows.
        mCoachData.clear()
        mCoachData.addAll(coachData)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CoachViewHolder, position: Int) {
        val item = mCoachData[position]
        // The default header image is passed for both image arguments.
        ImageLoader.loadCircle(holder.coachImg, item.avatar, R.mipmap.default_header,R.mipmap.default_header)
        holder.coachName.text = item.shortName
    }
}

package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.sysato.virgo.R
import com.sysato.virgo.training.continuous.entity.RankItemInfo

/**
 * Rows of the in-course stadium ranking. A new list is diffed against the shown one by user, so
 * rows that change rank move instead of being redrawn.
 */
class StadiumRankAdapter(val context: Context) : RecyclerView.Adapter<StadiumRankAdapter.RankViewHolder>() {

    private var items: List<RankItemInfo> = emptyList()

    fun setData(data: List<RankItemInfo>, context: Context) {
        val old = items
        val new = ArrayList(data)
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size

            override fun getNewListSize() = new.size

            override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean =
                old[oldPosition].userName == new[newPosition].userName
                        && old[oldPosition].headImgUrl == new[newPosition].headImgUrl

            override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean =
                old[oldPosition].rank == new[newPosition].rank
                        && old[oldPosition].scoreText() == new[newPosition].scoreText()
        })
        items = new
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankViewHolder {
        return RankViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_continuous_course_rank_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RankViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class RankViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvRank: TextView = view.findViewById(R.id.tv_rank)
        private val ivAvatar: ImageView = view.findViewById(R.id.iv_avatar)
        private val ivCoach: ImageView = view.findViewById(R.id.iv_coach)
        private val tvName: TextView = view.findViewById(R.id.tv_name)
        private val tvScore: TextView = view.findViewById(R.id.tv_score)

        fun bind(info: RankItemInfo) {
            tvRank.text = info.rank
            tvName.text = info.userName
            tvScore.text = info.scoreText()
            ivCoach.visibility = if (info.isCoach) View.VISIBLE else View.GONE
            ImageViewLoader.loadVirgoHeadImage(ivAvatar, "StadiumRankAdapter", info.headImgUrl)
        }
    }
}

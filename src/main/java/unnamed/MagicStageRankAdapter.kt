/*
 * Shows rank entries in a RecyclerView and styles the first four positions differently. setData
 * replaces the whole list and redraws every row. Each bind clears and reloads the avatar, then by
 * position picks the crown, medal image or number text, avatar size, margin, row height and border
 * color. The current user's row also gets a gradient and a bolder score font.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysato.virgo.R
import com.sysato.virgo.entity.RankItem

class MagicStageRankAdapter :
    RecyclerView.Adapter<BindingViewHolder>() {

    companion object {
        /**
         * Converted from dp once when the companion loads, then reused by every bind.
         */
        val PX_28 = dp2px(28)
        val PX_20 = dp2px(20)
        val PX_43 = dp2px(43)
        val PX_39 = dp2px(39)
        val PX_36 = dp2px(36)
        val PX_33 = dp2px(33)
    }

    private val items = mutableListOf<RankItem>()

    init {
        // Ids are positions, per getItemId, so an id belongs to a slot rather than to an entry.
        setHasStableIds(true)
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = position.toLong()

    fun setData(newData: List<RankItem>) {
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BindingViewHolder, i: Int) {
        val item = items[i]
        with(holder.binding) {
            // Cleared first so a recycled view shows no old avatar while loading or when avatar is
            // null.
            ivHead.setImageDrawable(null)
            item.avatar?.let {
                ivHead.loadVirgoHeadImage(
                                "MagicStageRankAdapter", it)
            }
            // These layout params are changed in place, and each branch below sets margin, size
            // and height because a recycled holder keeps its last values.
            val head = ivHead.layoutParams as ViewGroup.MarginLayoutParams
            val root = clRank.layoutParams
            // Position 0 gets the crown, a 28dp avatar and a 36dp row. Positions 1 and 2 share
            // 20dp avatars and 28dp rows and differ in medal and border color. Position 3 shows
            // its numeric position and the divider line.
            when (i) {
                0 -> {
                    ivCrown.visible()
                    viewLine.gone()
                    tvRank.gone()
                    ivRank.visible()
                    ivRank.setImageResource(R.drawable.ic_magic_stage_rank_one)

                    head.leftMargin = PX_39
                    head.width = PX_28
                    head.height = PX_28
                    root.height = PX_36

                    DrawableUtils.drawCircle(ivHead, Color.parseColor("#FFAF00"))
                }
                1 -> {
                    ivCrown.gone()
                    viewLine.gone()
                    tvRank.gone()
                    ivRank.visible()
                    ivRank.setImageResource(R.drawable.ic_magic_stage_rank_two)

                    DrawableUtils.drawCircle(ivHead, Color.parseColor("#B6BED0"))

                    head.leftMargin = PX_43
                    head.width = PX_20
                    head.height = PX_20
                    root.height = PX_28
                }
                2 -> {
                    ivCrown.gone()
                    viewLine.gone()
                    tvRank.gone()
                    ivRank.visible()
                    ivRank.setImageResource(R.drawable.ic_magic_stage_rank_three)

                    DrawableUtils.drawCircle(ivHead, Color.parseColor("#E3AC7A"))

                    head.leftMargin = PX_43
                    head.width = PX_20
                    head.height = PX_20
                    root.height = PX_28
                }
                3 -> {
                    ivCrown.gone()
                    viewLine.visible()
                    tvRank.visible()
                    ivRank.gone()

                    DrawableUtils.drawCircle(ivHead, Color.WHITE)

                    head.leftMargin = PX_43
                    head.width = PX_20
                    head.height = PX_20
                    root.height = PX_33
                    tvRank.text = item.position.toString()
                }
            }

            // Marks the signed-in user's row, and the other branch clears the background so a
            // recycled row loses the gradient.
            if (item.accountId == UserInfoRepository.instance.getLatestUserId()) {
                tvScore.typeface = FontLoader.getFont(this.root.context,
                                "gotham_bold")
                DrawableUtils.setGradient(clRank, intArrayOf(-12564021, -1088670), GradientDrawable.Orientation.LEFT_RIGHT)
            } else {
                tvScore.typeface = FontLoader.getFont(this.root.context,
                                "gotham_medium")
                clRank.background = null
            }
            // Reset first so a null score leaves the text empty rather than stale. A score is
            // truncated through float to int, e.g. 12.9 shows 12.
            tvScore.text = ""
            item.score?.let {
                tvScore.text = it.toFloat().toInt().toString()
            }
        }
    }

    /**
     * Inflated without attaching, because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder(RankItemBinding.inflate(
                LayoutInflater.from(parent.context),
                        parent,
        false
            ))
    }
}

/*
 * RecyclerView adapter for rank rows that gives every row the same rank text width so the numbers
 * line up. The width is measured once per setData, on the next bind. It is the larger of the
 * current user's position in gotham_bold at size 14 and the last item's position in gotham_medium
 * at size 12. Binds with payloads change only the like count, and only on rows whose account
 * matches an UpvoteItem in a List payload.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysato.virgo.R
import com.sysato.virgo.entity.RankItem

class RankAdapter :
    RecyclerView.Adapter<RankItemViewHolder>() {
    companion object {
        private const val TAG = "ContinuousRankAdapter"
    }

    private var items: List<RankItem>? = null

    /**
     * setData sets this and the first bind clears it, so measurement runs once per data set.
     */
    private var needsWidthMeasure = true
    private var rankTextWidth: Float = 0f

    private fun getRankTextWidth(context: Context, rankTv: TextView): Float {
        // findLast picks the last entry for the current user if that account appears more than
        // once.
        val myPosition = items?.findLast {
            it.accountId == UserSession.getInstance().getLatestUserId()
        }
        val myPositionTextWidth = if (myPosition != null) {
            rankTv.typeface = FontLoader.getFont(context, "gotham_bold")
            rankTv.textSize = 14f
            rankTv.paint.measureText("${myPosition.position}")
        } else {
            0f
        }
        // The font and size set here stay on rankTv after measuring, so the first bound view keeps
        // gotham_medium at size 12.
        rankTv.typeface = FontLoader.getFont(context, "gotham_medium")
        rankTv.textSize = 12f

        // The last item's position, truncated to Int, gives the reference width for ordinary rows.
        val lastValidPosition = items?.last()?.position?.toInt()
        val standardWidth = if (lastValidPosition != null) {
            rankTv.paint.measureText("$lastValidPosition")
        } else {
            0f
        }
        // Example: if the last position measures 20px and the user's bold position measures 24px,
        // 24 is returned; with no matching user the result is 20.
        return standardWidth.coerceAtLeast(myPositionTextWidth)
    }

    override fun getItemCount(): Int = items?.size ?: 0

    fun setData(items: List<RankItem>?, context: Context) {
        this.items = items
        needsWidthMeasure = true
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RankItemViewHolder {
        return RankItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_continuous_complete_rank_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RankItemViewHolder, position: Int) {
        items?.let {
            if (needsWidthMeasure) {
                with(holder.tvRank) {
                    rankTextWidth = getRankTextWidth(this.context, this)
                }
                needsWidthMeasure = false
            }
            // Every row gets this one width, measured from the TextView of whichever holder was
            // bound first.
            holder.fill(it[position], rankTextWidth)
        }
    }

    override fun onBindViewHolder(
        holder: RankItemViewHolder, position: Int, payloads: List<Any>
    ) {
        // With no payloads or no data, this falls back to a full bind.
        if (payloads.isEmpty() || items.isNullOrEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        val item = items!![position]
        for (payload in payloads) {
            if (payload is List<*>) {
                for (entity in payload) {
                    if (entity is UpvoteItem) {
                        if (entity.accountId == item.accountId) {
                            AppLog.d(
                                TAG, "update upvote, total=${entity.likedTotal}"
                            )
                            // The new count is posted to the UI thread instead of being set
                            // directly.
                            ThreadUtils.postToUiThread {
                                holder.vLike.setTotalLikeCount(entity.likedTotal)
                            }
                        }
                    }
                }
            }
        }
    }

    fun setUpvoteData() {}
}

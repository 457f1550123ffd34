/*
 * Binds one ranking entry to a list row. The current user's row is drawn larger and bolder on a
 * highlighted background with an optional top-one badge, and every other row is smaller, dimmed
 * and transparent. Child views are looked up once, and fill then rewrites the same sizes, fonts,
 * margins, heights, backgrounds and badge visibility in both branches, so a recycled row does not
 * keep the other style. The avatar loads through Glide as a circle-cropped image.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysato.virgo.R
import com.sysato.virgo.entity.RankItem
import com.sysato.virgo.training.continuous.summary.StadiumLikeView
import com.sysato.virgo.widgets.StrokeTextView
import me.jessyan.autosize.utils.AutoSizeUtils
import kotlin.math.ceil

class RankItemViewHolder(var view: View) : RecyclerView.ViewHolder(view) {

    val tvRank: TextView = view.findViewById(R.id.tv_rank)
    val iHead: ImageView = view.findViewById(R.id.iv_head)
    val tvName: TextView = view.findViewById(R.id.tv_name)
    val tvScore: TextView = view.findViewById(R.id.tv_score)
    val tvScoreUnit: TextView = view.findViewById(R.id.tv_unit)
    val ivCoach: ImageView = view.findViewById(R.id.iv_coach)
    val tvTag: TextView = view.findViewById(R.id.tv_tag)
    val vLike: StadiumLikeView = view.findViewById(R.id.v_like)
    val ivTop: ImageView = view.findViewById(R.id.iv_top)
    val tvTopCount: StrokeTextView = view.findViewById(R.id.tv_top_count)

    /**
     * The request is tied to the application context rather than an activity. The default head
     * image shows while loading and on failure.
     */
    private fun loadImg(url: String?) {
        Glide.with(view.context.applicationContext)
            .load(url)
            .placeholder(R.drawable.ic_head_default)
            .listener(GlideLoadListener("ContinuousRankAdapter"))
            .apply(RequestOptions.circleCropTransform())
            .error(R.drawable.ic_head_default)
            .into(iHead)
    }

    fun fill(info: RankItem, rankWidth: Float) {
        tvRank.text = info.position.toString()
        tvScore.text = info.score.toString()
        // A non-positive rankWidth leaves the laid-out width alone. Otherwise one is added and the
        // result is rounded up; for example, 23.2 gives ceil(24.2) = 25.
        if (rankWidth > 0) {
            tvRank.layoutParams.width = ceil((rankWidth + 1)).toInt()
        }

        val placeholder = R.drawable.circle_white
        view.layoutParams
        // The row is highlighted when its account id matches the logged-in user's latest id.
        if (UserSession.instance.latestUserId == info.accountId) {
            //高亮
            tvRank.alpha = 1f
            tvName.alpha = 1f
            tvRank.textSize = 14f
            tvName.textSize = 12f
            tvScore.textSize = 16f
            tvScoreUnit.textSize = 10f

            tvRank.typeface = FontLoader.getFont(view.context, "gotham_bold")
            tvName.typeface = FontLoader.getFont(view.context, "gotham_bold")
            tvScore.typeface = FontLoader.getFont(view.context, "gotham_bold")
            tvScoreUnit.typeface = FontLoader.getFont(view.context, "gotham_bold")

            iHead.layoutParams.width = dp2px(20f)
            iHead.layoutParams.height = dp2px(20f)
            (iHead.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = AutoSizeUtils.dp2px(view.context, 8f)
            (tvName.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = AutoSizeUtils.dp2px(view.context, 8f)
            (ivCoach.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = AutoSizeUtils.dp2px(view.context, 8f)
            // Both styles use a 43 dp row height, so only text, fonts, margins, avatar size and
            // background differ between them.
            view.layoutParams.height = dp2px(43)
            view.background = ResourcesCompat.getDrawable(view.context.resources, R.drawable.continuous_comp_rank_item_selected, null)

            tvTag.visibility = View.GONE

            // A null or zero topOneCount hides both the top icon and the count text.
            val isTop = info.topOneCount?.let { it > 0 } ?: false
            ivTop.isVisible = isTop
            tvTopCount.isVisible = isTop
            if (isTop) {
                tvTopCount.setStrokeWidth(dp2px(4))
                tvTopCount.setOrientation(StrokeTextView.Orientation.TOP_TO_BOTTOM)
                tvTopCount.setGradientColor(intArrayOf(-0xaeaa0c, -0xa9aa))
                // The stroke, orientation and gradient are configured before the count is
                // formatted into the magic_rank_top_count string.
                tvTopCount.text = view.context.getString(R.string.magic_rank_top_count, info.topOneCount)
            }
        } else {
            //普通
            tvRank.alpha = 0.7f
            tvName.alpha = 0.7f
            tvRank.textSize = 12f
            tvName.textSize = 10f
            tvScore.textSize = 12f
            tvScoreUnit.textSize = 8f

            iHead.layoutParams.width = dp2px(16f)
            iHead.layoutParams.height = dp2px(16f)
            tvRank.typeface = FontLoader.getFont(view.context, "gotham_medium")
            tvName.typeface = FontLoader.getFont(view.context, "gotham_book")
            tvScore.typeface = FontLoader.getFont(view.context, "gotham_bold")
            tvScoreUnit.typeface = FontLoader.getFont(view.context, "gotham_book")

            view.setBackgroundColor(ResourcesCompat.getColor(view.context.resources, android.R.color.transparent, null));

            (iHead.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = AutoSizeUtils.dp2px(view.context, 12f)
            (tvName.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = AutoSizeUtils.dp2px(view.context, 12f)
            (ivCoach.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = AutoSizeUtils.dp2px(view.context, 8f)
            view.layoutParams.height = dp2px(43)

            tvTag.visibility = View.GONE
            // The top badge is hidden on every row except the current user's.
            ivTop.isVisible = false
            tvTopCount.isVisible = false

            // This replaces the transparent colour set above, so a normal row ends with no
            // background drawable at all.
            view.background = null
        }
        // The name, avatar, coach icon and avatar background are applied the same way in both
        // styles.
        tvName.text = info.username
        val url = info.avatar
        loadImg(url)
        ivCoach.visibility = if (info.isCoach) View.VISIBLE else View.GONE
        // The white circle is the ImageView's background, so it sits behind whatever drawable
        // Glide loads into it.
        iHead.background = ResourcesCompat.getDrawable(view.context.resources, placeholder, null)
    }

}

/*
 * Binds a course's recommendation reasons as tags, each with a text and an icon. Plain reasons are
 * colored from their own color string. Jump reasons are tappable: they report the tap through the
 * view model and open a page chosen by the reason's code. The view type returned by
 * getItemViewType selects both the inflated layout and the binding branch.
 */
package com.sysato.taurus.ui.course.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.entity.RecommendationReasons
import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel
import unnamed.CourseCardAdapter
import unnamed.ResourceHelper
import unnamed.SafeClickListener2
import unnamed.DrawableUtils
import unnamed.dp
import unnamed.dpF
import unnamed.loadDefault

class RecommendReasonAdapter(
    private val context: Context,
    private val reasonList: List<RecommendationReasons>,
    private val viewModel: NewCourseDetailViewModel
) : CourseCardAdapter() {

    companion object {
        const val NORMAL = 1
        const val JUMP = 2
    }

    private val inflater by lazy { LayoutInflater.from(context) }

    /**
     * Border width and corner radius for the plain tag's outline, computed once on first use.
     */
    private val shapeWidth by lazy {
        0.5f.dp
    }

    private val shapeRadius by lazy {
        100.dpF
    }

    override fun getItemCount(): Int = reasonList.size

    override fun getItemViewType(position: Int): Int {
        // Reasons whose isJumpType() is true get the jump layout; all others are plain.
        return if (reasonList[position].isJumpType()) {
            JUMP
        } else {
            NORMAL
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val reasons = reasonList[position]
        val tvHint = holder.itemView.findViewById<TextView>(R.id.tv_hint)
        val ivHint = holder.itemView.findViewById<ImageView>(R.id.iv_hint_image)
        tvHint.text = (reasons.text ?: "").highlightNumbers()
        ivHint.loadDefault(reasons.icon)

        // Re-derives the view type so the binding branch always matches the layout inflated in
        // onCreateViewHolder.
        if (getItemViewType(position) == NORMAL) {
            try {
                val textColorStr = reasons.textColor
                // parseColor accepts forms such as #RRGGBB or a name like red; an unreadable value
                // such as #FF00 throws, and the catch then skips both the outline and the text
                // color.
                val textColor = Color.parseColor(textColorStr)
                // The outline and the text share the reason's color, while the fill comes from a
                // fixed resource color.
                holder.itemView.findViewById<View>(R.id.llTagLayout)
                    .background = DrawableUtils.getDrawable(
                    ResourceHelper.getColor(R.color.C_0_0_5),
                    textColor,
                    shapeWidth,
                    shapeRadius
                )
                tvHint.setTextColor(textColor)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            holder.itemView.findViewById<View>(R.id.llTagLayout).setOnClickListener(SafeClickListener2 {
                goRouterPage(reasons)
            })
        }
    }

    private fun goRouterPage(reasons: RecommendationReasons) {
        // Any non-null code is reported, even one that matches none of the routes below.
        reasons.code?.let {
            viewModel.clickRecommend(it)
        }
        // Activity reasons route by linkUrl, rank and subject reasons by linkCode; a null link or
        // any other code opens nothing.
        when (reasons.code) {
            "CONTENT_ACTIVITY" -> {
                reasons.linkUrl?.let { gotoChallengeActivityPage(context, it) }
            }
            "CONTENT_RANK"     -> {
                reasons.linkCode?.let { goRankDetailPage(context, it) }
            }
            "CONTENT_SUBJECT"  -> {
                reasons.linkCode?.let { openTopicDetail(context, it) }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = if (viewType == NORMAL) {
            inflater.inflate(R.layout.layout_item_reason, parent, false)
        } else {
            inflater.inflate(
                R.layout.layout_item_reason_jump,
                parent,
                false
            )
        }
        return ReasonViewHolder(view)
    }

    private class ReasonViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

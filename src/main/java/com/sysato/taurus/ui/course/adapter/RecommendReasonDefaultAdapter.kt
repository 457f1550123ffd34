/*
 * Renders one recommendation-reason card for a course from the NewCourseDetailInfo given at
 * construction. It inflates a single layout, paints the card background, sets a text line that
 * differs for challenge courses, and fills an overlapping-avatar row from the course's joined
 * users. The inflater and dimensions are computed lazily once, while the text and background are
 * rebuilt on every bind.
 */
package com.sysato.taurus.ui.course.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.isChallenge
import com.sysato.taurus_common.widget.ImageOverlapView
import unnamed.AppContext
import unnamed.CourseCardAdapter
import unnamed.DensityUtils
import unnamed.DimensionUtils
import unnamed.DrawableUtils
import unnamed.ResourceHelper

/**
 * @description 默认类型的推荐理由
 */
internal class RecommendReasonDefaultAdapter(
    private val context: Context,
    private val data: NewCourseDetailInfo
) :
    CourseCardAdapter() {

    /**
     * Lazy values are created on first use and reused across binds, so context must already be
     * valid when the first holder is created.
     */
    private val inflater by lazy { LayoutInflater.from(context) }
    private val shapeWidth by lazy { DimensionUtils.getDp(0.5f) }
    private val shapeRadius by lazy { DimensionUtils.getDpF(100) }

    /**
     * Recomputed on each access: a challenge course formats the challenged string with
     * trainerCount, using 0 when trainingOverview is null, and any other course uses the plain
     * trained string.
     */
    private val joinString: String
        get() = if (data.isChallenge()) {
            String.format(
                AppContext.getContext().resources.getString(R.string.challenged), data.trainingOverview?.trainerCount ?: 0L
            )
        } else {
            AppContext.getContext().resources.getString(R.string.trained)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecommendReasonViewHolder(inflater.inflate(R.layout.course_item_rec_reason_layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bgLayout = holder.itemView.findViewById<View>(R.id.background)
        // A new drawable is built on every bind from two theme colors, the 0.5dp width and the
        // 100dp radius.
        val drawable = DrawableUtils.getDrawable(
            ResourceHelper.getColor(R.color.digiCyan),
            ResourceHelper.getColor(R.color.cactusGreen), shapeWidth, shapeRadius
        )
        bgLayout.background = drawable
        val tvTgt = holder.itemView.findViewById<TextView>(R.id.tv_tgt)
        tvTgt.text = joinString.highlightNumbers()

        val ivOver: ImageOverlapView = holder.itemView.findViewById(R.id.iov_course_contact)
        initAvatars(ivOver)
    }

    /**
     * The adapter always holds exactly one item, which is why onBindViewHolder never reads
     * position.
     */
    override fun getItemCount() = 1

    private fun initAvatars(view: ImageOverlapView) {
        data.joinedUsers?.let {
            // 训练人数正好为5时多展示一个头像位
            val trainingOverview = data.trainingOverview
            // Example: trainerCount 5 gives up to 6 avatars, while 4 or 12 gives 5; trainerCount
            // is a Long narrowed with toInt before the comparison.
            val maxSize =
                if (trainingOverview != null && trainingOverview.trainerCount.toInt() == 5) 6 else 5
            // When joinedUsers is null, no avatars are added; avatar size is 11dp converted to
            // pixels.
            view.addAvatar(it.map { user -> user.avatar }
                .toMutableList(), DensityUtils.dp2px(AppContext.getContext(), 11), maxSize)
        }
    }



    private class RecommendReasonViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

/*
 * Backs a horizontal comment strip on a course summary. The init block fills an observable list
 * from the remark records, adds a String sentinel when the list is not empty, and sets the tip
 * text. The item binding maps String items to a footer layout and CourseComment items to card
 * layouts. The custom adapter then sizes each card, wires its like and open handlers, and sets the
 * footer text. A like goes through the repository and changes the comment and its row only after a
 * successful callback. Tapping a card routes to the course detail screen with the comment id.
 */
package com.sysato.taurus.entity

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView

import com.sysato.taurus.R
import com.sysato.taurus.log.CourseSummaryLog
import com.sysato.taurus.widget.SafeLottieAnimationView
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.widget.SlidingLoadView

import java.io.Serializable

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

import unnamed.ApiCallback
import unnamed.AppContext
import unnamed.DensityUtils
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import unnamed.Router
import unnamed.RoleUtils
import unnamed.SafeClickListener2
import unnamed.TaurusRepository
import unnamed.UserManager

data class SummaryComment(
    val courseSummary: CourseSummary,
    val remarkInfo: RemarkListInfo,
    val order: Int = 0
) : Serializable {

    private val context = AppContext.context
    /**
     * Card width is the screen width minus 87dp in pixels. It is computed once when the object is
     * built and is not recomputed afterwards.
     */
    private val width = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 87)
    private val dp12 = DensityUtils.dp2px(AppContext.context, 12)
    private val dp16 = DensityUtils.dp2px(AppContext.context, 16)

    /**
     * Holds the tip string that emptyCommentTip picks in init.
     */
    val commentTipFiled = ObservableField<String>()
    val commentList = ObservableArrayList<Any>()
    val commentBinding = OnItemBindClass<Any>().map(String::class.java, 73, R.layout.item_rebounce_sticky_footer)
        .map(CourseComment::class.java, BR.courseComment, R.layout.layout_summary_comment_item)
    var commentAdapter: BindingRecyclerViewAdapter<Any> = object : BindingRecyclerViewAdapter<Any>() {
        // super runs first, so the item's data binding is done before the extra view setup below
        // changes layout params and listeners.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
            // Reads the item from commentList by adapter position, so the list and the adapter
            // must stay in step.
            val any = commentList[position]
            if (any is String) {
                val slidingLoadView = holder.itemView.findViewById<SlidingLoadView>(R.id.ll_comment_more)
                val tvTips = slidingLoadView.binding.text
                tvTips.text = tvTips.context.getString(R.string.wows_checking_all_tip)
            } else if (any is CourseComment) {
                val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
                layoutParams.width = width
                layoutParams.marginEnd = dp12
                // Only the first card gets a start margin; other positions reset it to 0 so a
                // recycled holder that once sat at position 0 does not keep the 16dp.
                layoutParams.marginStart = if (position == 0) dp16 else 0
                holder.itemView.layoutParams = layoutParams
                // Posted so that llUsername has been laid out and has a real width. For example, a
                // 300px row caps the name at 300px minus 42dp in pixels.
                holder.itemView.post {
                    val tvUsername = holder.itemView.findViewById<TextView>(R.id.tv_username)
                    val llUsername = holder.itemView.findViewById<ConstraintLayout>(R.id.ll_username)
                    tvUsername.maxWidth =
                        llUsername.width - DensityUtils.dp2px(holder.itemView.context, 42)
                }
                // Nothing is set when getRoleMipmapId returns null.
                RoleUtils.getRoleMipmapId(any.roles)?.apply {
                    holder.itemView.findViewById<ImageView>(R.id.iv_user_icon).setImageResource(this)
                }
                val likeAnim = holder.itemView.findViewById<SafeLottieAnimationView>(R.id.like_anim)
                // Leaves progress alone while an animation plays, so the rebind from
                // notifyItemChanged after a like does not cut the playing animation short.
                if (!likeAnim.isAnimating) {
                    likeAnim.progress = if (any.isLike) 1F else 0F
                }
                holder.itemView.findViewById<LinearLayout>(R.id.ll_like)
                    .setOnClickListener(SafeClickListener2 {
                        val lottieAnimationView =
                            holder.itemView.findViewById<SafeLottieAnimationView>(R.id.like_anim)
                        commentLike(any, lottieAnimationView, position)
                        // isLike is read here before the async callback flips it, so the log
                        // reports the action being taken: LIKE when the comment is currently
                        // unliked.
                        CourseSummaryLog.clickFeedLike(
                            RoleUtils.getRoleType(any.roles),
                            courseSummary.trainingRecord?.contentId,
                            any.accountId,
                            if(any.isLike) "UNLIKE" else "LIKE",
                            any.username,
                            order
                        )
                    })
                holder.itemView.setOnClickListener( SafeClickListener2 {
                    locationComment(any.commentId)
                    CourseSummaryLog.clickCommentItem(
                        RoleUtils.getRoleType(any.roles),
                        courseSummary.trainingRecord?.contentId,
                        any.accountId,
                        any.username,
                        order
                    )
                })
            }
        }
    }

    init {
        commentList.addAll(remarkInfo.records)
        // trailing String item is bound to the "see all" loader view
        if (commentList.size > 0) commentList.add("")
        // emptyCommentTip reads commentList.size, so it must run after the list is filled. With
        // any records the size is at least 2 because of the sentinel.
        commentTipFiled.set(emptyCommentTip())
        commentTipFiled.notifyChange()
        CourseSummaryLog.displayCommentBanner(courseSummary.trainingRecord?.trainingRecordId, remarkInfo.totalCommentCount, order)
    }

    /**
     * Non-members get a toast and no request is sent. For members, the like state, count and
     * animation change only in onSuccess: isLike toggles and likedCount moves by one, so 5 becomes
     * 6 on a like and returns to 5 on an unlike.
     */
    private fun commentLike(
        comment: CourseComment?,
        lottieAnimationView: SafeLottieAnimationView,
        position: Int
    ) {
        if (!isUserMember()) {
            return
        }
        comment?.let {
            TaurusRepository.getInstance().commentLike(it.likeEvent(), it.accountId, it.commentId, object : ApiCallback<Void>(){
                override fun onSuccess(data: Void?) {
                    super.onSuccess(data)
                    it.isLike = !it.isLike
                    if (it.isLike) {
                        it.likedCount++
                        lottieAnimationView.playAnimation()
                    } else {
                        it.likedCount--
                        lottieAnimationView.progress = 0F
                    }
                    // Rebinds only this row, so its state refreshes. The isAnimating guard in the
                    // adapter keeps a like animation that has just started playing running.
                    commentAdapter.notifyItemChanged(position)
                }
            })
        }
    }

    /**
     * A challenge record takes priority over the list size. Otherwise a non-empty list (records
     * plus sentinel) selects the "more" tip, and an empty list selects the empty tip.
     */
    private fun emptyCommentTip(): String {
        val emptyTip = AppContext.context.getString(
            when {
                courseSummary.trainingRecord?.isChallenge == true -> R.string.comment_tip_empty_when_challenge2
                commentList.size > 0 -> R.string.comment_tip_more
                else -> R.string.comment_tip_empty
            }
        )
        return emptyTip
    }

    /**
     * Shows the toast as a side effect when the user is not a member, so callers only have to
     * return on false.
     */
    private fun isUserMember(): Boolean {
        return if (UserManager.instance.personalInfo.isUserMember) {
            true
        } else {
            ToastUtils.showToast(ToastUtils.ToastPosition.STRONG, R.string.comment_tip_when_gray)
            false
        }
    }

    /**
     * contentId is chosen in this order: a positive playbackContentId, then the record's
     * contentId. The record's contentId is also used when trainingContent is null, and null is
     * passed when neither exists. For example, playbackContentId 0 with a record contentId of 42
     * sends "42".
     */
    private fun locationComment(cid: String?) {
        Router.instance.build("/taurus/NewCourseDetailActivity")
            .withString(
                "contentId",
                courseSummary.trainingContent?.let {
                    it.playbackContentId.run { if (this > 0) toString() else null }
                        ?: courseSummary.trainingRecord?.contentId?.toString()
                } ?: courseSummary.trainingRecord?.contentId?.toString()
            )
            .withString("cid", cid)
            .navigation()
    }

    /**
     * Uses the same challenge check as emptyCommentTip but does not depend on the list contents.
     */
    fun emptyCommentContent(): String {
        val emptyTip = AppContext.context.getString(
            when {
                courseSummary.trainingRecord?.isChallenge == true -> R.string.comment_content_empty_when_challenge
                else -> R.string.comment_content_empty
            }
        )
        return emptyTip
    }
}

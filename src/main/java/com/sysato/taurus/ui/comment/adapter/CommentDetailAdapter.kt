/*
 * Binds comment-detail rows in a RecyclerView. Row 0 acts as the header with the total reply count
 * and a wide divider, the last row has no dividers, and middle rows get the narrow divider.
 * Because holders are reused, each bind hides the image and stub views before filling them again.
 * Comment text is built in one SpannableStringBuilder: an optional reply prefix with a clickable
 * name and role bitmap, then at-user link spans, then the raw comment when there are no items.
 * Likes, long presses and the reply-count view go to constructor callbacks, and analytics are
 * logged on each bind and on link clicks.
 */
package com.sysato.taurus.ui.comment.adapter

import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView

import com.sysato.taurus.R
import com.sysato.taurus.entity.CourseComment
import com.sysato.taurus.ui.comment.viewModel.CourseCommentItemModel
import com.sysato.taurus.widget.SafeLottieAnimationView
import com.sysato.taurus_common.datasource.entity.AtUserItem
import com.sysato.taurus_common.datasource.entity.CommentInfo
import com.sysato.taurus_common.datasource.entity.DynamicInfo
import com.sysato.taurus_common.image.ImageDetailActivity
import com.sysato.taurus_common.image.ImageDetailItem
import com.sysato.taurus_common.widget.CustomSpannableTextView
import com.sysato.taurus_common.widget.TaurusTextView
import com.google.android.material.imageview.ShapeableImageView

import java.lang.ref.WeakReference

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

import unnamed.AppContext
import unnamed.ManualAppUpdateManager
import unnamed.BuriedPointTracker
import unnamed.CollectionUtils
import unnamed.DebouncedClickSpan
import unnamed.EventLiveData
import unnamed.RoleUtils
import unnamed.SafeClickListener2
import unnamed.gone
import unnamed.visible
import unnamed.load
import unnamed.loadDefault

/**
 * commentTotalEvent's current value fills the header count, and bitmapMap supplies role bitmaps
 * for the reply prefix; the three lambdas let the owner handle likes, long-press menus and later
 * count updates.
 */
class CommentDetailAdapter constructor(
    private val commentTotalEvent: unnamed.EventLiveData<Int?>, //评论总数
    private val bitmapMap: Map<String, Bitmap>,
    private val onCommentNumViewCHanged: (view: WeakReference<TextView>) -> Unit,  //传递评论个数View
    private val onCommentLike: (obInfo: ObservableField<CourseComment?>, anim: SafeLottieAnimationView) -> Unit,
    private val showBottomSelectDialog: (item: CourseCommentItemModel, info: CourseComment) -> Unit
) : BindingRecyclerViewAdapter<CourseCommentItemModel>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // super binds the data first, and the view tweaks below are applied on top of that
        // binding.
        val item = getAdapterItem(position)


        // The header row ends with the reply count visible, even though an earlier line in this
        // branch hides it.
        if (position == 0) {
            holder.itemView.findViewById<TextView>(R.id.tv_total_replay_count).visibility = View.GONE
            holder.itemView.findViewById<View>(R.id.divider).visibility = View.GONE
            holder.itemView.findViewById<View>(R.id.divider_wider).visibility = View.VISIBLE

            val replyCountTv = holder.itemView.findViewById<TextView>(R.id.tv_total_replay_count)
            replyCountTv.visibility = View.VISIBLE
            replyCountTv.text = replyCountTv.context.getString(R.string.TXT096_0376, commentTotalEvent.value?.toString())
            // A WeakReference lets the owner update the count later without keeping a recycled or
            // detached view alive.
            onCommentNumViewCHanged(WeakReference(replyCountTv))

        } else if (position == itemCount - 1) {
            holder.itemView.findViewById<View>(R.id.divider).visibility = View.GONE
            holder.itemView.findViewById<View>(R.id.divider_wider).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_total_replay_count).visibility = View.GONE

        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_total_replay_count).visibility = View.GONE
            holder.itemView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
            holder.itemView.findViewById<View>(R.id.divider_wider).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_total_replay_count).visibility = View.GONE
        }

        // This runs on every bind, so a row scrolled back into view logs its display again.
        logCommentEvent(item.courseCommentInfo.get())

        val obInfo = item.courseCommentInfo

        // Reset before the null check below so a reused holder never shows the previous row's
        // image or stub when the new row has no media.
        holder.itemView.findViewById<ShapeableImageView>(R.id.iv_img).visibility = View.GONE //防止复用图片异常
        (holder.itemView.getTag(R.id.view_stub) as? View)?.visibility = View.GONE

        // The listener gets the ObservableField itself rather than a snapshot, so the callback
        // reads whatever comment the field holds at click time.
        holder.itemView.findViewById<ConstraintLayout>(R.id.thumb_up_layout).setOnClickListener(SafeClickListener2 {
            onCommentLike(obInfo, holder.itemView.findViewById(R.id.like_anim))
        })
        // When the field is empty, binding stops here and the remaining views keep their earlier
        // contents.
        val commentInfo = obInfo.get() ?: return

        // Returning true consumes the long press so no click follows it.
        holder.itemView.findViewById<RelativeLayout>(R.id.rl_content).setOnLongClickListener {
            showBottomSelectDialog(item, commentInfo)
            true
        }

        initIcon(commentInfo, holder)

        // Progress is only snapped while no animation is running, so a like animation started from
        // the click above is not cut short; 1F is the liked end frame and 0F the unliked start.
        if (!holder.itemView.findViewById<SafeLottieAnimationView>(R.id.like_anim).isAnimating) {
            if (commentInfo.isLike) {
                holder.itemView.findViewById<SafeLottieAnimationView>(R.id.like_anim).progress = 1F
            } else {
                holder.itemView.findViewById<SafeLottieAnimationView>(R.id.like_anim).progress = 0F
            }
        }
        holder.itemView.findViewById<TaurusTextView>(R.id.user_name).text = commentInfo.username

        // Position 0 is logged as comment links, and later rows as reply links.
        val isReply = position > 0
        setCommentContent(isReply, holder.itemView.findViewById(R.id.msg_content), commentInfo, null)

        val repliedInfo = commentInfo.repliedInfoDTO
        if (repliedInfo != null) {
            // The prefix is 回, 复, a space, the name, a space and a colon. For a username such as
            // "Amy", indices 0 and 1 hold 回复, 2 the space, 3 to 5 the name, 6 the space and 7 the
            // colon.
            val spannableStringBuilder = SpannableStringBuilder("回复 ${repliedInfo.username} :")
            holder.itemView.findViewById<CustomSpannableTextView>(R.id.msg_content).run {

                val numRoleEnd = 2
                // For "Amy" the span runs from 2 to 6; for a coach or official role it runs to 7
                // so it also covers the slot given to the role bitmap. It is null when the
                // username is null.
                val replyUserName = if (RoleUtils.isCoachOrOfficialRole(repliedInfo.roles)) {
                    repliedInfo.username?.length?.plus(4) //1 svg  两个空格
                } else {
                    repliedInfo.username?.length?.plus(3) //回复：的长度3-》昵称
                }
                addSpannableText(
                    mSpannableBuilder = spannableStringBuilder,
                    startIndex = numRoleEnd,  //回复开始
                    endIndex = replyUserName, // 回复内容
                    textColor = 2131099866,  //回复内容颜色
                    safeSpanClickListener = AtUserClickAction(repliedInfo),
                    bgColor = ContextCompat.getColor(AppContext.context, R.color.color94A5B8) //昵称颜色
                )

                val roleSvg = RoleUtils.getRoleBitmap(repliedInfo.roles, bitmapMap)
                if (roleSvg != null && RoleUtils.isCoachOrOfficialRole(repliedInfo.roles)) {
                    holder.itemView.findViewById<CustomSpannableTextView>(R.id.msg_content).run {

                        // For "Amy" this gives 6 to 7, the space before the colon.
                        val replyRoleStart = repliedInfo.username?.length?.plus(3) //回复：的长度3
                        val replyRoleEnd = repliedInfo.username?.length?.plus(4) // 1 svg
                        addSpannableDrawable(spannableStringBuilder, replyRoleStart, replyRoleEnd, roleSvg, 44, 16, 4, 2)
                    }
                }
                // This second call rebuilds the text on top of the prefix and replaces the text
                // set for this view earlier in the bind.
                setCommentContent(true, holder.itemView.findViewById(R.id.msg_content), commentInfo, spannableStringBuilder)
            }
        }


        val media = commentInfo.mediaResources
        if (media != null && media.size > 0) {
            // Only a single image gets an inline thumbnail; more items or non-image media fall
            // through to the stub view.
            if (media.size == 1 && media[0].isImage()) {
                val info = media[0]
                // Without a url the thumbnail stays hidden from the reset above.
                info.url?.let { url ->
                    holder.itemView.findViewById<ShapeableImageView>(R.id.iv_img).visibility = View.VISIBLE
                    loadDefault(holder.itemView.findViewById<ShapeableImageView>(R.id.iv_img), info.thumbUrl, 0, R.drawable.bg_e6e7ec)
                    holder.itemView.findViewById<ShapeableImageView>(R.id.iv_img).setOnClickListener(SafeClickListener2 { view ->
                        val list = ArrayList<ImageDetailItem>()
                        // Missing width or height is passed on as 0.
                        val imgDetail = ImageDetailItem(url = url, thumbUrl = info.thumbUrl, width = info.width ?: 0, height = info.high ?: 0)
                        list.add(imgDetail)
                        ImageDetailActivity.startActivity(view.context, list, 0, null)
                    })
                }
            } else {
                // Once inflated, a ViewStub is removed from the layout, so later binds of this
                // holder show again the inflated view kept as a tag on the item view.
                holder.itemView.findViewById<ViewStub>(R.id.view_stub)?.inflate()?.apply {
                    // Kept as a tag so the reset near the top can hide it, and the fallback below
                    // can show it, on later binds.
                    holder.itemView.setTag(R.id.view_stub, this)
                    setOnClickListener(SafeClickListener2 {
                        unnamed.ManualAppUpdateManager.handleAppUpdateInfo()
                    })
                } ?: (holder.itemView.getTag(R.id.view_stub) as? View)?.let { it.visibility = View.VISIBLE }
            }
        }

    }

    /**
     * Uses the role's mipmap when one exists, otherwise the level number image; the club icon is
     * cleared first so a reused holder shows none unless the author is a member.
     */
    private fun initIcon(courseComment: CourseComment, holder: RecyclerView.ViewHolder) {
        unnamed.RoleUtils.getRoleMipmapId(courseComment.roles)?.apply {
            holder.itemView.findViewById<ImageView>(R.id.tv_user_icon).setImageResource(this)
        } ?: run {
            holder.itemView.findViewById<ImageView>(R.id.tv_user_icon).load(courseComment.currentLevelResources?.numberImg.orEmpty())
        }
        holder.itemView.findViewById<ImageView>(R.id.iv_club_icon).setImageDrawable(null)
        courseComment.clubMemberInfoDTO?.apply {
            if (memberOf)
                holder.itemView.findViewById<ImageView>(R.id.iv_club_icon).load(this.icon)
        }
    }

    /**
     * handleDynamicContent gets the builder and returns link entries whose index ranges are then
     * colored and made clickable over the same range. The raw comment is appended only when the
     * comment has no items.
     */
    private fun setCommentContent(isReply: Boolean, tvComment: TextView, info: CommentInfo, spanBuilder: SpannableStringBuilder? = null) {
        val spanStr = spanBuilder ?: SpannableStringBuilder()
        val atUsers = info.handleDynamicContent(spanStr)
        atUsers.forEach { atInfo ->
            spanStr.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(tvComment.context, 2131099866)),
                atInfo.startIndex,
                atInfo.endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // A click opens the entry's jump url through the router, then logs a click with the
            // same element name used for display.
            spanStr.setSpan(object : unnamed.DebouncedClickSpan() {
                override fun performAction() {
                    routeJumpUrl(tvComment.context, atInfo.jumpUrl)
                    logAtInfo("click", if (isReply) "noticed_link_reply" else "noticed_link_comment", atInfo)
                }
            }, atInfo.startIndex, atInfo.endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Display is logged once per link on every bind of the row.
            logAtInfo("display", if (isReply) "noticed_link_reply" else "noticed_link_comment", atInfo)
        }
        if (unnamed.CollectionUtils.isEmpty(info.items)) {
            spanStr.append(info.comment)
        }
        // Link handling is only set up when something was built. An empty result clears the
        // text, and the blank check below then decides visibility.
        if (spanStr.isNotEmpty()) {
            tvComment.movementMethod = LinkMovementMethod.getInstance()
            if (tvComment is CustomSpannableTextView) {
                tvComment.setMovementMethod = true
            }
            tvComment.text = spanStr
        } else {
            tvComment.text = ""
        }

        // Whitespace-only text also hides the view, so "  " leaves it gone.
        if (tvComment.text.trim().isEmpty()) {
            tvComment.gone()
        } else {
            tvComment.visible()
        }
    }

    private fun logAtInfo(action: String, element: String, data: DynamicInfo.DynamicJumpRouteData) {
        // Only at-user entries are logged; other link types are styled and clickable but not
        // tracked.
        if (AtUserItem.TYPE_AT == data.type) {
            unnamed.BuriedPointTracker.analytics.buriedPointV2("content_comment_thread", action) { map ->
                map["element_name"] = element
                data.accountId?.let { acID ->
                    map["noticed_account_id"] = acID.toLong().toString()
                }
                // Drops the first character, so "@Amy" would be sent as "Amy".
                data.text?.let { ds ->
                    map["noticed_nickname"] = ds.substring(1, ds.length)
                }
            }
        }
    }

    private fun logCommentEvent(comment: CourseComment?) {
        // The event is sent even when the comment is null, just without any fields.
        unnamed.BuriedPointTracker.analytics.buriedPointV2("comment_detail", "display") { map ->
            if (comment != null) {
                // The subjective flag picks both the element name and whether the id goes under
                // comment_id or reply_id.
                map["element_name"] = if (comment.subjective) "comment_author" else "reply_author"
                comment.roles?.let { roles ->
                    if (roles.size > 0) {
                        // Only the first role is reported.
                        map["user_role"] = roles[0]
                    }
                }
                map[if (comment.subjective) "comment_id" else "reply_id"] = comment.commentId
                map["account_id"] = comment.accountId
                map["nickname"] = comment.username
            }
        }
    }

    private fun routeJumpUrl(context: Context, url: String?) {
        // A null url does nothing.
        url?.let {
            com.sysato.taurus_common.router.TaurusRouter.open(context, it)
        }
    }

}

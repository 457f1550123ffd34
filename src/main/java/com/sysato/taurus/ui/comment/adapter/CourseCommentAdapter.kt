/*
 * Renders course comment rows in a data-binding RecyclerView adapter and fills in the views that
 * binding leaves untouched: the role or level icon, the club badge, the text with its clickable
 * link spans, inline media, the like animation and up to two replies built as views at run time.
 * onBindViewHolder first hides the optional image and reply areas, then, when the row has a
 * comment, calls the helpers in turn. All user actions go back out through the four constructor
 * callbacks or the app router, and clicks and link displays on mentions are logged to analytics.
 * The role bitmaps drawn after coach or official names come from the shared bitmapMap.
 */
package com.sysato.taurus.ui.comment.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView

import com.sysato.taurus.R
import com.sysato.taurus.entity.CourseComment
import com.sysato.taurus.ui.comment.CommentDetailBlankAct
import com.sysato.taurus.ui.comment.viewModel.CourseCommentItemModel
import com.sysato.taurus.ui.course.NewCourseDetailActivity
import com.sysato.taurus.ui.dynamic.DynamicsDetailActivity
import com.sysato.taurus.widget.SafeLottieAnimationView
import com.sysato.taurus_common.datasource.entity.AtUserItem
import com.sysato.taurus_common.datasource.entity.CommentInfo
import com.sysato.taurus_common.datasource.entity.DynamicInfo
import com.sysato.taurus_common.image.ImageDetailActivity
import com.sysato.taurus_common.image.ImageDetailItem
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.widget.CustomSpannableTextView
import com.sysato.taurus_common.widget.TaurusTextView
import com.google.android.material.imageview.ShapeableImageView

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

import unnamed.AppManager
import unnamed.ManualAppUpdateManager
import unnamed.Analytics
import unnamed.CollectionUtils
import unnamed.DebouncedClickSpan
import unnamed.DensityUtils
import unnamed.ImageLoader
import unnamed.RoleUtils
import unnamed.SafeClickListener
import unnamed.getSafe
import unnamed.gone
import unnamed.load
import unnamed.visible

/**
 * Long presses open the bottom dialog through showBottomSelectDialog, with a null reply for the
 * main comment and the tapped reply for reply rows. Like taps go to onCommentLike with the row's
 * observable and its animation view. Reply and "show all" taps go to openCommentDetailDialog.
 */
class CourseCommentAdapter(
    private val bitmapMap: Map<String, Bitmap>,
    private val  onCommentLike:(item:ObservableField<CourseComment?>, animView:SafeLottieAnimationView)->Unit,
    private val  openCommentDetailDialog:(commentId: String, replyCommentId: String)->Unit,
    private val showBottomSelectDialog: (model : CourseCommentItemModel, reply:CourseComment?)->Unit
): BindingRecyclerViewAdapter<CourseCommentItemModel>(){

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        // The base adapter binds the data-binding variables first, so the manual view setup below
        // runs on top of that binding.
        super.onBindViewHolder(holder, position, payloads)

        val item = getAdapterItem(position)

        val commentItem = item.courseCommentInfo
        // Row views are recycled, so the image and reply area start hidden on every bind. setMedia
        // and setReply make them visible again only when this comment has a single image or has
        // replies.
        holder.itemView.findViewById<View>(R.id.iv_img).visibility = View.GONE
        holder.itemView.findViewById<View>(R.id.ll_reply).visibility = View.GONE
        // When the observable holds no comment, nothing below runs, and listeners set by an
        // earlier bind of this holder stay in place.
        commentItem.get()?.let { comment ->
            holder.itemView.setOnLongClickListener {
                showBottomSelectDialog.invoke(item, null)
                true
            }
            holder.itemView.findViewById<View>(R.id.iv_img)
                .setOnLongClickListener {
                    showBottomSelectDialog.invoke(item, null)
                    true
                }
            holder.itemView.findViewById<View>(R.id.tv_content).setOnLongClickListener {
                showBottomSelectDialog.invoke(item, null)
                true
            }
            initIcon(comment, holder)
            holder.itemView.findViewById<TaurusTextView>(R.id.tv_username).text = comment.username
            setReply(comment, holder, item)
            setMedia(comment, holder)
            setCommentContent(false, holder.itemView.findViewById<TextView>(R.id.tv_content), comment)
            setLike(comment, holder, commentItem)
        }

    }

    /**
     * Builds one text view per reply in replayContainer. Each view holds the author name, an
     * optional "reply to" name, and the reply text with its link spans. When totalCommentCount is
     * above 2 or isDelete is set, a trailing "show all" row is added. setReply passes in at most
     * the first two replies.
     */
    fun createReplyItem(commentItemModel : CourseCommentItemModel, replayContainer: LinearLayout, replayComments: List<CourseComment>, totalCommentCount: Int, isDelete:Boolean){
        // The current activity is used as the context. If there is none, nothing is built and the
        // container keeps whatever views it already had.
        val context = AppManager.getAppManager().currentActivity()
        if (context != null) {
            // The container is reused across binds, so old reply views are cleared before the new
            // ones are added.
            replayContainer.removeAllViews()
            for ((index, comment) in replayComments.withIndex()) {
                val htmlContent = CustomSpannableTextView(context)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // The 8dp bottom margin goes on every reply except the last one, and on the last
                // one too when a "show all" row follows; the check uses the same condition as the
                // one that adds that row. Without the margin, the view keeps its default layout
                // params.
                if(totalCommentCount>2 || isDelete || index != replayComments.size-1){
                    layoutParams.bottomMargin = DensityUtils.dp2px(context, 8)
                    htmlContent.layoutParams = layoutParams
                }
                htmlContent.setOnLongClickListener{
                    showBottomSelectDialog.invoke(commentItemModel, comment)
                    true
                }


                htmlContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                htmlContent.setTextColor(ContextCompat.getColor(context, 2131099905))

                // A reply counts as a reply to another reply only when repliedInfoDTO is present
                // and has a non-empty accountId. Then the prefix names both users; otherwise it
                // names only the author.
                val isReplayReplay = comment.repliedInfoDTO != null &&  !TextUtils.isEmpty(
                    comment.repliedInfoDTO?.accountId
                )
                val str = if(isReplayReplay){
                    comment.username + " 回复 " + comment.repliedInfoDTO?.username
                }else{
                    comment.username
                }
                // The prefix ends in " : ". The link spans and the comment body are appended after
                // it, so every span index below counts from the start of the author name.
                val ssb = SpannableStringBuilder("$str : ")

                // The author name covers indices 0 up to the length of the username. For "Ann"
                // with a coach or official role, addSpannableText widens this to 0–4 and puts the
                // role bitmap over the space at 3–4.
                addSpannableText(
                    context,
                    htmlContent,
                    ssb,
                    0,
                    comment.username?.length ?: 0,
                    comment.accountId,
                    comment.roles,
                    comment
                )
                if(isReplayReplay){
                    comment.repliedInfoDTO?.let {
                        addSpannableText(
                            context,
                            htmlContent,
                            ssb,
                            (comment.username?.length ?: 0) + 3,
                            (comment.username?.length ?: 0) + 4 + (it.username?.length ?: 0) ,
                            it.accountId,
                            it.roles,
                            comment
                        )
                    }
                }


                getCommentSpan(isReplayReplay, htmlContent,comment,  ssb)
                // The plain comment text is appended only when items is empty, the same rule
                // setCommentContent uses for the main comment.
                if(CollectionUtils.isEmpty(comment.items))
                    ssb.append(comment.comment)
                htmlContent.text = ssb
                // Tapping a reply opens the detail dialog for the parent comment, passing the id
                // of the first shown reply, not the id of the reply that was tapped.
                htmlContent.setOnClickListener(SafeClickListener {
                    commentItemModel.courseCommentInfo.get()?.let { info ->
                        openCommentDetailDialog.invoke(info.commentId.toString(), replayComments.getSafe(0)?.commentId.toString())
                    }
                })
                replayContainer.addView(htmlContent)
            }
            if(totalCommentCount>2 || isDelete){
                val showAllText = TextView(context)
                showAllText.layoutParams = LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
                val replies = context.getString(R.string.course_reply_total)
                // course_reply_total is a format string filled with the total reply count, not
                // with the number of replies shown.
                showAllText.text = String.format(replies, totalCommentCount)
                showAllText.setTextColor(ContextCompat.getColor(context, 2131099866))
                showAllText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                showAllText.gravity = Gravity.CENTER_VERTICAL
                showAllText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_comment_more, 0)
                showAllText.compoundDrawablePadding = DensityUtils.dp2px(context, 4)
                showAllText.setOnClickListener(SafeClickListener {
                    commentItemModel.courseCommentInfo.get()?.let { info ->
                        openCommentDetailDialog.invoke(info.commentId.toString(), replayComments.getSafe(0)?.commentId.toString())
                    }
                })
                replayContainer.addView(showAllText)
            }
        }



    }

    /**
     * Shows the like state on the animation view and sends taps to onCommentLike. The adapter
     * never changes isLike itself; it only reflects the state of the comment captured at bind
     * time.
     */
    private fun setLike(comment: CourseComment, holder: RecyclerView.ViewHolder, commentItem: ObservableField<CourseComment?>){
        // Progress is snapped to 1 (liked) or 0 only when no animation is running, so a like
        // animation already playing on this recycled view is not cut short.
        if (!holder.itemView.findViewById<SafeLottieAnimationView>(R.id.like_anim).isAnimating) {
            if (comment.isLike) {
                holder.itemView.findViewById<SafeLottieAnimationView>(R.id.like_anim).progress = 1f
            } else {
                holder.itemView.findViewById<SafeLottieAnimationView>(R.id.like_anim).progress = 0f
            }
        }
        // The listener from the previous bind of this holder is removed before a new one is added,
        // so only the current comment's listener runs on animation end.
        val likeAnim = holder.itemView.findViewById<SafeLottieAnimationView>(R.id.like_anim)
        (likeAnim.getTag(R.id.like_anim) as? Animator.AnimatorListener)?.let { likeAnim.removeAnimatorListener(it) }
        val likeListener = object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {

                }

                // When an animation ends, it settles on the frame that matches the comment's
                // isLike as captured in this bind.
                override fun onAnimationEnd(animation: Animator) {
                    if (comment.isLike) {
                        holder.itemView.findViewById<SafeLottieAnimationView>(R.id.like_anim).progress = 1f
                    } else {
                        holder.itemView.findViewById<SafeLottieAnimationView>(R.id.like_anim).progress = 0f
                    }
                }
            }
        likeAnim.setTag(R.id.like_anim, likeListener)
        likeAnim.addAnimatorListener(likeListener)
        holder.itemView.findViewById<LinearLayout>(R.id.ll_like).setOnClickListener(SafeClickListener {
            onCommentLike.invoke(commentItem,holder.itemView.findViewById(R.id.like_anim))
        })
    }

    /**
     * Builds the main comment body from the link spans, or from the plain text when there are no
     * items. LinkMovementMethod is set only when there is text, because the click spans from
     * getCommentSpan need it to get taps.
     */
    private fun setCommentContent(isReplayReplay: Boolean, htmlContent: TextView,
                                  commentInfo: CommentInfo
    ) {
        val ssb = SpannableStringBuilder()
        getCommentSpan(isReplayReplay, htmlContent,commentInfo,  ssb)
        if(CollectionUtils.isEmpty(commentInfo.items))
            ssb.append(commentInfo.comment)
        if (ssb.isNotEmpty()) {
            htmlContent.movementMethod = LinkMovementMethod.getInstance()
            htmlContent.text = ssb
            htmlContent.findViewById<TextView>(R.id.tv_content).visible()
        } else {
            htmlContent.text = ssb
        }

        // The content is hidden whenever it is only whitespace, including when the builder
        // stayed empty.
        if((htmlContent.text.trim().isEmpty())){
            htmlContent.gone()
        }else{
            htmlContent.visible()
        }
    }

    /**
     * A role icon from RoleUtils wins over the level image. Only users without a known role get
     * currentLevelResources.numberImg, which is loaded as an empty string when missing.
     */
    private fun initIcon(comment: CourseComment, holder: RecyclerView.ViewHolder) {
        val identity = RoleUtils.getRoleMipmapId(comment.roles)
        if(identity == null) {
            val currentLevelResources = comment.currentLevelResources
            holder.itemView.findViewById<ImageView>(R.id.tv_user_icon).load(currentLevelResources?.numberImg.orEmpty())
        }else{
            holder.itemView.findViewById<ImageView>(R.id.tv_user_icon).setImageResource(identity)
        }
        // The club badge is cleared first so a recycled row does not keep the badge of an earlier
        // user. It is loaded again only when memberOf is true.
        holder.itemView.findViewById<ImageView>(R.id.iv_club_icon).setImageDrawable(null)
        comment.clubMemberInfoDTO?.let {
            if(it.memberOf){
                holder.itemView.findViewById<ImageView>(R.id.iv_club_icon).load(it.icon)
            }
        }

    }

    private fun setReply(comment: CourseComment, holder: RecyclerView.ViewHolder, item: CourseCommentItemModel) {
        val replyComment = comment.subReplyList
        if (!replyComment.isNullOrEmpty()) {
            holder.itemView.findViewById<View>(R.id.ll_reply).visible()
            // At most the first two replies are rendered. For example, with five replies
            // subList(0, 2) shows two, while repliedCount is still passed on for the "show all"
            // text.
            createReplyItem(item, holder.itemView.findViewById<LinearLayout>(R.id.ll_reply), if (replyComment.size > 2) replyComment.subList(0, 2) else replyComment, comment.repliedCount, comment.isDelete)

        }
    }

    private fun setMedia(comment: CourseComment, holder: RecyclerView.ViewHolder) {
        (holder.itemView.getTag(R.id.view_stub) as? View)?.visibility = View.GONE
        comment.mediaResources?.let { mediaList ->
            if(mediaList.size > 0){
                // Only a single image is shown inline. Any other media list, whether several items
                // or a non-image, goes to the stub, which is inflated once; after that the
                // inflated view, kept as a tag on the item view, is shown again.
                if (mediaList.size == 1 && mediaList[0].isImage()) {
                    //显示单图
                    val mediaInfo = mediaList[0]
                    // With no url, the image stays hidden as set in onBindViewHolder. The
                    // thumbnail is shown inline, while the full url, together with width and
                    // height (0 when missing), is handed to the image viewer.
                    mediaInfo.url?.let { url ->
                        holder.itemView.findViewById<ShapeableImageView>(R.id.iv_img).visible()
                        ImageLoader.loadDefault(holder.itemView.findViewById(R.id.iv_img), mediaInfo.thumbUrl, 0, R.drawable.bg_e6e7ec)
                        holder.itemView.findViewById<ShapeableImageView>(R.id.iv_img).setOnClickListener(SafeClickListener {
                            val list = arrayListOf(ImageDetailItem(url, mediaInfo.thumbUrl, mediaInfo.width?:0, mediaInfo.high?:0))
                            ImageDetailActivity.startActivity(it.context, list, 0, null)
                        })
                    }
                } else {
                    // 显示ViewStub
                    holder.itemView.findViewById<ViewStub?>(R.id.view_stub)?.let{ stub ->
                        stub.inflate()?.apply {
                            // The inflated view is kept as a tag because after inflate() the
                            // stub's id no longer finds a ViewStub, so later binds reach it only
                            // through this tag.
                            holder.itemView.setTag(R.id.view_stub, this)
                            setOnClickListener(SafeClickListener {
                                // Tapping the inflated media view starts the manual update flow
                                // and opens no media viewer.
                                ManualAppUpdateManager.handleAppUpdateInfo()
                            })
                        }
                    } ?: (holder.itemView.getTag(R.id.view_stub) as? View)?.let { it.visibility = View.VISIBLE }
                }
            }
        }
    }

    /**
     * Asks handleDynamicContent for the link ranges in the builder. Each range gets a colour span
     * and a debounced click span that routes to its jumpUrl and logs a click. A "display" event is
     * logged for every range each time this runs, which means on every bind.
     */
    private fun getCommentSpan(isReplayReplay: Boolean, htmlContent: TextView,
                               commentInfo: CommentInfo,spannableStringBuilder :SpannableStringBuilder) {
        val list =  commentInfo.handleDynamicContent(spannableStringBuilder)
        for (i in list) {
            spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(htmlContent.context,2131099866)),
                i.startIndex,
                i.endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(object :DebouncedClickSpan(){
                override fun performAction() {
                    // A null jumpUrl is ignored by routeJumpUrl, but the click is still logged.
                    routeJumpUrl(htmlContent.context,i.jumpUrl)
                    logAtInfo("click", if(isReplayReplay)"noticed_link_reply" else "noticed_link_comment" , i)
                }
            },i.startIndex,i.endIndex,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            logAtInfo("display", if(isReplayReplay)"noticed_link_reply" else "noticed_link_comment" , i)
        }

    }

    private fun routeJumpUrl(context: Context,url: String?) {
        url?.let{
            TaurusRouter.open(context, url)
        }
    }

    /**
     * Colours a user name range and makes it clickable to open that user's home page. For coach
     * and official roles, the range is one character longer and the role bitmap is drawn over that
     * last position, at endIndex to endIndex + 1.
     */
    private fun addSpannableText(
        context: Context,
        textView: CustomSpannableTextView,
        ssb: SpannableStringBuilder,
        startIndex: Int?,
        endIndex: Int?,
        accountId: String?,
        roles: List<String>?,
        commentInfo: CourseComment?
    ) {
        val neededHandle = RoleUtils.isCoachOrOfficialRole(roles)
        textView.addSpannableText(ssb,startIndex,
            if(neededHandle) (endIndex?.plus(1)) else  endIndex,
            2131099866,object :DebouncedClickSpan(){
                override fun performAction() {
                    AppManager.getAppManager().currentActivity()?.let { activity ->
                        RoleUtils.gotoPersonalHomePage(activity, roles, accountId)
                        if (commentInfo != null && activity is DynamicsDetailActivity) {
                            // An author click is logged only when the top activity is
                            // DynamicsDetailActivity, and the fields come from commentInfo, not
                            // from the clicked user. For a "reply to" name, the logged author is
                            // still the reply's author.
                            Analytics.buriedPointV2(activity.pageName(), "click") { map ->
                                map["element_name"] = "comment_author"
                                map["user_role"] = RoleUtils.getRoleType(commentInfo.roles)
                                map["comment_id"] = commentInfo.commentId
                                map["account_id"] = commentInfo.accountId
                                map["nickname"] = commentInfo.username
                            }
                        }
                    }
                }
            },
            false,
            ContextCompat.getColor(context,2131099994))

        // The bitmap is drawn only when the role needs handling and bitmapMap has an entry for it.
        // Otherwise the range stays one character wider and shows no bitmap.
        val roleBitmap = RoleUtils.getRoleBitmap(roles, bitmapMap)
        if(neededHandle && roleBitmap!= null)
            textView.addSpannableDrawable(ssb,endIndex,
            if(endIndex!= null) endIndex + 1 else null,roleBitmap,44,16,4,2)

    }

    private fun logAtInfo(
        action:String,elementName: String,data :DynamicInfo.DynamicJumpRouteData
    ){
        // Only mention links are logged; other link types send no event.
        if(AtUserItem.TYPE_AT == data.type){
            var page = ""
            // The page name is taken only when the top activity is one of these three screens;
            // otherwise the event is sent with an empty page name.
            AppManager.getAppManager().currentActivity()?.let { topAct ->
                if(topAct is NewCourseDetailActivity){
                    page = topAct.pageName()
                } else if(topAct is DynamicsDetailActivity){
                    page = topAct.pageName()
                }
                else if(topAct is CommentDetailBlankAct){
                    page = topAct.pageName()
                }
            }
            //评论@行为
            Analytics.buriedPointV2(page,action){ map ->
                map["element_name"] = elementName
                // The account id is parsed as a Long and turned back into a string, so a value
                // that is not a number throws NumberFormatException here.
                data.accountId?.let { map["noticed_account_id"] = it.toLong().toString() }
                // The first character of the link text is dropped, so a five-character text is
                // sent as its last four characters.
                data.text?.let { map["noticed_nickname"] = it.substring(1, it.length) }
            }
        }

    }


}

/*
 * Holds the data and behavior behind a paged list of dynamic posts for one plan: it loads pages
 * from CourseApi into progressData, and progressAdapter binds each post to a card with like,
 * comment, menu and detail actions. userDetail must be set before fetchPlanSentiment does
 * anything, and pageNumber picks which page is loaded and whether the list is cleared first.
 * Opening a post stores it in mChoiceDynamicInfo, so that refreshDetail can later reload that one
 * post and replace or remove it in the list. Deletions, reports and likes go through
 * CommonRepository and update the list or counters only in their success callbacks.
 */
package com.sysato.taurus.ui.main.plan.model

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.DynamicListInfo
import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail
import com.sysato.taurus.ui.main.dynamic.DynamicsCardView
import com.sysato.taurus.ui.main.plan.fragment.PlanSentimentFragment
import com.sysato.taurus.ui.main.plan.log.PlanSentimentLogger
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_base.utils.ResourcesUtil
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_base.widget.SafeLottieAnimationView
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.CommentInfo
import com.sysato.taurus_common.datasource.entity.DynamicInfo
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.dialog.share.ShareCommentDialog
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.widget.TaurusTextView
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import java.lang.ref.WeakReference
import unnamed.AppManager
import unnamed.ApiCallback
import unnamed.CommonDialog
import unnamed.CourseApi
import unnamed.DialogMenuProvider
import unnamed.DimensionUtils
import unnamed.EventLiveData
import unnamed.SysatoLog
import com.lxj.xpopup.XPopup
import unnamed.SafeClickListener2
import unnamed.StringUtil
import unnamed.StringUtils3
import unnamed.UserManager
import unnamed.getSafe
import unnamed.getSafeOrNull
import unnamed.gone
import unnamed.visible

class PlanSentimentViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Page to request next; 1 means the next result replaces the whole list. fetchPlanSentiment
     * reads it but never advances it, and deleteDynamic resets it to 1.
     */
    var pageNumber: Int = 1
    /**
     * Also the threshold for load-more: a page returning fewer than 30 records turns load-more
     * off.
     */
    val pageSize: Int = 30

    //列表space
    var listMarginBottom: Int = 0

    //刷新事件
    var reloadedEvent = ObservableField<Boolean>()

    //fragment
    var fragmentResource: WeakReference<PlanSentimentFragment>? = null

    //空视图事件
    val mShowNoDataEvent = EventLiveData<Boolean>()

    //选中点击的动态
    var mChoiceDynamicInfo: DynamicInfo? = null

    //计划详情
    var userDetail: UserPlanDetail? = null


    //动态进度数据源 + 适配器
    val progressData = ObservableArrayList<DynamicInfo>()
    /**
     * Each DynamicInfo is bound to the item layout through the BR.entity variable.
     */
    val progressItemBinding = ItemBinding.of<DynamicInfo>(BR.entity, R.layout.item_plan_sentiment)

    /**
     * Adds spacing only at the list ends: the first item gets a 16dp top offset, and the last item
     * gets a third of listMarginBottom at the bottom (e.g. 300 gives 100). A single-item list gets
     * both offsets.
     */
    val progressItemDecoration = object : RecyclerView.ItemDecoration() {
        val margin10 = DimensionUtils.getDp(16)
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            parent.adapter?.apply {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = margin10
                }
                if (parent.getChildAdapterPosition(view) == itemCount - 1) {
                    outRect.bottom = listMarginBottom / 3
                }
            }
        }
    }

    /**
     * Shows a confirmation dialog; the post is deleted only when the positive button is pressed.
     */
    private fun confirmDeleteDynamic(info: DynamicInfo) {
        val activity = AppManager.getAppManager().currentActivity()
        CommonDialog.CommonDialogBuilder(activity)
            .setDialogType(DialogType.TAURUS_MULTI_DIALOG)
            .setTitle("确认删除动态")
            .setPositiveButton("删除", object : DialogMenuProvider.OnMenuClickListener {
                override fun onClick(dialog: CommonDialog) {
                    deleteDynamic(info)
                }
            })
            .create().show()
    }

    /**
     * Does extra view work after the default data binding: listeners are set again on every bind,
     * so each one captures that bind's info and position.
     */
    val progressAdapter = object : BindingRecyclerViewAdapter<DynamicInfo>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
            val info = progressData[position]
            val tvLikeCount = holder.itemView.findViewById<TextView>(R.id.tv_like_count)
            val lottieLike = holder.itemView.findViewById<SafeLottieAnimationView>(R.id.lottie_like)
            val dynamicsCardView = holder.itemView.findViewById<DynamicsCardView>(R.id.dynamic_card)
            // The card's comment text is read after initData so that the menu's share action can
            // carry it as copy text.
            dynamicsCardView.initData(info, "sentiment_list", false)
            val commentContent = dynamicsCardView.getCommentContent()
            holder.itemView.findViewById<View>(R.id.iv_comment).setOnClickListener(SafeClickListener2 {
                // Both comment icons open the detail page with the same extra query string, which
                // is appended to the base scheme by goDynamicDetail.
                goDynamicDetail(holder.itemView.context, info, "&key_location=2&input_comments_if_need=1")
                PlanSentimentLogger.clickFeedComment(info)
            })
            holder.itemView.findViewById<View>(R.id.iv_comment_count).setOnClickListener(SafeClickListener2 {
                goDynamicDetail(holder.itemView.context, info, "&key_location=2&input_comments_if_need=1")
                PlanSentimentLogger.clickFeedComment(info)
            })
            val llComment = holder.itemView.findViewById<LinearLayout>(R.id.ll_comment)
            setCommentText(llComment, info)
            holder.itemView.findViewById<View>(R.id.iv_more).setOnClickListener(SafeClickListener2 {
                displayReportDeleteDialog(info, commentContent)
                PlanSentimentLogger.clickMenu(info)
            })
            // Sets the like animation to its final or initial frame directly, so a rebound row
            // shows the current like state without playing the animation.
            lottieLike.progress = (if (info.isLike) 1f else 0f)
            lottieLike.setOnClickListener(SafeClickListener2 {
                commentDynamicLike(info, lottieLike, tvLikeCount)
                PlanSentimentLogger.clickFeedLike(info)
            })
            dynamicsCardView.setOnClickListener(SafeClickListener2 {
                goDynamicDetail(holder.itemView.context, info)
                PlanSentimentLogger.clickFeedItem(info)
            })

            //cardView内部的点击事件
            dynamicsCardView.setFollowRequestCallBack {
                PlanSentimentLogger.clickAuthorFollow(info)
            }
            dynamicsCardView.setClickImageCallBack {
                // position + 1 makes the logged index 1-based; the first row is logged as 1.
                PlanSentimentLogger.clickImage(info, position + 1)
            }
            dynamicsCardView.setClickCardCallBack {
                goDynamicDetail(dynamicsCardView.context, info)
            }

            PlanSentimentLogger.displayFeed(info, position + 1)
        }
    }

    /**
     * Shows up to two comment previews. With 0 the container is hidden; with 1 only the first
     * entry is added; any other value adds the first two entries. Old views are removed first,
     * because recycled rows keep the previous row's previews.
     */
    private fun setCommentText(llComment: LinearLayout, info: DynamicInfo) {
        val comments = info.comments
        if (comments == 0L) {//没评论
            gone(llComment)
        } else if (comments == 1L) {
            llComment.removeAllViews()
            llComment.addView(createSpanStr(info, 0))
            visible(llComment)
        } else {
            llComment.removeAllViews()
            llComment.addView(createSpanStr(info, 0))
            llComment.addView(createSpanStr(info, 1))
            visible(llComment)
        }
    }


    /**
     * Builds one preview line. If the comment at pos has a username, the text is the username, a
     * separator, an image marker when the comment has media, then the comment. For example,
     * username "Ann" gives a colored span over indices 0 to 3. If the username is empty, the view
     * is returned with no text and no click listener.
     */
    private fun createSpanStr(info: DynamicInfo, pos: Int): TextView {
        val activity = AppManager.getAppManager().currentActivity()
        val tv = TaurusTextView(activity)
        tv.setTextSize(14f)
        tv.maxLines = 1
        tv.setTextColor(ResourcesUtil.getColor(R.color.text_sub_color))
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.bottomMargin = DimensionUtils.getDp(4)
        tv.layoutParams = layoutParams

        val commentInfo: CommentInfo? = info.commentList.getSafeOrNull(pos)

        val hasImg = commentInfo?.mediaResources?.isNotEmpty() ?: false
        val photo = if (hasImg) "【图片】" else ""
        if (!StringUtils3.isEmpty(commentInfo?.username)) {
            val fullStr = commentInfo?.username + " : $photo " + commentInfo?.comment
            val content = SpannableString(fullStr)
            val span = ForegroundColorSpan(ResourcesUtil.getColor(R.color.taurus_app_color))
            // The span starts at 0 and has the username's length, so only the name is tinted.
            content.setSpan(span, 0, commentInfo!!.username!!.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            tv.text = content
            tv.setOnClickListener(SafeClickListener2 {
                // Tapping a preview opens the post's detail page with the comment id appended.
                goDynamicDetail(activity, info, "&cid=${commentInfo.commentId}")
            })
        }
        return tv
    }

    /**
     * The menu always has share at index 0. Index 1 is delete when the post's accountId matches
     * the logged-in account, and report otherwise. The selection handler relies on this same
     * order.
     */
    private fun displayReportDeleteDialog(info: DynamicInfo, copyStr: String?) {
        val localMid = LoginManager.getInstance().accountId
        val mid = info.accountId.toString()
        // A null local account id is never treated as the owner, so the user gets the report
        // option.
        val isSelfComment = localMid != null && localMid == mid
        val list = mutableListOf<Pair<String, Int>>()
        list.add("分享" to R.color.taurus_app_color)
        if (isSelfComment) {
            list.add("删除" to R.color.text_comment_menu_delete)
        } else {
            list.add("举报" to R.color.taurus_app_color)
        }
        val activity = AppManager.getAppManager().currentActivity()
        CommonDialog.CommonDialogBuilder(activity)
            .setBottomMenu(list)
            .setBottomEndTextColor(R.color.text_comment_menu_end)
            .setDialogType(DialogType.BOTTOM_COMMENT_MENU)
            .setOnItemSelectListener(object : DialogMenuProvider.OnMenuItemSelectListener {
                override fun onItemSelect(position: Int, dialog: CommonDialog) {
                    when (position) {
                        0 -> {
                            shareComment(info, copyStr)
                        }
                        1 -> {
                            if (isSelfComment) {
                                confirmDeleteDynamic(info)
                            } else {
                                reportConfirmDialog(info)
                            }
                        }
                        else -> {
                        }
                    }
                    // The dialog is dismissed after any selection, including positions with no
                    // action.
                    dialog.dismiss()
                }
            })
            .create().also {
                it.setCancelable(true)
            }.show()
    }


    private fun reportConfirmDialog(info: DynamicInfo) {
        val activity = AppManager.getAppManager().currentActivity()
        CommonDialog.CommonDialogBuilder(activity)
            .setDialogType(DialogType.TAURUS_MULTI_DIALOG)
            .setTitle("确认要举报该动态？")
            .setNegativeButton(com.tencent.qcloud.tuicore.R.string.cancel)
            .setPositiveButton(listener = object : DialogMenuProvider.OnMenuClickListener {
                override fun onClick(dialog: CommonDialog) {
                    reportDynamic(info)
                }
            })
            .show()
    }

    /**
     * Picks a share cover from the first media item that qualifies: an image with a non-empty url,
     * or a video with a non-empty overview. If none qualifies, cover stays null.
     */
    private fun shareComment(info: DynamicInfo, copyStr: String?) {
        var cover: String? = null
        val medias = info.medias
        if (medias != null) {
            for (media in medias) {
                if (media.type == info.image && !media.url.isNullOrEmpty()) {
                    cover = media.url
                    break
                }
                if (media.type == info.video && !media.overview.isNullOrEmpty()) {
                    cover = media.overview
                    break
                }
            }
        }


        val activity = AppManager.getAppManager().currentActivity()
        val popupView = XPopup.Builder(activity)
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .asCustom(
                ShareCommentDialog(
                    AppManager.getAppManager().currentActivity(),
                    "DYNAMIC",
                    info.id.toString(),
                    copyStr
                    , cover, info.shareContent
                )
            )
        popupView.show()
    }


    private fun likeAdd() {
        ToastUtils.showToast("点赞成功")
    }

    /**
     * The extra query string is appended only when it is non-empty. The opened post is recorded
     * before navigation, so refreshDetail knows which entry to reload when the user returns.
     */
    private fun goDynamicDetail(context: Context, dynamicInfo: DynamicInfo, lastString: String? = null) {
        var scheme = "sysato://page/dynamic_detail?dynamicId=${dynamicInfo.id}&sourceType=sentiment_list"
        lastString?.let {
            if (!StringUtils3.isEmpty(lastString)) {
                scheme += lastString
            }
        }

        mChoiceDynamicInfo = dynamicInfo
        TaurusRouter.open(context, scheme)
    }

    /**
     * Frozen members are rejected before the membership check, so a frozen non-member sees only
     * the frozen message.
     */
    fun commentDynamicLike(info: DynamicInfo, lottieLike: SafeLottieAnimationView, tvLikeCount: TextView) {
        if (UserManager.getInstance().personalInfo.isFrozenMember) {
            ToastUtils.showToast(R.string.frozen_member_area)
            return
        }
        if (!UserManager.getInstance().personalInfo.isUserMember) {
            ToastUtils.showToast("成为 SYSATO 会员后才能进行此操作")
            return
        }
        CommonRepository.commentDynamicLike(info.likeEvent(), info.id, info.accountId, object : ApiCallback<Void>(this@PlanSentimentViewModel) {
            override fun onSuccess(v: Void?) {
                // The like state is flipped only after the server call succeeds, and the counter
                // and animation then follow the new state.
                info.isLike = !info.isLike
                updateLike(info, lottieLike, tvLikeCount)
            }
        })
    }

    fun deleteDynamic(info: DynamicInfo) {
        CommonRepository.deleteDynamic(info.id, object : ApiCallback<Void>(this@PlanSentimentViewModel) {
            override fun onSuccess(v: Void?) {
                ToastUtils.showToast("删除成功")
                // Resetting to page 1 makes the reload clear the list and rebuild it without the
                // deleted post.
                pageNumber = 1
                fetchPlanSentiment()
            }
        })
    }

    /**
     * Adjusts the local counter rather than refetching. A like adds one and plays the animation.
     * An unlike subtracts one, clamped at zero (0 becomes -1 and then 0), and resets the
     * animation.
     */
    fun updateLike(info: DynamicInfo?, lottieLike: SafeLottieAnimationView, tvLikeCount: TextView) {
        info?.apply {
            if (info.isLike) {
                likeAdd()
                info.likes = info.likes + 1
                lottieLike.playAnimation()
            } else {
                info.likes = info.likes - 1
                if (info.likes < 0) {
                    info.likes = 0
                }
                lottieLike.setProgress(0f)
            }
            tvLikeCount.text = info.getLikeCount()
        }
    }


    /**
     * Does nothing while userDetail is null. On success, page 1 clears the list before adding
     * records, and later pages append.
     */
    fun fetchPlanSentiment() {
        if (userDetail != null) {
            CourseApi.fetchPlanSentiment(userDetail!!.planId, pageNumber, pageSize, object : ApiCallback<DynamicListInfo?>() {
                override fun onError(errorCode: String?, errorMessage: String?) {
                    super.onError(errorCode, errorMessage)
                    // A failed request is shown as the empty state regardless of the page.
                    mShowNoDataEvent.postValue(true)
                }

                override fun onSuccess(dynamic: DynamicListInfo?) {
                    // An empty or missing page posts the no-data event even when pageNumber is
                    // above 1; on page 1 progressData is cleared, on later pages the loaded items stay.
                    if (dynamic?.records == null || dynamic?.records?.size == 0) {
                        if (pageNumber == 1) {
                            progressData.clear()
                        }
                        mShowNoDataEvent.postValue(true)
                    } else {
                        mShowNoDataEvent.postValue(false)
                        if (pageNumber == 1) {
                            progressData.clear()
                        }
                        fragmentResource?.get()?.apply {
                            // Load-more stays on only for a full page: 30 records gives true, 29
                            // gives false. It is skipped if the fragment is gone.
                            setCanLoadMore(dynamic?.records!!.size >= pageSize)
                        }
                        dynamic!!.records.forEach { record ->
                            SysatoLog.d("fetchPlanSentiment accountId = ${record.accountId}  author=${userDetail?.author}")
                            // A record is marked as the plan creator only when author is numeric
                            // and equals the record's accountId, e.g. author "123" and accountId
                            // 123.
                            record.isPlanCreator = userDetail!!.author.let { author ->
                                if (StringUtil.isNum(userDetail!!.author))
                                    author != null && author.toLong() == (record.accountId)
                                else
                                    false
                            }

                        }
                        progressData.addAll(dynamic?.records!!)
                        if (pageNumber == 1) {
                            reloadedEvent.set(true)
                            // notifyChange is called because ObservableField.set does not notify
                            // when the value is already true, and observers must hear every page-1
                            // reload.
                            reloadedEvent.notifyChange()
                        }
                    }
                }
            })
        }
    }

    fun reportDynamic(info: DynamicInfo) {
        CommonRepository.reportDynamic(info.id, "DYNAMIC", object : ApiCallback<Void>(this@PlanSentimentViewModel) {
            override fun onSuccess(dynamic: Void?) {
                ToastUtils.showToast("收到你的举报 我们会尽快处理")
            }

        })
    }

    /**
     * Does nothing unless a post was opened through goDynamicDetail. The stored post is cleared on
     * success and on error, so each opening triggers at most one reload.
     */
    fun refreshDetail() {
        mChoiceDynamicInfo?.let { detail ->
            CommonRepository.getDynamicDetail(detail.id, object : ApiCallback<DynamicInfo>() {
                override fun onSuccess(t: DynamicInfo?) {
                    t?.apply {
                        var choiceIndex = -1
                        // There is no early exit, so if several entries share the id, the last one
                        // is replaced.
                        progressData.forEachIndexed { index, dynamicInfo ->
                            if (dynamicInfo.id == t.id) {
                                choiceIndex = index
                            }
                        }
                        if (choiceIndex in 0..(progressData.size - 1)) {
                            progressData[choiceIndex] = t
                            // The whole list is redrawn because the entry is replaced in place.
                            progressAdapter.notifyDataSetChanged()
                        }
                    }
                    mChoiceDynamicInfo = null
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    super.onError(errorCode, errorMessage)
                    SysatoLog.d("xyz refreshDetail onError")
                    // Only this error code removes the stored post from the list; any other error
                    // leaves the list unchanged.
                    if ("DYNAMIC_100001" == errorCode) {
                        val index = progressData.indexOf(detail)
                        if (index in 0..(progressData.size - 1) && progressData.remove(detail)) {
                            progressAdapter.notifyDataSetChanged()
                        }
                        // Removing the last entry switches the screen to the empty state.
                        if (progressData.size == 0) {
                            mShowNoDataEvent.postValue(true)
                        }
                    }
                    mChoiceDynamicInfo = null
                }

            })
        }
    }
}

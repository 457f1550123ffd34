/*
 * Holds the shared state and actions behind comment lists for courses, feeds, diaries and live
 * series, and leaves the page fetches and result handling to subclasses through getCommentData,
 * getMoreCommentData and commentResult. initCommentData must run first: it sets the comment type,
 * ids and page name that the input hint, loadData requests and the analytics events read.
 * Subclasses call loadData, which fetches a page and then resolves an optional located comment,
 * and pass the result to setupData, which fills an observable list of item models and paging
 * events. Per-item actions (like, copy, share, delete, report, reply) check membership first, then
 * update the list, counts and event bus in place after the server confirms.
 */
package com.sysato.taurus.ui.comment.viewModel

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.fragment.app.FragmentActivity
import com.sysato.taurus.R
import com.sysato.taurus.entity.CourseComment
import com.sysato.taurus.entity.RemarkListInfo
import com.sysato.taurus.ui.course.dialog.CommentInputDialog
import com.sysato.taurus.widget.SafeLottieAnimationView
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.entity.DiaryDetailInfo
import com.sysato.taurus_common.datasource.entity.DynamicInfo
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.dialog.share.ShareCommentDialog
import unnamed.Analytics
import unnamed.AppContext
import unnamed.AppManager
import unnamed.ClipboardUtil
import unnamed.CommentContract
import unnamed.CommonDialog
import unnamed.DialogMenuProvider
import unnamed.EventBus
import unnamed.EventLiveData
import unnamed.ObjectUtils
import com.lxj.xpopup.XPopup
import unnamed.ResourceHelper
import unnamed.ApiCallback
import unnamed.RoleUtils
import unnamed.StringUtils
import unnamed.TaurusRepository
import unnamed.UserInfoManager

/**
 * Implements CommentContract; one instance serves one comment screen, so the located comment
 * cache, loading flag and located-completed flag carry over between page loads of that screen.
 */
abstract class BaseCommentModel(application: Application) : BaseViewModel(application),
    CommentContract {
    /**
     * setupData only compares this against 2: when the first load yields an empty list,
     * mLocateEvent carries true only if this is 2.
     */
    var mLocateType = 0
    /**
     * Null until setupData runs; then it is true when that call pinned a located comment at the
     * top of the list.
     */
    var isLocationData: Boolean? = null
    var commentType: String? = null
    /**
     * initCommentData stores liveId here on every call, but seriesId() exposes it only when
     * isLiveSeries is true; the loadData defaults and the id fallback in commentAndReply read it
     * directly.
     */
    private var liveSeriesId: String? = null
    private var isLiveSeries = false
    var contentId: String? = null
    /**
     * Sent as the analytics page; logClickLike, logClickReply and the reply result handler compare
     * it with content_comment_thread and feed_detail to choose which fields to log.
     */
    private var pageName: String = "content_detail"
    private var dynamicInfo: DynamicInfo? = null
    var mDiaryInfo: DiaryDetailInfo? = null
    internal var sourceId: String? = null
    /**
     * Resolved once at construction from the application context; bitmapMap returns this same map
     * on every read.
     */
    private val roleBitmaps = RoleUtils.getCoachOrOfficialRoleBitmap(
        AppContext.getContext()
    )
    //头像角标
    val bitmapMap: Map<String, Bitmap>
        get() = roleBitmaps

    /**
     * Starts with the avatar URL that UserInfoManager holds when this model is created; nothing
     * here refreshes it afterwards.
     */
    val avatarsField = ObservableField(
        UserInfoManager.getInstance().personalInfo.avatarUrl
    )

    /**
     * Carries the code and message of a failed remarkList request made by loadData.
     */
    val errorCodeEvent: EventLiveData<Pair<String?, String?>> = EventLiveData()
    /**
     * getCommentTip sets this to the input hint text that matches commentType.
     */
    val commentTipEvent: ObservableField<String> = ObservableField()
    /**
     * Fires true when a loaded page reports a total comment count of exactly zero.
     */
    val commentNoneEvent: EventLiveData<Boolean> = EventLiveData()
    /**
     * Fires at most once per instance, when setupData leaves the list empty; see
     * isLocatedCompleted.
     */
    val mLocateEvent: EventLiveData<Boolean> = EventLiveData()

    /**
     * Passed to CommentInputDialog and logged as thread_id on thread pages.
     */
    var threadId: String? = null
    /**
     * When true, subjective comments get a share entry in the bottom menu, and deleting them sets
     * the total to -1 instead of a count.
     */
    var isCommentDetail = false

    /**
     * loadData sets this before the request and clears it on both success and error; canLoadMore
     * answers false while it is true, so scrolling cannot start a second page request.
     */
    var isLoading = false
    /**
     * Latches after the first empty-list locate event, so later empty pages do not fire
     * mLocateEvent again.
     */
    var isLocatedCompleted = false
    /**
     * 定位评论Comment
     */
    var locationCourseComment: CourseComment? = null

    protected val mPageName: String
        get() = pageName

    /**
     * Returns null for screens that are not live series even when a live id was passed in, so
     * analytics and the input dialog get a series id only for live series.
     */
    fun seriesId(): String? {
        return if (isLiveSeries) liveSeriesId else null
    }

    protected val getSourceId: String?
        get() = sourceId
    protected fun getDynamicInfo(): DynamicInfo? {
        return dynamicInfo
    }

    abstract override fun getMoreCommentData()
    abstract override fun getCommentData()
    abstract fun commentResult(
        commentField: ObservableField<CourseComment?>?, commentInfo: CourseComment
    )

    /**
     * Needs the paging pair that setupData posts; with no value yet it answers false. Example:
     * pair (2, 25) and 20 items gives true; 25 items gives false.
     */
    protected fun canLoadMore(
        item: ObservableList<CourseCommentItemModel>,
        numPair: EventLiveData<Pair<Int, Int>>
    ): Boolean {
        val pair = numPair.value
        return pair != null && !isLoading && item.size < pair.second
    }

    /**
     * Joins the display time and location with one space; a null comment gives an empty string.
     */
    fun getTimeLocation(comment: ObservableField<CourseComment?>): String {

        val courseComment = comment.get()
        val timeLocation = if (courseComment != null) {
            courseComment.displayTime + " " + courseComment.location
        } else {
            ""
        }

        return timeLocation

    }

    protected fun isLiveSeries(): Boolean {
        return isLiveSeries
    }

    /**
     * Reads commentType, so it must run after initCommentData assigns it; the LIVE_SERIES type set
     * for live series falls to the default hint.
     */
    private fun getCommentTip() {
        when (commentType) {
            "DYNAMIC" -> commentTipEvent.set(AppContext.getContext().getString(R.string.content_dynamic_comment_hint))
            "GROUP_DIARY" -> commentTipEvent.set(ResourceHelper.getString(R.string.group_diary_comment_input_hint))
            else -> commentTipEvent.set(
                AppContext.getContext().getString(R.string.content_comment_hint)
            )
        }
    }

    /**
     * Stores the screen's ids and flags, then sets the input hint. For a live series, LIVE_SERIES
     * replaces the passed commentType before the hint is chosen.
     */
    override fun initCommentData(
        liveId: String?,
        commentType: String?,
        contentId: String?,
        sourceId: String?,
        isLiveSeries: Boolean,
        pageName: String,
        dynamicInfo: DynamicInfo?,
        diaryInfo: DiaryDetailInfo?
    ) {
        liveSeriesId = liveId
        this.commentType = if (isLiveSeries) "LIVE_SERIES" else commentType
        this.contentId = contentId
        this.isLiveSeries = isLiveSeries
        this.pageName = pageName
        this.dynamicInfo = dynamicInfo
        this.mDiaryInfo = diaryInfo
        this.sourceId = sourceId
        // Runs last because the hint depends on the commentType assigned above.
        getCommentTip()
    }

    /**
     * The defaults come from the values stored by initCommentData. commentId is not sent with the
     * list request; it only names a comment that loadSingle resolves afterwards, and the callback
     * receives the page together with that comment or null.
     */
    protected fun loadData(
        url: String,
        seriesId: String? = liveSeriesId,
        commentType: String? = this.commentType,
        pageSize: Int = 10,
        current: Int = 1,
        commentId: String? = null,
        callback: (RemarkListInfo, CourseComment?) -> Unit
    ) {
        isLoading = true
        TaurusRepository.getInstance().remarkList(
            url,
            seriesId,
            commentType,
            pageSize,
            current,
            object : ApiCallback<RemarkListInfo>() {
                // On failure no callback runs; the error goes out through errorCodeEvent.
                override fun onError(code: String?, msg: String?) {
                    isLoading = false
                    errorCodeEvent.value = Pair(code, msg)
                }

                override fun onSuccess(remarkListInfo: RemarkListInfo?) {
                    super.onSuccess(remarkListInfo)
                    isLoading = false
                    // A null body clears the loading flag but never reaches the callback.
                    if (remarkListInfo == null) return
                    // Without a commentId, loadSingle answers null at once, so the callback runs
                    // synchronously inside this success handler.
                    loadSingle(commentId) {
                        callback(remarkListInfo, it)
                    }
                }
            })
    }

    /**
     * Turns one page of results into item models. Page 1 replaces the list; later pages append to
     * it. A located comment is pinned at the top only when its isTopic flag equals isTopic, and
     * afterwards the paging pair and the load-more flag are refreshed.
     */
    protected open fun setupData(
        result: RemarkListInfo,
        comment: CourseComment?,
        items: ObservableList<CourseCommentItemModel>,
        numEvent: EventLiveData<Pair<Int, Int>>,
        commentField: ObservableField<Boolean>?,
        totalEvent: EventLiveData<Int?>,
        isTopic: Boolean = false
    ) {
        // A negative totalCommentCount updates neither event; zero reports an empty thread instead
        // of posting a total.
        if (result.totalCommentCount > 0) {
            totalEvent.value = result.totalCommentCount
        } else if (result.totalCommentCount == 0) {
            commentNoneEvent.value = true
        }
        if (result.current == 1) {
            items.clear()
        }
        var hasComment = false
        /**
         * 如果是topic comment 的时候不添加顶部主观题
         */
        if (comment != null && comment.isTopic == isTopic) {
            val obj = CourseCommentItemModel(
                this,
                ObservableField(comment),
                ObservableBoolean(true)
            )
            items.add(obj)
            hasComment = true
        }
        // Reflects only whether this call pinned a comment.
        isLocationData = hasComment

        for (info in result.records) {
            // Records whose id matches the located comment are skipped so it is not listed twice;
            // this test ignores isTopic, so a located comment with a different isTopic is neither
            // pinned nor listed.
            if (info.commentId != comment?.commentId) {
                val itemModel = CourseCommentItemModel(this, ObservableField(info))
                items.add(itemModel)
            }
        }
        // Pairs the current page with the total count; canLoadMore compares the list size with the
        // second value.
        val pair = Pair(result.current, result.total)
        numEvent.value = pair
        // notifyChange makes observers update even when the boolean value did not change.
        commentField?.set(canLoadMore(items, numEvent))
        commentField?.notifyChange()

        // Example: with mLocateType 2, an empty first result posts true once; any other type posts
        // false.
        if (items.isEmpty() && !isLocatedCompleted) {
            isLocatedCompleted = true
            mLocateEvent.value = mLocateType == 2
        }
    }

    /**
     * True only on the comment detail screen for a comment marked subjective; it decides whether
     * the menu starts with a share entry.
     */
    private fun isCommentDetailSubjective(itemModel: CourseCommentItemModel): Boolean {
        if (isCommentDetail) {
            val comment: CourseComment? = itemModel.courseCommentInfo.get()
            if (comment != null && comment.subjective) {
                return true
            }
        }
        return false
    }

    /**
     * Offers share (detail screen and subjective comments only), copy, and then delete for a
     * comment the current account wrote or report for anyone else's. When comment is given, it is
     * the reply being acted on and itemModel holds its parent; otherwise the item's own comment is
     * used.
     */
    fun showBottomSelectDialog(
        items: ObservableList<CourseCommentItemModel>,
        itemModel: CourseCommentItemModel,
        comment: CourseComment? = null,
        totalEvent: EventLiveData<Int?>
    ) {
        // The membership getter shows its own toast when it refuses.
        if (!isUserMember) return
        val activity = AppManager.getAppManager().currentActivity()

        if (activity != null && activity is FragmentActivity) {
            Analytics.buriedPointV2(pageName, "display") { map ->
                map["element_name"] = "popover"
                map["modal_name"] = "comment_share"
                val courseCommentInfo: CourseComment? = itemModel.courseCommentInfo.get()
                map["comment_id"] = courseCommentInfo?.commentId
                map["feed_id"] = dynamicInfo?.id.toString()
            }
            // Ownership check: compares the logged-in account id with the reply's author when a
            // reply is passed, otherwise with the item's author.
            val s = LoginManager.getInstance()
                .accountId == (comment?.accountId
                ?: ((itemModel.courseCommentInfo.get() as CourseComment?)?.accountId))
            val context = AppManager.getAppManager().currentActivity()
            val resources = context.resources
            val texts = java.util.ArrayList<Pair<String, Int>>()
            if (isCommentDetailSubjective(itemModel)) texts.add(
                Pair(
                    resources.getString(R.string.rating_result_page_share),
                    R.drawable.ic_pop_share
                )
            )
            texts.add(Pair(resources.getString(R.string.content_dynamic_copy), R.drawable.ic_pop_share))
            if (s) texts.add(
                Pair(
                    resources.getString(R.string.com_delete),
                    R.drawable.ic_pop_delete
                )
            ) else texts.add(Pair(resources.getString(R.string.content_dynamic_report), R.drawable.ic_pop_share))
            // The bottom-end text colour marks the last entry, which is always delete or report.
            val dialog = CommonDialog.CommonDialogBuilder(context).setBottomMenu(texts).setBottomEndTextColor(
                R.color.color_warning_text
            ).setDialogType(DialogType.BOTTOM_COMMENT_MENU)
                .setOnItemSelectListener(object : DialogMenuProvider.OnMenuItemSelectListener {
                    override fun onItemSelect(position: Int, dialog: CommonDialog) {
                        // Menu positions shift with the optional share entry. With share: 0 is
                        // share, 1 is copy, 2 is delete or report. Without it: 0 is copy, 1 is
                        // delete or report, and -1 never matches, so share cannot run.
                        if (position == if (isCommentDetailSubjective(itemModel)) 0 else -1) {
                            shareComment(itemModel, context)
                        } else if (position == if (isCommentDetailSubjective(itemModel)) 1 else 0) {
                            val courseComment: CourseComment? = itemModel.courseCommentInfo.get()
                            if (courseComment != null) {
                                // Copies the reply text when a reply was passed, otherwise the
                                // item's text.
                                copy(comment?.comment ?: courseComment.comment)
                            }
                        } else if (position == if (isCommentDetailSubjective(itemModel)) 2 else 1) {
                            if (s) {
                                deleteComment(items, itemModel, comment, totalEvent)
                            } else {
                                reportConfirmDialog(itemModel, comment, context)
                            }
                        }
                        // The dialog is dismissed after every selection, including positions that
                        // match no branch.
                        dialog.dismiss()
                    }
                }).create()

            dialog.setCancelable(true)
            dialog.show()
        }
    }

    /**
     * Without a current activity, only a toast suggesting long press is shown; any exception from
     * logging or the clipboard is caught and printed.
     */
    private fun copy(comment: String?) {
        try {
            Analytics.buriedPointV2(pageName, "click") { map ->
                map["element_name"] = "operate_button"
                map["click_select"] = "copy"
            }
            val activity = AppManager.getAppManager().currentActivity()
            if (ObjectUtils.isNull(activity)) {
                ToastUtils.showToast(R.string.content_copy_success_use_long_press)
                return
            }

            ClipboardUtil.copyText(activity, comment)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reading this shows a toast when the account is banned, so it works as a check with a side
     * effect rather than a plain flag.
     */
    private val isNotBanned: Boolean
        get() {
            if (UserInfoManager.getInstance().personalInfo.banned) {
                ToastUtils.showToast(R.string.com_info_has_been_blacklisted)
                return false
            }
            return true
        }

    /**
     * Mini accounts pass with no further checks; otherwise a frozen member or a non-member gets a
     * toast and false. Each read can show a toast.
     */
    private val isUserMember: Boolean
        get() {
            val personalInfo = UserInfoManager.getInstance().personalInfo
            if (personalInfo.isMini) return true

            if (personalInfo.isFrozenMember) {
                ToastUtils.showToast(R.string.feed_unavailable_frozen)
                return false
            }

            if (!personalInfo.isUserMember) {
                ToastUtils.showToast(ToastUtils.ToastPosition.STRONG, R.string.com_not_vip)
                return false
            }

            return true
        }

    /**
     * The like state flips only after the server accepts, and likeEvent() is read before the flip,
     * so it reflects the state being changed from. Nothing happens for non-members or an empty
     * field.
     */
    fun commentLike(commentField: ObservableField<CourseComment?>, animationView: SafeLottieAnimationView) {
        if (!isUserMember) {
            return
        }
        val comment = commentField.get()

        if (comment != null) {

            TaurusRepository.getInstance().commentLike(
                comment.likeEvent(),
                comment.accountId,
                comment.commentId,
                object : ApiCallback<Void>() {
                    override fun onSuccess(aVoid: Void?) {
                        super.onSuccess(aVoid)
                        // Changes the comment in place; the notifyChange at the end is what makes
                        // bound views redraw.
                        comment.isLike = !comment.isLike
                        // Broadcasts the new like state to other listeners of event_like.
                        EventBus.get("event_like", Boolean::class.javaObjectType).post(comment.isLike)
                        if (comment.isLike) {
                            comment.likedCount += 1
                            animationView.playAnimation()
                        } else {
                            comment.likedCount -= 1
                            // Unliking resets the animation to its first frame instead of playing
                            // it.
                            animationView.progress = 0F
                        }
                        logClickLike(comment.isLike, comment)
                        commentField.notifyChange()
                    }
                })
        }
    }

    /**
     * Resolves the located comment for loadData. An empty id answers null at once, and a cached
     * comment is returned without a request. A failed fetch answers null and leaves the cache
     * empty, so the next load tries again.
     */
    private fun loadSingle(
        commentId: String?,
        callback: ((remarkListInfo: CourseComment?) -> Unit)
    ) {
        if (!StringUtils.isEmpty(commentId)) {
            if (locationCourseComment != null) {
                callback(locationCourseComment)
            } else {
                TaurusRepository.getInstance().singleCommentInfo(
                    commentId,
                    object : ApiCallback<CourseComment>() {
                        override fun onError(code: String?, msg: String?) {
                            super.onError(code, msg)
                            callback(null)
                        }

                        override fun onSuccess(courseComment: CourseComment?) {
                            super.onSuccess(courseComment)
                            // A null body leaves the cache empty, so the next call fetches again.
                            locationCourseComment = courseComment
                            callback(courseComment)
                        }


                    })
            }
        } else callback(null)
    }

    /**
     * Thread pages add the thread id, a FEED or CONTENT type (FEED when a dynamic id other than 0
     * is present) and whether the comment is a reply ("1" when not subjective). When diary info is
     * present, its fields are added and element_name is overwritten with comment_like_button.
     */
    private fun logClickLike(isLike: Boolean, comment: CourseComment) {
        Analytics.buriedPointV2(pageName, "click") { map ->
            if (mPageName == "content_comment_thread") {
                map["thread_id"] = threadId
                map["comment_type"] =
                    if ((dynamicInfo?.id ?: 0) != 0L) "FEED" else "CONTENT"
                map["is_appraise_reply"] = if (comment.subjective) "0" else "1"
            }
            map["element_name"] =
                if (isLike) "appraise_comment" else "undo_appraise_comment"
            map["content_id"] = contentId
            map["comment_id"] = comment.commentId
            map["feed_id"] = dynamicInfo?.id?.toString()
            map["livecourse_series_id"] = seriesId()
            mDiaryInfo?.apply {
                map["element_name"] = "comment_like_button"
                map["diary_type"] = bizType
                map["diary_id"] = id
                map["diary_undertaker_type"] = if (isGroupType) "1" else "0"
                map["diary_account_id"] = authorId
                map["nickname"] = authorName
                map["team_id"] = groupId.toString()
                // jump_state is "1" only for the four biz types listed.
                map["jump_state"] = if (bizType == "COMPLETED_COURSE" ||
                    bizType == "COMPLETED_PLAN" ||
                    bizType == "GROUP_CURRENT_RANK_NOTICED" ||
                    bizType == "GROUP_PREVIOUS_RANK_SETTLED"
                ) "1" else "0"
            }
        }
    }

    /**
     * Only subjective comments fill the share fields; for other comments the dialog opens with a
     * null id, text, image and share content.
     */
    private fun shareComment(
        itemModel: CourseCommentItemModel, context: Activity
    ) {
        Analytics.buriedPointV2(pageName, "click") { map ->
            map["element_name"] = "operate_button"
            map["click_select"] = "share"
        }
        var commentId: String? = null
        var comment: String? = null
        var image: String? = null
        var shareContent: String? = null
        val courseComment: CourseComment? = itemModel.courseCommentInfo.get()

        if (courseComment != null && courseComment.subjective) {
            commentId = courseComment.commentId
            comment = courseComment.comment
            shareContent = courseComment.shareContent
            val mediaResources = courseComment.mediaResources
            if (mediaResources != null) {
                // the first image with a url is shared
                for (mediaResourceBean in mediaResources) {
                    if (mediaResourceBean.isImage() && !mediaResourceBean.url.isNullOrEmpty()) {
                        image = mediaResourceBean.url
                        break
                    }
                }
            }
        }

        // Destroyed on dismiss, so each share opens a new dialog.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .asCustom(
                ShareCommentDialog(
                    context,
                    "COURSE_LEVEL2_COMMENT",
                    commentId,
                    comment,
                    image,
                    shareContent
                )
            )
            .show()
    }

    /**
     * 添加评论/回复
     */
    fun commentAndReply(
        commentField: ObservableField<CourseComment?>? = null,
        commentId: String? = null,
        replyId: String? = null,
        replyName: String? = null,
        commentType: String? = "COMMENT",
        dynamicTopClick: String? = "commentbox_top",
        totalEvent: EventLiveData<Int?>,
        groupId: Long? = null
    ) {
        // Logged before the checks, so a refused click is still recorded.
        logClickReply(commentId, dynamicTopClick)
        // Short-circuits: a non-member never reaches the ban check, so at most one toast appears.
        if (!isUserMember || !isNotBanned) return

        val activity = AppManager.getAppManager().currentActivity()
        if (activity != null) {
            // The target id falls back to the raw live id when no commentId is given, while
            // seriesId() passes a series id only for live series.
            val inputDialog = CommentInputDialog(activity)
                .setCommentParam(
                    commentId ?: liveSeriesId,
                    commentType,
                    replyId,
                    replyName,
                    contentId,
                    pageName,
                    threadId,
                    seriesId(),
                    groupId
                )
                .setCommendInputListener(object : CommentInputDialog.CommentResultListener {
                    // Analytics run for every result, including null; the count update and
                    // subclass handling run only for a non-null comment.
                    override fun commentResult(courseComment: CourseComment?) {
                        Analytics.buriedPointV2(mPageName, "click") { map ->
                            if (mPageName == "feed_detail") {
                                map["element_name"] = "comment_send"
                                dynamicInfo?.apply {
                                    map["user_role"] = getPublishRole()
                                    map["feed_id"] = id.toString()
                                    map["content_id"] = contentId
                                    map["account_id"] = accountId.toString()
                                    map["nickname"] = username
                                    map["picture_quantity"] = multiImgStrLog()
                                }
                            } else {
                                if (mPageName == "content_comment_thread") {
                                    if (replyId.isNullOrEmpty()) {
                                        map["element_name"] =
                                            "submit_comment"
                                    } else {
                                        map["element_name"] =
                                            "reply_send"
                                        map["comment_type"] =
                                            if ((dynamicInfo?.id
                                                    ?: 0) != 0L
                                            ) "FEED" else "CONTENT"
                                    }
                                } else {
                                    map["element_name"] =
                                        "submit_comment"
                                }
                                map["content_id"] = contentId
                                map["comment_id"] = commentId
                                map["feed_id"] = dynamicInfo?.id?.toString()
                                map["livecourse_series_id"] = seriesId()
                                map["comment_has_image"] =
                                    courseComment?.mediaResources?.let { if (it.size > 0) "y" else "n" }
                            }
                        }

                        if (courseComment != null) {
                            // A missing total counts as 0, so the first comment sets it to 1.
                            val count = (totalEvent.value ?: 0) + 1
                            totalEvent.value = count
                            EventBus.get("event_comment_changed", Boolean::class.javaObjectType).post(null)
                            // Qualified so it calls this model's abstract commentResult rather
                            // than the listener's own method.
                            this@BaseCommentModel.commentResult(commentField, courseComment)
                        }
                    }
                })
                .setShowSyncDynamicView(false)
            inputDialog.show()
        }
    }

    /**
     * Logs one of three shapes. Feed detail logs the dynamic's fields. A diary screen logs diary
     * fields with comment_button or comment_reply, depending on whether commentId is null. Any
     * other screen logs ids, with an element name that depends on whether it is the thread page.
     */
    private fun logClickReply(commentId: String?, dynamicTopClick: String?) {
        Analytics.buriedPointV2(pageName, "click") { map ->
            if (mPageName == "feed_detail") {
                map["element_name"] = dynamicTopClick
                dynamicInfo?.apply {
                    map["user_role"] = getPublishRole()
                    map["feed_id"] = id.toString()
                    map["content_id"] = contentId
                    map["account_id"] = accountId.toString()
                    map["nickname"] = username
                    map["picture_quantity"] = multiImgStrLog()
                }
            } else {
                if (mDiaryInfo != null) {
                    mDiaryInfo?.apply {
                        map["element_name"] =
                            if (commentId == null) "comment_button" else "comment_reply"
                        map["diary_type"] = bizType
                        map["diary_id"] = id
                        map["diary_undertaker_type"] = if (isGroupType) "1" else "0"
                        map["diary_account_id"] = authorId
                        map["nickname"] = authorName
                        map["team_id"] = groupId.toString()
                        map["jump_state"] = if (bizType == "COMPLETED_COURSE" ||
                            bizType == "COMPLETED_PLAN" ||
                            bizType == "GROUP_CURRENT_RANK_NOTICED" ||
                            bizType == "GROUP_PREVIOUS_RANK_SETTLED"
                        ) "1" else "0"
                    }
                } else {
                    map["element_name"] =
                        if (mPageName == "content_comment_thread") "input_comment_field" else "input_comment"
                    map["comment_id"] = commentId
                    map["content_id"] = contentId
                    map["thread_id"] = threadId
                    map["livecourse_series_id"] = seriesId()
                }
            }
        }
    }

    /**
     * Reports the reply when one is given, otherwise the item's comment; nothing is sent when the
     * item holds no comment, and only a success shows feedback.
     */
    private fun remarkAccuse(itemModel: CourseCommentItemModel, comment: CourseComment?) {
        val courseCommentInfo: CourseComment? = itemModel.courseCommentInfo.get()
        if (courseCommentInfo != null) {
            TaurusRepository.getInstance().remarkAccuse(
                comment?.commentId ?: courseCommentInfo.commentId,
                object : ApiCallback<Void>() {
                    override fun onSuccess(aVoid: Void?) {
                        super.onSuccess(aVoid)
                        ToastUtils.showToast(R.string.feed_reported)
                    }
                })
        }
    }

    /**
     * Deletes the reply when comment is given, otherwise the item's whole comment, and updates the
     * list and the total after the server confirms.
     */
    private fun deleteComment(
        items: ObservableList<CourseCommentItemModel>,
        itemModel: CourseCommentItemModel,
        comment: CourseComment?,
        total: EventLiveData<Int?>
    ) {
        Analytics.buriedPointV2(pageName, "click") { map ->
            map["element_name"] = "operate_button"
            map["click_select"] = "delete"
        }
        val parentComment: CourseComment? = itemModel.courseCommentInfo.get()
        if (parentComment != null) {
            TaurusRepository.getInstance().remarkDelete(
                comment?.commentId ?: parentComment.commentId,
                object : ApiCallback<Void>() {
                    override fun onSuccess(aVoid: Void?) {
                        super.onSuccess(aVoid)
                        // A top-level delete removes the item from the list; a reply delete edits
                        // the parent in place.
                        if (comment == null) {
                            items.remove(itemModel)
                        } else {
                            val itemComment: CourseComment? = itemModel.courseCommentInfo.get()
                            itemComment?.let {
                                // Runs only when the parent holds a reply list; with none, the
                                // server delete still succeeds, but the replied count and the
                                // local list here stay unchanged.
                                it.subReplyList?.let { list ->
                                    parentComment.repliedCount -= 1
                                    parentComment.isDelete = true
                                    list.remove(comment)
                                    itemModel.courseCommentInfo.notifyChange()
                                }
                            }
                        }
                        // Posts -1 for a subjective comment on the detail screen, with no count
                        // arithmetic.
                        if (isCommentDetail && parentComment.subjective) {
                            total.value = -1
                        } else {
                            // Removing a top-level comment from a list also removes its replies
                            // from the total: a total of 10 with 3 replies becomes 6. Deleting a
                            // reply, or deleting on the detail screen, subtracts 1. A null total
                            // becomes 0.
                            total.value = total.value?.let { count ->
                                if (comment == null && !isCommentDetail) {
                                    count - 1 - parentComment.repliedCount
                                } else {
                                    count - 1
                                }
                            } ?: 0
                        }
                        ToastUtils.showToast(R.string.com_comment_deleted)
                        // Tells other listeners that the set of comments changed.
                        EventBus.get("event_comment_changed", Boolean::class.javaObjectType).post(null)
                    }
                })
        }
    }

    /**
     * Asks for confirmation first; only the positive button sends the report, and cancel does
     * nothing.
     */
    private fun reportConfirmDialog(
        itemModel: CourseCommentItemModel,
        comment: CourseComment?,
        activity: Activity
    ) {
        Analytics.buriedPointV2(pageName, "click") { map ->
            map["element_name"] = "operate_button"
            map["click_select"] = "report"
        }
        CommonDialog.CommonDialogBuilder(activity).setDialogType(DialogType.TAURUS_MULTI_DIALOG)
            .setTitle(R.string.com_confirm_report_comment)
            .setNegativeButton(
                com.tencent.qcloud.tuicore.R.string.cancel
            ).setPositiveButton(
                listener = object : DialogMenuProvider.OnMenuClickListener {
                    override fun onClick(dialog: CommonDialog) {
                        remarkAccuse(itemModel, comment)
                    }
                })
            .show()
    }
}

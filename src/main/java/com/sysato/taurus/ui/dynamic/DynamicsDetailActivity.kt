/*
 * Shows the detail screen for one feed post. It reads the post id and options from the launching
 * intent, shows a loading placeholder and asks the view model for the post, then fills the card,
 * the like and follow controls and the embedded comment list. View-model events drive the UI: a
 * detail event reveals the content and starts the comment list, error events swap in an empty or
 * retry state, and like and follow events update counters and buttons from the cached detail
 * value. The scroll position fades the author header in, pages comments at the bottom, and is used
 * to jump to the comment section or to one comment once layout settles.
 */
package com.sysato.taurus.ui.dynamic

import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.dynamic.DynamicsCardView
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.entity.DynamicInfo
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.dialog.share.ShareCommentDialog
import com.sysato.taurus_common.image.ImageDownloader
import me.jessyan.autosize.AutoSizeCompat
import unnamed.CommonDialog
import unnamed.DialogMenuProvider
import unnamed.DynamicsDetailBinding
import unnamed.PhotoPicker
import com.lxj.xpopup.XPopup
import unnamed.RoleUtils
import unnamed.RouterFacade
import unnamed.SafeClickListener2
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import unnamed.ThreadUtils3
import unnamed.CommentDraftCache
import unnamed.DensityUtils
import unnamed.StringUtils2
import unnamed.gone
import unnamed.visible

/**
 * Registered under this route path so other screens can open it by path; the intent extras read in
 * initData are its inputs.
 */
@Route(path = "/taurus/DynamicsDetailActivity")
class DynamicsDetailActivity : BaseActivity<DynamicsDetailBinding, DynamicsDetailViewModel>() {

    companion object {
        private const val GAME_DETAIL = "game_detail"
        private const val RHYTHM_CARNIVAL_DETAIL = "rhythm_carnival_detail"
    }

    private var cardFragment: DynamicsCardView? = null
    /**
     * Scroll distance in pixels over which the header cross-fades; it stays 0 until initData sets
     * it to 55dp.
     */
    private var mScrollHeight: Float = 0F

    /**
     * Created on first access; onDestroy calls stop(), so it is created there even if nothing
     * downloaded.
     */
    private val imageDownloader: ImageDownloader by lazy {
        ImageDownloader()
    }

    /**
     * Loading placeholder shown before the first result; handleLayoutVisible hides it on both
     * success and error.
     */
    private var mSkeletonScreen: SkeletonScreen? = null
    /**
     * Kept in a field so the same instance can be removed later: by itself after a locate, by the
     * locate-comment event, before a replacement is added, and in onDestroy.
     */
    private var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_dynamics_detail
    }

    override fun initVariableId(): Int {
        return 81
    }

    /**
     * On the main thread, every resources lookup re-applies the global density adaptation before
     * returning, so views measured or inflated there use the adapted density; other threads get
     * resources unchanged.
     */
    override fun getResources(): Resources {
        if (ThreadUtils3.isUiThread()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }
        return super.getResources()
    }

    override fun initData() {
        viewModel.run {
            mSourceType = intent.getStringExtra("sourceType")
            mDynamicId = intent.getStringExtra("dynamicId")
            // The post id must parse as a Long: a null id makes the !! throw, and a non-numeric
            // one makes toLong throw; both are caught, so the screen finishes and returns before
            // any loading starts.
            try {
                mDynamicId!!.toLong()
            } catch (e: Exception) {
                this@DynamicsDetailActivity.finish()
                return
            }
            mCid = intent.getStringExtra("cid")
            val location = intent.getStringExtra("key_location")
            // The location tag is parsed only when the extra is non-empty; the value 2 later asks
            // getCommentData to scroll to the comment section.
            if (!StringUtils2.isNullOrEmpty(location)) mLocateCommentTag = location!!.toInt()
            val inputComment = intent.getStringExtra("input_comments_if_need")
            // A value of 1 asks handleKeyBoardDisplay to open the comment editor once the comment
            // list reports in.
            if (!StringUtils2.isNullOrEmpty(inputComment)) mDisplayKeyBoard =
                inputComment!!.toInt()
        }
        // Example: at density 2.0 this gives 110 px of fade distance.
        mScrollHeight = DensityUtils.dp2pxFloat(this, 55f)
        // The placeholder covers loadingView until handleLayoutVisible hides it.
        mSkeletonScreen = Skeleton.bind(binding.loadingView)
            .shimmer(false).load(R.layout.layout_skeleton_views_nums).show()
        // The result arrives later through mDynamicDetailEvent or mDynamicErrorEvent, both
        // observed in initViewObservable.
        viewModel.getDynamicDetail()
    }

    override fun initViewObservable() {
        // Retry re-issues the same detail request; success and failure again go through the two
        // detail events.
        binding.errorRetryView.reLoadData {
            viewModel.getDynamicDetail()
        }

        // The count is stored in the comment view's own view model, where
        // editCommentOrScrollComment reads it, and is shown formatted in likeCountText.
        binding.commentView.setCommentNumEvent(this, Observer {
            binding.commentView.binding.viewModel.commentTotalFile.set(it)
            binding.likeCountText.text = viewModel.getTotalCommentNumStr(it)
        })

        // The comment view sends a boolean here; only the first true value can open the editor,
        // and only when the intent asked for it.
        binding.commentView.setNoneCommentEvent(this, Observer {
            handleKeyBoardDisplay(it)
        })

        binding.scrollView.setOnScrollChangeListener(
            View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                val offsetY = scrollY.toFloat()
                // Cross-fade from author text to user header. Example with 110 px: scrollY 55
                // gives percent 0.5, so both have alpha 0.5; at scrollY 11 the percent is exactly
                // 0.1, so the header is not yet clickable because the test is strict.
                if (offsetY <= mScrollHeight) {
                    val percent: Float = offsetY / mScrollHeight
                    binding.authorText.alpha = 1 - percent
                    binding.userLayout.alpha = percent
                    binding.userLayout.isClickable = percent > 0.1F
                } else {
                    binding.authorText.alpha = 0F
                    binding.userLayout.alpha = 1F
                    binding.userLayout.isClickable = true
                }
                //判断是否滚动到底部
                if (!binding.scrollView.canScrollVertically(1)) {
                    loadMore()
                }
            })

        binding.editComment.setOnClickListener(SafeClickListener2 {
            writeComment("commentbox_bottom")
        })

        binding.bottomLayout.setOnClickListener(SafeClickListener2 {
            // Once the scroll has reached the comment view's top, a tap opens the editor; above
            // that point the tap either scrolls down to the comments or opens the editor.
            if (binding.scrollView.scrollY >= binding.commentView.top) {
                writeComment("commentbox_bottom")
            } else {
                editCommentOrScrollComment()
            }
        })

        // Tapping the cover image closes the screen.
        binding.coverImage.setOnClickListener(SafeClickListener2 {
            finish()
        })

        // Runs on each detail emission: the first load, a retry, or a reload after a comment
        // change. Each time it reveals the content, rebinds the card and re-initialises the
        // comment list.
        viewModel.mDynamicDetailEvent.observe(this, Observer { dynamicInfo ->
            handleLayoutVisible(true)
            binding.noDynamicComment.gone()
            handleDynamicDetail(dynamicInfo)
            getCommentData(dynamicInfo)
        })

        viewModel.mDynamicErrorEvent.observe(this, Observer {
            // Error code DYNAMIC_100001 shows only the empty-state view, without a toast or retry;
            // any other code shows a toast and the retry view with the server message.
            if (it.first == "DYNAMIC_100001") {
                handleLayoutVisible(false)
                binding.noDynamicComment.visible()
            } else {
                ToastUtils.showToast(it.second)
                handleLayoutVisible(false, true, it.second)
                binding.noDynamicComment.gone()
            }
        })

        binding.thumbUpLayout.setOnClickListener(SafeClickListener2 {
            viewModel.commentDynamicLike()
        })

        binding.userLayout.setOnClickListener(SafeClickListener2 {
            routePersonalDetail()
        })

        binding.taurusButton.setOnClickListener(SafeClickListener2 {
            followRequest()
        })

        // The follow state is read from the current detail value, not from the event payload; if
        // no detail has loaded, nothing changes.
        viewModel.mUpdateFollowStatus.observe(this, Observer {
            val info = viewModel.mDynamicDetailEvent.value
            if (info != null) {
                binding.taurusButton.setText(info.getFollowStatusString())
                binding.taurusButton.setBackgroundResource(if (info.isFoucs()) R.drawable.bg_button_follow_grey else R.drawable.bg_button_follow_blue)
                binding.taurusButton.setTextColor(
                    if (info.isFoucs()) ContextCompat.getColor(
                        this,
                        R.color.gray_2D2D2D
                    ) else ContextCompat.getColor(this, R.color.white)
                )
            }
        })

        // COMMENT_10006 from the comment list is handled like DYNAMIC_100001: the content is
        // hidden and the empty-state view is shown.
        binding.commentView.observeErrorCodeEvent(this, Observer {
            if (it.first == "COMMENT_10006") {
                handleLayoutVisible(false)
                binding.noDynamicComment.visible()
            }
        })

        // The like flag is read after the view model's request. If liked, the count goes up, the
        // animation plays and a toast shows; if unliked, the count goes down but never below 0, so
        // 0 becomes -1 and is then set back to 0.
        viewModel.mDynamicLikeEvent.observe(this, Observer {
            //点赞更新
            val info = viewModel.mDynamicDetailEvent.value
            if (info != null) {
                if (info.isLike) {
                    likeAdd()
                    info.likes++
                    binding.lottieView.playAnimation()
                } else {
                    info.likes--
                    if (info.likes < 0) info.likes = 0
                    binding.lottieView.progress = 0F
                }
                binding.timeText.text = info.getLikeCount()
            }
        })

        // The menu dialog is shown first and the click is logged after, with role, content id and
        // author id taken from the loaded detail (null if none).
        binding.tvMenu.setOnClickListener(SafeClickListener2 {
            displayReportDeleteDialog()
            viewModel.logDynamic(
                "click",
                "feed_more_button",
                viewModel.mDynamicDetailEvent.value?.getPublishRole(),
                viewModel.mDynamicId,
                viewModel.mDynamicDetailEvent.value?.getContentId(),
                viewModel.mDynamicDetailEvent.value?.accountId?.toString()
            )
        })

        // Any comment-change broadcast reloads the whole post, and the new detail emission
        // re-initialises the comment list as well.
        RouterFacade.get("event_comment_changed").observe(this, Observer {
            viewModel.getDynamicDetail()
        })

        // The payload is cast to Boolean; true only shows the like toast, while counts and
        // animation are left to mDynamicLikeEvent.
        RouterFacade.get("event_like").observe(this, Observer {
            if (it as Boolean) { //点赞更新
                likeAdd()
            }
        })
    }

    private fun handleKeyBoardDisplay(isKeyBoard: Boolean) {
        // This works once: the flag is reset to 0 before opening the editor, so later true events
        // do nothing.
        if (viewModel.mDisplayKeyBoard == 1) {
            if (isKeyBoard) {
                viewModel.mDisplayKeyBoard = 0
                writeComment("commentbox_bottom")
            }
        }
    }

    private fun editCommentOrScrollComment() {
        // If there are comments and more content lies below, a tap scrolls to the comments; with
        // zero comments, or when already at the end, it opens the editor.
        val commentCount = binding.commentView.binding.viewModel.commentTotalFile.get()
        // Scroll to the comments while there are any and the list is not at its end, otherwise open the editor
        if (commentCount != 0 && binding.scrollView.canScrollVertically(1)) {
            locateComment()
        } else {
            writeComment("commentbox_bottom")
        }
    }

    /**
     * isForceShow overrides the visibility given by the model; text, background and color are only
     * updated when the button ends up visible. The only call here uses the default false.
     */
    private fun handleSubscribeBtn(dynamicInfo: DynamicInfo, isForceShow: Boolean = false) {
        if (isForceShow) {
            binding.taurusButton.visibility = View.VISIBLE
        } else {
            binding.taurusButton.visibility = dynamicInfo.getFollowBtnVisible()
        }
        if (binding.taurusButton.visibility == View.VISIBLE) {
            binding.taurusButton.setText(dynamicInfo.getFollowStatusString())
            binding.taurusButton.setTaurusBackGroundResource(if (dynamicInfo.isFoucs()) R.drawable.button_follow_grey_background else R.drawable.button_follow_blue_background)
            binding.taurusButton.setTextColor(
                if (dynamicInfo.isFoucs()) ContextCompat.getColor(
                    this,
                    R.color.gray_2D2D2D
                ) else ContextCompat.getColor(this, R.color.white)
            )
        }
    }

    private fun handleDynamicDetail(dynamicInfo: DynamicInfo) {
        initDynamicCard(dynamicInfo)
        binding.tvMenu.visible()
        // Setting progress jumps to the liked end frame or the start frame without playing, so
        // reloads show the state without animating.
        if (dynamicInfo.isLike) {
            binding.lottieView.progress = 1F
        } else {
            binding.lottieView.progress = 0F
        }
        handleSubscribeBtn(dynamicInfo)
    }

    private fun handleLayoutVisible(
        isShow: Boolean,
        isError: Boolean = false,
        errorMsg: String? = null
    ) {
        // The skeleton is always hidden first, whatever the outcome. The retry view shows the
        // message with its own title bar hidden on error and is hidden otherwise. isShow toggles
        // the divider, scroll view and edit bar together.
        mSkeletonScreen?.hide()
        if (isError) {
            binding.errorRetryView.binding.titleBar.setViewPlaceHolderVisibility(false)
            binding.errorRetryView.binding.titleBar.gone()
            binding.errorRetryView.show(errorMsg)
        } else {
            binding.errorRetryView.hide()
        }
        if (isShow) {
            binding.divider.visible()
            binding.scrollView.visible()
            binding.editLayout.visible()
        } else {
            binding.divider.gone()
            binding.scrollView.gone()
            binding.editLayout.gone()
        }
    }

    private fun followRequest() {
        val info = viewModel.mDynamicDetailEvent.value
        // Does nothing if no detail has loaded. Unfollowing needs confirmation from a one-item
        // bottom menu; following is sent at once.
        if (info != null) {
            if (info.isFoucs()) {
                val dialog: List<Pair<String, Int>> =
                    mutableListOf(getString(R.string.unfollow) to R.color.gray_2D2D2D)
                CommonDialog.CommonDialogBuilder(this).setBottomMenu(dialog)
                    .setBottomEndText(R.string.cancel)
                    .setDialogType(DialogType.BOTTOM_COMMENT_MENU)
                    .setOnItemSelectListener(object : DialogMenuProvider.OnMenuItemSelectListener {
                        override fun onItemSelect(position: Int, dialog: CommonDialog) {
                            // Only the single item at position 0 sends the request; any selection
                            // closes the menu.
                            if (position == 0) {
                                viewModel.followRequest()
                            }
                            dialog.dismiss()
                        }
                    }).create().run {
                        setCancelable(true)
                        show()
                    }
            } else {
                viewModel.followRequest()
            }
        }
    }

    private fun getCommentData(info: DynamicInfo) {
        // The comment list is keyed by post id with type "DYNAMIC", plus the optional cid, the
        // content id and the locate tag from the intent.
        binding.commentView.initCommentData(
            viewModel.mDynamicId,
            "DYNAMIC",
            viewModel.mCid,
            info.getContentId(),
            false,
            locateType = viewModel.mLocateCommentTag,
            pageName = "feed_detail",
            dynamicInfo = info
        )
        //定位到具体cid
        if (!TextUtils.isEmpty(viewModel.mCid) || viewModel.mLocateCommentTag == 2) {
            // A layout listener is added when a specific cid was requested or when the tag is 2.
            locationCidItem()
        }

        //定位到评论
        binding.commentView.setLocateCommentEvent(this, Observer {
            if (it && viewModel.mLocateCommentTag == 2) {
                viewModel.mLocateCommentTag = 0
                binding.commentView.viewTreeObserver.removeOnGlobalLayoutListener(
                    mOnGlobalLayoutListener
                )
                locateComment()
            }
        })
    }

    private fun initDynamicCard(dynamicInfo: DynamicInfo) {
        // Setting binding.dynamicInfo refreshes the data-bound views; the card view gets the same
        // info plus the source type.
        binding.dynamicInfo = dynamicInfo
        //动态卡片内容
        binding.cardView.initData(dynamicInfo, viewModel.mSourceType)
    }

    /**
     * Public entry that asks the comment view for the next page; the scroll listener calls it at
     * the bottom.
     */
    fun loadMore() {
        binding.commentView.loadMore()
    }

    private fun locateComment() {
        // Posting waits until the comment view's pending layout is done, so its top is current.
        // The check skips the scroll if the activity is finishing or destroyed by then.
        binding.commentView.post {
            if (!isDestroyed && !isFinishing)
                binding.scrollView.smoothScrollTo(
                    0,
                    binding.commentView.top
                )
        }
    }

    private fun locateCidCommentItem(itemTop: Int) {
        binding.commentView.post {
            // itemTop is added to the comment view's top to give a position in the scroll content.
            // Example: comment view top 1200 and item top 300 scroll to 1500.
            if (!isDestroyed && !isFinishing)
                binding.scrollView.smoothScrollTo(
                    0,
                    itemTop + binding.commentView.top
                )
        }
    }

    //自动定位到具体cid
    private fun locationCidItem() {
        // Any earlier listener is removed first, so only one locate listener is registered at a
        // time.
        mOnGlobalLayoutListener?.let {
            binding.commentView.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        // Runs on every layout pass until isLocationData gives a non-null value, so a null result
        // keeps waiting. True scrolls to the item; false with tag 2 falls back to the comment
        // section; either non-null result removes the listener.
        mOnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val isLocation = binding.commentView.isLocationData()
            isLocation?.run {
                if (this) {
                    val itemTop =
                        binding.commentView.getItemTop(binding.commentView.top)
                    locateCidCommentItem(itemTop)
                } else {
                    if (viewModel.mLocateCommentTag == 2) {
                        viewModel.mLocateCommentTag = 0
                        locateComment()
                    }
                }
                binding.commentView.viewTreeObserver.removeOnGlobalLayoutListener(
                    mOnGlobalLayoutListener
                )
            }
        }
        binding.commentView.viewTreeObserver.addOnGlobalLayoutListener(
            mOnGlobalLayoutListener
        )
    }

    private fun displayReportDeleteDialog() {
        // Opening the menu is logged as a popover display before the dialog is built.
        viewModel.logDynamic(
            "display", "popover", null, viewModel.mDynamicId,
            viewModel.mDynamicDetailEvent.value?.getContentId(),
            viewModel.mDynamicDetailEvent.value?.accountId?.toString(),
            modalName = "feed_share"
        )
        var dialog: CommonDialog? = null
        val accountId = LoginManager.getInstance().accountId
        // The user owns the post only if logged in and the account id string equals the post
        // author's id; with no detail loaded, the right side is null and this is false.
        val isOwner =
            accountId != null && accountId == viewModel.mDynamicDetailEvent.value?.accountId?.toString()
        val menus: MutableList<Pair<String, Int>> = mutableListOf(
                getString(R.string.share) to R.color.gray_2D2D2D
        )
        if (isOwner) {
            menus.add(getString(R.string.commons_delete) to R.color.OBRed)
        } else {
            menus.add(getString(R.string.report) to R.color.gray_2D2D2D)
        }
        dialog = CommonDialog.CommonDialogBuilder(this).setBottomMenu(menus)
            .setBottomEndTextColor(R.color.black_31333C)
            .setDialogType(DialogType.BOTTOM_COMMENT_MENU)
            .setOnItemSelectListener(object : DialogMenuProvider.OnMenuItemSelectListener {
                override fun onItemSelect(position: Int, dialog: CommonDialog) {
                    // Position 0 is always share; position 1 is delete for the owner and report
                    // for everyone else, matching the menu order built above.
                    when (position) {
                        0 -> {
                            shareComment()
                        }
                        1 -> {
                            if (isOwner) {
                                confirmDeleteDynamic()
                            } else {
                                reportConfirmDialog()
                            }
                        }
                    }
                    dialog.dismiss()
                }
            }).create()
        dialog.run {
            setCancelable(true)
            show()
        }
    }

    private fun confirmDeleteDynamic() {
        // The delete choice is logged right away; the post is only deleted if the positive button
        // in the next dialog is pressed.
        viewModel.logDynamic(
            "click", "operate_button",
            feedId = viewModel.mDynamicId, clickSelect = "delete"
        )
        CommonDialog.CommonDialogBuilder(this)
            .setDialogType(DialogType.TAURUS_MULTI_DIALOG)
            .setTitle(R.string.delete_tips)
            .setPositiveButton(R.string.commons_delete, object : DialogMenuProvider.OnMenuClickListener {
                override fun onClick(dialog: CommonDialog) {
                    viewModel.deleteDynamic()
                }
            }).create().show()
    }

    private fun likeAdd() {
        // Shown both for the like event and for the broadcast like event.
        ToastUtils.showToast(R.string.app_publish_like_add_tip)
    }

    private fun routePersonalDetail() {
        // Does nothing if no detail has loaded. Otherwise it opens the author's home page using
        // the author's roles and account id, then logs the click with the author's nickname.
        val info = viewModel.mDynamicDetailEvent.value
        if (info != null) {
            RoleUtils.gotoPersonalHomePage(
                this, info.roles,
                info.accountId.toString()
            )
            viewModel.logDynamic(
                "click",
                "trends_author",
                viewModel.mDynamicDetailEvent.value?.getPublishRole(),
                viewModel.mDynamicId,
                viewModel.mDynamicDetailEvent.value?.getContentId(),
                viewModel.mDynamicDetailEvent.value?.accountId?.toString(),
                nickName = viewModel.mDynamicDetailEvent.value?.username
            )
        }
    }

    private fun reportConfirmDialog() {
        // The report choice is logged before confirming; reportDynamic runs only on the positive
        // button.
        viewModel.logDynamic(
            "click", "operate_button",
            feedId = viewModel.mDynamicId, clickSelect = "report"
        )
        CommonDialog.CommonDialogBuilder(this)
            .setDialogType(DialogType.TAURUS_MULTI_DIALOG)
            .setTitle(R.string.report_dynamic_confirm_tips)
            .setNegativeButton(com.tencent.qcloud.tuicore.R.string.cancel)
            .setPositiveButton(listener = object : DialogMenuProvider.OnMenuClickListener {
                override fun onClick(dialog: CommonDialog) {
                    viewModel.reportDynamic()
                }
            }).show()
    }

    private fun shareComment() {
        viewModel.logDynamic(
            "click", "operate_button",
            feedId = viewModel.mDynamicId, clickSelect = "share"
        )

        val dynamic = viewModel.mDynamicDetailEvent.value
        var shareImagePath: String? = null
        // The first usable media gives the share image: an image with a non-empty url, or a
        // video's non-empty overview. Entries lacking these are skipped. Example: [video with
        // empty overview, image with url] uses the image url.
        dynamic?.run {
            medias?.let { mediaList ->
                for (media in mediaList) {
                    if (media.type == image &&
                        !media.url.isNullOrEmpty()
                    ) {
                        //图片
                        shareImagePath = media.url
                        break
                    } else if (media.type == video) {
                        if (!media.overview.isNullOrEmpty()) {
                            //视频
                            shareImagePath = media.overview
                            break
                        }
                    }
                }
            }
        }

        // The dialog gets the post id, comment text, chosen image path (null if none found) and
        // the server's share content.
        val mShareDialog =
            ShareCommentDialog(
                this, "DYNAMIC",
                viewModel.mDynamicDetailEvent.value?.id?.toString(),
                cardFragment?.getCommentContent(), shareImagePath,
                viewModel.mDynamicDetailEvent.value?.shareContent
            )

        // The popup is destroyed when dismissed, and dragging is turned off, so it closes only
        // through its own controls.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .asCustom(mShareDialog).show()
    }

    /**
     * 提交评论
     */
    fun writeComment(pageElement: String? = null) {
        // Every call from this screen passes "commentbox_bottom", which is handed on as the page
        // element for the editor.
        binding.commentView.writeComment(pageElement)
    }

    override fun onDestroy() {
        // Removes the locate listener in case the comment data never came, then resets the picker
        // callback, stops downloads and clears the comment draft before the base teardown.
        binding.commentView.viewTreeObserver.removeOnGlobalLayoutListener(
            mOnGlobalLayoutListener
        )
        PhotoPicker.getInstance().resetCallback()
        imageDownloader.stop()
        CommentDraftCache.clearDraft()
        super.onDestroy()
    }

    override fun pageName(): String {
        return "feed_detail"
    }

    override fun pageLogParams(): MutableMap<String, String> {
        // Post fields are added only once a detail has loaded. account_id and publisher_account_id
        // both hold the author's id, and topic_id comes only from the first topic, if any.
        val params = super.pageLogParams()
        viewModel.mDynamicDetailEvent.value?.run {
            params["user_role"] = getPublishRole().orEmpty()
            params["content_id"] = getContentId().orEmpty()
            params["account_id"] = accountId.toString()
            params["nickname"] = username.orEmpty()
            params["publisher_account_id"] = accountId.toString()
            topicInfo?.run {
                if (isNotEmpty()) {
                    params["topic_id"] = this[0].id.toString()
                }
            }
        }
        // These keys are always set, with empty strings when the source, id or image count is
        // missing.
        params["source"] = viewModel.mSourceType.orEmpty()
        params["source_type"] = "APP"
        params["feed_id"] = viewModel.mDynamicId.orEmpty()
        params["picture_quantity"] =
            (viewModel.mDynamicDetailEvent.value?.multiImgStrLog()).orEmpty()
        return params
    }
}

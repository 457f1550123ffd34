/*
 * Shows a single diary post: it reads the post id and locating options from the launching intent,
 * requests the detail from the view model whenever the screen starts, and renders either the post
 * or an error state. A successful result flows from detailInfoEvent into handleDetail, which binds
 * the header, the liked-avatar row and the like animation, and then into getCommentData, which
 * sets up the embedded comment view and may scroll to a comment. Like toggles go through the view
 * model, and likeEvent then patches the cached DiaryDetailInfo in place instead of refetching. The
 * flags cid, locateCommentTag and displayKeyBoard are read once in initData and reset to 0 once
 * they have been acted on.
 */
package com.sysato.taurus.ui.diary

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.entity.DiaryDetailInfo
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.utils.NetImageUrlUtil
import com.sysato.taurus_common.utils.VibratorManager
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import unnamed.isToday
import unnamed.DimensionUtils
import unnamed.DiaryDetailBinding
import unnamed.load
import unnamed.loadCircle
import unnamed.LocalSettings
import unnamed.RoleUtils
import unnamed.RouterFacade
import unnamed.SafeClickListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import unnamed.gone
import unnamed.visible

/**
 * Registered with ARouter under this path, so other screens open it by route string rather than by
 * class.
 */
@Route(path = "/taurus/DiaryDetailActivity")
class DiaryDetailActivity :
    BaseActivity<DiaryDetailBinding, DiaryDetailViewModel>() {

    private var mSourceType: String? = null
    /**
     * Comment id from the intent; it is passed to the comment view as commentResource, and a
     * non-empty value makes getCommentData start locationCidItem.
     */
    private var cid: String? = null
    /**
     * Value 2 asks for one scroll to the top of the comment section after the comments load; it is
     * reset to 0 once used, so later refreshes do not scroll again.
     */
    private var locateCommentTag: Int = 0
    /**
     * Value 1 asks for the comment input to open once, when the comment view reports through
     * setNoneCommentEvent with true; it is reset to 0 after that.
     */
    private var displayKeyBoard: Int = 0

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_diary_detail

    override fun initVariableId(): Int = 81

    /**
     * Lazy, so the manager is only created on the first tap of the media area.
     */
    private val vibrator by lazy { VibratorManager(this) }

    override fun initData() {
        super.initData()

        mSourceType = intent.getStringExtra("sourceType")

        viewModel.diaryId = intent.getStringExtra("diaryId")
        viewModel.preEntrance = intent.getStringExtra("pre_entrance")

        // The id must parse as a Long. A missing id makes the !! throw, and that exception is
        // caught the same way, so either case shows an error toast and closes the screen; the
        // return skips the rest of setup.
        try {
            viewModel.diaryId!!.toLong()
        } catch (e: Exception) {
            ToastUtils.showToast("参数错误")
            finish()
            return
        }

        viewModel.pageName = pageName()

        cid = intent.getStringExtra("cid")

        // Missing or blank extras keep the default 0; non-blank values go through toInt, which
        // throws on non-numeric text.
        val locateComment = intent.getStringExtra("key_location")
        if (!locateComment.isNullOrBlank()) {
            locateCommentTag = locateComment.toInt()
        }
        val inputFocus = intent.getStringExtra("input_comments_if_need")
        if (!inputFocus.isNullOrBlank()) {
            displayKeyBoard = inputFocus.toInt()
        }

        // 头部加载动画
        skeletonScreen = Skeleton.bind(binding.emptyDivider)
            .shimmer(false)
            .load(R.layout.diary_detail_empty)
            .show()
    }

    /**
     * Shown over emptyDivider in initData and hidden by handleLayoutVisible on both success and
     * failure.
     */
    private var skeletonScreen: SkeletonScreen? = null

    override fun initViewObservable() {
        super.initViewObservable()
        // Fires on each successful load, including reloads from onStart and from comment changes,
        // so the card, the bindings and the comment data are rebuilt each time.
        viewModel.detailInfoEvent.observe(this) { data ->
            viewModel.logPageView()

            handleLayoutVisible(true)

            viewModel.setupCardView(
                binding.flContentCard,
                binding.tvContentNote,
                binding.likeAnim
            )

            handleDetail(data)

            gone(binding.llErrorLayout)

            getCommentData(data)
        }
        // The pair holds an error code first and a message second. The three listed codes show the
        // full-page error layout with the message, and 1191_10006 uses a different icon. Any other
        // code shows a toast and the retry view instead.
        viewModel.requestErrorEvent.observe(this) {
            when (it.first) {
                "1191_10004" -> {
                    handleLayoutVisible(false)

                    visible(binding.llErrorLayout)
                    binding.avatarImage.setImageResource(R.drawable.ic_no_group)
                    binding.distanceText.text = it.second
                    return@observe
                }
                "1191_10005" -> {
                    handleLayoutVisible(false)

                    visible(binding.llErrorLayout)
                    binding.avatarImage.setImageResource(R.drawable.ic_no_group)
                    binding.distanceText.text = it.second
                    return@observe
                }
                "1191_10006" -> {
                    handleLayoutVisible(false)

                    visible(binding.llErrorLayout)
                    binding.avatarImage.setImageResource(R.drawable.diary_ugc_deleted)
                    binding.distanceText.text = it.second
                    return@observe
                }
            }

            ToastUtils.showToast(it.second)
            handleLayoutVisible(false, true, it.second)

            gone(binding.llErrorLayout)
        }
        binding.vErrorRetry.reLoadData {
            viewModel.getDiaryDetail()
        }

        // The new count is written back into the cached detail before the total string is rebuilt,
        // so the header text agrees with the comment view.
        binding.courseCommentView.setCommentNumEvent(this) {
            binding.courseCommentView.binding.commentView.setCommentCount(it)
            viewModel.detailInfoEvent.value?.commentCount = it.toLong()
            binding.durationText.text = viewModel.getTotalCommentNumStr()
        }

        binding.courseCommentView.setNoneCommentEvent(this) {
            handleKeyBoardDisplay(it)
        }

        binding.editComment.setOnClickListener(
            SafeClickListener {
                writeComment("commentbox_bottom")
            }
        )
        // When the page is already scrolled to or past the comment section, the input opens right
        // away. Otherwise editCommentOrScrollComment decides whether to scroll first.
        binding.commentRouteLayout.setOnClickListener(
            SafeClickListener {
                if (binding.dynamicsScrollView.scrollY >= binding.courseCommentView.top) {
                    writeComment("commentbox_bottom")
                } else {
                    editCommentOrScrollComment()
                }
            }
        )

        binding.courseCommentView.observeErrorCodeEvent(this) {
        }

        // Requests the next page of comments whenever the scroll view can no longer scroll
        // downward, that is, at the bottom.
        binding.dynamicsScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            if (!binding.dynamicsScrollView.canScrollVertically(1)) {
                binding.courseCommentView.loadMore()
            }
        })

        // A tap on the media area gives a short vibration and toggles the like through the view
        // model.
        binding.mediaContainer.setOnClickListener(
            SafeClickListener {
                vibrator.vibrate(20)
                viewModel.commentDynamicLike()
            }
        )
        // Branches on currentLiked of the cached detail. For example, with likeCount 3 a like
        // gives 4 and appends the current user's avatar, and an unlike gives 2. The easter-egg
        // branch needs a post created today, a workout today, someone else's post and the
        // daily-workout biz type. Its result is passed to logLike as prompted.
        viewModel.likeEvent.observe(this) {
            viewModel.detailInfoEvent.value?.let {
                var prompted = false
                if (it.currentLiked) {
                    // 每日运动打卡帖云一枚
                    if (
                        it.createTime.isToday() &&
                        it.currentWorkoutToday &&
                        !it.isMine &&
                        it.bizType == "PERSONAL_DAILY_WORKOUT"
                    ) {
                        binding.shareAnimation.playAnimation()
                        // The toast is shown only while the LocalSettings flag is unset, and
                        // setting the flag stops later likes from repeating it; the animation
                        // plays every time.
                        if (!LocalSettings.getDiaryEasterEgg()) {
                            ToastUtils.showToast(R.string.toast_get_cloud, ToastUtils.ShowLongToast.LONG)
                            LocalSettings.setDiaryEasterEgg(true)
                        }
                        prompted = true
                    }

                    // 手动更新计数和头像segment
                    it.likeCount += 1
                    binding.likeAnim.playAnimation()
                    LoginManager.getInstance().let { l ->
                        it.likedUsers.add(
                            DiaryDetailInfo.LikedInfo(
                                l.accountId,
                                l.accountInfo.userInfo.avatarUrl
                            )
                        )
                    }
                } else {
                    it.likeCount -= 1
                    // Clamps at zero, so unliking when the count is already 0 leaves it at 0
                    // instead of -1.
                    if (it.likeCount < 0) it.likeCount = 0
                    binding.likeAnim.progress = 0f
                    // Removes every entry whose accountId matches the current user, duplicates
                    // included.
                    LoginManager.getInstance().let { l ->
                        it.likedUsers.removeIf { likeInfo -> likeInfo.accountId == l.accountId }
                    }
                }

                // The thumbs row is hidden when nobody has liked the post. The adapter is notified
                // after this because likedUsers was just changed, and both like labels get the
                // same string from the view model.
                if (it.likeCount > 0) {
                    visible(binding.clThumbsLayout)
                } else {
                    gone(binding.clThumbsLayout)
                }
                (binding.tagFlowLayout.adapter)?.notifyDataChanged()
                binding.nameText.text = viewModel.getLikeCount()
                binding.heartRateText.text = viewModel.getLikeCount()

                viewModel.logLike(prompted)
            }
        }

        RouterFacade.get("event_comment_changed").observe(this) {
            viewModel.getDiaryDetail()
        }
    }

    /**
     * The action string is passed through to the comment view as the source of the input.
     */
    fun writeComment(action: String? = null) {
        binding.courseCommentView.writeComment(action)
    }

    private fun handleKeyBoardDisplay(show: Boolean) {
        if (displayKeyBoard == 1 && show) {
            displayKeyBoard = 0
            writeComment("commentbox_bottom")
        }
    }

    /**
     * Scrolls to the comments only if some exist and the page can still scroll down; otherwise
     * scrolling would not help, so the input opens instead.
     */
    private fun editCommentOrScrollComment() {
        val commentSize = binding.courseCommentView.binding.commentView.commentCountEvent.get()
        if (commentSize != 0 &&
            binding.dynamicsScrollView.canScrollVertically(
                1
            )
        ) {
            locateComment()
        } else {
            writeComment("commentbox_bottom")
        }
    }

    /**
     * p is an offset inside the comment view, so the scroll target is p plus the view's top.
     * Posting waits until layout has run, and the guard skips the scroll once the activity is
     * finishing or destroyed.
     */
    private fun locateCidCommentItem(p: Int) {
        binding.courseCommentView.post {
            if (!isDestroyed && !isFinishing) {
                binding.dynamicsScrollView.smoothScrollTo(
                    0,
                    p + binding.courseCommentView.top
                )
            }
        }
    }

    private fun locateComment() {
        binding.courseCommentView.post {
            if (!isDestroyed && !isFinishing) {
                binding.dynamicsScrollView.smoothScrollTo(
                    0,
                    binding.courseCommentView.top
                )
            }
        }
    }

    /**
     * Kept so that an earlier listener can be removed before a new one is added, and so that
     * setLocateCommentEvent can cancel it.
     */
    private var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Requests the detail each time the screen becomes visible again, for example when returning
     * from another screen.
     */
    override fun onStart() {
        super.onStart()
        viewModel.getDiaryDetail()
    }

    /**
     * Waits through layout passes until isLocationData gives a non-null answer. true scrolls to
     * the target comment item; false with tag 2 scrolls to the top of the comment section. The
     * listener removes itself after the first non-null answer and keeps listening while the answer
     * is null.
     */
    private fun locationCidItem() {
        onGlobalLayoutListener?.let {
            binding.courseCommentView.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        onGlobalLayoutListener =
            ViewTreeObserver.OnGlobalLayoutListener {
                binding.courseCommentView.isLocationData()?.let {
                    if (it) {
                        locateCidCommentItem(binding.courseCommentView.getItemTop(binding.courseCommentView.top))
                    } else if (locateCommentTag == 2) {
                        locateCommentTag = 0
                        locateComment()
                    }
                    binding.courseCommentView.viewTreeObserver
                        .removeOnGlobalLayoutListener(
                            onGlobalLayoutListener
                        )
                }
            }
        binding.courseCommentView.viewTreeObserver
            .addOnGlobalLayoutListener(
                onGlobalLayoutListener
            )
    }

    override fun pageName(): String = "diary_detail"

    /**
     * Runs on each detail load, so the comment view is set up again with the diary id and the
     * fixed series string "GROUP_DIARY".
     */
    private fun getCommentData(data: DiaryDetailInfo) {
        binding.courseCommentView.initCommentData(
            liveCourseId = viewModel.diaryId,
            liveCourseSeriesId = "GROUP_DIARY",
            commentResource = cid,
            locateType = locateCommentTag,
            pageName = "diary_detail",
            diaryInfo = data
        )
        // The layout listener is only registered when there is something to locate: a comment id
        // or a request to jump to the comment section.
        if (TextUtils.isEmpty(cid).not() || locateCommentTag == 2) {
            locationCidItem()
        }
        // A second path to the same scroll. If the comment view reports true while the tag is
        // still 2, the pending layout listener is removed so the scroll happens only once.
        binding.courseCommentView.setLocateCommentEvent(this) {
            if (it && locateCommentTag == 2) {
                locateCommentTag = 0
                binding.courseCommentView.viewTreeObserver
                    .removeOnGlobalLayoutListener(
                        onGlobalLayoutListener
                    )
                locateComment()
            }
        }
    }

    private fun handleDetail(data: DiaryDetailInfo) {
        binding.info = data

        val avatar = NetImageUrlUtil.getAvatarThumbUrl(data.authorAvatarUrl)
        // Group posts show a rounded-square icon and a fixed label, and the icon opens the group
        // page through a flutter route. Other posts show the author's avatar with a default
        // placeholder and the author's name, and the icon opens the author's home page.
        if (data.isGroupType) {
            binding.userIcon.load(avatar, round = 4f)
            binding.contentText.setText(R.string.diary_more_in_this_group)
            binding.userIcon.setOnClickListener(
                SafeClickListener {
                    TaurusRouter.open(
                        this@DiaryDetailActivity,
                        "sysato://flutter/community_group_detail_page?groupId=${data.groupId}"
                    )
                }
            )
        } else {
            binding.userIcon.load(
                avatar,
                R.drawable.ic_sysato_avatar_default,
                placeholderRound = true
            )
            binding.contentText.text = data.authorName
            binding.userIcon.setOnClickListener(
                SafeClickListener {
                    TaurusRouter.goPersonalHomePage(
                        this@DiaryDetailActivity,
                        data.authorId,
                        false
                    )
                }
            )
        }

        // Each liked user becomes one avatar in the flow layout. Tapping an avatar logs the click
        // and opens that user's home page according to their roles.
        binding.tagFlowLayout.adapter = object : TagAdapter<DiaryDetailInfo.LikedInfo>(
            data.likedUsers
        ) {
            // 30 dp avatars with an 8 dp gap, converted to pixels once per adapter.
            private val imageSize = DimensionUtils.getDp(30)
            private val margin = DimensionUtils.getDp(8)

            override fun onSelected(
                position: Int,
                view: View?
            ) {
                super.onSelected(position, view)
                (getItem(position) as DiaryDetailInfo.LikedInfo).let {
                    viewModel.logClickLikeAvatar(it.accountId)
                    RoleUtils.gotoPersonalHomePage(this@DiaryDetailActivity, it.roles, it.accountId, false)
                }
            }

            override fun getView(
                parent: FlowLayout,
                position: Int,
                t: DiaryDetailInfo.LikedInfo
            ): View {
                val v = ImageView(parent.context)
                v.layoutParams = ViewGroup.MarginLayoutParams(imageSize, imageSize)
                    .apply {
                        // Margins only on the top and right, so the avatars line up against the
                        // left edge of each row.
                        setMargins(0, margin, margin, 0)
                    }

                v.loadCircle(
                    NetImageUrlUtil.getAvatarThumbUrl(t.avatarUrl),
                    R.drawable.ic_sysato_avatar_default
                )
                return v
            }
        }

        // Jumps the like animation to its last frame (1) or its first frame (0), so the saved
        // state shows without playing the animation.
        if (data.currentLiked) {
            binding.likeAnim.progress = 1f
        } else {
            binding.likeAnim.progress = 0f
        }
    }

    /**
     * Called with true on success, with false on the three coded errors, and with false, true and
     * the message on other errors. The skeleton is always hidden first, and the retry view is
     * shown only for the last case.
     */
    private fun handleLayoutVisible(
        visible: Boolean,
        showError: Boolean = false,
        errorMsg: String? = null
    ) {
        skeletonScreen?.hide()

        if (showError) {
            binding.vErrorRetry.binding.titleBar.setViewPlaceHolderVisibility(false)
            gone(binding.vErrorRetry.binding.titleBar)
            binding.vErrorRetry.show(errorMsg)
        } else {
            binding.vErrorRetry.hide()
        }

        if (visible) {
            visible(binding.dynamicsScrollView)
            visible(binding.editLayout)
        } else {
            gone(binding.dynamicsScrollView)
            gone(binding.editLayout)
        }
    }
}

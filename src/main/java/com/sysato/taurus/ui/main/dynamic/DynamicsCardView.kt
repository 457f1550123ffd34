/*
 * Binds one post into a card and wires its taps, switching between a full detail form and a
 * shorter list form. initData stores the source page and mode, puts the post into the view model's
 * mDynamicDetailEvent and rebuilds the image grid adapter. handleDynamicDetail then fills the
 * text, badges, media, follow button, attached-entity label and plan progress, and
 * initViewObservable attaches the listeners. Many helpers reread the post from mDynamicDetailEvent
 * instead of taking it as a parameter, so that value must be set before they run. Sentiment list
 * mode (a PLAN_FEEDBACK post with source page sentiment_list) hides the topic row, the badges and
 * some labels.
 */
package com.sysato.taurus.ui.main.dynamic

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSONArray
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.plan.log.PlanSentimentLogger
import com.sysato.taurus.ui.main.widget.dynamic.DynamicMultiGraphAdapter
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.entity.AtUserItem
import com.sysato.taurus_common.datasource.entity.DynamicInfo
import com.sysato.taurus_common.datasource.entity.PlanType
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.image.CustomImageViewerPopupView
import com.sysato.taurus_common.image.DynamicsImageLoader
import com.sysato.taurus_common.image.ImageDetailItem
import com.sysato.taurus_common.image.ImageDownloader
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.websupport.H5Utils
import unnamed.AppContext
import unnamed.BuriedPointTracker
import unnamed.ClipboardUtil
import unnamed.CommonDialog
import unnamed.DebouncedClickSpan
import unnamed.DensityUtils
import unnamed.DialogMenuProvider
import unnamed.DynamicCardBinding
import unnamed.ResourceHelper
import unnamed.RoleUtils
import unnamed.Router
import unnamed.SafeClickListener
import unnamed.SpaceItemDecoration
import unnamed.SpanClickMovementMethod
import unnamed.StringUtils
import unnamed.bindingLayout
import unnamed.WebUrlChecker.checkWebUrl
import unnamed.gone
import unnamed.load
import unnamed.loadDefault
import unnamed.visible

/**
 * Desc:动态详情卡片
 */

class DynamicsCardView : FrameLayout {

    /**
     * Inflated and attached to this frame in the init block; every view the card changes is
     * reached through it.
     */
    private val binding: DynamicCardBinding
    /**
     * Built directly with the application context rather than through a provider, so each card has
     * its own instance. It holds the current post in mDynamicDetailEvent and the follow-status
     * LiveData observed in initViewObservable.
     */
    private val viewModel: DynamicsCardViewModel
    /**
     * The view's own context cast in init; it hosts the image viewer, owns the lifecycle of the
     * follow observer and is passed to the personal-page router.
     */
    private val activity: FragmentActivity
    /**
     * Created on first use, when a viewer's image loader asks it to start a download.
     */
    private val imageDownloader by lazy { ImageDownloader() }

    /**
     * Optional host hooks, each holding one callback that a later setter replaces. The image hook
     * runs after a single-image tap, the card hook only in sentiment list mode, and the follow
     * hook right after viewModel.followRequest is called.
     */
    private var clickImageCallBack: (() -> Unit)? = null

    private var clickCardCallBack: (() -> Unit)? = null

    private var followRequestCallBack: (() -> Unit)? = null

    /**
     * Both are set by initData before anything is bound. sourcePage selects special layouts such
     * as sentiment_list, and isDetailMode picks full text and the detail header over the five-line
     * list form.
     */
    private var sourcePage: String? = null
    private var isDetailMode = true

    companion object {}

    /**
     * Runs after whichever secondary constructor delegated to super, so context is available. The
     * context must be a FragmentActivity, otherwise the cast on the activity line throws.
     */
    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_dynamics_card, this, true)
        viewModel = DynamicsCardViewModel(AppContext.getContext() as Application)
        activity = context as FragmentActivity
        // Exposes the view model to the layout's data-binding expressions.
        binding.viewModel = viewModel
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * 长按帖子复制
     *
     * @param content
     */
    private fun copy(content: String) {
        // Empty text is ignored without logging. Otherwise the copy is logged before the clipboard
        // write, and an exception from either call is printed and swallowed.
        if (StringUtils.isEmpty(content)) {
            return
        }
        try {
            viewModel.logDynamic("click", "operate_button", clickSelect = "copy")
            ClipboardUtil.copyText(context, content)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 控制图片隐藏显示
     *
     * @param isShowSingleImg
     * @param isShowMultiImg
     */
    private fun displayGraphImgs(isShowSingleImg: Boolean, isShowMultiImg: Boolean) {
        //视频播放标志
        binding.ivPlay.gone()
        //单张图片
        if (isShowSingleImg) {
            // The play icon has just been hidden unconditionally; displayImg shows it again for a
            // video. The single image and its container both follow isShowSingleImg.
            binding.dynamicImg.visible()
        } else {
            binding.dynamicImg.gone()
        }
        //单张图片和精简图（视频）
        if (isShowSingleImg) {
            binding.llDynamicImg.visible()
        } else {
            binding.llDynamicImg.gone()
        }

        //多张图片
        (binding.multiGraphRecyclerView.adapter as? DynamicMultiGraphAdapter)?.clearAllData()
        // Grid data was cleared just above whether or not the grid is shown, so a later
        // single-image post does not keep the previous grid's items.
        if (isShowMultiImg) {
            binding.multiGraphRecyclerView.visible()
        } else {
            binding.multiGraphRecyclerView.gone()
        }
    }

    /**
     * 查看单张图片详情
     *
     * @param index
     * @param view
     * @param list
     */
    private fun displayImageDetail(index: Int, view: ImageView, list: ArrayList<ImageDetailItem>) {
        // The viewer opens at index within list, anchored on view, and its loader hands each
        // download to the lazily created imageDownloader. For a four-image post, viewer page 2
        // (the third image) maps to grid cell 3, and page 3 maps to cell 4.
        CustomImageViewerPopupView.create(activity, view, index, list, { popupView, position ->
            if (list.size > 1) {
                // Syncs the viewer's return animation with the grid cell of the paged image,
                // skipping the blank cell of a four-image grid. Only done for several images,
                // since a single image has no grid. This assumes that grid child is attached.
                val gridPosition = if (list.size == 4 && position >= 2) position + 1 else position
                binding.multiGraphRecyclerView.getChildAt(gridPosition).findViewById<ImageView>(R.id.itemDynamicImgView).let { imageView ->
                    popupView.updateSrcView(imageView)
                }
            }
        }, DynamicsImageLoader.CustomImageLoader(activity) {
            imageDownloader.start(it)
        }).show()
    }

    /**
     * 展示单图帖子内容
     *
     * @param info
     * @param ratio
     */
    private fun displayImg(info: DynamicInfo, ratio: Float, video: Boolean) {
        //图片容器
        binding.llDynamicImg.visible()
        binding.dynamicImg.visible()
        // The existing LinearLayout params are changed in place and then reassigned in the load
        // helpers, which is what applies the new size.
        val imgLayoutParams = binding.dynamicImg.layoutParams as LinearLayout.LayoutParams
        if (video) {
            //显示视频标志
            binding.ivPlay.visible()
            // Landscape videos (ratio above 1) get a 260 by 195 dp box. All others, square ones
            // included, get 195 by 260 dp.
            val maxWidth = DensityUtils.dp2px(context, 260)
            val minHeight = DensityUtils.dp2px(context, 195)
            //height=260 & width=195
            if (ratio > 1) {
                imgLayoutParams.apply {
                    width = maxWidth
                    height = minHeight
                }
            } else {
                imgLayoutParams.apply {
                    width = minHeight
                    height = maxWidth
                }
            }
            loadCommonImage(info, imgLayoutParams)
        } else {
            binding.ivPlay.gone()
            val maxWidth = DensityUtils.dp2px(context, 260)
            val minHeight = DensityUtils.dp2px(context, 195)

            //picHeight=260 & widthHeight=117
            val maxHeight = DensityUtils.dp2px(context, 260)
            val minWidth = DensityUtils.dp2px(context, 117)
            // Ratio is width over height. For example, 3.0 gets a fixed 260 by 117 dp box, and 0.3
            // gets 117 by 260 dp with the original-image loader. A ratio of 1.5 gets 260 dp wide
            // and about 173 dp high, and 0.75 gets 195 dp wide and 260 dp high. The wide check
            // runs before ratio > 1, so it wins.
            when {
                ratio >= 2.174f -> {
                    imgLayoutParams.apply {
                        width = maxHeight
                        height = minWidth
                    }
                    loadCommonImage(info, imgLayoutParams)
                }
                ratio <= 0.46f -> {
                    imgLayoutParams.apply {
                        width = minWidth
                        height = maxHeight
                    }
                    // Only very tall images use loadBigImage, which passes the 117 by 260 dp
                    // target size to the loader.
                    loadBigImage(info, minWidth, maxHeight, imgLayoutParams)
                }
                ratio > 1 -> {
                    imgLayoutParams.apply {
                        width = maxWidth
                        height = (maxWidth / ratio).toInt()
                    }
                    loadCommonImage(info, imgLayoutParams)
                }
                // Exact equality holds when width equals height, or when dynamicDetailImageVisible
                // fell back to 1f for missing sizes. The square box is 195 dp on each side.
                ratio == 1f -> {
                    imgLayoutParams.apply {
                        width = minHeight
                        height = minHeight
                    }
                    loadCommonImage(info, imgLayoutParams)
                }
                else -> {
                    imgLayoutParams.apply {
                        width = (maxWidth * ratio).toInt()
                        height = maxWidth
                    }
                    loadCommonImage(info, imgLayoutParams)
                }
            }
        }
    }

    /**
     * 单张图片 / 视频详情
     *
     */
    private fun displaySingleImageDetail() {
        // Walks the medias in order, acts on the first image or video that has a URL, then stops.
        // Nothing happens when the post or its medias are missing.
        val info = viewModel.mDynamicDetailEvent.value ?: return
        val medias = info.medias ?: return
        for (media in medias) {
            if (media.type == info.image && !media.url.isNullOrEmpty()) {
                // A single image opens the viewer at index 0 with a no-op page listener, because
                // there is no grid to keep in step with.
                val list = ArrayList<ImageDetailItem>().apply {
                    add(ImageDetailItem(media.url, media.getThumbUrl(), media.width?.toInt() ?: 0, media.high?.toInt() ?: 0))
                }
                CustomImageViewerPopupView.create(activity, binding.dynamicImg, 0, list, { _, _ -> }, DynamicsImageLoader.CustomImageLoader(activity) {
                    imageDownloader.start(it)
                })
                    .show()
                break
            }
            if (media.type == info.video && !(media.url.isNullOrEmpty())) {
                // A video opens the player screen with its URL, the post id as sourceId and
                // entrance type dynamic. The click is then logged under this card's page name.
                val bundle = Bundle()
                bundle.putString("url", media.url)
                bundle.putString("sourceId", info.id.toString())
                bundle.putString("entranceType", "dynamic")
                Router.getInstance().build("/taurus/VideoPlayActivity").with(bundle).navigation()
                //帖子内视频点击埋点
                BuriedPointTracker.buriedPointV2(pageName(), "click") {
                    it.put("dynamic_id", info.id.toString())
                }
                break
            }
        }
    }

    /**
     * 关注/取消关注 操作
     *
     */
    private fun followRequest() {
        // An already-followed post confirms through a bottom menu with one item, unsubscribe,
        // shown in tomato. A post that is not followed sends the request at once. In both cases
        // the host callback runs right after viewModel.followRequest, and the button is restyled
        // later by the mUpdateFollowStatus observer.
        val info = viewModel.mDynamicDetailEvent.value ?: return
        if (info.isFoucs()) {
            val items = mutableListOf(ResourceHelper.getString(R.string.unSubscription) to R.color.tomato)
            val mDialog =
                CommonDialog.CommonDialogBuilder(context).setBottomMenu(items).setBottomEndText(R.string.cancel)
                    .setDialogType(DialogType.BOTTOM_COMMENT_MENU)
                    .setOnItemSelectListener(object : DialogMenuProvider.OnMenuItemSelectListener {
                        override fun onItemSelect(position: Int, dialog: CommonDialog) {
                            // Only position 0 issues the request; any selection dismisses the
                            // dialog.
                            when (position) {
                                //取消关注
                                0 -> {
                                    viewModel.followRequest()
                                    followRequestCallBack?.invoke()
                                }
                            }
                            dialog.dismiss()
                        }
                    }).create()
            mDialog.setCancelable(true)
            mDialog.show()
        } else {
            viewModel.followRequest()
            followRequestCallBack?.invoke()
        }

    }

    /**
     * 显示详情信息
     *
     */
    private fun handleDynamicDetail(info: DynamicInfo) {
        // Set first so the layout's binding expressions see this post. The steps below run in this
        // order, and the plan block at the end overrides the badge visibility that initIcon set.
        binding.dynamicInfo = info
        //话题信息
        if (info.topicInfo == null || hideTopic()) {
            // hideTopic depends on sourcePage and on the view model's post, and initData sets both
            // before this runs.
            binding.llTopicInfo.gone()
        } else {
            binding.llTopicInfo.visible()
        }
        //教练标识
        initIcon(info)
        //帖子内容
        initContentText(info)
        //图片视频 & 静态单图 & 多图展示
        dynamicDetailImageVisible(info)
        //订阅按钮展示
        handleSubscribeBtn(info, false)
        //若存在静态资源图标 inflate样式
        inflateUpdateViewStub(info)
        //点赞&评论信息
        setFollowInfo(info)
        //语料信息
        this.setCourseInfo(info)

        // Sentiment list mode shows plan progress and hides every user, club and creator badge in
        // both header variants. Creator badges are then re-shown only for the plan's creator.
        val isPlan = isSentiment() && sourcePage == "sentiment_list"
        if (isPlan) {
            binding.llPlanProgressInfo.visible()
            this.setPlanInfo(info)
            binding.ivUserIconList.gone()
            binding.ivClubIconList.gone()
            binding.ivCreatorList.gone()
            binding.ivUserIcon.gone()
            binding.ivClubIcon.gone()
            binding.ivCreator.gone()
            if (isDetailMode) {
                // The creator badge appears only when the plan creator id string equals the
                // poster's account id and that id is positive. For example, creator 42 with
                // account 42 shows it; account 0 never does.
                val hasTitle = if (info.entityInfo?.planInfo?.planCreatorId == info.accountId.toString() && info.accountId > 0) true else false
                if (hasTitle) {
                    binding.ivCreator.visible()
                }
                binding.llDynamicDetail.visible()
                binding.llDynamicList.gone()
            } else {
                val hasSubTitle = if (info.entityInfo?.planInfo?.planCreatorId == info.accountId.toString() && info.accountId > 0) true else false
                if (hasSubTitle) {
                    binding.ivCreatorList.visible()
                }
                binding.llDynamicDetail.gone()
                binding.llDynamicList.visible()
            }


        } else {
            // Outside sentiment list mode the detail header is always used, whatever isDetailMode
            // is, and both creator badges stay hidden.
            binding.llPlanProgressInfo.gone()
            binding.llDynamicDetail.visible()
            binding.llDynamicList.gone()
            binding.ivCreator.gone()
            binding.ivCreatorList.gone()
        }
    }

    /**
     * 控制订阅按钮是否显示
     *
     */
    private fun handleSubscribeBtn(info: DynamicInfo, isSubscribe: Boolean) {
        // The call in handleDynamicDetail passes false, so visibility comes from
        // info.getFollowBtnVisible(). Text and style are refreshed only when the button ends up
        // visible.
        if (isSubscribe) {
            binding.subscribeBtn.visibility = View.VISIBLE
        } else {
            binding.subscribeBtn.visibility = info.getFollowBtnVisible()
        }
        if (binding.subscribeBtn.visibility == View.VISIBLE) {
            binding.subscribeBtn.text = info.getFollowStatusString()
            updateSubscribeBtn(info)
        }
    }

    /**
     * 控制部分话题是否展示话题位置
     *
     * @return
     */
    private fun hideTopic(): Boolean {
        // True for the rhythm carnival and game detail pages and for sentiment list mode;
        // handleDynamicDetail then hides the topic row.
        return ("rhythm_carnival_detail" == sourcePage) || ("game_detail" == sourcePage) || (isSentiment() && sourcePage == "sentiment_list")
    }

    /**
     * 详情文本内容
     *
     */
    private fun initContentText(info: DynamicInfo) {
        // handleDynamicContent fills the builder and returns the @-user ranges. Each range gets a
        // tomato color span and a click span over the same start and end, and the movement method
        // lets the text view deliver those clicks.
        val spannableStringBuilder = SpannableStringBuilder()
        val atUsers = info.handleDynamicContent(spannableStringBuilder)
        binding.spannableTextView.movementMethod = SpanClickMovementMethod.get()
        for (atUser in atUsers) {
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.tomato)),
                atUser.startIndex,
                atUser.endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(object : DebouncedClickSpan() {
                override fun performAction() {
                    routeJumpUrl(atUser.jumpUrl)
                    // Every range routes through routeJumpUrl, but only TYPE_AT ranges are also
                    // logged with their jump URL.
                    if (AtUserItem.TYPE_AT == atUser.type) {
                        BuriedPointTracker.buriedPointV2(pageName(), "click") {
                            it.put("jump_url", atUser.jumpUrl)
                        }
                    }
                }
            }, atUser.startIndex, atUser.endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (spannableStringBuilder.isNotEmpty()) {
            // Detail mode shows all lines and no see-all label. List mode caps the text at five
            // lines with an end ellipsis. It decides the label on the next pre-draw, once the new
            // text has been laid out.
            if (isDetailMode) {
                binding.spannableTextView.maxLines = Int.MAX_VALUE
                binding.spannableTextView.text = spannableStringBuilder
                binding.tvSeeAll.gone()
            } else {
                val detailObserver = binding.spannableTextView.viewTreeObserver
                detailObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // The listener removes itself after one check and returns false, which
                        // cancels that one drawing pass. A line count of 5 or more shows the
                        // label.
                        if (binding.spannableTextView.lineCount >= 5) {
                            binding.tvSeeAll.visible()
                        } else {
                            binding.tvSeeAll.gone()
                        }
                        binding.spannableTextView.viewTreeObserver.removeOnPreDrawListener(this)
                        return false
                    }
                })
                binding.spannableTextView.ellipsize = TextUtils.TruncateAt.END
                binding.spannableTextView.maxLines = 5
                binding.spannableTextView.text = spannableStringBuilder
            }
        } else {
            // Empty content still replaces the old text and hides the label.
            binding.spannableTextView.text = spannableStringBuilder
            binding.tvSeeAll.gone()
        }
    }

    /**
     * 教练标识设置信息
     *
     */
    private fun initIcon(info: DynamicInfo) {
        // Coaches get the drawable from getCoachIcon, and others get a level image loaded from
        // getUserLevelStr. A null value hides the badge in either case.
        if (info.isCoach()) {
            val icon = info.getCoachIcon()
            if (icon == null) {
                binding.ivUserIcon.gone()
            } else {
                binding.ivUserIcon.visible()
                binding.ivUserIcon.setImageDrawable(icon)
            }
        } else {
            val levelUrl = info.getUserLevelStr()
            if (levelUrl == null) {
                binding.ivUserIcon.gone()
            } else {
                binding.ivUserIcon.visible()
                loadDefault(binding.ivUserIcon, levelUrl)
            }
        }
        // Hidden first, so a repeated initData for a non-member does not keep a badge from the
        // previous post; it is shown only when memberOf is true.
        binding.ivClubIcon.gone()
        info.clubMemberInfo?.let {
            if (it.memberOf) {
                binding.ivClubIcon.apply {
                    visible()
                    load(it.icon)
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initMultiGraphAdapter() {
        // A three-column grid with no item animator, so refreshes appear without change
        // animations. setHasFixedSize tells the RecyclerView that adapter changes do not alter its
        // own size.
        binding.multiGraphRecyclerView.itemAnimator = null
        val gridLayoutManager = GridLayoutManager(context, 3)
        binding.multiGraphRecyclerView.layoutManager = gridLayoutManager
        if (binding.multiGraphRecyclerView.itemDecorationCount == 0) {
            binding.multiGraphRecyclerView.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(context, 5), DensityUtils.dp2px(context, 5)))
        }
        binding.multiGraphRecyclerView.setHasFixedSize(true)
        binding.multiGraphRecyclerView.adapter = DynamicMultiGraphAdapter()
    }

    private fun isSentiment(): Boolean {
        // Reads the post from the view model, so it is false until initData sets it.
        return "PLAN_FEEDBACK" == viewModel.mDynamicDetailEvent.value?.entityInfo?.entityType
    }

    /**
     * 按课程类别取直播背景图
     *
     * @param code 课程类别
     */
    internal fun liveBg(code: String): Int {
        // Maps a course category code to a live background drawable. Any code not listed uses the
        // default background, the same one as the stretching and posture codes.
        return when (code) {
            "COMBAT_TRAINNING" -> R.mipmap.live_bg_combat
            "STRENGTH_TRAINNING", "CHALLENGE", "HIIT" -> R.mipmap.live_bg_strength
            "YOGA", "PILATES", "PRE_POST_NATAL" -> R.mipmap.live_bg_yoga
            "BARRE", "CARDIO_DANCE" -> R.mipmap.live_bg_dance
            "STRECHING", "POSTURE_CORRECTION" -> R.mipmap.live_bg_default
            else -> R.mipmap.live_bg_default
        }
    }

    /**
     * Both loaders assign the resized params before loading, which is what makes the sizes chosen
     * in displayImg take effect. This one passes an explicit target size and an empty completion
     * callback; loadCommonImage uses the placeholder drawable instead.
     */
    private fun loadBigImage(info: DynamicInfo, width: Int, height: Int, params: LinearLayout.LayoutParams) {
        binding.dynamicImg.layoutParams = params
        with(DynamicsImageLoader) {
            binding.dynamicImg.loadOriginImg(activity, info.getImageUrl(), width, height) { }
        }
    }

    private fun loadCommonImage(info: DynamicInfo, params: LinearLayout.LayoutParams) {
        binding.dynamicImg.layoutParams = params
        loadDefault(binding.dynamicImg, info.getImageUrl(), 0, R.drawable.dynamic_img_placeholder)
    }

    /**
     * 路由至小组邀请
     *
     */
    private fun routeInviteGroup() {
        // Without group info, a toast reports that the group is missing. Otherwise the group
        // redirect route gets the group id and the poster's account id as sourceAccountId.
        val info = viewModel.mDynamicDetailEvent.value ?: return
        val groupInfo = info.entityInfo?.groupInfo
        if (groupInfo == null) {
            ToastUtils.showToast(R.string.dynamic_group_not_exist)
        } else {
            TaurusRouter.open(context, "sysato://flutter/group_redirects?groupId=${groupInfo.groupId}&sourceAccountId=${info.accountId}")
        }
    }

    /**
     * 链接跳转
     *
     * @param jumpUrl
     */
    private fun routeJumpUrl(jumpUrl: String?) {
        // A null URL does nothing, not even the log. Otherwise the link click is logged with the
        // post's details before navigating.
        jumpUrl ?: return
        viewModel.logDynamic(
            "click",
            "link",
            userRole = viewModel.mDynamicDetailEvent.value?.getPublishRole(),
            feedId = viewModel.mDynamicDetailEvent.value?.id?.toString(),
            contentId = viewModel.mDynamicDetailEvent.value?.getContentId(),
            nickName = viewModel.mDynamicDetailEvent.value?.username,
            pictureQuantity = viewModel.mDynamicDetailEvent.value?.multiImgStrLog(),
            url = jumpUrl
        )
        // URLs accepted by checkWebUrl open through the web page helper; anything else goes to the
        // app router as a route string.
        if (checkWebUrl(jumpUrl)) {
            H5Utils.startUrl(context, jumpUrl, null)
        } else {
            TaurusRouter.open(context, jumpUrl)
        }
    }

    /**
     * 路由至个人主页
     *
     */
    private fun routePersonalDetail() {
        // Opens the poster's home page by role and account id, then records the author click
        // through two separate loggers.
        val info = viewModel.mDynamicDetailEvent.value ?: return
        RoleUtils.gotoPersonalHomePage(activity, info.roles, info.accountId.toString())
        PlanSentimentLogger.clickAuthor(info)
        viewModel.logDynamic("click", "trends_author", viewModel.mDynamicDetailEvent.value?.getPublishRole(), feedId = viewModel.mDynamicId, contentId = viewModel.mDynamicDetailEvent.value?.getContentId(), accountId = viewModel.mDynamicDetailEvent.value?.accountId?.toString(), nickName = viewModel.mDynamicDetailEvent.value?.username)
    }

    /**
     * 路由至计划详情
     *
     */
    private fun routePlanDetail() {
        // Does nothing without plan info. AI plans open the smart plan route with no id; other
        // plans open the native plan detail with planId as a string.
        val planInfo = viewModel.mDynamicDetailEvent.value?.entityInfo?.planInfo ?: return
        if (planInfo.planType == PlanType.AI) {
            TaurusRouter.open(context, "sysato://flutter/smart_plan")
        } else {
            Router.getInstance().build("/taurusMain/PlanDetailActivity").withString("id", planInfo.planId?.toString()).navigation()
        }
    }

    /**
     * 路由至方案详情
     *
     */
    private fun routeProspectusInfoDetail() {
        // The post, its entity info and its prospectus info must all be present; otherwise nothing
        // happens.
        val info = viewModel.mDynamicDetailEvent.value ?: return
        val entityInfo = info.entityInfo ?: return
        val prospectusInfo = entityInfo.prospectusInfo ?: return
        TaurusRouter.open(context, "sysato://flutter/prospectus_detail?prospectusId=${prospectusInfo.prospectusId}")
    }

    /**
     * 课程点击事件
     *
     * @param view 课程
     */
    internal fun setClickCourseLabelEvent(view: View) {
        // Ended entities show a toast and return from the whole listener, so that tap is not
        // logged. Otherwise info.courseType receives two callbacks: one stores the entity id as
        // contentId and the other as scheduleId. The bundle also carries the post id and the
        // poster as shareUserId.
        view.setOnClickListener(SafeClickListener {
            viewModel.mDynamicDetailEvent.value?.also { info ->
                if (info.entityInfo?.entityStatus == "ENDED") {
                    ToastUtils.showToast(R.string.dynamic_content_out_of_time)
                    return@SafeClickListener
                }
                val bundle = Bundle()
                info.courseType({ bundle.putString("contentId", it.entityId.toString()) }, { bundle.putString("scheduleId", it.entityId.toString()) })
                bundle.putString("dynamicId", info.id.toString())
                bundle.putString("shareUserId", info.accountId.toString())
                Router.getInstance().build("/taurus/NewCourseDetailActivity")
                    .with(bundle)
                    .navigation()
            }
            // Logged after navigation, and also when the view model holds no post.
            viewModel.logDynamic("click", "related_content_entry", viewModel.mDynamicDetailEvent.value?.getPublishRole(), feedId = viewModel.mDynamicDetailEvent.value?.id?.toString(), contentId = viewModel.mDynamicDetailEvent.value?.getContentId(), accountId = viewModel.mDynamicDetailEvent.value?.accountId?.toString(), nickName = viewModel.mDynamicDetailEvent.value?.username, pictureQuantity = viewModel.mDynamicDetailEvent.value?.multiImgStrLog())
        })
    }

    /**
     * 计划点击事件
     *
     * @param view 计划
     */
    internal fun setClickPlanLabelEvent(view: View) {
        view.setOnClickListener(SafeClickListener {
            //计划详情
            viewModel.mDynamicDetailEvent.value?.entityInfo?.planInfo?.also {
                routePlanDetail()
            } ?: run {
                //方案详情
                viewModel.mDynamicDetailEvent.value?.entityInfo?.prospectusInfo?.also {
                    routeProspectusInfoDetail()
                }
            }
        })
    }

    /**
     * 训练点击事件
     *
     * @param view 训练
     */
    internal fun setClickWorkoutLabelEvent(view: View) {
        view.setOnClickListener(SafeClickListener {
            routeInviteGroup()
        })
    }

    /**
     * 语料信息
     *
     * @param info
     */
    private fun setCourseInfo(info: DynamicInfo) {
        // The entity type chooses which label layout is bound into rightTextLayout. Missing or
        // unknown types, and a schedule type without schedule info, leave the layout untouched.
        val entityInfo = info.entityInfo ?: return
        val entityType = entityInfo.entityType ?: return
        when (entityType) {
            "LIVE_SERIES", "CONTENT" -> {
                binding.rightTextLayout.bindingLayout(R.layout.item_expand_course) { itemBinding: ViewDataBinding ->
                    itemBinding.setVariable(BR.entityInfo, entityInfo)
                    setClickCourseLabelEvent(itemBinding.root)
                }
            }
            "CONTENT_SCHEDULE_RHYTHM", "CONTENT_SCHEDULE" -> {
                val contentScheduleInfo = entityInfo.contentScheduleInfo ?: return
                // The schedule label gets its data but no click listener.
                binding.rightTextLayout.bindingLayout(R.layout.item_expand_content_schedule) { itemBinding: ViewDataBinding ->
                    itemBinding.setVariable(BR.contentScheduleInfo, contentScheduleInfo)
                }
            }
            "PROSPECTUS" -> {
                if (isSentiment() && sourcePage == "sentiment_list") {
                    return
                }
                binding.rightTextLayout.bindingLayout(R.layout.item_expand_prospectus) { itemBinding: ViewDataBinding ->
                    itemBinding.setVariable(BR.entityInfo, entityInfo)
                    setClickPlanLabelEvent(itemBinding.root)
                }
            }
            "WORKOUT_GROUP" -> {
                binding.rightTextLayout.bindingLayout(R.layout.item_expand_workout) { itemBinding: ViewDataBinding ->
                    itemBinding.setVariable(BR.entityInfo, entityInfo)
                    setClickWorkoutLabelEvent(itemBinding.root)
                }
            }
            "PLAN", "PLAN_FEEDBACK" -> {
                // Only a PLAN_FEEDBACK post on the sentiment list skips the label, because
                // isSentiment matches that type alone.
                if (isSentiment() && sourcePage == "sentiment_list") {
                    return
                }
                binding.rightTextLayout.bindingLayout(R.layout.item_expand_prospectus) { itemBinding: ViewDataBinding ->
                    itemBinding.setVariable(BR.entityInfo, entityInfo)
                    setClickPlanLabelEvent(itemBinding.root)
                }
            }
            else -> {
                return
            }
        }
    }

    /**
     * 点赞&评论信息
     *
     * @param info
     */
    private fun setFollowInfo(info: DynamicInfo) {
        // The follower row is filled only when the count is positive and avatar URLs exist;
        // otherwise it is not touched here.
        val followInfo = info.followInfo ?: return
        if (followInfo.followCount > 0 && !followInfo.followAvatarsUrl.isNullOrEmpty()) {
            binding.llCourseFollower.visible()
            binding.overlapImageView.addAvatar(
                followInfo.followAvatarsUrl!!,
                DensityUtils.dp2px(AppContext.getContext(), 11), 5
            )
            // persons_like is formatted with followCount, for example 12.
            binding.nameText.text = ResourceHelper.getString(R.string.persons_like, followInfo.followCount)
        }
    }

    /**
     * 计划进度信息
     *
     * @param info
     */
    private fun setPlanInfo(info: DynamicInfo) {
        // Without plan info, the progress row is still shown but its text is not set. With day 3
        // and 2 completions, the text gives the day and the second completion and the tag is
        // shown. With 0 completions only the day appears and the tag is hidden.
        val planInfo = info.entityInfo?.planInfo
        if (planInfo != null) {
            if (planInfo.completePlanTimes > 0) {
                binding.imgPlanTag.visible()
                binding.timeText.text = "计划第 ${planInfo.planDay} 天 • 第 ${planInfo.completePlanTimes} 次完成计划"
            } else {
                binding.imgPlanTag.gone()
                binding.timeText.text = "计划第 ${planInfo.planDay} 天"
            }

        }
        binding.llPlanProgressInfo.visible()
    }

    /**
     * 更新订阅按钮样式
     *
     */
    private fun updateSubscribeBtn(info: DynamicInfo) {
        // Sentiment posts in list mode use the rounded gray or blue backgrounds through
        // setTaurusBackGroundResource. All other cases use the subscribe button drawables.
        // Followed posts always get tomato text.
        if (isSentiment() && !isDetailMode) {
            binding.subscribeBtn.setTaurusBackGroundResource(if (info.isFoucs()) R.drawable.round_gray_bg_28r else R.drawable.round_dodgerblue_bg_28r)
            binding.subscribeBtn.setTextColor(if (info.isFoucs()) ContextCompat.getColor(context, R.color.tomato) else ContextCompat.getColor(context, R.color.white))
        } else {
            binding.subscribeBtn.setBackgroundResource(
                if (info.isFoucs()) R.drawable.dynamic_subscribe_btn_bg_hover
                else R.drawable.dynamic_subscribe_btn_bg
            )
            binding.subscribeBtn.setTextColor(if (info.isFoucs()) ContextCompat.getColor(context, R.color.tomato) else ContextCompat.getColor(context, R.color.dynamic_detail_btn_text_bg_color))
        }
    }

    fun dynamicDetailImageVisible(dynamicInfo: DynamicInfo) {
        val medias = dynamicInfo.medias
        // A post with no medias clears both image areas.
        if (medias.isNullOrEmpty()) {
            displayGraphImgs(false, false)
            return
        }
        // Only images with a URL count toward the grid. Videos never do, so a post with one video
        // and one image takes the single path.
        val list = ArrayList<DynamicInfo.Media>()
        for (media in medias) {
            if (media.type == dynamicInfo.image && media.url.isNullOrEmpty().not()) {
                list.add(media)
            }
        }
        // With at most one image, the first image with a URL, or the first video even without a
        // URL, is sized by width over height and shown. For example, 1080 by 720 gives 1.5.
        // Missing or zero sizes fall back to 1f.
        if (list.size <= 1) {
            displayGraphImgs(true, false)
            for (media in medias) {
                if (((media.type == dynamicInfo.image) && media.url.isNullOrEmpty().not()) || (media.type == dynamicInfo.video)) {
                    if (media.width != null && media.width != 0L && media.high != null && media.high != 0L) {
                        displayImg(dynamicInfo, (media.width!!.toFloat() / media.high!!.toFloat()), media.type == dynamicInfo.video)
                    } else {
                        //未拿到宽高数据 默认按1:1展示
                        displayImg(dynamicInfo, 1f, media.type == dynamicInfo.video)
                    }
                    return
                }
            }
        } else {
            displayGraphImgs(false, true)
            if (list.size == 4) {
                // Four images get a blank Media inserted at index 2, so the three-column grid
                // shows two per row: A, B, blank, then C, D. The grid click handler and
                // displayImageDetail map indexes across this blank cell.
                list.add(2, DynamicInfo.Media())
            }
            // Unchecked cast: initMultiGraphAdapter must have installed the adapter first, which
            // initData does.
            with((binding.multiGraphRecyclerView.adapter as DynamicMultiGraphAdapter)) {
                refreshDynamicMultiGraph(list)
            }
        }
    }

    fun getCommentContent(): String {
        // Returns the displayed text as a plain string, without its spans.
        return binding.spannableTextView.text.toString()
    }

    fun inflateUpdateViewStub(dynamicInfo: DynamicInfo) {
        // Any media that is neither an image nor a video inflates the left stub, while the stub is
        // still available. The no-op listener makes the inflated view clickable.
        val medias = dynamicInfo.medias ?: return
        var typeUpdate = false
        for (media in medias) {
            if (media.type != dynamicInfo.image && media.type != dynamicInfo.video) {
                typeUpdate = true
                break
            }
        }
        if (typeUpdate) {
            binding.leftTextLayout.viewStub.also { viewStub ->
                if (viewStub != null) {
                    val clickView = viewStub.inflate()
                    clickView?.setOnClickListener(SafeClickListener { })
                }
            }
        }

    }

    fun initData(dynamicInfo: DynamicInfo, sourcePage: String?, isDetailMode: Boolean = true) {
        // Order matters: the source page, the mode and the post must be stored before
        // handleDynamicDetail, because hideTopic, isSentiment and the route helpers read them.
        this.sourcePage = sourcePage
        this.isDetailMode = isDetailMode
        viewModel.mDynamicDetailEvent.value = dynamicInfo
        // Runs on each call and replaces the adapter; the spacing decoration is added only once.
        initMultiGraphAdapter()
        handleDynamicDetail(dynamicInfo)
        // Listeners are rebound on each call. The follow-status observer replaces the previous one
        // and is tied to the activity lifecycle.
        initViewObservable()
    }

    /**
     * Each call replaces the listeners set by an earlier call.
     */
    fun initViewObservable() {
        //单图点击事件
        binding.dynamicImg.setOnClickListener(SafeClickListener {
            //单图查看详情
            displaySingleImageDetail()
            //callback图片点击事件
            clickImageCallBack?.invoke()
        })
        //头像 & 昵称 点击事件
        binding.userIcon.setOnClickListener(SafeClickListener {
            routePersonalDetail()
        })
        binding.userName.setOnClickListener(SafeClickListener {
            routePersonalDetail()
        })

        //订阅按钮  点击事件
        binding.subscribeBtn.setOnClickListener(SafeClickListener {
            //请求订阅/取消订阅接口
            followRequest()
        })

        //更新订阅按钮状态
        viewModel.mUpdateFollowStatus.removeObservers(activity)
        // Restyles from the current post in the view model, not from the emitted value. The text
        // and style therefore reflect whatever follow state that post holds when this fires.
        viewModel.mUpdateFollowStatus.observe(activity) {
            viewModel.mDynamicDetailEvent.value?.also { info ->
                binding.subscribeBtn.text = info.getFollowStatusString()
                updateSubscribeBtn(info)
            }
        }

        //查看图片详情
        (binding.multiGraphRecyclerView.adapter as? DynamicMultiGraphAdapter)?.run {
            dynamicInfoViewClickCallback = object : DynamicMultiGraphAdapter.ItemClickCallback {
                override fun onClickCallback(index: Int, data: List<DynamicInfo.Media>?) {
                    // Negative indexes and empty data are ignored.
                    if (index < 0 || data.isNullOrEmpty()) {
                        return
                    }
                    val jsonArray = JSONArray()
                    var selectedIndex = index
                    val imageDetailItems = ArrayList<ImageDetailItem>()
                    for (media in data) {
                        // Taps after the blank cell are shifted back so the viewer index counts
                        // only real images. In a four-image grid, tapping cell 3 (C) gives 2 and
                        // cell 4 (D) gives 3 once the null-type entry is passed. Entries without a
                        // URL are left out of the viewer list.
                        if (media.type == null && selectedIndex >= 3) {
                            selectedIndex -= 1
                        }
                        val url = media.url
                        if (url != null) {
                            imageDetailItems.add(ImageDetailItem(url, media.getThumbUrl(), media.width?.toInt() ?: 0, media.high?.toInt() ?: 0))
                        }
                    }
                    // The tapped cell's image view is handed to the viewer as its source view,
                    // looked up by the raw grid index.
                    val imageView = binding.multiGraphRecyclerView.getChildAt(index).findViewById<ImageView>(R.id.itemDynamicImgView)
                    displayImageDetail(selectedIndex, imageView, imageDetailItems)
                }
            }
        }

        //长按复制
        binding.shareReportBg.setOnLongClickListener {
            // Returning true consumes the long press, so no click follows it.
            copy(binding.spannableTextView.text.toString())
            true
        }

        //点击卡片
        binding.shareReportBg.setOnClickListener(SafeClickListener {
            // Card taps reach the host only in sentiment list mode; elsewhere they do nothing.
            if (isSentiment() && !isDetailMode) {
                clickCardCallBack?.invoke()
            }

        })
    }


    /**
     * 图片点击回调
     * @param clickImgCallBack
     */
    fun setClickImageCallBack(clickImgCallBack: () -> Unit) {
        // Invoked after a tap on the single image; taps on grid images do not call it.
        this.clickImageCallBack = clickImgCallBack
    }

    fun setClickCardCallBack(clickCardCallBack: () -> Unit) {
        this.clickCardCallBack = clickCardCallBack
    }

    fun setFollowRequestCallBack(followRequestCallBack: () -> Unit) {
        this.followRequestCallBack = followRequestCallBack
    }

    /**
     * Fixed page name used by this card's tracking calls.
     */
    fun pageName(): String {
        return "feed_detail"
    }


}

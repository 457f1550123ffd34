/*
 * Renders one participant's slot on a group training stage. The slot has a skeleton drawing
 * surface (viewBody), a two-page badge switcher (vsUser) with avatar, name and coach marker, an
 * animated background (ivBodyBg) and a score-increase label. Callers set it up once with init,
 * then chain bodyLocation, showType and stageUser, and call update to resize and reposition the
 * children for the current show type and location. Skeleton strings arrive through a listener on
 * TogetherBodyViewModel and redraw the body; a 5 second watchdog clears the drawing when frames
 * stop. Score changes come from a property callback on the shared training stats, which is
 * registered by addAiScoreCallback and removed on detach.
 */
package com.sysato.virgo.training.together.stage

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.Observable
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysato.extension.lifecycleScope
import com.sysato.extension.viewModels
import com.sysato.virgo.R
import com.sysato.virgo.databinding.ViewTogetherBodyBinding
import com.sysato.virgo.extension.playAndAwaitEnd
import com.sysato.virgo.training.continuous.cache.RoomUsersCache
import com.sysato.virgo.training.continuous.entity.StageUser
import com.sysato.virgo.training.continuous.viewmodel.StageViewModel
import com.sysato.virgo.training.together.TogetherTrainingViewModel
import com.sysato.virgo.training.together.stage.TogetherBodyView.BodyLocation.*
import com.sysato.virgo.training.together.stage.TogetherBodyView.ShowType.*
import com.sysato.virgo.training2.BaseTrainingViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.GlideLoadListener
import com.sysato.utils.Logger
import unnamed.UserSession
import unnamed.dp2px

/**
 * Inflating into this FrameLayout and binding in init makes every child reachable as soon as the
 * constructor returns, so the chained setters can be called right after construction.
 */
class TogetherBodyView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Stage phases. update() lays out START_WAITING with SHOW_CAM and ROUND_RANKING with
     * ROUND_RANKING_LIST as shared cases. It gives BATTLE_TIME its own sizes and leaves HIDE and
     * COMPLETE without layout changes.
     */
    enum class ShowType {
        START_WAITING,
        BATTLE_TIME,
        ROUND_RANKING,
        ROUND_RANKING_LIST,
        SHOW_CAM,
        HIDE,
        COMPLETE
    }

    /**
     * Slot position on the stage. In the waiting and battle layouts MIDDLE gets the largest body
     * and the other four share one smaller size, differing only in container margins.
     */
    enum class BodyLocation {
        // 按屏幕显示
        LEFT2,
        LEFT,
        MIDDLE,
        RIGHT,
        RIGHT2
    }

    /**
     * Assigned in init right after inflate, before any other member touches a child view.
     */
    var binding: ViewTogetherBodyBinding
    private var trainingViewModel: TogetherTrainingViewModel? = null

    /**
     * Receives the show type and stage user from the setters, and hands skeleton strings to the
     * listener registered in bindListener.
     */
    private val viewModel: TogetherBodyViewModel by viewModels()
    private var layoutViewModel: TogetherBodyLayoutViewModel? = null

    /**
     * Current watchdog coroutine that clears the drawing after 5 s without a skeleton; null until
     * the first skeleton arrives.
     */
    private var skeletonJob: Job? = null
    /**
     * Badge width in px computed when a different user is set; stays 0 before that, and update()
     * treats 0 as no horizontal offset in the ranking layouts.
     */
    private var userNameWidth = 0
    private var userHeight = 0

    /**
     * Compared by accountId in stageUser to choose between refreshing the visible badge and
     * building a new one.
     */
    private var currentStageUser: StageUser? = null
    /**
     * Set by showPlaceHolderUser and cleared by every stageUser call; while true, update() does
     * not re-show the badge or background in the waiting and battle layouts.
     */
    private var placeholderShown = false

    init {
        inflate(context, R.layout.view_together_body, this)
        binding = ViewTogetherBodyBinding.bind(this)
        visibility = View.VISIBLE

        // The switcher asks this factory for its pages. Each page is a fresh user badge of full
        // width and 27 dp height, and stageUser fills the hidden page before flipping to it.
        binding.vsUser.setFactory {
            val view = LayoutInflater.from(context).inflate(R.layout.view_together_user, null)
            val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dp2px(27)
            )
            view.layoutParams = params
            view
        }
    }

    /**
     * Called from init, so skeletons are only handled after init has run.
     */
    private fun bindListener() {
        viewModel.setSkeletonListener(object : StageViewModel.SkeletonListener {
            override fun onReceiveSkeleton(skeletonStr: String?) {
                // 绘制ai骨骼
                skeletonStr ?: return
                // Frames that arrive after stageUser(null) are dropped, so an empty slot stays
                // blank.
                currentStageUser ?: return
                showSkeleton(skeletonStr)
            }
        })
    }

    /**
     * Starts a watchdog only when there is none or the previous one is no longer active; otherwise
     * the running one is kept. Because showSkeleton cancels first, each frame restarts the timer.
     * With frames at 0 s and 2 s, the drawing is cleared at 7 s, 5 s after the last frame.
     */
    private fun checkSkeleton() {
        if (skeletonJob == null || skeletonJob?.isCompleted == true || skeletonJob?.isActive == false) {
            // MainScope runs on the main thread, so the coroutine may touch viewBody directly. The
            // job is tied to no lifecycle and is stopped only through skeletonJob, which
            // onDetachedFromWindow cancels.
            skeletonJob = MainScope().launch {
                delay(5000)
                Logger.d(TAG, "checkSkeleton reset")
                // 5s没有骨骼, 清空屏幕
                binding.viewBody.setEnvironment(false)
                binding.viewBody.postInvalidate()
                cancel()
            }
        } else {
            Logger.d(TAG, "checkSkeleton isRunning")
        }
    }

    /**
     * Resets the drawing surface to an empty, non-encoded state and hides the badge and background
     * until a user or show type brings them back.
     */
    private fun initBodyView() {
        binding.vsUser.visibility = View.GONE
        binding.ivBodyBg.visibility = View.GONE
        binding.viewBody.toggleSingEncode(false)
        binding.viewBody.toggleBufferEncode(false)
        binding.viewBody.setEnvironment(false)
        binding.viewBody.postInvalidate()
    }

    /**
     * Cancelling before checkSkeleton makes the job inactive, so checkSkeleton always starts a
     * fresh 5 s timer for this frame rather than keeping the old one.
     */
    private fun showSkeleton(skeletonString: String) {
        skeletonJob?.cancel()
        checkSkeleton()
        binding.viewBody.setEnvironment(true)
        binding.viewBody.drawBufferEncodeBody(skeletonString)
    }

    /**
     * Entry point that must run before skeletons are expected: it binds the view model, registers
     * the skeleton listener and clears the drawing.
     */
    fun init(togetherTrainingViewModel: TogetherTrainingViewModel) {
        this.trainingViewModel = togetherTrainingViewModel
        viewModel.init(togetherTrainingViewModel)
        bindListener()
        initBodyView()
    }

    /**
     * Reacts to changes of the shared totalInterval stat. Changes are ignored while the score
     * label is hidden, and update() shows that label only for MIDDLE in BATTLE_TIME.
     */
    private val scoreCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (binding.lvScoreIncreased.visibility != View.VISIBLE) {
                return
            }
            // post queues the work on this view's UI thread, and the stat is read again when the
            // runnable executes, not when the notification fired.
            post {
                onScoreChanged(BaseTrainingViewModel.mainInstance?.trainingStats?.totalInterval?.get() as Float)
            }
        }
    }

    /**
     * layoutViewModel must be set before the first notification, because onScoreChanged reads its
     * score. Each call registers the callback, and it is removed only in onDetachedFromWindow.
     */
    fun addAiScoreCallback(tblViewModel: TogetherBodyLayoutViewModel) {
        this.layoutViewModel = tblViewModel
        BaseTrainingViewModel.mainInstance?.trainingStats?.totalInterval?.addOnPropertyChangedCallback(
                scoreCallback)
    }

    /**
     * Loads into the hidden switcher page (nextView), so the new avatar shows only after
     * vsUser.showNext. The default head drawable is shown while loading and on error, and the
     * image is cropped to a circle.
     */
    fun loadAvatar(url: String?): TogetherBodyView {
        Glide.with(this.context).load(url)
                .listener(GlideLoadListener(TAG + "#" + "iv_avatar"))
                .placeholder(R.drawable.ic_head_default)
                .error(R.drawable.ic_head_default)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.vsUser.nextView.findViewById<ImageView>(R.id.iv_user_avatar))
        return this
    }

    /**
     * Sets a static background resource on ivBodyBg, separate from the Lottie animation that
     * update() plays there in BATTLE_TIME.
     */
    fun loadBodyBg(resId: Int): TogetherBodyView {
        binding.ivBodyBg.setBackgroundResource(resId)
        return this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.i(TAG, "onAttachedToWindow")
    }

    /**
     * Stops the skeleton watchdog and unregisters the score callback. onAttachedToWindow registers
     * nothing, so after re-attaching, score updates resume only after another addAiScoreCallback.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.i(TAG, "onDetachedFromWindow")
        skeletonJob?.cancel()
        BaseTrainingViewModel.mainInstance?.trainingStats?.totalInterval?.removeOnPropertyChangedCallback(
                scoreCallback)
    }

    /**
     * Shows the gain since the last recorded score and then stores the new score, so the next gain
     * is measured from here. Example: last 30.0, new 42.6 gives 12.6, shown as "+12" after toInt;
     * an equal score returns without animation.
     */
    fun onScoreChanged(aiScore: Float) {
        val lastAiScore = layoutViewModel?.score!!
        val increased = aiScore - lastAiScore
        if (increased == 0f) {
            return
        }

        layoutViewModel?.score = aiScore
        binding.lvScoreIncreased.setText("+15", "+" + increased.toInt())
        binding.lvScoreIncreased.playAnimation()
    }

    /**
     * Read by stageUser to decide badge and background visibility, and by update() to choose the
     * layout; START_WAITING until showType is called.
     */
    private var currentShowType: ShowType = START_WAITING
    private var currentBodyLocation: BodyLocation = BodyLocation.MIDDLE

    /**
     * Only stores the location; sizes change on the next update() call.
     */
    fun bodyLocation(location: BodyLocation): TogetherBodyView {
        this.currentBodyLocation = location
        return this
    }

    fun showBodyView(show: Boolean): TogetherBodyView {
        binding.viewBody.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    /**
     * Shows an empty body frame with no badge, background or skeleton. The flag it sets lasts
     * until the next stageUser call.
     */
    fun showPlaceHolderUser() {
        Logger.d(TAG, "showPlaceHolderUser")
        this.visibility = View.VISIBLE
        binding.viewBody.visibility = View.VISIBLE
        binding.vsUser.visibility = View.GONE
        binding.ivBodyBg.visibility = View.GONE
        binding.viewBody.setEnvironment(false)
        placeholderShown = true
    }

    /**
     * Stores the type and forwards it to the view model; the layout changes only when update()
     * runs.
     */
    fun showType(type: ShowType): TogetherBodyView {
        this.currentShowType = type
        viewModel.setShowType(type)
        return this
    }

    /**
     * Three cases. A null user hides the whole slot. The same accountId refreshes visibility and
     * the coach marker on the visible badge without animation. A different user fills the hidden
     * badge page, flips to it and plays a shrink-and-grow animation on the body.
     */
    fun stageUser(stageUser: StageUser?): TogetherBodyView {
        placeholderShown = false
        if (stageUser == null) {
            this.visibility = View.GONE
            binding.viewBody.visibility = View.GONE
            binding.vsUser.visibility = View.GONE
            this.currentStageUser = stageUser
            viewModel.stageUser(stageUser)
            return this
        }

        // The same account keeps its skeleton drawing and encoding mode; only visibility and the
        // coach marker are refreshed.
        if (currentStageUser?.accountId == stageUser.accountId) {
            this.visibility = View.VISIBLE
            binding.viewBody.visibility = View.VISIBLE

            // 显示信息需要在start_waiting and  show_camera中触发
            if (currentShowType != ROUND_RANKING && currentShowType != ROUND_RANKING_LIST) {
                binding.vsUser.visibility = View.VISIBLE
            }
            this.currentStageUser = stageUser
            viewModel.stageUser(stageUser)
            // Uses currentView because no page flip happens in this branch.
            binding.vsUser.currentView.findViewById<ImageView>(R.id.iv_coach).visibility =
                    if (stageUser.isCoach) View.VISIBLE else View.GONE
            return this
        }

        Logger.v(TAG, "设置stageUser:" + stageUser)
        this.visibility = View.VISIBLE
        if (currentShowType != ROUND_RANKING && currentShowType != ROUND_RANKING_LIST) {
            // 显示信息需要在start_waiting and  show_camera中触发
            binding.vsUser.visibility = View.VISIBLE
        }
        // The background is shown only when a new user lands during BATTLE_TIME.
        if (currentShowType == BATTLE_TIME) {
            binding.ivBodyBg.visibility = View.VISIBLE
        }
        binding.viewBody.visibility = View.VISIBLE
        this.currentStageUser = stageUser
        viewModel.stageUser(stageUser)
        binding.viewBody.toggleBufferEncode(stageUser.accountId == UserSession.instance.latestUserId) // 自己的镜像
        // Clears the previous user's skeleton so it is not drawn for the new user.
        binding.viewBody.setEnvironment(false)
        binding.viewBody.postInvalidate()
        if (RoomUsersCache.isFriend(stageUser.accountId) && UserSession.instance.latestUserId == stageUser.accountId) {
        }

        var username: String? = ""
        var avatarUrl: String? = ""
        // For the logged-in user's own slot, name and avatar come from the session profile instead
        // of the StageUser.
        if (stageUser.accountId == UserSession.instance.latestUserId) {
            username = UserSession.instance.userInfo.username
            avatarUrl = UserSession.instance.userInfo.avatarUrl
        } else {
            username = stageUser.username
            avatarUrl = stageUser.avatarUrl
        }
        binding.vsUser.nextView.findViewById<ImageView>(R.id.iv_coach).visibility =
                if (stageUser.isCoach) View.VISIBLE else View.GONE
        loadAvatar(avatarUrl)

        binding.vsUser.nextView.findViewById<View>(R.id.tv_friend).visibility = View.GONE
        val tvUserName = binding.vsUser.nextView.findViewById<TextView>(R.id.tv_user_name)
        tvUserName.text = username
        // Badge width is the text width plus 46 dp, capped at 122 dp. In dp terms, a name 60 dp
        // wide gives 106 dp, and any name over 76 dp hits the cap. update() later centres this
        // width in the ranking layouts.
        val length = tvUserName.paint.measureText(username)
        userNameWidth =
                (length.toInt() + dp2px(46)).coerceAtMost(dp2px(40 + 82))
        userHeight = dp2px(27)

        // Flips only after the hidden page has its name, avatar and coach marker, so the old badge
        // stays visible until then.
        binding.vsUser.showNext()
        val animatorSet = AnimatorSet()
        animatorSet.duration = 500L
        // Four evenly spaced keyframes over 500 ms: the body fades and shrinks to nothing, stays
        // hidden, then returns to full size and opacity.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(binding.viewBody, "alpha", 1f, 0f, 0f, 1f),
                ObjectAnimator.ofFloat(binding.viewBody, "scaleX", 1f, 0f, 0f, 1f),
                ObjectAnimator.ofFloat(binding.viewBody, "scaleY", 1f, 0f, 0f, 1f)
        )
        // A cubic Bezier ease with control points (0.13, 0) and (0.42, 1), applied to each of the
        // three animators.
        animatorSet.interpolator = PathInterpolator(0.13f, 0f, 0.42f, 1f)
        animatorSet.start()
        return this
    }

    /**
     * Recomputes child sizes and margins from currentShowType and currentBodyLocation by changing
     * the existing LayoutParams objects in place. Any field a branch does not assign keeps its
     * earlier value; for example, the 10 dp rightMargin from LEFT2 stays on the container if a
     * later branch does not reset it. It ends by passing the body size to the drawing surface.
     */
    fun update() {
        val bodyContainerLayoutParams =
                binding.bodyContainer.layoutParams as ViewGroup.MarginLayoutParams
        val bodyMarginLayoutParams = binding.viewBody.layoutParams as ViewGroup.MarginLayoutParams
        val userMarginLayoutParams = binding.vsUser.layoutParams as ViewGroup.MarginLayoutParams

        when (currentShowType) {
            // Waiting layout: a 122 dp wide container with the badge stacked under the body.
            START_WAITING, SHOW_CAM -> {

                bodyContainerLayoutParams.width = dp2px(122)

                //// 还是要显示出来
                if (!placeholderShown) {
                    binding.vsUser.visibility = View.VISIBLE
                }
                binding.ivBodyBg.visibility = View.GONE
                binding.lvScoreIncreased.visibility = View.GONE

                userMarginLayoutParams.leftMargin = 0
                userMarginLayoutParams.rightMargin = 0
                userMarginLayoutParams.height = dp2px(27)
                Logger.i(
                        TAG,
                        "waiting -> userMarginLayoutParams.leftMargin = ${userMarginLayoutParams.leftMargin}"
                )
                // Side slots: body top 20 dp plus a 98 dp body puts the badge at 118 dp, and 118
                // plus the 27 dp badge fills the 145 dp container. MIDDLE: a 122 dp body with the
                // badge at 143 dp ends exactly at 170 dp.
                when (currentBodyLocation) {
                    LEFT2 -> {
                        bodyContainerLayoutParams.height = dp2px(145)
                        bodyContainerLayoutParams.rightMargin = dp2px(10)
                        bodyContainerLayoutParams.leftMargin = 0

                        userMarginLayoutParams.topMargin = dp2px(118)

                        bodyMarginLayoutParams.leftMargin = 0
                        bodyMarginLayoutParams.topMargin = dp2px(20)
                        bodyMarginLayoutParams.width = dp2px(98)
                        bodyMarginLayoutParams.height = dp2px(98)
                    }
                    LEFT -> {
                        bodyContainerLayoutParams.height = dp2px(145)
                        bodyContainerLayoutParams.rightMargin = dp2px(0)

                        userMarginLayoutParams.topMargin = dp2px(118)

                        bodyMarginLayoutParams.leftMargin = 0
                        bodyMarginLayoutParams.topMargin = dp2px(20)
                        bodyMarginLayoutParams.width = dp2px(98)
                        bodyMarginLayoutParams.height = dp2px(98)
                    }
                    MIDDLE -> {
                        binding.lvScoreIncreased.visibility = View.GONE
                        bodyContainerLayoutParams.height = dp2px(170)
                        userMarginLayoutParams.topMargin = dp2px(143)

                        bodyMarginLayoutParams.topMargin = dp2px(20)
                        bodyMarginLayoutParams.leftMargin = 0
                        bodyMarginLayoutParams.rightMargin = 0
                        bodyMarginLayoutParams.width = dp2px(122)
                        bodyMarginLayoutParams.height = dp2px(122)
                    }
                    RIGHT -> {
                        bodyContainerLayoutParams.height = dp2px(145)
                        bodyContainerLayoutParams.leftMargin = dp2px(0)
                        userMarginLayoutParams.topMargin = dp2px(118)

                        bodyMarginLayoutParams.leftMargin = 0
                        bodyMarginLayoutParams.topMargin = dp2px(20)
                        bodyMarginLayoutParams.width = dp2px(98)
                        bodyMarginLayoutParams.height = dp2px(98)
                    }
                    RIGHT2 -> {
                        bodyContainerLayoutParams.height = dp2px(145)
                        bodyContainerLayoutParams.leftMargin = dp2px(10)
                        bodyContainerLayoutParams.rightMargin = 0
                        userMarginLayoutParams.topMargin = dp2px(118)

                        bodyMarginLayoutParams.leftMargin = 0
                        bodyMarginLayoutParams.topMargin = dp2px(20)
                        bodyMarginLayoutParams.width = dp2px(98)
                        bodyMarginLayoutParams.height = dp2px(98)
                    }
                }
            }
            // Battle layout: a 131 dp wide container with the background animation behind the
            // body. Side slots use a 55 dp body with the badge at 58 dp, and 58 + 27 = 85 fits in
            // 88 dp. MIDDLE uses a 97 dp body with the badge at 102 dp, and 102 + 27 = 129 fits in
            // 131 dp.
            BATTLE_TIME -> {
                bodyContainerLayoutParams.width = dp2px(131)
                bodyContainerLayoutParams.rightMargin = 0
                bodyContainerLayoutParams.leftMargin = 0

                //// 还是要显示出来
                if (!placeholderShown) {
                    binding.vsUser.visibility = View.VISIBLE
                    binding.ivBodyBg.visibility = View.VISIBLE
                }
                val bodyBgMarginLayoutParams =
                        binding.ivBodyBg.layoutParams as ViewGroup.MarginLayoutParams

                userMarginLayoutParams.leftMargin = 0
                userMarginLayoutParams.rightMargin = 0
                userMarginLayoutParams.height = dp2px(27)
                Logger.i(
                        TAG,
                        "battle -> userMarginLayoutParams.leftMargin = ${userMarginLayoutParams.leftMargin}"
                )
                when (currentBodyLocation) {
                    LEFT2 -> {
                        bodyContainerLayoutParams.height = dp2px(88)
                        bodyContainerLayoutParams.rightMargin = dp2px(10)
                        userMarginLayoutParams.topMargin = dp2px(58)

                        bodyMarginLayoutParams.topMargin = 0
                        bodyMarginLayoutParams.leftMargin = 0
                        bodyMarginLayoutParams.rightMargin = 0
                        bodyMarginLayoutParams.width = dp2px(55)
                        bodyMarginLayoutParams.height = dp2px(55)

                        bodyBgMarginLayoutParams.width = dp2px(40)
                        bodyBgMarginLayoutParams.height = dp2px(40)
                        bodyBgMarginLayoutParams.topMargin = dp2px(7)
                        bodyBgMarginLayoutParams.leftMargin = 0

                        // Each update() call in this branch starts a new coroutine that loads and
                        // plays the side background once.
                        lifecycleScope.launch {
                            binding.ivBodyBg.setAnimation(R.raw.lottie_together_body_bg)
                            binding.ivBodyBg.repeatCount = 0
                            binding.ivBodyBg.playAndAwaitEnd(true)
                        }
                    }
                    LEFT -> {
                        bodyContainerLayoutParams.height = dp2px(88)
                        bodyContainerLayoutParams.rightMargin = 0
                        userMarginLayoutParams.topMargin = dp2px(58)
                        bodyMarginLayoutParams.topMargin = 0
                        bodyMarginLayoutParams.leftMargin = 0
                        bodyMarginLayoutParams.rightMargin = 0
                        bodyMarginLayoutParams.width = dp2px(55)
                        bodyMarginLayoutParams.height = dp2px(55)

                        bodyBgMarginLayoutParams.width = dp2px(40)
                        bodyBgMarginLayoutParams.height = dp2px(40)
                        bodyBgMarginLayoutParams.topMargin = dp2px(7)
                        bodyBgMarginLayoutParams.leftMargin = 0
                        lifecycleScope.launch {
                            binding.ivBodyBg.setAnimation(R.raw.lottie_together_body_bg)
                            binding.ivBodyBg.repeatCount = 0
                            binding.ivBodyBg.playAndAwaitEnd(true)
                        }
                    }
                    MIDDLE -> {
                        bodyContainerLayoutParams.height = dp2px(131)
                        userMarginLayoutParams.topMargin = dp2px(102)
                        // MIDDLE in battle is the only place where the score label is made
                        // visible, which is what lets scoreCallback act.
                        binding.lvScoreIncreased.visibility = View.VISIBLE
                        bodyMarginLayoutParams.topMargin = 0
                        bodyMarginLayoutParams.leftMargin = 0
                        bodyMarginLayoutParams.rightMargin = 0
                        bodyMarginLayoutParams.width = dp2px(97)
                        bodyMarginLayoutParams.height = dp2px(97)
                        bodyBgMarginLayoutParams.width = dp2px(97)
                        bodyBgMarginLayoutParams.height = dp2px(80)
                        bodyBgMarginLayoutParams.topMargin = dp2px(17)
                        bodyBgMarginLayoutParams.leftMargin = 0
                        lifecycleScope.launch {
                            // The two segments play one after the other inside one coroutine. The
                            // range and repeat settings for the second segment are applied only
                            // after the first playAndAwaitEnd call returns. A repeatCount of -1 is
                            // LottieDrawable.INFINITE, and REVERSE makes the loop run back and
                            // forth.
                            binding.ivBodyBg.apply {
                                setAnimation(R.raw.lottie_together_body_bg_middle)
                                repeatCount = 0
                                // 先播放入场部分, 再在剩余部分来回循环
                                val loopStart = 0.23504274f
                                setMinAndMaxProgress(0f, loopStart)
                                playAndAwaitEnd(true)
                                setMinAndMaxProgress(loopStart, 1f)
                                repeatCount = -1
                                repeatMode = LottieDrawable.REVERSE
                                playAndAwaitEnd(true)
                            }
                        }
                    }
                    RIGHT -> {
                        bodyContainerLayoutParams.height = dp2px(88)
                        bodyContainerLayoutParams.leftMargin = 0
                        userMarginLayoutParams.topMargin = dp2px(58)

                        bodyMarginLayoutParams.topMargin = 0
                        bodyMarginLayoutParams.leftMargin = 0
                        bodyMarginLayoutParams.rightMargin = 0
                        bodyMarginLayoutParams.width = dp2px(55)
                        bodyMarginLayoutParams.height = dp2px(55)

                        bodyBgMarginLayoutParams.width = dp2px(40)
                        bodyBgMarginLayoutParams.height = dp2px(40)
                        bodyBgMarginLayoutParams.topMargin = dp2px(7)
                        bodyBgMarginLayoutParams.leftMargin = 0

                        lifecycleScope.launch {
                            binding.ivBodyBg.setAnimation(R.raw.lottie_together_body_bg)
                            binding.ivBodyBg.repeatCount = 0
                            binding.ivBodyBg.playAndAwaitEnd(true)
                        }
                    }
                    RIGHT2 -> {
                        bodyContainerLayoutParams.height = dp2px(88)
                        bodyContainerLayoutParams.leftMargin = dp2px(10)
                        userMarginLayoutParams.topMargin = dp2px(58)

                        bodyMarginLayoutParams.topMargin = 0
                        bodyMarginLayoutParams.leftMargin = 0
                        bodyMarginLayoutParams.rightMargin = 0
                        bodyMarginLayoutParams.width = dp2px(55)
                        bodyMarginLayoutParams.height = dp2px(55)

                        bodyBgMarginLayoutParams.width = dp2px(40)
                        bodyBgMarginLayoutParams.height = dp2px(40)
                        bodyBgMarginLayoutParams.topMargin = dp2px(7)
                        bodyBgMarginLayoutParams.leftMargin = 0

                        lifecycleScope.launch {
                            binding.ivBodyBg.setAnimation(R.raw.lottie_together_body_bg)
                            binding.ivBodyBg.repeatCount = 0
                            binding.ivBodyBg.playAndAwaitEnd(true)
                        }
                    }
                }
            }
            // Ranking layout: the badge and background are hidden and the body is shrunk. The
            // badge margin centres a badge of userNameWidth in 131 dp; in dp terms, a 106 dp badge
            // gives (131 - 106) / 2, about 12 dp after integer division, and a width of 0 gives 0.
            ROUND_RANKING, ROUND_RANKING_LIST -> {
                // 显示缩小
                binding.vsUser.visibility = View.GONE
                binding.ivBodyBg.visibility = View.GONE

                userMarginLayoutParams.leftMargin =
                        if (userNameWidth == 0) 0 else (dp2px(131) - userNameWidth) / 2

                when (currentBodyLocation) {
                    // LEFT2 and RIGHT2 set only the container width and keep its earlier height.
                    // LEFT, MIDDLE and RIGHT make the body a square as wide as the container.
                    LEFT2 -> {
                        bodyContainerLayoutParams.width = dp2px(63)
                        bodyContainerLayoutParams.leftMargin = dp2px(96)

                        bodyMarginLayoutParams.leftMargin = 0
                        bodyMarginLayoutParams.topMargin = dp2px(49)
                        bodyMarginLayoutParams.width = dp2px(63)
                        bodyMarginLayoutParams.height = dp2px(63)
                    }
                    LEFT -> {
                        bodyContainerLayoutParams.width = dp2px(77)
                        bodyContainerLayoutParams.height = dp2px(77)
                        bodyContainerLayoutParams.rightMargin = dp2px(35)

                        bodyMarginLayoutParams.topMargin = 0
                        bodyMarginLayoutParams.leftMargin = 0
                        bodyMarginLayoutParams.rightMargin = 0
                        bodyMarginLayoutParams.width = bodyContainerLayoutParams.width
                        bodyMarginLayoutParams.height = bodyContainerLayoutParams.width
                    }
                    MIDDLE -> {
                        bodyContainerLayoutParams.width = dp2px(92)
                        bodyContainerLayoutParams.height = dp2px(108)
                        binding.lvScoreIncreased.visibility = View.GONE
                        bodyMarginLayoutParams.topMargin = 0
                        bodyMarginLayoutParams.leftMargin = 0
                        bodyMarginLayoutParams.rightMargin = 0
                        bodyMarginLayoutParams.width = bodyContainerLayoutParams.width
                        bodyMarginLayoutParams.height = bodyContainerLayoutParams.width
                    }
                    RIGHT -> {
                        bodyContainerLayoutParams.width = dp2px(66)
                        bodyContainerLayoutParams.height = dp2px(66)
                        bodyContainerLayoutParams.leftMargin = dp2px(44)

                        bodyMarginLayoutParams.topMargin = 0
                        bodyMarginLayoutParams.leftMargin = 0
                        bodyMarginLayoutParams.rightMargin = 0
                        bodyMarginLayoutParams.width = bodyContainerLayoutParams.width
                        bodyMarginLayoutParams.height = bodyContainerLayoutParams.width
                    }
                    RIGHT2 -> {
                        bodyContainerLayoutParams.width = dp2px(51)
                        bodyContainerLayoutParams.rightMargin = dp2px(96)

                        bodyMarginLayoutParams.leftMargin = 0
                        bodyMarginLayoutParams.topMargin = dp2px(80)
                        bodyMarginLayoutParams.width = dp2px(51)
                        bodyMarginLayoutParams.height = dp2px(51)
                    }
                }
            }
            // HIDE and COMPLETE leave every LayoutParams unchanged, but the code below still
            // resends the current body size and re-centres it.
            HIDE -> {
            }
            COMPLETE -> {
            }
        }
        Logger.i(TAG, "bodyMarginLayoutParams -> $bodyMarginLayoutParams")
        // Sends the body size in px, as assigned by the branch above, to the drawing surface, then
        // centres its content.
        binding.viewBody.setArea(bodyMarginLayoutParams.width, bodyMarginLayoutParams.height)
        binding.viewBody.layoutCenter()
    }

    companion object {
        private const val TAG = "TogetherBodyView"
    }
}

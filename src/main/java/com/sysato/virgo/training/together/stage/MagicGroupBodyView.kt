/*
 * Renders one stage participant as a user card in a view switcher, a body view, a looping Lottie
 * background and a score popup. Callers set location, show type and stage user through chained
 * setters that only write to the view model. On attach, four coroutines each collect their own
 * projection of uiState: layout sizing, user-card swapping, score popups and background animation
 * phases. The view starts hidden and shows only when a stage user or placeholder mode arrives. It
 * also listens to layout changes of the avatar and friend label to redraw backgrounds sized from
 * their measured height.
 */
package com.sysato.virgo.training.together.stage

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysato.extension.addOnLayoutChangeListenerEx
import com.sysato.extension.lifecycleScope
import com.sysato.extension.viewModels
import com.sysato.virgo.R
import com.sysato.virgo.extension.playAndAwaitEnd
import com.sysato.virgo.training.continuous.entity.StageUser

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

import unnamed.AppLog
import unnamed.GlideLoadListener
import unnamed.MagicGroupBodyBinding
import unnamed.UserInfoRepository
import unnamed.dp2px
import unnamed.setRoundDrawable
import unnamed.setStrokeDrawable

class MagicGroupBodyView constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), View.OnLayoutChangeListener {

    /**
     * State lives in the view model; the public setters write to it and all rendering reads back
     * its uiState.
     */
    private val viewModel by viewModels<MagicGroupBodyViewModel>()

    var binding: MagicGroupBodyBinding

    init {
        inflate(context, R.layout.mobile_view_magic_group_body, this)
        binding = MagicGroupBodyBinding.bind(this)
        // Hidden until onStageUserChanged decides visibility from the first stage user or
        // placeholder state.
        isVisible = false
        // Every card the switcher creates comes from createUserView, so nextView always has the
        // ids looked up in onStageUserChanged.
        binding.vsUser.setFactory {
            createUserView(context)
        }
    }

    private fun createUserView(context: Context): View {
        // Inflated without a parent, so layout params are set by hand: wrap width, 27dp tall,
        // centered in the switcher.
        val view = LayoutInflater.from(context).inflate(R.layout.view_together_user, null)
        view.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(27)).apply {
            gravity = Gravity.CENTER
        }
        return view
    }

    /**
     * Turns uiState into a (state, scoreTime) pair and plays the matching background segment;
     * collectLatest cancels the running animation as soon as a different pair arrives.
     */
    private suspend fun monitorStageState() {
        binding.lvBodyBg.setAnimation(R.raw.lottie_userbody_stage)
        viewModel.uiState.map {
            // the score time is only kept while the score animation state is active
            var scoreTime = 0L
            // Checks run in priority order: no user, then within 3s of entering, then combo with a
            // score under 1s old, then combo, else normal. Example: enterTime 10_000 and now
            // 11_500 gives 1_500 < 3_000, so ENTER wins even during a combo. Elapsed time is only
            // read when uiState emits.
            val state = when {
                it.stageUser == null -> UserBodyStageState.NONE
                SystemClock.elapsedRealtime() - it.enterTime < 3_000L -> UserBodyStageState.ENTER
                it.combo && (SystemClock.elapsedRealtime() - it.scoreGetTime) < 1_000L -> {
                    // Keeping the score time makes two quick scores produce different pairs, so
                    // STRONG_SCORE replays; every other state uses 0 and collapses under
                    // distinctUntilChanged.
                    scoreTime = it.scoreGetTime
                    UserBodyStageState.STRONG_SCORE
                }
                it.combo -> UserBodyStageState.STRONG
                else -> UserBodyStageState.NORMAL
            }
            Pair(state, scoreTime)
        }.distinctUntilChanged().collectLatest { it ->
            binding.lvBodyBg.apply {
                // Reset so one-shot segments do not inherit the infinite loop set by an earlier
                // ENTER or NORMAL state.
                repeatCount = 0
                when (it.first) {
                    UserBodyStageState.NONE -> setMinAndMaxFrame(0, 1)
                    UserBodyStageState.ENTER -> {
                        setMinAndMaxFrame(60, 210)
                        playAndAwaitEnd(true)
                        setMinAndMaxFrame(210, 358)
                        repeatCount = LottieDrawable.INFINITE
                        repeatMode = LottieDrawable.RESTART
                    }
                    UserBodyStageState.NORMAL -> {
                        setMinAndMaxFrame(210, 358)
                        repeatCount = LottieDrawable.INFINITE
                        repeatMode = LottieDrawable.RESTART
                    }
                    UserBodyStageState.STRONG -> {
                        // A single-frame range, so STRONG holds the last frame of the score
                        // segment.
                        setMinAndMaxFrame(433, 433)
                    }
                    UserBodyStageState.STRONG_SCORE -> {
                        setMinAndMaxFrame(360, 433)
                    }
                }
            }
            // Plays whatever segment was configured above; a new state pair cancels this wait
            // through collectLatest.
            binding.lvBodyBg.playAndAwaitEnd(true)
        }
    }

    private suspend fun monitorStyle() {
        // Only BATTLE_TIME counts as stage mode; every other ShowType takes the non-stage sizing.
        viewModel.uiState.map { it.showType to it.bodyLocation }.distinctUntilChanged().collectLatest { (showType, location) ->
            val stage = showType == ShowType.BATTLE_TIME
            // Tied to the body's visibility so an empty slot, with the body gone, never shows the
            // background.
            binding.lvBodyBg.isVisible = stage && binding.viewBody.isVisible
            binding.lvScoreIncreased.isVisible = stage
            // Cast without a check, so the parent must supply margin layout params or this throws.
            val lp = (binding.root.layoutParams as MarginLayoutParams)
            if (stage) {
                when (location) {
                    // The middle slot is larger than the side slots: 100dp body and 150dp
                    // background against 75dp and 120dp.
                    BodyLocation.MIDDLE -> {
                        binding.viewBody.updateLayoutParams {
                            (this as MarginLayoutParams).run {
                                width = dp2px(100)
                                height = dp2px(100)
                                bottomMargin = dp2px(7)
                            }
                        }
                        binding.lvBodyBg.updateLayoutParams {
                            (this as MarginLayoutParams).run {
                                width = dp2px(150)
                                height = dp2px(150)
                                topMargin = dp2px(12)
                            }
                        }

                        binding.flVsUser.updateLayoutParams {
                            (this as MarginLayoutParams).run {
                                bottomMargin = 0
                            }
                        }
                    }
                    BodyLocation.LEFT, BodyLocation.LEFT2 -> {
                        // Side slots zero the inner margin of the root: right margin on the left
                        // side, left margin on the right side.
                        lp.rightMargin = dp2px(0)
                        binding.viewBody.updateLayoutParams {
                            (this as MarginLayoutParams).run {
                                width = dp2px(75)
                                height = dp2px(75)
                                bottomMargin = dp2px(6)
                            }
                        }
                        binding.lvBodyBg.updateLayoutParams {
                            (this as MarginLayoutParams).run {
                                width = dp2px(120)
                                height = dp2px(120)
                                topMargin = dp2px(8)
                            }
                        }

                        binding.lvScoreIncreased.updateLayoutParams {
                            this as MarginLayoutParams
                        }

                        (binding.flVsUser.layoutParams as MarginLayoutParams).bottomMargin = 0
                    }
                    BodyLocation.RIGHT, BodyLocation.RIGHT2 -> {
                        // Same sizes as the left branch, but it zeroes the left margin instead.
                        lp.leftMargin = dp2px(0)
                        binding.viewBody.updateLayoutParams {
                            (this as MarginLayoutParams).run {
                                width = dp2px(75)
                                height = dp2px(75)
                                bottomMargin = dp2px(6)
                            }
                        }
                        binding.lvBodyBg.updateLayoutParams {
                            (this as MarginLayoutParams).run {
                                width = dp2px(120)
                                height = dp2px(120)
                                topMargin = dp2px(8)
                            }
                        }

                        binding.lvScoreIncreased.updateLayoutParams {
                            this as MarginLayoutParams
                        }

                        (binding.flVsUser.layoutParams as MarginLayoutParams).bottomMargin = 0
                    }
                    else -> {}
                }
            } else {
                // Root margins are not touched here, so margins zeroed during a stage layout stay
                // zero after leaving BATTLE_TIME.
                when (location) {
                    BodyLocation.MIDDLE -> {
                        binding.viewBody.updateLayoutParams {
                            (this as MarginLayoutParams).run {
                                width = dp2px(100)
                                height = dp2px(100)
                                bottomMargin = dp2px(16)
                            }
                        }
                    }
                    else -> {
                        binding.viewBody.updateLayoutParams {
                            (this as MarginLayoutParams).run {
                                width = dp2px(75)
                                height = dp2px(75)
                                bottomMargin = dp2px(12)
                            }
                        }
                    }
                }

                binding.flVsUser.updateLayoutParams {
                    (this as MarginLayoutParams).run {
                        bottomMargin = 0
                    }
                }
            }
        }
    }

    private suspend fun onScoreGet(score: Int) {
        // Passes "+15" and the real score as a text pair, e.g. score 20 gives ("+15", "+20"), then
        // waits for the popup to finish.
        binding.lvScoreIncreased.setText("+15", "+$score")
        binding.lvScoreIncreased.playAndAwaitEnd(true)
    }

    private fun loadAvatar(view: ImageView, url: String?) {
        // The avatar's stroke is radius-based, so this view redraws it in onLayoutChange whenever
        // the avatar's size changes.
        view.addOnLayoutChangeListenerEx(this)
        Glide.with(context).load(url)
            .listener(GlideLoadListener("TogetherBodyView#iv_avatar"))
            .placeholder(R.drawable.ic_head_default)
            .error(R.drawable.ic_head_default)
            .apply(RequestOptions.circleCropTransform())
            .into(view)
    }

    /**
     * Switches the card to a new user: fills the hidden switcher child, shows it, and runs a
     * shrink-and-regrow on the body.
     */
    private fun onStageUserChanged(stageUser: StageUser?, placeHolderMode: Boolean) {
        AppLog.d("MagicGroupBodyView", "onStageUserChanged: $stageUser, placeHolderMode: $placeHolderMode")
        binding.viewBody.setUserId(stageUser?.accountId)
        if (stageUser == null) {
            // Placeholder mode keeps an empty body visible without card or background; otherwise
            // the whole view is hidden.
            if (placeHolderMode) {
                isVisible = true
                binding.vsUser.isGone = true
                binding.viewBody.isVisible = true
                binding.lvBodyBg.isGone = true
            } else {
                isVisible = false
                binding.vsUser.isGone = true
                binding.viewBody.isGone = true
                binding.lvBodyBg.isGone = true
            }
            return
        }
        isVisible = true
        binding.vsUser.isVisible = true
        binding.viewBody.isVisible = true
        // Copies the score view's visibility, which monitorStyle sets only in BATTLE_TIME, so the
        // background appears only in stage mode.
        binding.lvBodyBg.isVisible = binding.lvScoreIncreased.isVisible

        binding.viewBody.toggleBufferEncode(false)

        //获取资料
        val name: String?
        val avatar: String?
        if (stageUser.accountId == UserInfoRepository.instance.latestUserId) {
            // For the signed-in account, profile data comes from the repository instead of the
            // stage entry.
            name = UserInfoRepository.instance.userInfo.username
            avatar = UserInfoRepository.instance.userInfo.avatarUrl
        } else {
            name = stageUser.username
            avatar = stageUser.avatarUrl
        }

        //展示资料
        val v = binding.vsUser.nextView
        //教练
        val icCoach = v.findViewById<ImageView>(R.id.iv_coach)
        icCoach.isVisible = stageUser.isCoach
        //头像
        loadAvatar(v.findViewById(R.id.iv_user_avatar), avatar)
        //好友
        v.findViewById<TextView>(R.id.tv_friend).run {
            isGone = true
            addOnLayoutChangeListenerEx(this@MagicGroupBodyView)
        }
        //name
        v.findViewById<TextView>(R.id.tv_user_name).text = name
        // The card was filled while it was the hidden next child, so the switch shows it already
        // populated.
        binding.vsUser.showNext()

        //渐隐渐显动画
        AnimatorSet().apply {
            // Keyframes 1, 0, 0, 1 are evenly spaced: the body shrinks out over about 167ms, stays
            // hidden for the middle third, then grows back.
            duration = 500
            playTogether(
                ObjectAnimator.ofFloat(binding.viewBody, "alpha", 1f, 0f, 0f, 1f),
                ObjectAnimator.ofFloat(binding.viewBody, "scaleX", 1f, 0f, 0f, 1f),
                ObjectAnimator.ofFloat(binding.viewBody, "scaleY", 1f, 0f, 0f, 1f)
            )
            interpolator = PathInterpolator(0.13f, 0f, 0.42f, 1f)
            start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Each attach starts four sibling collectors under lifecycleScope.
        lifecycleScope.launch {
            launch { monitorStyle() }
            launch {
                // collectLatest drops a pending card switch when a newer user arrives.
                viewModel.uiState.map { it.stageUser to it.placeHolderMode }.distinctUntilChanged()
                    .collectLatest { (stageUser, placeHolderMode) ->
                        AppLog.i("monitorStageState onStageUserChanged stageUser: $stageUser, placeHolderMode: $placeHolderMode")
                        onStageUserChanged(stageUser, placeHolderMode)
                    }
            }
            launch {
                // Scores of 0 or less are ignored; pairing with the time lets an equal score
                // replay later. collect, not collectLatest, lets each popup finish before the next
                // one.
                viewModel.uiState.map { it.scoreGet to it.scoreGetTime }.filter { it.first > 0 }.distinctUntilChanged().collect {
                    onScoreGet(it.first)
                }
            }
            launch {
                monitorStageState()
            }
        }

    }

    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        // Both backgrounds use half the height as the corner radius, so they must be redrawn after
        // layout, when the height is known.
        v ?: return
        when (v.id) {
            R.id.iv_user_avatar -> {
                // Stroke width uses integer division, e.g. dp2px(1) = 3 gives 1px, and dp2px(1) =
                // 1 gives 0.
                v.setStrokeDrawable(Color.WHITE, 0, dp2px(1) / 2, v.height / 2)
            }
            R.id.tv_friend -> {
                // Pill shape: a 40px-tall label gets a 20px radius.
                v.setRoundDrawable(0x26C3CDFF, v.height / 2)
            }
        }
    }

    /**
     * Setters only update the view model and return this so calls can be chained; the view renders
     * through its collectors once attached.
     */
    fun bodyLocation(location: BodyLocation): MagicGroupBodyView {
        viewModel.setLocation(location)
        return this
    }

    fun showType(type: ShowType): MagicGroupBodyView {
        viewModel.setShowType(type)
        return this
    }

    /**
     * placeHolderMode defaults to false, so clearing the user with a null hides the whole view.
     */
    fun stageUser(stageUser: StageUser?, placeHolderMode: Boolean = false): MagicGroupBodyView {
        viewModel.stageUser(stageUser, placeHolderMode)
        return this
    }

    companion object

    /**
     * Used only inside monitorStageState to choose a background segment.
     */
    private enum class UserBodyStageState {
        NONE, ENTER, NORMAL, STRONG, STRONG_SCORE
    }

    enum class BodyLocation {
        /**
         * LEFT2 shares LEFT's layout and RIGHT2 shares RIGHT's; only MIDDLE gets the larger size.
         */
        LEFT2, LEFT, MIDDLE, RIGHT, RIGHT2
    }

    enum class ShowType {
        START_WAITING, BATTLE_TIME, ROUND_RANKING, SHOW_CAM, HIDE, COMPLETE
    }

}

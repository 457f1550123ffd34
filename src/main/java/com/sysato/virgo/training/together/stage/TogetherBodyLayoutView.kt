/*
 * A ConstraintLayout that arranges three stage bodies and drives them from the flows of its view
 * model. Calling init hands the training view model to that view model and to each body view. Each
 * time the view is attached, collect starts collectors for the show type, the stage user list and
 * the animation type. Show-type changes rewrite this view's constraint LayoutParams, its
 * visibility and the stage background, and COMPLETE removes the view from its parent. Animation
 * types run the enter or exit animations, and detaching releases the view model.
 */
package com.sysato.virgo.training.together.stage

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.PathInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.SysatoLog
import unnamed.MiscExtensionUtils
import com.sysato.extension.lifecycleScope
import com.sysato.extension.viewModels
import com.sysato.virgo.R
import com.sysato.virgo.databinding.ViewTogetherBodyLayoutBinding
import com.sysato.virgo.training.continuous.entity.StageUser
import com.sysato.virgo.training.together.TogetherTrainingViewModel
import com.sysato.virgo.training.together.stage.TogetherBodyLayoutViewModel.BodyAnimType
import com.sysato.virgo.training.together.stage.TogetherBodyView.BodyLocation.LEFT
import com.sysato.virgo.training.together.stage.TogetherBodyView.BodyLocation.MIDDLE
import com.sysato.virgo.training.together.stage.TogetherBodyView.BodyLocation.RIGHT
import com.sysato.virgo.training.together.stage.TogetherBodyView.ShowType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class TogetherBodyLayoutView : ConstraintLayout {

    private lateinit var binding: ViewTogetherBodyLayoutBinding
    /**
     * Source of the showType, stageUserList and animationType flows read by the collectors below.
     */
    private val viewModel by viewModels<TogetherBodyLayoutViewModel>()

    /**
     * Inflates the layout into this view and binds to it, so binding is set before any other
     * method touches the body views.
     */
    constructor(context: Context, attr: AttributeSet? = null) : super(context, attr) {
        ViewGroup.inflate(context, R.layout.view_together_body_layout, this)
        binding = ViewTogetherBodyLayoutBinding.bind(this)
    }

    /**
     * Maps list slots to positions: index 0 goes to the middle body, 1 to the left and 2 to the
     * right. Any later entries are ignored, and slots past the list's end are left unchanged. A
     * null list changes nothing.
     */
    private fun bindUserList(users: List<StageUser?>?) {
        SysatoLog.d(TAG, "绑定用户:$users")
        // hasUser is true if at least one entry is non-null. Every slot then gets stageUser with
        // its own entry, even a null one. For example, [null, A, null] passes null to the middle,
        // A to the left and null to the right. Only when all entries are null does each slot show
        // the placeholder instead.
        var hasUser = false
        if (users != null) {
            for (user in users) {
                if (user != null) {
                    hasUser = true
                }
            }
            for ((index, stageView) in users.withIndex()) {
                when (index) {
                    0 -> {
                        binding.bodyMiddle.run {
                            if (hasUser) {
                                stageUser(stageView)
                            } else {
                                showPlaceHolderUser()
                            }
                        }
                    }
                    1 -> {
                        binding.bodyLeft.run {
                            if (hasUser) {
                                stageUser(stageView)
                            } else {
                                showPlaceHolderUser()
                            }
                        }
                    }
                    2 -> {
                        binding.bodyRight.run {
                            if (hasUser) {
                                stageUser(stageView)
                            } else {
                                showPlaceHolderUser()
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    //清除三个部位的动画
    private fun clearBodyAnimation() {
        // Clearing drops any animation still held by fillAfter, so each view draws untransformed
        // again before it is repositioned.
        binding.bodyLeft.binding.bodyImage.clearAnimation()
        binding.bodyLeft.binding.bodyShadow.clearAnimation()
        binding.bodyLeft.binding.bodyGlow.clearAnimation()

        binding.bodyMiddle.binding.bodyImage.clearAnimation()
        binding.bodyMiddle.binding.bodyShadow.clearAnimation()
        binding.bodyMiddle.binding.bodyGlow.clearAnimation()

        binding.bodyRight.binding.bodyImage.clearAnimation()
        binding.bodyRight.binding.bodyShadow.clearAnimation()
        binding.bodyRight.binding.bodyGlow.clearAnimation()

        // The stage background is cleared too, because the enter animation also moves it.
        binding.ivStageBodyBg.clearAnimation()
    }

    /**
     * Each observer launches its own coroutine, so this order only sets the order of launch, not
     * of handling.
     */
    private fun collect() {
        observeShowTypeState()
        observeStageUserState()
        observeAnimationTypeState()
    }

    /**
     * 入场动画
     */
    private fun enterAnimation() {
        SysatoLog.d(TAG, "enterAnimation")
        //身体
        run {
            // The layout must be visible before the animations start, because the exit animation
            // leaves it GONE.
            visibility = View.VISIBLE
            // The set shares one interpolator with its children, and each later assignment
            // replaces the earlier one, so the last curve applies to both alpha and translation.
            val animationSet = AnimationSet(true)
            val alphaAnimation = AlphaAnimation(0F, 1F)
            alphaAnimation.duration = 500
            animationSet.fillAfter = true
            val bezierInterpolator = PathInterpolator(0.14f, 0.00f, 0.34f, 1.00f)
            animationSet.interpolator = bezierInterpolator
            animationSet.addAnimation(alphaAnimation)

            //自上方40px处移入
            val translateY = TranslateAnimation(0f, 0F, -40f, 0f)
            translateY.duration = 500
            animationSet.interpolator = PathInterpolator(0.14f, 0.00f, 0.34f, 1.00f)
            animationSet.addAnimation(translateY)

            // The same set instance is started on all three body images, so they fade in and drop
            // 40px together.
            binding.bodyLeft.binding.bodyImage.startAnimation(animationSet)
            binding.bodyMiddle.binding.bodyImage.startAnimation(animationSet)
            binding.bodyRight.binding.bodyImage.startAnimation(animationSet)
        }

        //身体外发光
        run {
            val animationSet = AnimationSet(true)
            // The scale grows from 0 to full size about the view's centre, since both pivots are
            // 0.5 relative to the view itself.
            val scaleAnimation = ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
            scaleAnimation.duration = 500
            animationSet.interpolator = PathInterpolator(0.33f, 0.00f, 0.67f, 1.00f)
            animationSet.addAnimation(scaleAnimation)

            val alphaAnimation = AlphaAnimation(0f, 1f)
            alphaAnimation.duration = 500
            animationSet.fillAfter = true
            // This assignment replaces the curve set above, so scale and alpha both follow the
            // 0.17/0.47 curve.
            animationSet.interpolator = PathInterpolator(0.17f, 0.00f, 0.47f, 1.00f)
            animationSet.addAnimation(alphaAnimation)

            binding.bodyLeft.binding.bodyGlow.startAnimation(animationSet)
            binding.bodyMiddle.binding.bodyGlow.startAnimation(animationSet)
            binding.bodyRight.binding.bodyGlow.startAnimation(animationSet)

            // The shadows reuse the glow set, so they scale and fade in with the glows.
            binding.bodyLeft.binding.bodyShadow.startAnimation(animationSet)
            binding.bodyMiddle.binding.bodyShadow.startAnimation(animationSet)
            binding.bodyRight.binding.bodyShadow.startAnimation(animationSet)

        }

        //台子
        run {
            val animationSet = AnimationSet(true)
            val alphaAnimation = AlphaAnimation(0f, 1f)
            alphaAnimation.duration = 500
            animationSet.fillAfter = true
            animationSet.interpolator = PathInterpolator(0.33f, 0.00f, 0.67f, 1.00f)
            animationSet.addAnimation(alphaAnimation)

            // The stage starts 100px below its resting place and rises into position while it
            // fades in.
            val translateAnimation = TranslateAnimation(0f, 0f, 100f, 0F)
            translateAnimation.duration = 500
            animationSet.interpolator = PathInterpolator(0.33f, 0.00f, 0.67f, 1.00f)
            animationSet.addAnimation(translateAnimation)

            binding.ivStageBodyBg.startAnimation(animationSet)
        }

    }

    /**
     * 出场动画
     */
    private fun exitAnimation() {
        SysatoLog.d(TAG, "exitAnimation")
        //身体
        run {
            // Both curves have the same control points, so the left and right glows move
            // identically apart from their direction.
            val leftInterpolator = PathInterpolator(0.06f, 0.00f, 0.45f, 1.00f)
            val rightInterpolator = PathInterpolator(0.06f, 0.00f, 0.45f, 1.00f)
            // The left glow fades out while sliding 120px to the left, and fillAfter keeps it in
            // its faded end state.
            var animationSet = AnimationSet(true)
            var alphaAnimation = AlphaAnimation(1F, 0F)
            alphaAnimation.duration = 500
            animationSet.interpolator = leftInterpolator
            animationSet.fillAfter = true
            animationSet.addAnimation(alphaAnimation)

            //向左平移120px
            val translateX = TranslateAnimation(0f, -120F, 0f, 0f)
            translateX.duration = 500
            animationSet.interpolator = rightInterpolator
            animationSet.addAnimation(translateX)
            binding.bodyLeft.binding.bodyGlow.startAnimation(animationSet)

            // A fresh set is built because the right glow needs its own translation, 120px to the
            // right.
            animationSet = AnimationSet(true)
            alphaAnimation = AlphaAnimation(1F, 0F)
            alphaAnimation.duration = 500
            animationSet.interpolator = leftInterpolator
            animationSet.fillAfter = true
            animationSet.addAnimation(alphaAnimation)

            //向右平移120px
            val translateXRight = TranslateAnimation(0f, 120F, 0f, 0f)
            translateXRight.duration = 500
            animationSet.interpolator = rightInterpolator
            animationSet.addAnimation(translateXRight)
            binding.bodyRight.binding.bodyGlow.startAnimation(animationSet)

            // A plain fade, not a set, is used for the bodies and the middle glow, so they fade
            // where they stand. Its listener hides the whole layout once the fade ends.
            alphaAnimation = AlphaAnimation(1F, 0F)
            alphaAnimation.duration = 500
            alphaAnimation.interpolator = leftInterpolator
            alphaAnimation.fillAfter = true
            alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    SysatoLog.d(TAG, "onAnimationEnd hide")
                    // Setting GONE here also hides the shadows and the stage background, which
                    // this method does not animate.
                    visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
            binding.bodyLeft.binding.bodyImage.startAnimation(alphaAnimation)
            binding.bodyMiddle.binding.bodyImage.startAnimation(alphaAnimation)
            binding.bodyRight.binding.bodyImage.startAnimation(alphaAnimation)
            binding.bodyMiddle.binding.bodyGlow.startAnimation(alphaAnimation)
        }
    }

    private fun observeAnimationTypeState() {
        // Values are taken through the scope's launchWhenCreated, and null values are dropped.
        lifecycleScope.launchWhenCreated {
            // collect is sequential, so a value that arrives during EXIT's 4500 ms delay is
            // handled only after exitAnimation has started.
            viewModel.animationType.filterNotNull().collect {
                when (it) {
                    BodyAnimType.ENTER -> {
                        enterAnimation()
                    }
                    BodyAnimType.EXIT -> {
                        // The bodies stay in place for 4500 ms before they fade and slide out.
                        delay(4500)
                        exitAnimation()
                    }
                    else -> {

                    }
                }
            }
        }
    }

    private fun observeShowTypeState() {
        lifecycleScope.launchWhenCreated {
            launch {
                // collectLatest cancels the running block when a newer show type arrives. For
                // example, a value that arrives during START_WAITING's 1500 ms delay skips the
                // rest of that branch, and the layout stays GONE until the new branch runs.
                viewModel.showType.collectLatest {
                    SysatoLog.d(TAG, "showType:$it")
                    // Each body receives the new show type and its fixed position before it
                    // refreshes.
                    binding.bodyLeft.showType(it).bodyLocation(LEFT).update()
                    binding.bodyMiddle.showType(it).bodyLocation(MIDDLE).update()
                    binding.bodyRight.showType(it).bodyLocation(RIGHT).update()

                    // This cast requires the parent to be a ConstraintLayout. The params are
                    // changed in place.
                    val params = layoutParams as LayoutParams
                    when (it) {
                        ShowType.HIDE -> {
                            visibility = View.GONE
                        }
                        // The layout is hidden first, then after 1500 ms it is anchored to the
                        // parent's bottom with a 275dp margin and shown without the stage
                        // background.
                        ShowType.START_WAITING, ShowType.SHOW_CAM -> {
                            visibility = View.GONE
                            delay(1500L)
                            clearBodyAnimation()
                            params.topToTop = ConstraintLayout.LayoutParams.UNSET
                            // With topToTop unset, any topMargin left over from a ranking state
                            // has no effect.
                            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            params.bottomMargin = MiscExtensionUtils.dp2px(275)
                            params.rightMargin = 0
                            visibility = View.VISIBLE
                            binding.ivStageBodyBg.visibility = View.GONE
                        }
                        ShowType.COMPLETE -> {
                            // Removing the view detaches it, which calls onDetachedFromWindow and
                            // releases the view model.
                            parent?.let { (it as ConstraintLayout).removeView(this@TogetherBodyLayoutView) }
                        }
                        ShowType.ROUND_RANKING -> {
                            // This anchors the layout to the parent's top. The earlier bottom
                            // margin is left in place but has no effect without a bottom
                            // constraint.
                            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                            clearBodyAnimation()
                            //24+94+94+31
                            params.topMargin = MiscExtensionUtils.dp2px(243)
                            params.rightMargin = 0
                            visibility = View.VISIBLE
                            binding.ivStageBodyBg.visibility = View.GONE
                        }
                        // This is the only state that shows the stage background. It does not
                        // clear the animations, so animation states held by fillAfter remain.
                        ShowType.BATTLE_TIME -> {
                            params.topToTop = ConstraintLayout.LayoutParams.UNSET
                            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            params.bottomMargin = MiscExtensionUtils.dp2px(102)
                            params.rightMargin = 0
                            visibility = View.VISIBLE
                            binding.ivStageBodyBg.visibility = View.VISIBLE
                        }
                        // Like ROUND_RANKING, but closer to the top, at 140dp.
                        ShowType.ROUND_RANKING_LIST -> {
                            clearBodyAnimation()
                            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                            //24+94+22
                            params.topMargin = MiscExtensionUtils.dp2px(140)
                            params.rightMargin = 0
                            visibility = View.VISIBLE
                            binding.ivStageBodyBg.visibility = View.GONE
                        }
                        else -> {
                        }

                    }
                }
            }
        }
    }

    private fun observeStageUserState() {
        lifecycleScope.launchWhenCreated {
            launch {
                // Each emitted list is passed straight to bindUserList.
                viewModel.stageUserList.collectLatest {
                    bindUserList(it)

                }
            }
        }
    }

    fun addAiScoreCallback() {
        // Only the middle body, which shows list slot 0, receives the AI score callback.
        binding.bodyMiddle.addAiScoreCallback(viewModel)
    }

    fun init(togetherTrainingViewModel: TogetherTrainingViewModel) {
        // The layout's own view model is set up first, then the left, middle and right bodies each
        // get the same training view model.
        viewModel.init(togetherTrainingViewModel)
        binding.bodyLeft.init(togetherTrainingViewModel)
        binding.bodyMiddle.init(togetherTrainingViewModel)
        binding.bodyRight.init(togetherTrainingViewModel)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach calls collect again, which launches a new set of collectors.
        collect()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the view model once the view leaves the window, including when COMPLETE removes
        // it.
        viewModel.release()
    }


    companion object {
        /**
         * Tag for every log line from this view.
         */
        private const val TAG = "TogetherBodyLayoutView"
    }

}

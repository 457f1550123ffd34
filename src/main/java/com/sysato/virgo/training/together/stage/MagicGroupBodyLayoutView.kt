/*
 * Shows up to five stage users as a row of body slots and drives their layout, visibility and
 * enter and exit animations from a TogetherBodyLayoutViewModel. Each attach to a window starts
 * three lifecycle-bound collectors. The show type sets each slot's mode and this container's
 * constraints and margins, the user list is bound to the slots, and the animation type triggers
 * enterAnimation or exitAnimation. The training view model is handed over through init, and the
 * view model is released on detach. The animations use fillAfter, so their final state stays until
 * clearBodyAnimation runs for the waiting or camera show types.
 */
package com.sysato.virgo.training.together.stage

import android.annotation.SuppressLint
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

import com.sysato.extension.lifecycleScope
import com.sysato.extension.removeFromParent
import com.sysato.extension.viewModels
import com.sysato.virgo.R
import com.sysato.virgo.databinding.MobileViewMagicGroupBodyLayoutBinding
import com.sysato.virgo.training.together.TogetherTrainingViewModel
import com.sysato.virgo.training.continuous.entity.StageUser

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import unnamed.MiscExtensionUtils.dp2px
import unnamed.SysatoLog

class MagicGroupBodyLayoutView(
        context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    companion object {
        private const val TAG = "MagicGroupBodyLayoutView"
    }

    private val viewModel: TogetherBodyLayoutViewModel by viewModels()

    /**
     * Assigned in the init block right after inflation, so it is set before any method can touch
     * it.
     */
    private lateinit var binding: MobileViewMagicGroupBodyLayoutBinding

    init {
        // Inflating with this as root attaches the layout's views as children of this view, which
        // is why bind(this) on the next line finds them.
        ViewGroup.inflate(context, R.layout.mobile_view_magic_group_body_layout, this)
        binding = MobileViewMagicGroupBodyLayoutBinding.bind(this)
    }

    /**
     * Forwards the shared training view model to this view's own view model.
     */
    fun init(magicGroupTrainingViewModel: TogetherTrainingViewModel) {
        viewModel.init(magicGroupTrainingViewModel)
    }

    /**
     * collect runs on every attach, so each attach launches a new set of collectors in
     * lifecycleScope.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        collect()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.release()
    }

    private fun collect() {
        observeShowTypeState()
        observeStageUserState()
        observeAnimationTypeState()
    }

    /**
     * If the list has no non-null entry, every slot is bound as invisible. Otherwise invisible is
     * false for all slots, null entries included. For example, [null, userA] gives exists = true,
     * so middle gets null with invisible false and left gets userA. Entries past index 4 are
     * ignored, and a null list binds nothing.
     */
    private fun bindUserList(stageUserList: List<StageUser?>?) {
        SysatoLog.d(TAG, "绑定用户:$stageUserList")
        val exists: Boolean = (stageUserList?.any { it != null }) ?: false
        // Slots are filled from the middle outwards
        stageUserList?.forEachIndexed { index, stageUser ->
            val invisible = !exists
            when (index) {
                0 -> binding.middle.stageUser(stageUser, invisible)
                1 -> binding.left.stageUser(stageUser, invisible)
                2 -> binding.right.stageUser(stageUser, invisible)
                3 -> binding.left2.stageUser(stageUser, invisible)
                4 -> binding.right2.stageUser(stageUser, invisible)
                else -> Unit
            }
        }
    }

    private fun observeStageUserState() {
        // launchWhenStarted suspends the block while the lifecycle is below STARTED, and
        // collectLatest drops an unfinished bind when a newer list arrives.
        lifecycleScope.launchWhenStarted {
            launch {
                viewModel.stageUserList.collectLatest {
                    bindUserList(it)
                }
            }
        }
    }

    private fun observeShowTypeState() {
        lifecycleScope.launchWhenStarted {
            launch {
                // Maps the view model's type to MagicGroupBodyView.ShowType by enum name. A type
                // with no matching name is dropped by mapNotNull and leaves the view unchanged.
                viewModel.showType.mapNotNull { type ->
                    MagicGroupBodyView.ShowType.values().find { it.name == type.name }
                }.collectLatest { status ->
                    SysatoLog.d(TAG, "showType:$status")
                    // Every slot gets the same show type plus its own fixed position in the row.
                    binding.left2.showType(status).bodyLocation(MagicGroupBodyView.BodyLocation.LEFT2)
                    binding.left.showType(status).bodyLocation(MagicGroupBodyView.BodyLocation.LEFT)
                    binding.middle.showType(status).bodyLocation(MagicGroupBodyView.BodyLocation.MIDDLE)
                    binding.right.showType(status).bodyLocation(MagicGroupBodyView.BodyLocation.RIGHT)
                    binding.right2.showType(status).bodyLocation(MagicGroupBodyView.BodyLocation.RIGHT2)
                    // Both casts throw a ClassCastException unless this view and bodyLayout sit in
                    // a ConstraintLayout.
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    val bodyLayoutParams = binding.bodyLayout.layoutParams as ConstraintLayout.LayoutParams

                    when (status) {
                        // Clears any fillAfter state left by an earlier enter or exit animation
                        // before the slots are shown again.
                        MagicGroupBodyView.ShowType.START_WAITING, MagicGroupBodyView.ShowType.SHOW_CAM -> {
                            clearBodyAnimation()
                            // In ConstraintLayout.LayoutParams, -1 is UNSET and 0 is PARENT_ID.
                            // This drops the top constraint and pins the view to the parent's
                            // bottom, 275dp above it.
                            params.topToTop = -1
                            params.bottomToBottom = 0
                            params.bottomMargin = dp2px(275)
                            params.rightMargin = 0
                            bodyLayoutParams.bottomMargin = dp2px(24)
                            visibility = View.VISIBLE
                            binding.ivStageBodyBg.visibility = View.GONE
                            setBoundaryBodyViewVisibility(View.VISIBLE)
                        }

                        // Unlike the waiting state, no animations are cleared here, so a kept
                        // enter or exit end state stays. The row sits lower at 102dp, and the
                        // stage background is shown.
                        MagicGroupBodyView.ShowType.BATTLE_TIME -> {
                            params.topToTop = -1
                            params.bottomToBottom = 0
                            params.bottomMargin = dp2px(102)
                            params.rightMargin = 0
                            bodyLayoutParams.bottomMargin = dp2px(4)
                            visibility = View.VISIBLE
                            binding.ivStageBodyBg.visibility = View.VISIBLE
                            setBoundaryBodyViewVisibility(View.VISIBLE)
                        }

                        // GONE only hides the view: it stays attached and its collectors keep
                        // running.
                        MagicGroupBodyView.ShowType.HIDE, MagicGroupBodyView.ShowType.ROUND_RANKING -> {
                            visibility = View.GONE
                        }

                        // Takes the view out of its parent for good.
                        MagicGroupBodyView.ShowType.COMPLETE -> {
                            removeFromParent()
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Only the two outer slots are toggled, and the inner three are left as they are.
     */
    private fun setBoundaryBodyViewVisibility(visibility: Int) {
        binding.left2.visibility = visibility
        binding.right2.visibility = visibility
    }

    /**
     * Clears the three animated inner views of each of the five slots and the stage background.
     * This is needed because every set started below uses fillAfter.
     */
    fun clearBodyAnimation() {
        binding.left2.binding.bodyContent.clearAnimation()
        binding.left2.binding.bodyFrame.clearAnimation()
        binding.left2.binding.bodyScale.clearAnimation()
        binding.left.binding.bodyContent.clearAnimation()
        binding.left.binding.bodyFrame.clearAnimation()
        binding.left.binding.bodyScale.clearAnimation()
        binding.middle.binding.bodyContent.clearAnimation()
        binding.middle.binding.bodyFrame.clearAnimation()
        binding.middle.binding.bodyScale.clearAnimation()
        binding.right.binding.bodyContent.clearAnimation()
        binding.right.binding.bodyFrame.clearAnimation()
        binding.right.binding.bodyScale.clearAnimation()
        binding.right2.binding.bodyContent.clearAnimation()
        binding.right2.binding.bodyFrame.clearAnimation()
        binding.right2.binding.bodyScale.clearAnimation()
        binding.ivStageBodyBg.clearAnimation()
    }

    @SuppressLint("Recycle")
    fun enterAnimation() {
        SysatoLog.d(TAG, "enterAnimation")
        visibility = View.VISIBLE
        // An AnimationSet built with true applies its own interpolator to all children, so only
        // the last interpolator assigned to the set takes effect.
        val bodyContentAnimationSet = AnimationSet(true)
        val alphaContentAnimation = AlphaAnimation(0.0f, 1.0f)
        alphaContentAnimation.duration = 500
        bodyContentAnimationSet.fillAfter = true
        bodyContentAnimationSet.interpolator = PathInterpolator(0.14f, 0.0f, 0.34f, 1.0f)
        bodyContentAnimationSet.addAnimation(alphaContentAnimation)
        // Starts 40 px above its resting place and moves down to it. The values are raw pixels,
        // not dp.
        val translateAnimation = TranslateAnimation(0f, 0f, -40f, 0f)
        translateAnimation.duration = 500
        bodyContentAnimationSet.interpolator = PathInterpolator(0.14f, 0.0f, 0.34f, 1.0f)
        bodyContentAnimationSet.addAnimation(translateAnimation)
        // One set instance is started on all five slots, so they run in step.
        binding.left2.binding.bodyContent.startAnimation(bodyContentAnimationSet)
        binding.left.binding.bodyContent.startAnimation(bodyContentAnimationSet)
        binding.middle.binding.bodyContent.startAnimation(bodyContentAnimationSet)
        binding.right.binding.bodyContent.startAnimation(bodyContentAnimationSet)
        binding.right2.binding.bodyContent.startAnimation(bodyContentAnimationSet)

        val bodyBgAnimationSet = AnimationSet(true)
        // Scales both axes from 0 to full size around the view's own centre (0.5 relative to
        // self).
        val scaleAnimation = ScaleAnimation(
                0.0f,
                1.0f,
                0.0f,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        )
        scaleAnimation.duration = 500
        bodyBgAnimationSet.interpolator = PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f)
        bodyBgAnimationSet.addAnimation(scaleAnimation)
        val alphaBgAnimation = AlphaAnimation(0.0f, 1.0f)
        alphaBgAnimation.duration = 500
        bodyBgAnimationSet.fillAfter = true
        // Replaces the interpolator set on the earlier line, so both scale and alpha in this set
        // follow this curve.
        bodyBgAnimationSet.interpolator = PathInterpolator(0.17f, 0.0f, 0.47f, 1.0f)
        bodyBgAnimationSet.addAnimation(alphaBgAnimation)
        binding.left2.binding.bodyScale.startAnimation(bodyBgAnimationSet)
        binding.left.binding.bodyScale.startAnimation(bodyBgAnimationSet)
        binding.middle.binding.bodyScale.startAnimation(bodyBgAnimationSet)
        binding.right.binding.bodyScale.startAnimation(bodyBgAnimationSet)
        binding.right2.binding.bodyScale.startAnimation(bodyBgAnimationSet)

        val stageBodyBgAnimationSet = AnimationSet(true)
        val stageBodyBgImageViewAlphaAds = AlphaAnimation(0.0f, 1.0f)
        stageBodyBgImageViewAlphaAds.duration = 500
        stageBodyBgAnimationSet.fillAfter = true
        stageBodyBgAnimationSet.interpolator = PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f)
        stageBodyBgAnimationSet.addAnimation(stageBodyBgImageViewAlphaAds)
        // Slides the stage background up from 100 px below.
        val stageBodyBgImageViewTranslateAds = TranslateAnimation(0f, 0f, 100f, 0f)
        stageBodyBgImageViewTranslateAds.duration = 500
        stageBodyBgAnimationSet.interpolator = PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f)
        stageBodyBgAnimationSet.addAnimation(stageBodyBgImageViewTranslateAds)
        binding.ivStageBodyBg.startAnimation(stageBodyBgAnimationSet)
    }

    /**
     * Fades and slides the side slots outward, fades the content and the middle slot's background
     * out, and hides this whole view when the content fade ends.
     */
    fun exitAnimation() {
        SysatoLog.d(TAG, "exitAnimation")
        // cur1 and cur3 describe the same curve, so reassigning the set's interpolator changes
        // nothing.
        val cur1 = PathInterpolator(0.06f, 0.00f, 0.45f, 1.00f)
        val cur3 = PathInterpolator(0.06f, 0.00f, 0.45f, 1.00f)

        val set5 = AnimationSet(true)
        val scaleXAnimation = AlphaAnimation(1.0f, 0.0f)
        scaleXAnimation.duration = 500
        set5.interpolator = cur1
        set5.fillAfter = true
        set5.addAnimation(scaleXAnimation)
        // Moves the left pair 120 px left while it fades out.
        val animation = TranslateAnimation(0f, -120f, 0f, 0f)
        animation.duration = 500
        set5.interpolator = cur3
        set5.addAnimation(animation)
        binding.left.binding.bodyScale.startAnimation(set5)
        binding.left2.binding.bodyScale.startAnimation(set5)

        val set6 = AnimationSet(true)
        val scaleXAnimation1 = AlphaAnimation(1.0f, 0.0f)
        scaleXAnimation1.duration = 500
        set6.interpolator = cur1
        set6.fillAfter = true
        set6.addAnimation(scaleXAnimation1)
        // Mirrors the left pair: the right pair moves 120 px right.
        val animation1 = TranslateAnimation(0f, 120f, 0f, 0f)
        animation1.duration = 500
        set6.interpolator = cur3
        set6.addAnimation(animation1)
        binding.right.binding.bodyScale.startAnimation(set6)
        binding.right2.binding.bodyScale.startAnimation(set6)

        // A single alpha animation without a set. Its listener hides this whole layout once the
        // fade has finished.
        val alphaContentAnimation = AlphaAnimation(1.0f, 0.0f)
        alphaContentAnimation.duration = 500
        alphaContentAnimation.interpolator = cur1
        alphaContentAnimation.fillAfter = true
        alphaContentAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        binding.left2.binding.bodyContent.startAnimation(alphaContentAnimation)
        binding.left.binding.bodyContent.startAnimation(alphaContentAnimation)
        binding.middle.binding.bodyContent.startAnimation(alphaContentAnimation)
        binding.right.binding.bodyContent.startAnimation(alphaContentAnimation)
        binding.right2.binding.bodyContent.startAnimation(alphaContentAnimation)
        // The middle background only fades, with no slide, because it sits between the two pairs
        // moving outward.
        binding.middle.binding.bodyScale.startAnimation(alphaContentAnimation)
    }

    private fun observeAnimationTypeState() {
        lifecycleScope.launchWhenStarted {
            // Uses collect rather than collectLatest, so the 4500 ms delay in the EXIT branch
            // suspends the collector. Later values are not handled until that branch has started
            // the exit animation.
            viewModel.animationType.filterNotNull().collect { status ->
                when (status) {
                    TogetherBodyLayoutViewModel.BodyAnimType.ENTER -> {
                        enterAnimation()
                    }
                    TogetherBodyLayoutViewModel.BodyAnimType.EXIT -> {
                        // Keep the bodies on screen for a while before leaving
                        delay(4500L)
                        exitAnimation()
                    }
                    else -> {}
                }
            }

        }
    }
}

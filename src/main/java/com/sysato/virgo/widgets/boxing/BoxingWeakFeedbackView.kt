/*
 * Plays a short Lottie feedback animation for each detected movement inside the fl_lottie_group
 * container. show maps the movement's classify and direction codes to a raw Lottie resource.
 * playAnimation adds a new FontDelegateLottieAnimationView on every call, so animations overlap.
 * Each view removes itself when its animation ends through RemoveViewOnEndListener. The oldest
 * child is dropped when the container is full, and detaching clears the container.
 */
package com.sysato.virgo.widgets.boxing

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.sysato.virgo.R
import com.sysato.virgo.entity.MultiMovementEntity
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView

class BoxingWeakFeedbackView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    companion object {}

    init {
        inflate(context, R.layout.view_boxing_weak_feedback, this)
    }

    /**
     * 播放提示动画
     *
     * @param parentView 父容器
     * @param showFistHit 播放的动画素材
     */
    private fun playAnimation(parentView: FrameLayout, showFistHit: Int) {
        // 最多同时展示5组动效
        if (parentView.childCount > 4) {
            // With 5 children present, index 0, the oldest, is removed before the new view is
            // appended at the end, so at most 5 remain.
            parentView.removeViewAt(0)
        }
        val fontDelegateLottieAnimationView =
            FontDelegateLottieAnimationView(parentView.context)
        parentView.addView(fontDelegateLottieAnimationView)

        //播放动画
        fontDelegateLottieAnimationView.setAnimation(showFistHit)
        fontDelegateLottieAnimationView.playAnimation()
        // Once playback ends the listener takes this view out of parentView, so finished
        // animations do not pile up in the container.
        fontDelegateLottieAnimationView.addAnimatorListener(
            RemoveViewOnEndListener(
                parentView, fontDelegateLottieAnimationView
            )
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes every animation view still in the container when this view leaves the window.
        val findViewById = findViewById<FrameLayout>(R.id.fl_lottie_group)
        findViewById.removeAllViews()
    }

    /**
     * 该动效为实时动效
     * 播放动画
     *
     * @param multiMovementEntity 动作数据
     */
    fun show(multiMovementEntity: MultiMovementEntity) {
        val actionType = multiMovementEntity.classify
        val marchDirection = multiMovementEntity.direction
        // For FIST, LEG or FLICKER with a direction that is neither LEFT nor RIGHT, nothing plays.
        // Any other classify value plays the generic animation whatever its direction.
        if (actionType == BoxingActionTypeEnum.FIST.code) {
            if (marchDirection == BoxingDirectionEnum.LEFT.code) {
                //左直拳
                val findViewById = findViewById<FrameLayout>(R.id.fl_lottie_group)
                playAnimation(
                    findViewById,
                    R.raw.lottie_boxing_week_straght_left_hit
                )
            } else if (marchDirection == BoxingDirectionEnum.RIGHT.code) {
                //右直拳
                val findViewById = findViewById<FrameLayout>(R.id.fl_lottie_group)
                playAnimation(
                    findViewById,
                    R.raw.lottie_boxing_week_straght_right_hit
                )
            }
        } else if (actionType == BoxingActionTypeEnum.LEG.code) {
            if (marchDirection == BoxingDirectionEnum.LEFT.code) {
                //左腿击
                val findViewById = findViewById<FrameLayout>(R.id.fl_lottie_group)
                playAnimation(
                    findViewById,
                    R.raw.lottie_boxing_week_leg_left_hit
                )
            } else if (marchDirection == BoxingDirectionEnum.RIGHT.code) {
                //右腿击
                val findViewById = findViewById<FrameLayout>(R.id.fl_lottie_group)
                playAnimation(
                    findViewById,
                    R.raw.lottie_boxing_week_leg_right_hit
                )
            }
        } else if (actionType == BoxingActionTypeEnum.FLICKER.code) {
            if (marchDirection == BoxingDirectionEnum.LEFT.code) {
                //左闪
                val findViewById = findViewById<FrameLayout>(R.id.fl_lottie_group)
                playAnimation(
                    findViewById,
                    R.raw.lottie_boxing_week_dodge_left_hit
                )
            } else if (marchDirection == BoxingDirectionEnum.RIGHT.code) {
                //右闪
                val findViewById = findViewById<FrameLayout>(R.id.fl_lottie_group)
                playAnimation(
                    findViewById,
                    R.raw.lottie_boxing_week_dodge_right_hit
                )
            }
        } else {
            //其他动作
            val findViewById = findViewById<FrameLayout>(R.id.fl_lottie_group)
            playAnimation(
                findViewById,
                R.raw.lottie_boxing_week_other_hit
            )
        }
    }

}

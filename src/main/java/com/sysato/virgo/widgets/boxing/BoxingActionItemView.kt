/*
 * Shows one boxing move tile, which displays a default icon until success swaps it for a hit
 * animation chosen by the move's type and side. To choose it, the move name is looked up in the
 * configured BoxingMapModel list to get AI keys. Those keys are then matched to the course's
 * MultiMovementEntity records, and classify and direction are read from the first match.
 * mActionStatus records whether the hit has played, and BoxingActionCombineView reads it before it
 * calls success.
 */
package com.sysato.virgo.widgets.boxing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.sysato.virgo.R
import com.sysato.virgo.entity.MultiMovementEntity
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import unnamed.CollectionUtils

class BoxingActionItemView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    companion object

    /**
     * Holds 0 until success runs, then 1.
     */
    var mActionStatus: Int = 0
    var mActionName: String = ""
    var mBoxingConfigList: ArrayList<BoxingMapModel>? = null

    init {
        View.inflate(context, R.layout.view_boxing_action_item, this)
    }

    /**
     * Gathers the AI lists of every config entry whose cms contains the name, in config order. A
     * null or empty config gives an empty list, and a key found in several entries appears several
     * times.
     */
    private fun findAIKeys(actionName: String): List<String> {
        val aiKeys = arrayListOf<String>()
        if (!CollectionUtils.isEmpty(mBoxingConfigList)) {
            mBoxingConfigList!!.forEach {
                if (it.cms.contains(actionName)) {
                    aiKeys.addAll(it.AI)
                }
            }
        }
        return aiKeys
    }

    private fun findLightActionIcon(actionName: String): Int {

        var icon: Int = R.raw.lottie_boxing_action_other_hit

        val multiMovements = findMovementDetail(actionName)

        // This index is always in range, because findMovementDetail always appends a fallback
        // movement; when no key matched, that fallback is element 0.
        val filter = multiMovements[0]
        val classify = filter.classify
        val direction = filter.direction

        // A classify or direction outside these pairs keeps the default resource set above.
        if (classify == BoxingActionTypeEnum.FIST.code) {
            if (direction == BoxingDirectionEnum.LEFT.code) {
                icon = R.drawable.ic_boxing_action_zq_light
            } else if (direction == BoxingDirectionEnum.RIGHT.code) {
                icon = R.drawable.ic_boxing_action_yq_light
            }
        } else if (classify == BoxingActionTypeEnum.LEG.code) {
            if (direction == BoxingDirectionEnum.LEFT.code) {
                icon = R.drawable.ic_boxing_action_zj_light
            } else if (direction == BoxingDirectionEnum.RIGHT.code) {
                icon = R.drawable.ic_boxing_action_yj_light
            }
        } else if (classify == BoxingActionTypeEnum.FLICKER.code) {
            if (direction == BoxingDirectionEnum.LEFT.code) {
                icon = R.drawable.ic_boxing_action_zys_light
            } else if (direction == BoxingDirectionEnum.RIGHT.code) {
                icon = R.drawable.ic_boxing_action_yys_light
            }
        }

        return icon
    }

    private fun findHitLottie(actionName: String): Int {

        var lottie: Int = R.raw.lottie_boxing_action_other_hit

        val multiMovements = findMovementDetail(actionName)

        val filter = multiMovements[0]
        val classify = filter.classify
        val direction = filter.direction

        // Uses the same mapping as findLightActionIcon but returns hit animations; for example,
        // FIST with RIGHT gives the straight right hit.
        if (classify == BoxingActionTypeEnum.FIST.code) {
            if (direction == BoxingDirectionEnum.LEFT.code) {
                lottie = R.raw.lottie_boxing_action_straght_left_hit
            } else if (direction == BoxingDirectionEnum.RIGHT.code) {
                lottie = R.raw.lottie_boxing_action_straght_right_hit
            }
        } else if (classify == BoxingActionTypeEnum.LEG.code) {
            if (direction == BoxingDirectionEnum.LEFT.code) {
                lottie = R.raw.lottie_boxing_action_leg_left_hit
            } else if (direction == BoxingDirectionEnum.RIGHT.code) {
                lottie = R.raw.lottie_boxing_action_leg_right_hit
            }
        } else if (classify == BoxingActionTypeEnum.FLICKER.code) {
            if (direction == BoxingDirectionEnum.LEFT.code) {
                lottie = R.raw.lottie_boxing_action_dodge_left_hit
            } else if (direction == BoxingDirectionEnum.RIGHT.code) {
                lottie = R.raw.lottie_boxing_action_dodge_right_hit
            }
        }

        return lottie
    }

    /**
     * The result follows the order of the course's multiMovements, not the key order, and a course
     * entry that matches two keys is added twice. The entry from createOtherMovement always comes
     * last, so the list has at least one element.
     */
    fun findMovementDetail(cm: String): ArrayList<MultiMovementEntity> {
        val multiMovements = ArrayList<MultiMovementEntity>()
        val aiKeys = findAIKeys(cm)

        val filter = BaseTrainingViewModel.mainInstance.courseInfo.multiMovements

        if (!CollectionUtils.isEmpty(filter)) {
            filter.forEach {
                aiKeys.forEach { k ->
                    if (it.name == k) {
                        multiMovements.add(it)
                    }
                }
            }
        }

        multiMovements.add(MultiMovementEntity.createOtherMovement())
        return multiMovements
    }

    /**
     * Only stores the state and resets the icon; the lottie view stays idle until success runs.
     */
    fun init(actionName: String, actionStatus: Int, boxingMaps: ArrayList<BoxingMapModel>?) {
        this.mActionName = actionName
        this.mActionStatus = actionStatus
        this.mBoxingConfigList = boxingMaps

        findViewById<ImageView>(R.id.iv_action).setImageResource(R.drawable.ic_boxing_action_default_normal)
    }

    fun success(actionName: String) {
        // Returns early only when the name differs and the status is already nonzero. With status
        // 0 it goes on for any name, and a matching name replays the animation even after the
        // status is 1.
        if (actionName != this.mActionName && this.mActionStatus != 0) {
            return
        }
        this.mActionStatus = 1
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_action).setAnimation(findHitLottie(actionName))

        // Hides the static icon when the animation starts, so the hit animation takes its place
        // and the two never show together.
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_action).addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                findViewById<ImageView>(R.id.iv_action).visibility = GONE
            }
        })

        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_action).playAnimation()
    }

}

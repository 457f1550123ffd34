/*
 * Turns pose-detector action events into gesture-selection visuals on a
 * TogetherCompleteAiGestureView. The matching pick animation plays forward while the others
 * rewind, and the chosen pair stays opaque while the rest dim to 0.4.
 */
package com.sysato.virgo.training.together.complete

import android.view.View
import com.sysato.virgo.ai.model.AiPoseDetectConfig
import com.dortenia.gpadc.ssddemo.AiController
import unnamed.AiPoseDetector
import unnamed.LogUtil

internal class ActionDetector(
    controller: AiController,
    config: AiPoseDetectConfig,
    private val view: TogetherCompleteAiGestureView,
) : AiPoseDetector(controller, config) {

    override fun onActionDetected(actionId: Int) {
        LogUtil.i(TogetherCompleteAiGestureView.TAG, "onActionDetected actionId=$actionId picked=${view.picked}")
        // Once a choice is committed, further detections are ignored until the view's resetPick
        // clears picked.
        if (view.picked) return

        // Action ids 6, 7 and 8 map to indexes 0, 1 and 2. Any other id gives -1, which rewinds
        // every pick animation and restores full opacity.
        val pickedIndex = view.actionIds.indexOf(actionId)

        view.pickLotties.forEachIndexed { index, lottieView ->
            view.setPicking(lottieView, index, pickedIndex)
        }

        if (pickedIndex == -1) {
            view.setViewsAlpha(view.defaultLotties + view.pickLotties, 1F)
        } else {
            val otherViews = mutableListOf<View>()
            view.defaultLotties.forEachIndexed { index, lottieView ->
                if (index != pickedIndex) otherViews.add(lottieView)
            }
            view.pickLotties.forEachIndexed { index, imageView ->
                if (index != pickedIndex) otherViews.add(imageView)
            }
            view.setViewsAlpha(listOf<View>(view.defaultLotties[pickedIndex], view.pickLotties[pickedIndex]), 1F)
            view.setViewsAlpha(otherViews, 0.4F)
        }
    }
}

/*
 * Training component that owns an optional TogetherBarrageView on the parent ViewHost and keeps
 * the view's position in step with the timeline mode. The view is created only for magic group
 * classes. start can be called repeatedly: it replaces the MainScope, reuses an existing view and
 * starts a new collector. release hides and detaches the view, drops it and cancels the scope, so
 * a later start builds a fresh view.
 */
package com.sysato.virgo.training.together.barrage

import com.sysato.virgo.training.together.timeline.TimelineController
import com.sysato.virgo.training2.BaseTrainingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.TrainingComponent
import unnamed.ViewHost

class TogetherBarrageComponent(
    val parentView: ViewHost,
    val timelineController: TimelineController,
    val trainingViewModel: BaseTrainingViewModel?
) : TrainingComponent {
    private var barrageView: TogetherBarrageView? = null
    private var scope: CoroutineScope? = null

    override fun start() {
        // Cancelling the old scope first means only one timeline collector stays alive across
        // repeated start calls.
        scope?.cancel()
        scope = MainScope()
        if (timelineController.initialCourseInfo.isMagicGroupClass()) {
            if (barrageView == null) {
                val view = TogetherBarrageView(parentView.context, timelineController)
                barrageView = view
                parentView.addView(view)
                barrageView?.init(trainingViewModel)
            }
            barrageView?.show()
        } else {
            // For other classes no view is created, so this only hides a view left from an earlier
            // start.
            barrageView?.hide()
        }
        scope?.launch {
            // The collector runs even when no view exists, in which case each update does nothing.
            timelineController.timelineState.collectLatest {
                barrageView?.updateLayoutParams(it.mode)
            }
        }
    }

    fun show() {
        barrageView?.show()
    }

    fun hide() {
        barrageView?.hide()

    }

    fun bringToFront() {
        barrageView?.bringToFront()
    }

    override fun release() {
        barrageView?.hide()
        barrageView?.removeSelf()
        barrageView = null
        scope?.cancel()
    }
}

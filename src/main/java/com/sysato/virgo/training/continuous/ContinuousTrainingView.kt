package com.sysato.virgo.training.continuous

import android.view.View
import com.sysato.digital.player.PlayController2
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training2.BaseTrainingView
import com.sysato.virgo.training2.model.RxEvent
import com.dortenia.gpadc.ssddemo.AiController
import unnamed.ConnectionManager

/**
 * Page of a continuous (stadium) course: hosts the given training view and runs a
 * ContinuousTrainingViewModel on the course of the "train" event; the model's timeline drives the
 * rounds from there.
 */
class ContinuousTrainingView(view: View) : BaseTrainingView(view.context) {

    lateinit var viewModel: ContinuousTrainingViewModel

    init {
        addView(view)
    }

    override fun onEnterTrain(event: RxEvent, playController: PlayController2, aiController: AiController?) {
        // The event must carry a CourseInfo under "train", or the cast throws.
        val courseInfo = event.data["train"] as CourseInfo
        viewModel = ContinuousTrainingViewModel(ConnectionManager.getInstance().activeConnection!!)
        viewModel.aiController = aiController
        viewModel.setPlayer(playController)
        viewModel.initComponents(this)
        viewModel.onEnterTrain(courseInfo, false)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun exit(from: String) {
        super.exit(from)
        viewModel.destroy(from)
    }
}

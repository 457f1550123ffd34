/*
 * Provides a test screen that hosts a TrainingCoupleDanceHeadView and has handlers that start its
 * expand, unexpand and complete animations. autoCreateScore runs a main-thread loop that picks two
 * random increments from scoreList every 3 seconds. It passes the running total and both
 * increments to the view. onDestroy clears the loop flag and cancels the job.
 */
package com.sysato.virgo.test

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.sysato.virgo.R
import com.sysato.virgo.base.BaseActivity
import com.sysato.virgo.training2.TrainingCoupleDanceHeadView
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TestTrainingCoupleDanceHeadScoreActivity : BaseActivity() {

    var container : LinearLayout? = null
    var trainingCoupleDanceHeadView : TrainingCoupleDanceHeadView? = null
    /**
     * Filled with 8 and 15 in onCreate. The random indices 0..1 in autoCreateScore need at least
     * these two entries.
     */
    var scoreList : ArrayList<Int> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_training_couple_dance)
        container = findViewById(R.id.ll_contiainer)
        trainingCoupleDanceHeadView = TrainingCoupleDanceHeadView(this)
        container?.addView(trainingCoupleDanceHeadView)

        scoreList.add(8)
        scoreList.add(15)
    }


    fun expand(view : View){
        trainingCoupleDanceHeadView?.startExpandAnimation()
    }

    fun unexpand(view : View){
        trainingCoupleDanceHeadView?.startUnexpandedAnimation()
    }

    private var autoCreateJob: Job? = null

    /**
     * Keeps adding up across calls and is never reset when the loop restarts.
     */
    private var score = 0
    private var autoCreating = false
    fun autoCreateScore(view: View){
        autoCreating = true
        // Cancels any earlier loop so that repeated taps don't run loops side by side.
        autoCreateJob?.cancel()
        // MainScope runs the loop on the main thread, so the view can be updated directly.
        autoCreateJob = MainScope().launch {
            while (autoCreating) {
                delay(3000) // 每3秒执行一次
                val dIndex = (0..1).random()
                val dScore = scoreList[dIndex]

                val fIndex = (0..1).random()
                val fScore = scoreList[fIndex]

                // For example, picks of 8 and 15 raise score by 23, so each step adds 16, 23 or
                // 30.
                score += (dScore + fScore)

                trainingCoupleDanceHeadView?.updateScore(score,dScore,fScore)
            }
        }
    }

    override fun onDestroy() {
        // Cancelling the job also interrupts a pending delay, so no update reaches the view
        // afterwards.
        autoCreating = false
        autoCreateJob?.cancel()
        autoCreateJob = null
        super.onDestroy()
    }

    fun complete(view: View){
        trainingCoupleDanceHeadView?.startCompleteAnimation()
    }

    fun show(view: View){

    }
}

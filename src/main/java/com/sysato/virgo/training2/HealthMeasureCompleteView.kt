/*
 * Shows the completion screen of a health measurement on a black background and, once show is
 * called, returns to the welcome page after a delay. show reports a page view, fills in the course
 * name and restarts a single coroutine timer, and detaching the view from the window cancels that
 * timer. The view also supplies a lazily created Hilt ViewComponentManager as its component
 * holder.
 */
package com.sysato.virgo.training2

import android.content.Context
import android.view.LayoutInflater
import dagger.hilt.android.internal.managers.ViewComponentManager
import com.sysato.virgo.R
import com.sysato.virgo.widgets.complete.model.CompleteViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ComponentHolder
import unnamed.HealthMeasureCompleteBinding
import unnamed.Navigator
import unnamed.PageTrackBuilder

class HealthMeasureCompleteView(context: Context) : BaseCompleteView(context), ComponentHolder {

    /**
     * Inflated with this view as parent during construction, before the init block runs.
     */
    val binding = HealthMeasureCompleteBinding.inflate(LayoutInflater.from(context), this)
    private var job: Job? = null
    private val viewComponentManager by lazy { ViewComponentManager(this, false) }

    override fun componentManager(): ViewComponentManager = viewComponentManager

    override fun generatedComponent(): Any = viewComponentManager.generatedComponent()

    init {
        setBackgroundColor(resources.getColor(R.color.black))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the pending navigation once the view leaves the window.
        job?.cancel()
    }

    fun show(viewModel: CompleteViewModel) {
        PageTrackBuilder
                .create("page_view", "virgo_assessment_finish")
                .report()
        binding.tvCourseName.text = viewModel.courseInfo.name
        // Cancelling the previous timer leaves only one pending navigation when show is called
        // more than once.
        job?.cancel()
        // Return to the welcome page after one minute
        job = CoroutineScope(Dispatchers.IO).launch {
            // Runs on Dispatchers.IO, so the navigation call is made off the main thread.
            delay(60000L)
            Navigator.enterWelcome("health-measure-complete", false)
        }
    }
}

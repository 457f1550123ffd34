/*
 * Shows the count or time score for one subsection of a training and forwards its live changes.
 * setSubSection is the entry point. It detaches from the previous state, then either hides
 * everything or stores the new state, picks a view holder, notifies CombinationScoreListener,
 * initialises ResourceHolder and attaches one shared callback to the state's progress, count and
 * resultState. That callback posts to the UI thread and passes the state to the view holder and
 * the listener. exit only detaches. The bound flag and subSection are changed together under
 * synchronized(this), so attach and detach stay paired.
 */
package com.sysato.virgo.training.combination.widget.score

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training2.SubSectionAiHandler
import kotlinx.android.synthetic.main.view_combination_score_wrapper.view.*
import unnamed.CombinationScoreListener
import unnamed.CountViewHolder
import unnamed.ResourceHolder
import unnamed.StaticTimeViewHolder
import unnamed.ThreadUtils2
import unnamed.TimeCountdownViewHolder
import unnamed.TimeViewHolder
import unnamed.ValueChangeListener

class CombinationScoreWrapper : RelativeLayout {
    private var subSection: SubSectionAiHandler.SubSectionState? = null
    /**
     * True while propertyCallback is registered on subSection's three observables.
     */
    private var bound = false
    private var listener: CombinationScoreListener? = null
    /**
     * Id the display was built for; events whose state now points at a different subsection id are
     * dropped.
     */
    private var sectionId: String? = null

    /**
     * One instance for all three observables, so it can be removed with the same reference it was
     * added with.
     */
    private val propertyCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // Changes may arrive off the UI thread. subSection is read when the block runs, so if
            // unbinding happened first, nothing is forwarded.
            ThreadUtils2.postToUiThread {
                subSection?.let {
                    if (sectionId != it.subSection?.id) return@let
                    displayHandler?.onChange(it)
                    listener?.onChange(it)
                }
            }
        }
    }

    /**
     * Null after reset; in that case changes reach only listener.
     */
    private var displayHandler: ValueChangeListener? = null

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_combination_score_wrapper, this)
        listener = CombinationScoreListener(this)
    }

    private fun bindListeners(subSectionState: SubSectionAiHandler.SubSectionState?) {
        synchronized(this) {
            // The guard stops double registration. It tests the parameter but registers on the
            // subSection field, which setSubSection assigns just before calling.
            if (!bound && subSectionState != null) {
                bound = true
                subSection?.run {
                    progress.addOnPropertyChangedCallback(propertyCallback)
                    count.addOnPropertyChangedCallback(propertyCallback)
                    resultState.addOnPropertyChangedCallback(propertyCallback)
                }
            }
        }
    }

    /**
     * reset hides every sub-view first; the wrapper becomes visible again only for count or time
     * types.
     */
    private fun onSubSectionChanged(subSection: CourseInfo.SubSection?, shouldDrawTimingAsc: Boolean) {
        reset()
        if (subSection?.isCountOrTimeType() == true) {
            visibility = View.VISIBLE
            sectionId = subSection.id
            // Count type shows TimeCountdownViewHolder when ascending timing is requested,
            // otherwise CountViewHolder; time type shows TimeViewHolder or StaticTimeViewHolder in
            // the same way.
            displayHandler = if (subSection.isCountType()) {
                if (shouldDrawTimingAsc) TimeCountdownViewHolder(this, subSection) else CountViewHolder(this, subSection)
            } else {
                if (shouldDrawTimingAsc) TimeViewHolder(this, subSection) else StaticTimeViewHolder(this, subSection)
            }
        }
    }

    private fun unbindListeners() {
        synchronized(this) {
            // Does nothing when nothing is attached, so exit and setSubSection can both call it
            // repeatedly.
            if (subSection == null || !bound) return
            bound = false
            subSection?.run {
                progress.removeOnPropertyChangedCallback(propertyCallback)
                resultState.removeOnPropertyChangedCallback(propertyCallback)
                count.removeOnPropertyChangedCallback(propertyCallback)
            }
            // Clearing it makes UI blocks posted earlier skip forwarding.
            subSection = null
        }
    }

    fun exit() {
        unbindListeners()
    }

    /**
     * Hides every mode's views and drops their backgrounds and the view holder, so the next
     * subsection starts blank.
     */
    fun reset() {
        tv_time_for_time.visibility = View.INVISIBLE
        layout_count_for_count.visibility = View.INVISIBLE
        layout_time_for_count.visibility = View.INVISIBLE
        tv_time_for_time_2.visibility = View.GONE
        v_time_for_time_2_bg_green.visibility = View.GONE
        v_time_for_time_2_bg_green.background = null
        v_time_for_time_2_bg_grey.visibility = View.GONE
        v_time_for_time_2_bg_grey.background = null
        lottie_timing_2.visibility = View.GONE

        visibility = View.INVISIBLE
        displayHandler = null
    }

    fun setPlayState(playStatus: ObservableInt) {
        playStatus.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Forwards the new int value on every change of playStatus.
                listener?.notifyPlayStatus((sender as ObservableInt).get())
            }
        })
    }

    fun setSubSection(subSectionState: SubSectionAiHandler.SubSectionState?) {
        setSubSection(subSectionState, false)
    }

    fun subSectionRestarted() {
        listener?.onSubSectionRestart()
    }

    /**
     * Unbinds before replacing subSection so callbacks never stay on an old state; null
     * subsections and types that are neither count nor time only reset.
     */
    fun setSubSection(subSectionState: SubSectionAiHandler.SubSectionState?, shouldDrawTimingAsc: Boolean) {
        unbindListeners()
        if (subSectionState == null || subSectionState.subSection == null || !subSectionState.subSection!!.isCountOrTimeType()) {
            reset()
            return
        }
        subSection = subSectionState
        onSubSectionChanged(subSectionState.subSection, shouldDrawTimingAsc)
        // subSection was just assigned, so the non-null assertion holds here.
        listener?.onSubSectionResult(subSection!!)
        ResourceHolder.initOnSubSectionChange(subSectionState)
        // Registering last means no change is forwarded before the view holder and ResourceHolder
        // are set up.
        bindListeners(subSectionState)
    }
}

/*
 * A base page view for a course preview that measures how long it stays visible and reports that
 * as a metric. setCourseInfo passes the course to the preview provider and fills TrackData.
 * Becoming visible stamps showTime and starts the enter animation, while hiding stamps hideTime,
 * reports the track and clears it. Attach and show call startAutoExitTask, and detach and hide
 * cancel any pending autoExitTask through removeCallbacks.
 */
package com.sysato.virgo.training2

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import com.sysato.virgo.entity.CourseInfo
import unnamed.AppLog
import unnamed.DelegatingPreviewViewProvider
import unnamed.MetricReporter
import unnamed.PreviewOverlay

abstract class BasePreviewView constructor(context: Context, attrs: AttributeSet?) : PageView(context, attrs) {

    private var autoExitTask: Runnable? = null

    var mPreviewViewProvider: PreviewOverlay = DelegatingPreviewViewProvider()

    protected val mTrack = TrackData()

    constructor(context: Context) : this(context, null)

    private fun cancelAutoExitTask() {
        // Does nothing when no task is pending; nulling the field makes a second cancel a no-op.
        autoExitTask?.let {
            AppLog.v(TAG, "cancelAutoExitTask  removeCallbacks - ${this.javaClass.simpleName}")
            removeCallbacks(it)
            autoExitTask = null
        }
    }

    private fun reportTrack() {
        // Reports only when both timestamps are set and a course id is known; otherwise the data
        // is kept, not cleared.
        if (!mTrack.isValid()) {
            return
        }
        MetricReporter.newTrackEvent(TRACK_EVENT_DELEGATE, javaClass.simpleName).put(mTrack.buildMap()).report()
        // Clearing also empties cid, so later hides report nothing until setCourseInfo runs again.
        mTrack.clear()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoExitTask()
    }

    override fun onDetachedFromWindow() {
        cancelAutoExitTask()
        super.onDetachedFromWindow()
    }

    open fun setCourseInfo(courseInfo: CourseInfo) {
        mPreviewViewProvider.init(courseInfo)

        mTrack.trainingType = courseInfo.trainingType
        mTrack.cid = courseInfo.id
        // Only live courses record their live status; the set keeps each status once.
        if ("LIVING_MODE" == courseInfo.trainingType) {
            courseInfo.liveInfo.liveStatus?.let { mTrack.liveStatusFlow.add(it) }
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            mPreviewViewProvider.onShow(this)
            startAutoExitTask()
            mTrack.showTime = SystemClock.elapsedRealtime()
            startAnimation(newEnterAnimation())
        } else {
            mPreviewViewProvider.onDismiss(this)
            mTrack.hideTime = SystemClock.elapsedRealtime()
            reportTrack()
            cancelAutoExitTask()
        }
    }

    private fun startAutoExitTask() {
    }

    class TrackData {
        var showTime = 0L
        var hideTime = 0L
        var trainingType = ""
        var cid = ""
        var liveStatusFlow = mutableSetOf<String>()

        fun buildMap(): Map<String, String> {
            return mutableMapOf<String, String>().apply {
                put("cid", cid)
                put("training_type", trainingType)
                // Both times come from elapsedRealtime, so showTime 1000 and hideTime 4500 give
                // "3500" milliseconds.
                put("standing_time", (hideTime - showTime).toString())
                if (liveStatusFlow.isNotEmpty()) {
                    put("live_status_flow", liveStatusFlow.toString())
                }
            }
        }

        fun clear() {
            showTime = 0L
            hideTime = 0L
            cid = ""
            trainingType = ""
            liveStatusFlow.clear()
        }

        /**
         * A zero timestamp means show or hide has not been stamped since the last clear.
         */
        fun isValid(): Boolean = showTime > 0L && hideTime > 0L && cid.isNotEmpty()
    }

    companion object {
        private const val TAG = "BasePreviewView"
        private const val TRACK_EVENT_DELEGATE = "training_preview_view"
    }

}

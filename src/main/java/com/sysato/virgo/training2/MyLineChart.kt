/*
 * Extends the chart library's line chart with a playback position: an index into the data's
 * entries that the custom renderer installed in init can use while drawing. setData records the
 * last valid index and the total duration. updateTime or progress then set the index, clamped to
 * that last index, and request a redraw.
 */
package com.sysato.virgo.training2

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.LineChart
import unnamed.AppLog
import com.github.mikephil.charting.data.LineData

class MyLineChart : LineChart {

    private var progress = 0

    var mProgress: Int
        get() = progress
        set(value) {
            progress = value
        }

    fun getProgress(): Int {
        return progress
    }


    @JvmField
    var cover = false

    private var totalMillis = 0L


    private var maxProgress = 0

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    )

    override fun init() {
        super.init()
        // Replaces the default renderer with TrainingLineRenderer; init runs while the base chart
        // is being constructed.
        mRenderer = TrainingLineRenderer(this, mAnimator, mViewPortHandler)
    }

    fun progress(progress: Int) {
        this.progress = progress
        // Only the upper bound is clamped; a negative value is stored as given.
        if (progress > maxProgress) {
            this.progress = maxProgress
        }
        postInvalidate()
    }

    fun setData(
        data: LineData, totalMillis: Long, cover: Boolean
    ) {
        super.setData(data)
        // The highest valid index, for example 201 for 202 entries.
        maxProgress = data.entryCount - 1
        this.totalMillis = totalMillis
        this.cover = cover
    }

    fun updateTime(timeSecond: Long) {
        // With fewer than two entries, or before setData, there is no range to map time onto, so
        // the position stays as it is.
        if (maxProgress < 1) {
            return
        }
        // Scales elapsed time onto the entry index: with maxProgress 201, totalMillis 60000 and
        // timeSecond 30000 this gives 100.5, which truncates to 100.
        progress = (maxProgress * 1F / totalMillis * timeSecond).toInt()
        if (progress > maxProgress) {
            this.progress = maxProgress
        }
        AppLog.verbose(
            "MyLineChart",
            "millisSecond:" + timeSecond + " totalMillisSeconds:" + totalMillis + " progress:" +
                    progress + " max:" + maxProgress
        )
        // postInvalidate schedules a redraw and can be called from a thread other than the UI
        // thread.
        postInvalidate()
    }
}

/*
 * Fills a training-complete summary panel from a course and its statistics. It writes four values
 * (group count, effective duration, calories and boxing count), then shows or hides each row to
 * match the course type.
 */
package com.sysato.virgo.widgets.complete

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training2.model.TrainingStatistics
import com.sysato.virgo.utils.Formatter
import unnamed.TrainingCompleteInfoBinding

class TrainingCompleteInfoView : LinearLayout {

    private val binding: TrainingCompleteInfoBinding =
        TrainingCompleteInfoBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setTrainingStatistics(courseInfo: CourseInfo, trainingStatistics: TrainingStatistics) {
        val trainingData = trainingStatistics.trainingData
        val movementAggregation = trainingStatistics.movementAggregation
        val boxingCount = trainingStatistics.multiMovementTotalCount
        // A missing trainingData counts as zero duration and zero calories, so the panel still
        // shows numbers rather than blanks.
        val effectiveDuration = trainingData?.effectiveDuration ?: 0L
        val calories = trainingData?.calories ?: 0
        // A zero duration skips the formatter and shows a bare "0". Otherwise the value goes
        // through integer division by 1000 before formatting, so 61500 becomes 61 and the
        // remainder is dropped.
        val time = if (0L != effectiveDuration) {
            Formatter.formatDurationTime(effectiveDuration / 1000)
        } else {
            "0"
        }
        val groups = movementAggregation?.totalGroup ?: 0
        binding.groupCountText.text = "$groups"
        binding.timeText.text = time
        binding.energyText.text = "$calories"
        binding.boxingCountText.text = "$boxingCount"

        // 通用
        binding.clCourseTimeLayout.visibility = View.VISIBLE

        // 根据课程类型显示不同的view
        binding.clCourseEnergyLayout.visibility = if (courseInfo.isChallenge) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.clCourseBoxingCountLayout.visibility = if (courseInfo.isBoxingCourse) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The group row appears when at least one sub-section is count or time type. An empty
        // subSections list makes any return false, so the row is hidden.
        val hasGroupCount = courseInfo.subSections.any { it.isCountOrTimeType() }
        binding.clCourseGroupLayout.visibility = if (hasGroupCount) {
            View.VISIBLE
        } else {
            View.GONE
        }

    }

}

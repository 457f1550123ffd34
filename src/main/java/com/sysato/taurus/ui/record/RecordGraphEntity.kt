/*
 * Holds one column of the record graph. A column has a bar value and a fold value, drawing flags,
 * a selected state and summary figures for a period, such as days, duration, repeats, calories,
 * coaches and subject durations. The selected, drawBar and drawFold fields can be changed, and
 * RecordGraphContainer.refreshGraphData rewrites selected. The helper methods turn the stored
 * figures into text, dialog titles chosen by tag and dateString, and per-subject shares of total
 * time.
 */
package com.sysato.taurus.ui.record

import com.sysato.taurus.R
import com.sysato.taurus.entity.FollowedCoaches
import com.sysato.taurus.entity.SubjectsDuration
import unnamed.AppContext
import unnamed.DateFormatter
import unnamed.NumberFormatUtils
import java.io.Serializable

data class RecordGraphEntity(val position :Int,
                             val barValue :Long,
                             val foldValue :Int,
                             var selected :Boolean = false,
                             var drawBar :Boolean = false,
                             var drawFold :Boolean = false,
                             val dateString :String? = null,
                             val drawLeftLine :Boolean = false,
                             val drawRightLine :Boolean = false,
                             val drawOutLine :Boolean = false,
                             val days :Int = 0,
                             val duration :Long = 0,
                             val repeats :Int = 0,
                             val calories :Int = 0,
                             val followedCoaches :List<FollowedCoaches>? = null,
                             val subjectsDuration :List<SubjectsDuration>? = null,
                             val tag : Int? = 0) : Serializable {
    /**
     * Declared in the class body, so it is left out of the data class's equals, hashCode and copy.
     */
    var index = -2

    fun checkCoachContact():Boolean {
        // Returns true only when the list is non-null and has at least one entry.
        // checkCourseRateData applies the same rule to subjectsDuration.
        return !(followedCoaches == null || followedCoaches.isEmpty())
    }

    fun checkCourseRateData(): Boolean {
        return !(subjectsDuration == null || subjectsDuration.isEmpty())
    }

    /**
     * Durations of 30 and 10 give [0.75, 0.25]. If every duration is 0, each share becomes 0f/0f,
     * which is NaN.
     */
    fun getTransCourseRateData() :List<Float>?{
        if (!checkCourseRateData()) return null
        val result = mutableListOf<Float>()
        var totalDuration = 0L
        // The total must be complete before any share is computed, which is why there are two
        // passes.
        subjectsDuration?.forEach {
            totalDuration += it.duration
        }
        subjectsDuration?.forEach {
            result.add((it.duration.toFloat() / totalDuration.toFloat()))
        }
        return result
    }
    fun getCoachTipTitle() :String {
        // A tag of 0 picks the weekly titles. Any other value, including null, picks the monthly
        // titles. When dateString matches the literal, this method chooses the "my" resource,
        // while getCourseTipTitle chooses the resource without "my".
        return if (tag != null && tag == 0) {
            if (dateString == "本周") {
                AppContext.context.getString(R.string.dialog_record_train_statistic_my_coach_headline_week)
            }else {
                AppContext.context.getString(R.string.dialog_record_train_statistic_coach_headline_week)
            }
        } else {
            if (dateString == "本月") {
                AppContext.context.getString(R.string.dialog_record_train_statistic_my_coach_headline_month)
            }else {
                AppContext.context.getString(R.string.dialog_record_train_statistic_coach_headline_month)
            }
        }
    }

    fun getCourseTipTitle():String {
        return if (tag != null && tag == 0) {
            if (dateString == "本周") {
                AppContext.context.getString(R.string.dialog_record_train_statistic_course_statistic_week)
            }else {
                AppContext.context.getString(R.string.dialog_record_train_statistic_my_course_statistic_week)
            }
        } else {
            if (dateString == "本月") {
                AppContext.context.getString(R.string.dialog_record_train_statistic_course_statistic_month)
            }else {
                AppContext.context.getString(R.string.dialog_record_train_statistic_my_course_statistic_month)
            }
        }
    }

    /**
     * The thousands grouping is left to NumberFormatUtils.getThousandsFormat.
     */
    fun getCalorieUsedTip():String {
        return NumberFormatUtils.getThousandsFormat(calories)
    }
    fun getRecordTime() :String{
        // The result of DateFormatter.millis2Minute is converted straight to text, with no unit
        // added.
        return DateFormatter.millis2Minute(duration).toString()
    }

    fun getTrainedDays() :String {
        return days.toString()
    }

    fun getTrainingRepeats() :String {
        return repeats.toString()
    }
}

/*
 * Gson-mapped model for one day of a schedule, where each @SerializedName pins the JSON key so
 * renaming a property leaves the wire format unchanged, and @Keep protects the class from
 * shrinking.
 */
package com.sysato.virgo.training.serialized.complete

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import unnamed.PostDeserializable

@Keep
data class ScheduleDay(

  @SerializedName("scheduleDate")
  var scheduleDate: Long = 0L,

  @SerializedName("weekDay")
  var weekDay: Int = 0,

  @SerializedName("focusSummary")
  var focusSummary: String = "",

  @SerializedName("focusSummaryIcon")
  var focusSummaryIcon: String = "",

  @SerializedName("dayIntensityType")
  var dayIntensityType: String = "",

  @SerializedName("completedTrainingMillisRate")
  var completedTrainingMillisRate: Int = 0,

  @SerializedName("allCourseCompleted")
  var allCourseCompleted: Boolean = false,

  ) : PostDeserializable {

  /**
   * PostDeserializable requires this hook, but nothing here needs fixing up after parsing.
   */
  override fun doAfterDeserialize() {
    // ignored
  }
}

/*
 * Describes a training campaign as a serializable value and turns its fields into display text
 * through string resources, using default resource strings when the name or phase is null.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable
import com.sysato.taurus.R
import unnamed.ResourceHelper

data class Campaign(
    val progressing: Boolean = false,
    val name: String? = null,
    val trainingWeek: Int? = null,
    val trainingPhase: TrainingPhase? = null,
    val status: String? = null,
    val id: Number? = null,
    val totalWeeks: Int = 0,
    val completedWeeks: Int = 0
) : Serializable {
    /**
     * Fills the template with completedWeeks, then totalWeeks, which are both zero by default.
     */
    fun finishProgress() : String = ResourceHelper.getString(R.string.finish_progress, completedWeeks, totalWeeks)

    fun name() : String = name ?: ResourceHelper.getString(R.string.default_training_plan_name)

    /**
     * A null phase returns the default id string even when trainingWeek is set.
     */
    fun planTime() : String = trainingPhase?.let {
        String.format(ResourceHelper.getString(R.string.running_header_title), trainingWeek, it.value)
    } ?: ResourceHelper.getString(R.string.default_training_plan_name_id)
}

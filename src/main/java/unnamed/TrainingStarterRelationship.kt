package unnamed

import com.sysato.virgo.entity.TrainingCalendar
import com.sysato.virgo.entity.TrainingPlanData
import com.sysato.virgo.training.model.Sales

/**
 * Adds the keys that tie a training start to where it came from (plan, calendar, topic, sales) to
 * the start request's parameters.
 */
interface TrainingStarterRelationship {
    fun appendCommonStartParams(
        map: MutableMap<String, Any?>,
        contentId: String,
        trainingType: String,
        trainingPlanData: TrainingPlanData?,
        calendar: TrainingCalendar?,
        specialTopicId: String?,
        sales: Sales?,
        fromPOM: Boolean,
    )
}

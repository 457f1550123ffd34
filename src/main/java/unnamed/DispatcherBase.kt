package unnamed

import com.sysato.virgo.entity.TrainingCalendar
import com.sysato.virgo.entity.TrainingPlanData
import com.sysato.virgo.training.model.Sales

/**
 * Writes the shared start keys: the content and training type always, the plan, calendar, special
 * topic and sales only when they are given and valid, and fromPOM when it is set.
 */
abstract class DispatcherBase : TrainingStarterRelationship {
    override fun appendCommonStartParams(
        map: MutableMap<String, Any?>,
        contentId: String,
        trainingType: String,
        trainingPlanData: TrainingPlanData?,
        calendar: TrainingCalendar?,
        specialTopicId: String?,
        sales: Sales?,
        fromPOM: Boolean,
    ) {
        map["contentId"] = contentId
        map["trainingType"] = trainingType
        if (trainingPlanData != null && trainingPlanData.isValid) {
            map["planId"] = trainingPlanData.id
            map["scheduleId"] = trainingPlanData.scheduleId
            map["scheduleDate"] = trainingPlanData.scheduleDate
        }
        if (calendar != null && calendar.isValid) {
            map["calendarId"] = calendar.id
        }
        if (!specialTopicId.isNullOrEmpty()) {
            map["specialTopicId"] = specialTopicId
        }
        if (sales != null && sales.hasValid()) {
            map["sales"] = sales
        }
        if (fromPOM) {
            map["fromPOM"] = true
        }
    }
}

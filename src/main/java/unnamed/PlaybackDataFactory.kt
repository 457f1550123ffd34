/*
 * Builds PlaybackData from a CourseItemInfo or an ImmediateTraining. The public create dispatches
 * by runtime type to a private overload. That overload sets the ids and the hands-up and
 * start-directly flags, and calls fillFromImmediate to copy plan, calendar, team and room from the
 * embedded immediate. It then applies the live, stadium or interaction rules, which override room
 * types set earlier.
 */
package unnamed

import com.sysato.virgo.entity.ClassroomTypeEnum
import com.sysato.virgo.entity.ImmediateTraining
import com.sysato.virgo.entity.TrainingCalendar
import com.sysato.virgo.entity.TrainingFrom
import com.sysato.virgo.entity.TrainingPlanData
import com.sysato.virgo.training.model.PlaybackData
import com.sysato.virgo.widgets.voice.entity.CourseItemInfo

class PlaybackDataFactory {

    private fun fillFromImmediate(data: PlaybackData, immediate: ImmediateTraining.Immediate?) {
        val userPlanId = immediate?.calendar?.userPlanId
        val scheduleId = immediate?.calendar?.scheduleId
        val calendarId = immediate?.calendar?.calendarId

        // Plan data is built only when both ids are non-blank; if either one is missing, neither
        // is set.
        if (!userPlanId.isNullOrBlank() && !scheduleId.isNullOrBlank()) {
            data.trainingPlanData = TrainingPlanData().also {
                it.id = userPlanId
                it.scheduleId = scheduleId
            }
        }
        if (!calendarId.isNullOrBlank()) {
            data.calendar = TrainingCalendar().also {
                it.id = calendarId
            }
        }

        // Team is always assigned, so a null immediate or team clears it, while room is kept
        // unless a new one is present.
        data.team = immediate?.team
        val room = immediate?.room
        if (room != null) {
            data.room = room
        }
        // The equality check also proves immediate is non-null for the next line; a null calendar
        // or content list counts as no plan.
        if (immediate?.type == ImmediateTraining.Immediate.Type.CALENDAR_PLAN) {
            val hasPlan = immediate.calendar?.todayToDoPlanContents?.isNotEmpty() ?: false
            if (hasPlan) {
                data.room.roomType = ClassroomTypeEnum.SINGLE_SERIALISED
            }
        }
    }

    /**
     * Inside each branch raw is smart-cast, so the call resolves to a private overload rather than
     * recursing; any other type throws.
     */
    fun create(raw: Any, from: TrainingFrom): PlaybackData = when (raw) {
        is CourseItemInfo -> {
            create(raw, from)
        }
        is ImmediateTraining -> {
            create(raw, from)
        }
        else -> throw IllegalArgumentException()
    }

    private fun create(course: CourseItemInfo, from: TrainingFrom): PlaybackData {
        val data = PlaybackData(from)
        data.cntId = course.contentId
        data.id = course.id
        data.isHandsUpTraining = true
        data.startDirectly = true
        fillFromImmediate(data, course.immediate)

        // Live only sets courseType and keeps any room type set above; stadium and interaction
        // replace it, even SINGLE_SERIALISED.
        if (course.liveInfo != null) {
            data.courseType = "live"
        } else if (course.stadium != null) {
            data.room.roomType = ClassroomTypeEnum.BOILING_STADIUM
        } else if (course.contentType == "INTERACTION") {
            data.room.roomType = ClassroomTypeEnum.INTERACTION
        }
        data.raw = course.immediate
        return data
    }

    private fun create(course: ImmediateTraining, from: TrainingFrom): PlaybackData {
        val data = PlaybackData(from)
        data.id = course.id
        data.cntId = course.contentId
        data.isHandsUpTraining = true
        data.startDirectly = true
        fillFromImmediate(data, course.immediate)

        if (course.liveInfo != null) {
            data.courseType = "live"
        } else if (course.stadium != null) {
            data.room.roomType = ClassroomTypeEnum.BOILING_STADIUM
        } else if (course.contentType == ImmediateTraining.ContentType.INTERACTION) {
            data.room.roomType = ClassroomTypeEnum.INTERACTION
        }
        data.raw = course.immediate
        return data
    }


}

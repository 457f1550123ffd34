package unnamed

import com.sysato.virgo.entity.ChoiceReportParam
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training2.BaseTrainingViewModel

/**
 * What the stages of an interaction course report to the course's view model: the stage now
 * playing, the section and item ends, the viewer's choice and preloading of the next item.
 */
interface RoundDelegate {
    val timeline: TimelineState
    val trainingViewModel: BaseTrainingViewModel
    fun onItemStop(verseId: String?)
    fun setItemController(model: BaseTrainingViewModel?, round: RoundPlayer)
    fun setSection(section: CourseInfo.Segment)
    fun onSelect(choice: ChoiceReportParam)
    fun triggerPreload()
}

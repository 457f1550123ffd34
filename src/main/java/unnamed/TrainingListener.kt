package unnamed

import com.dortenia.gpadc.ssddemo.AiController
import com.dortenia.gpadc.ssddemo.PoseWrapper
import com.sysato.virgo.entity.CourseInfo

/**
 * A training or challenge view model as the AI side sees it: its course, where it hands its AI
 * delegates to the AiController, its secondary fitness type, the hand-control results it takes,
 * and whether its stop needs no report.
 */
interface TrainingListener {
    val courseInfo: CourseInfo

    val secondFitnessType: PoseWrapper.FitnessType?

    fun setAiDelegate(aiController: AiController, aiDelegate: AiDelegate)

    fun onHandControlResult(result: HandControlResult)

    fun needIgnoreTrainingStopReport(): Boolean
}

package unnamed

import com.dortenia.gpadc.ssddemo.AiController
import com.dortenia.gpadc.ssddemo.PoseWrapper
import com.sysato.virgo.entity.CourseInfo

/**
 * Hook that a training or challenge view model calls as it hands its AI delegate to the
 * AiController and as AI results come in. The default hooks do nothing.
 */
interface AiDelegateController {

    fun exit()

    fun onSetAiDelegate(
        aiController: AiController,
        aiDelegate: AiDelegate,
        courseInfo: CourseInfo,
        section: CourseInfo.SubSection?
    )

    val secondFitnessType: PoseWrapper.FitnessType?
        get() = null

    fun onCheckPerson(personCount: Int) {
    }

    fun onHandControlResult(result: HandControlResult) {
    }

    fun onPrepared(aiController: AiController, courseInfo: CourseInfo) {
    }
}

/*
 * Implements AiDelegateController with empty bodies, so exit and onSetAiDelegate do nothing.
 */
package unnamed

import com.sysato.virgo.entity.CourseInfo
import com.dortenia.gpadc.ssddemo.AiController

class FitnessDelegate : AiDelegateController {

    override fun exit() {
    }

    override fun onSetAiDelegate(
        aiController: AiController,
        aiDelegate: AiDelegate,
        courseInfo: CourseInfo,
        section: CourseInfo.SubSection?
    ) {

    }
}

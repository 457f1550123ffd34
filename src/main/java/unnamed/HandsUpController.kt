package unnamed

import androidx.databinding.ObservableInt
import com.dortenia.gpadc.ssddemo.AiController
import com.dortenia.gpadc.ssddemo.PoseWrapper.FitnessType

/**
 * Picks one of two options by a raised hand: handsUpState is -1 while only the left hand is up,
 * 1 while only the right hand is up, and 0 otherwise. A new state takes effect after it has been
 * seen in 5 frames in a row.
 */
class HandsUpController {

    val handsUpState = ObservableInt(0)

    private var aiController: AiController? = null
    private var streak = 0
    private var candidate = 0

    private val handsUpDelegate = object : AiDelegate {
        override fun getName() = "HandsUpController"
        override fun getFitnessType() = FitnessType.HANDS_UP

        override fun onHandsUp(checker: FormChecker) {
            val info = checker.handsUpInfos.firstOrNull()
            val state = when {
                info == null -> 0
                info.leftHandUp == 1 && info.rightHandUp != 1 -> -1
                info.rightHandUp == 1 && info.leftHandUp != 1 -> 1
                else -> 0
            }
            if (handsUpState.get() == state) {
                streak = 0
            } else if (state != candidate) {
                candidate = state
                streak = 1
            } else if (++streak >= 5) {
                streak = 0
                handsUpState.set(state)
            }
        }
    }

    fun initControl(aiController: AiController?) {
        this.aiController = aiController
        aiController?.addAiDelegate(handsUpDelegate)
    }

    fun release() {
        aiController?.removeAiDelegate(handsUpDelegate)
        aiController = null
    }
}

/*
 * Connects an AI hands-up detector to an ObservableInt UI state. startAi stores the hand, group
 * and mode, registers handsUpDelegate with the given AiController, and registers the detector as a
 * DeviceStatus callback. The controller then calls the delegate, which forwards person counts and
 * hand results, along with the chosen hand, to aiHandsUpDetector. The detector reports state
 * changes back, and these are mapped to integer codes in state. stopAi unregisters the delegate
 * and drops the controller, while release also removes the DeviceStatus callback.
 */
package unnamed

import androidx.databinding.ObservableInt
import com.sysato.aitouch.HandIndex
import com.sysato.emptyailibrary.algorithm.Mode
import com.sysato.virgo.ai.AiHandsUpDetector
import com.dortenia.gpadc.ssddemo.AiController
import com.dortenia.gpadc.ssddemo.PoseWrapper.FitnessType

class HandsUpViewModel {
    // 界面状态
    val state = ObservableInt(40)

    private var delegateName: String = "HandsUpViewModel"
    private var aiController: AiController? = null
    private var group: String? = null
    private var aiMode: Mode = Mode.MULTI_HAND_UP
    private var handIndex: HandIndex = HandIndex.RIGHT

    /***********************************************************************************************
    AI相关
     **********************************************************************************************/
    val handsUpDelegate = object : AiDelegate {
        override fun getName() = delegateName
        override fun getFitnessType() = FitnessType.HANDS_UP
        // Reads the field when called, so the controller always sees the values from the latest
        // startAi.
        override fun getGroup(): String? = this@HandsUpViewModel.group
        override fun getAiMode(): Mode = this@HandsUpViewModel.aiMode

        override fun onCheckPerson(personCount: Int) {
            aiHandsUpDetector.onCheckPerson(personCount)
        }

        override fun onHandsUp(handsUpResults: FormChecker) {
            aiHandsUpDetector.onHandsUp(handsUpResults, handIndex)
        }
    }

    val aiHandsUpDetector = object : AiHandsUpDetector(5) {
        // Shares delegateName with the delegate, so setDelegateName renames both.
        override fun getName(): String {
            return delegateName
        }

        override fun onStateChanged(state: State) {
            onAiHandsUpStateChanged(state)
        }
    }

    private fun onAiHandsUpStateChanged(state: AiHandsUpDetector.State) {
        AppLog.d("HandsUpViewModel", "[onAiHandsUpStateChanged] state: $state")
        // NO_PERSON, HAND_DOWN and any unlisted state all set 40, the same value state starts
        // with.
        when (state) {
            AiHandsUpDetector.State.CAMERA_COVER -> this.state.set(20)
            AiHandsUpDetector.State.CAMERA_ERROR -> this.state.set(10)
            AiHandsUpDetector.State.CAMERA_LIGHT_INSUFFICIENT -> this.state.set(21)
            AiHandsUpDetector.State.NO_PERSON -> this.state.set(40)
            AiHandsUpDetector.State.HAND_UP -> this.state.set(30)
            AiHandsUpDetector.State.HAND_DOWN -> this.state.set(40)
            else -> this.state.set(40)
        }
    }

    fun release() {
        AppLog.d("HandsUpViewModel", "[release] %s", delegateName)
        DeviceStatus.removeCallback(aiHandsUpDetector)
        // A controller is stored only by a non-null startAi, so without one there is no delegate
        // to remove; the callback removal above runs either way.
        if (aiController == null) return
        AppLog.i("HandsUpViewModel", "release")
        stopAi()
    }

    fun setDelegateName(delegateName: String) {
        this.delegateName = delegateName
    }

    /**
     * @param aiController if controller is not set, it will NOT work.
     */
    fun startAi(
        aiController: AiController?,
        handIndex: HandIndex = HandIndex.RIGHT,
        group: String? = null,
        mode: Mode = Mode.MULTI_HAND_UP
    ) {
        AppLog.i("HandsUpViewModel", "[startAi] %s", delegateName)
        this.aiMode = mode
        this.group = group
        this.handIndex = handIndex
        // With a null controller the hand, group and mode are still stored, but nothing is
        // registered and any earlier controller stays in place.
        if (aiController != null) {
            this.aiController = aiController
            aiController.addAiDelegate(handsUpDelegate)

            DeviceStatus.run {
                // Removing first means repeated startAi calls leave the detector registered a
                // single time.
                removeCallback(aiHandsUpDetector)
                addCallback(aiHandsUpDetector)
            }
        } else {
            LogUtil.e("HandsUpViewModel", "AiController is null, can't start AI")
        }
    }

    fun stopAi() {
        AppLog.d("HandsUpViewModel", "[stopAi] %s", delegateName)
        // Uses the stored controller rather than the last one passed in, so a startAi with null
        // does not affect this removal.
        this.aiController?.removeAiDelegate(handsUpDelegate)
        this.aiController = null
    }

    companion object
}

package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The pose engine's frame results as a flow for the camera pages: the calibration page emits each
 * AlgorithmState with its result code, and the position check draws the skeleton from it.
 */
object AiResultContract {
    val aiResult = MutableSharedFlow<AiResultEvent>()

    class AiResultEvent(val type: Int, val aiResult: AlgorithmState)
}

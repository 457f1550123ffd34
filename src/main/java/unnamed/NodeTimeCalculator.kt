/*
 * Converts training time nodes into whole seconds using an optional view model. getNodeTime uses
 * the current timeline node when its type matches the requested one, and otherwise falls back to
 * the course page time from getNodeDefaultTime.
 */
package unnamed

import com.sysato.virgo.training.continuous.ContinuousTrainingViewModel
import com.sysato.virgo.training.continuous.data.TimeNodeType
import kotlin.math.floor

open class NodeTimeCalculator {
    var mTrainingViewModel: ContinuousTrainingViewModel? = null

    @Suppress("MemberVisibilityCanBePrivate")
    fun getNodeDefaultTime(type: TimeNodeType): Int {
        // Divides the page time by 1000 and floors it, e.g. 2500 gives 2; a null view model,
        // course info or page time returns -1 instead.
        val nodeTime = mTrainingViewModel?.courseInfo?.getPageTime(type)?.let {
            floor(it.toFloat().div(1000)).toInt()
        } ?: let {
            return -1
        }
        AppLog.i("StadiumRoundSummaryViewModel", "getNodeDefaultTime type $type nodeTime $nodeTime")
        return nodeTime
    }

    @Suppress("unused")
    fun getNodeTime(type: TimeNodeType): Int {
        return mTrainingViewModel?.timeLineController?.timeLine?.let {
            it.timeNode?.let { timeNode ->
                if (timeNode.getType() != type) {
                    getNodeDefaultTime(type)
                } else {
                    // Subtracts the timeline's time from the node's span, then divides and floors,
                    // e.g. end 60000, begin 0, time 15000 gives 45.
                    floor(
                        (timeNode.endDate - timeNode.beginDate - it.time).toFloat().div(1000)
                    ).toInt().apply {
                        AppLog.i(
                            "StadiumRoundSummaryViewModel",
                            "getNodeTime type ${timeNode.getType()} nodeTime $this offset ${it.time}"
                        )
                    }
                }
            }
        } ?: let {
            getNodeDefaultTime(type)
        }

    }
}

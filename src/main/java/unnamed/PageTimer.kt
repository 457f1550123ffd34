/*
 * Times a page using elapsedRealtime stamps for start and end, plus named step stamps.
 * getTrackParams reports each step as the gap since the previous one, together with extra
 * parameters and the total.
 */
package unnamed

import android.os.SystemClock
import kotlin.Pair

class PageTimer(
        val pageName: String
) {
    /**
     * -1 marks "not set"; clear restores it, so invalidity detects a cleared timer.
     */
    private var startTime = -1L
    private var endTime = -1L
    /**
     * Steps are kept in the order they were added. clear does not remove them.
     */
    private val stepTimes = mutableListOf<Pair<String, Long>>()
    private val otherParams = mutableMapOf<String, String>()

    fun addStepTime(trackName: String) {
        stepTimes.add(Pair(trackName, SystemClock.elapsedRealtime()))
    }

    fun setOtherParams(params: Map<String, String>) {
        otherParams.putAll(params)
    }

    fun clear() {
        startTime = -1L
        endTime = -1L
    }

    fun start() {
        startTime = SystemClock.elapsedRealtime()
    }

    fun end() {
        endTime = SystemClock.elapsedRealtime()
    }

    fun getTime(): Long {
        // If either stamp is still -1, the result is meaningless, so check invalidity first.
        return endTime - startTime
    }

    /**
     * With the limit on, a span over 15000 ms counts as invalid, so 16000 fails but 15000 passes.
     */
    fun invalidity(needJudgeLimit: Boolean = true): Boolean {
        if (
                startTime == -1L
                || endTime == -1L
                || (needJudgeLimit && endTime - startTime > 15 * 1000)
        ) {
            return true
        }
        return false
    }

    fun getTrackParams(): Map<String, String> {
        val map = otherParams.toMutableMap()
        stepTimes.forEachIndexed { index, pair ->
            val lastTime = if (index == 0) startTime else stepTimes[index - 1].second
            map[pair.first] = (pair.second - lastTime).toString()
        }
        // Written last, so it overrides any "t_c" key from the extra parameters or the step names.
        map["t_c"] = (endTime - startTime).toString()
        return map
    }

    companion object
}

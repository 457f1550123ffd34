/*
 * Holds process-wide flags for body correction, scoring and pause, plus two timestamps for the
 * latest score and body-pose updates. Entering score time or changing the check flag resets the
 * timestamps, and the setters log each change.
 */
package unnamed

object PositionCheckStatus {

    //正在进行身体纠正
    var inCheckTime = false

    //正在锻炼，计算成绩
    var inScoreTime = false
        set(value) {
            AppLog.debug3("PositionCheckStatus", "setInScoreTime=$value")
            // Only switching score time on resets both timestamps; switching it off keeps their
            // old values.
            if (value) {
                latestScoreUpdateTime = System.currentTimeMillis()
                latestBodyFineTime = System.currentTimeMillis()
            }
            field = value
        }

    //分数上次更新时间
    var latestScoreUpdateTime = System.currentTimeMillis()

    //表演结束
    var isPause = false
        set(value) {
            AppLog.debug3("PositionCheckStatus", "isPause=$value")
            field = value
        }

    //身体姿势上次更新时间
    var latestBodyFineTime = System.currentTimeMillis()

    /**
     * Resets only the score timestamp and leaves latestBodyFineTime unchanged.
     */
    fun updateScoreTime(from: String) {
        //分数上次更新时间
        latestScoreUpdateTime = System.currentTimeMillis()
    }

    //正在进行身体纠正
    fun setInCheckTime(inCheckTime: Boolean, from: String) {
        AppLog.debug3("PositionCheckStatus", "setInCheckTime=$inCheckTime, from=$from")
        //分数上次更新时间
        latestScoreUpdateTime = System.currentTimeMillis()
        //身体姿势上次更新时间
        latestBodyFineTime = System.currentTimeMillis()
        // Both timestamps are reset whether the flag is set or cleared, unlike the inScoreTime
        // setter.
        this.inCheckTime = inCheckTime
    }
}

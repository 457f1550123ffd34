/*
 * Decides from durations in milliseconds whether a training counts as effective.
 */
package unnamed

object EffectivenessChecker {
    /**
     * 计算训练是否有效
     * 训练播放时长超过 5 分钟
     * 或 训练播放时长超过训练实际时长的 60%
     *
     * Always in ms
     */
    fun isEffectiveness(playDuration: Long, totalDuration: Long): Boolean {
        return if (playDuration >= 5 * 60 * 1000) {
            true
        } else {
            // For example, 120000 of 200000 ms gives 0.6, so it is effective; a zero total is not.
            playDuration > 0 && totalDuration > 0 && playDuration.toFloat() / totalDuration.toFloat() >= 0.6f
        }
    }
}

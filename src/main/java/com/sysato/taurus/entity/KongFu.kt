/*
 * Holds a list of key-frame ratings and turns it into a DanceResultEntity on demand.
 */
package com.sysato.taurus.entity

data class KongFu(var keyFramePerformance: List<KeyFramePerformance>? = null) {
    /**
     * Rebuilt on each read: maps each key to its name and repeat count, then fills AWESOME,
     * PERFECT, GOOD, COME_ON in order.
     */
    val score
        get() = run {
            val map = HashMap<String, String?>()
            val map2 = HashMap<String, Int>()
            // Duplicate keys keep the last entry; a null list or absent key gives null name and
            // count.
            keyFramePerformance?.forEach {
                map[it.key] = it.name
                map2[it.key] = it.repeats
            }

            DanceResultEntity(
                DanceResultEntity.NameAndNum(map[KeyFramePerformance.AWESOME], map2[KeyFramePerformance.AWESOME]),
                DanceResultEntity.NameAndNum(map[KeyFramePerformance.PERFECT], map2[KeyFramePerformance.PERFECT]),
                DanceResultEntity.NameAndNum(map[KeyFramePerformance.GOOD], map2[KeyFramePerformance.GOOD]),
                DanceResultEntity.NameAndNum(map[KeyFramePerformance.COME_ON], map2[KeyFramePerformance.COME_ON])
            )
        }
}

/*
 * Builds six ascending bpm thresholds from an age and maps a bpm value to the band it lies in,
 * with that band's start and width.
 */
package unnamed

/**
 * 按年龄计算的心率区间
 */
class HeartRateZones {
    private var zones: MutableList<Int> = mutableListOf()

    fun findLevel(bpm: Int): ZoneInfo {
        val zoneInfo = ZoneInfo()
        // A bpm in [zones[i], zones[i+1]) gives level i; e.g. with thresholds for age 40, bpm 130
        // gives level 2, start 126, gap 18. Below the first threshold all fields stay 0. At least
        // two thresholds are needed.
        for (i in 0 until zones.size - 1) {
            val gap = zones[i + 1] - zones[i]
            if (bpm >= zones[i] && bpm < zones[i + 1]) {
                zoneInfo.level = i
                zoneInfo.gap = gap
                zoneInfo.start = zones[i]
                return zoneInfo
            }
        }
        if (bpm >= zones[zones.size - 1]) {
            zoneInfo.level = zones.size - 1
            zoneInfo.gap = zones[zones.size - 1] - zones[zones.size - 2]
            zoneInfo.start = zones[zones.size - 2]
        }
        return zoneInfo
    }

    /**
     * Returns the threshold count, which is one more than the number of bands.
     */
    fun gapSize(): Int {
        return zones.size
    }

    fun init(age: Int) {
        var age = age
        // Ages of 3 or less, or 80 or more, count as 30; age 40 gives maxHR 180 and thresholds 90,
        // 108, 126, 144, 162, 180.
        if (age <= 3 || age >= 80) {
            age = 30
        }
        val maxHR = 220 - age
        zones.clear()
        zones.add((maxHR * 0.5f).toInt())
        zones.add((maxHR * 0.6f).toInt())
        zones.add((maxHR * 0.7f).toInt())
        zones.add((maxHR * 0.8f).toInt())
        zones.add((maxHR * 0.9f).toInt())
        zones.add(maxHR)
    }

    fun isEmpty(): Boolean {
        return zones.isEmpty()
    }

    /**
     * The setter stores the given list itself, so later changes to it change the zones.
     */
    var mGap: MutableList<Int>
        get() = zones
        set(zones) {
            this.zones = zones
        }

    class ZoneInfo {
        var level = 0
        var start = 0
        var gap = 0
    }

    companion object
}

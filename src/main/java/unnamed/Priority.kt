/*
 * Ranks a pair of integers, a type and a level, where the smaller number ranks higher: type
 * decides first and level only breaks ties. A Priority is built from explicit values, from
 * DialogData's typePriority and priority, or from the defaults.
 */
package unnamed

import com.sysato.taurus_common.datasource.entity.DialogData

class Priority {
    var mType = TYPE_TRIGGER_OTHER
    var mLevel = LEVEL_TRIGGER_4000

    constructor(type: Int, level: Int) {
        mType = type
        mLevel = level
    }

    constructor(data: DialogData) {
        mType = data.typePriority
        mLevel = data.priority
    }

    /**
     * Keeps the defaults TYPE_TRIGGER_OTHER and LEVEL_TRIGGER_4000, the largest and so
     * lowest-ranked of the constants.
     */
    constructor()

    // 判断两个优先级级别是否相同
    fun isLevelEqual(priority: Priority): Boolean {
        return mType == priority.mType && mLevel == priority.mLevel
    }

    // 判断自身级别是否高于传入级别
    fun isLevelHigher(priority: Priority): Boolean {
        // Example: (100, 4000) beats (200, 100) on type alone, and (600, 150) beats (600, 200) on
        // level. Equal pairs return false here but true in isLevelHigherOrEqual.
        return mType < priority.mType || mType == priority.mType && mLevel < priority.mLevel
    }

    // 判断自身级别是否高于或者等于传入级别
    fun isLevelHigherOrEqual(priority: Priority): Boolean {
        return mType < priority.mType || mType == priority.mType && mLevel <= priority.mLevel
    }

    // 判断当前级别是否是系统级别
    val isSystemType: Boolean
        get() = TYPE_SYSTEM == mType

    companion object {
        // Smaller values mean higher priority.
        val TYPE_TRIGGER_OTHER = 600

        val TYPE_TRIGGER_RENEW = 500

        val TYPE_CYCLE_OTHER = 400

        val TYPE_CYCLE_RENEW = 300

        val TYPE_BOTTOM = 200

        val TYPE_SYSTEM = 100
        val LEVEL_TRIGGER_4000 = 4000
        val LEVEL_TRIGGER_3000 = 3000
        val LEVEL_TRIGGER_2000 = 2000
        val LEVEL_TRIGGER_1000 = 1000
        val LEVEL_TRIGGER_400 = 400
        val LEVEL_TRIGGER_300 = 300
        val LEVEL_TRIGGER_200 = 200
        val LEVEL_TRIGGER_150 = 150
        val LEVEL_TRIGGER_100 = 100

        fun createPriority(type: Int, level: Int): Priority {
            return Priority(type, level)
        }
    }
}

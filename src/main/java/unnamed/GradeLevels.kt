/*
 * Maps grade codes LV_0001 to LV_0006 onto levels 1 to 6, and records in the default MMKV store
 * which level animations each account has already played.
 */
package unnamed

import com.tencent.mmkv.MMKV

class GradeLevels {

    companion object {
        private val gradeCodeMap: MutableMap<String, Int> = mutableMapOf(
            "LV_0001" to 1,
            "LV_0002" to 2,
            "LV_0003" to 3,
            "LV_0004" to 4,
            "LV_0005" to 5,
            "LV_0006" to 6,
        )

        @JvmStatic
        fun getGradeCodeValue(grade: String?): Int? {
            return gradeCodeMap.get(grade)
        }

        fun hasPlayAnim(level: Int): Boolean {
            // Keys take the form accountId_level, e.g. account 7 at level 3 gives 7_3.
            return MMKV.defaultMMKV().getBoolean("${UserManager.getInstance().personalInfo.accountId}_$level",false)
        }

        fun playAnim(level: Int) {
            MMKV.defaultMMKV().putBoolean("${UserManager.getInstance().personalInfo.accountId}_$level",true)
        }
    }

}

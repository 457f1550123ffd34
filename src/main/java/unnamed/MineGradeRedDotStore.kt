/*
 * Keeps per-account grade red-dot flags in MMKV: a grade rise turns both dots on, and a new
 * calendar month turns both off. handleGradeChange and handleGradeChangeByCode compare the
 * incoming code with the stored one through GradeLevels, then store the new code.
 * handleAcrossMonth records the current time and clears both flags when the year or month number
 * is greater than at its last call. Every key is suffixed with the current account id, so each
 * account has its own state.
 */
package unnamed

import com.sysato.taurus_common.datasource.entity.UserLevel
import com.tencent.mmkv.MMKV
import java.util.Calendar

class MineGradeRedDotStore {

    companion object MineEntranceState {
        @JvmStatic
        var mineIsShow: Boolean
            get() = MMKV.defaultMMKV().decodeBool(getKeyWithPersonInfo("IS_SHOW_MINE_TAB_GRADE_RED_DOT"), false)
            set(isShow) { MMKV.defaultMMKV().encode(getKeyWithPersonInfo("IS_SHOW_MINE_TAB_GRADE_RED_DOT"), isShow) }

        @JvmStatic
        var entranceIsShow: Boolean
            get() = MMKV.defaultMMKV().decodeBool(getKeyWithPersonInfo("IS_SHOW_MINE_ENTRANCE_GRADE_RED_DOT"), false)
            set(isShow) { MMKV.defaultMMKV().encode(getKeyWithPersonInfo("IS_SHOW_MINE_ENTRANCE_GRADE_RED_DOT"), isShow) }

        /**
         * Time of the last handleAcrossMonth call in epoch millis; -1 means it has not run yet for
         * this account.
         */
        @JvmStatic
        private var gradeRedDotTime: Long
            get() = MMKV.defaultMMKV().decodeLong(getKeyWithPersonInfo("GRADE_RED_DOT_TIME"), -1)
            set(timestamp) { MMKV.defaultMMKV().encode(getKeyWithPersonInfo("GRADE_RED_DOT_TIME"), timestamp) }

        @JvmStatic
        fun handleGradeChange(level: UserLevel?) {
            // A null level becomes an empty code, which handleGradeChangeByCode ignores.
            handleGradeChangeByCode(if (level == null) "" else level.levelCode)
        }

        fun handleGradeChangeByCode(gradeLevel: String?) {
            if (gradeLevel.isNullOrEmpty()) {
                return
            }
            // Must run before setCurrentGrade, because isNewGrade compares against the code that
            // call overwrites.
            val isRealGradeChange = isNewGrade(gradeLevel)
            setCurrentGrade(gradeLevel, isRealGradeChange)
        }

        @JvmStatic
        fun handleAcrossMonth() {
            val lastTimeStamp = gradeRedDotTime

            // The timestamp is stored before any comparison, so the first call and same-month
            // calls update it too.
            val currentCalender = Calendar.getInstance().also {
                gradeRedDotTime = it.timeInMillis
            }

            if (lastTimeStamp == -1L) {
                return // 首次执行不会处理其他逻辑
            }

            val lastCalendar = Calendar.getInstance().also {
                it.timeInMillis = lastTimeStamp
            }
            // Example: last call in December 2023, now January 2024; the year is greater, so both
            // dots are cleared. Within the same month nothing changes.
            if ((currentCalender.get(Calendar.YEAR) > lastCalendar.get(Calendar.YEAR)) ||
                (currentCalender.get(Calendar.MONTH) > lastCalendar.get(Calendar.MONTH))
            ) {
                mineIsShow = false
                entranceIsShow = false
            }
        }

        @JvmStatic
        private fun setCurrentGrade(gradeLevel: String?, isNewGrade: Boolean) {
            // Stored even when the grade did not rise, so a lower grade becomes the new baseline.
            MMKV.defaultMMKV().encode(getKeyWithPersonInfo("CURRENT_GRADE_CODE"), gradeLevel)
            if (isNewGrade) {
                mineIsShow = true
                entranceIsShow = true
            }
        }

        @JvmStatic
        private fun isNewGrade(gradeLevel: String?): Boolean {
            val newGrage = GradeLevels.getGradeCodeValue(gradeLevel)
            if (newGrage == 1) {
                // L1等级 永远不显示
                return false
            }

            val currentGradeLevel = MMKV.defaultMMKV().decodeString(getKeyWithPersonInfo("CURRENT_GRADE_CODE"), "")
            return if (currentGradeLevel.isNullOrEmpty()) {
                true // 首次登录
            } else {
                val currentGrade = GradeLevels.getGradeCodeValue(currentGradeLevel)
                // When either value is missing, the result is true only if the stored grade has a
                // value and the new one does not.
                if (currentGrade == null || newGrage == null) {
                    currentGrade != null
                } else {
                    // Example: stored value 2 and new value 3 give true; an equal or lower value
                    // gives false.
                    newGrage > currentGrade
                }
            }
        }

        @JvmStatic
        private fun getKeyWithPersonInfo(key: String): String {
            // The account id is read on every access, so keys follow whichever account is current
            // at call time.
            return key + UserManager.getInstance().personalInfo.accountId
        }
    }
}

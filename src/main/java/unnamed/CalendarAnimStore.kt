/*
 * Remembers, per logged-in account, the last day progress and week day value a target animation
 * was shown for, so callers can skip replaying it. Callers ask isDayTargetAnim or
 * isWeekTargetAnim, play the animation, then record the value with setDayTarget or setWeekTarget.
 * clearAnim drops both entries for the current day and week.
 */
package unnamed

import com.sysato.taurus_base.base.data.LoginManager
import com.tencent.mmkv.MMKV
import java.util.Calendar

class CalendarAnimStore {
    companion object {
        /**
         * The key joins year, week of year, day of month and phone number, so it changes daily and
         * per account; a null phone adds the text null.
         */
        private fun calendarDay(): String {
            val calendar = Calendar.getInstance()
            return calendar.get(Calendar.YEAR).toString() + "/" + calendar.get(Calendar.WEEK_OF_YEAR) + "/" + calendar.get(
                Calendar.DAY_OF_MONTH
            ) + "/" + LoginManager.getInstance().accountInfo?.userInfo?.phoneNumber
        }

        /**
         * Key is year/week-of-year/phone, so it stays the same for every day of one
         * week.
         */
        private fun calendarWeek(): String {
            val calendar = Calendar.getInstance()
            return calendar.get(Calendar.YEAR)
                .toString() + "/" + calendar.get(Calendar.WEEK_OF_YEAR) + "/" + LoginManager.getInstance().accountInfo?.userInfo?.phoneNumber
        }

        fun clearAnim() {
            MMKV.defaultMMKV().removeValueForKey(calendarDay())
            MMKV.defaultMMKV().removeValueForKey(calendarWeek())
        }

        fun isDayTargetAnim(completeProgress: Float): Boolean {
            // With nothing stored, the default -1 differs from any progress other than -1, so the
            // first check each day returns true.
            return !(MMKV.defaultMMKV().decodeFloat(calendarDay(), -1f) == completeProgress)
        }

        fun isWeekTargetAnim(day: Int): Boolean {
            return MMKV.defaultMMKV().decodeInt(calendarWeek(), -1) != day
        }

        fun setDayTarget(target: Float) {
            MMKV.defaultMMKV().encode(calendarDay(), target)
        }

        fun setWeekTarget(target: Int) {
            MMKV.defaultMMKV().encode(calendarWeek(), target)
        }
    }
}

package unnamed

import com.sysato.taurus.R

/**
 * Course level texts for the course detail's level row.
 */
object EasyConvertUtil {

    /**
     * The level of a course intensity as its flag, e.g. 3 gives "L3"; no level (0 or less) gives "".
     */
    @JvmStatic
    fun getCourseLevelFlag(intensity: Int): String = NumberFormatUtils.getCourseLevel(intensity)

    /**
     * The words for a course intensity's level, e.g. 3 gives "Level 3"; no level gives "".
     */
    @JvmStatic
    fun getCourseLevelDes(intensity: Int): String =
        if (intensity > 0) AppContext.getContext().getString(R.string.course_level_des, intensity) else ""
}

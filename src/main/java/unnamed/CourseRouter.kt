package unnamed

import android.app.Activity

/**
 * The course play screens, looked up by their router paths: the course player, or the game player
 * for game courses. Null when the route is not registered.
 */
object CourseRouter {

    @JvmStatic
    @JvmOverloads
    fun getCourseActivity(isGame: Boolean = false): Class<*>? =
        RouterManager.getClassByRouterPath(if (isGame) "/taurus/CourseGamePlayActivity" else "/taurus/CoursePlayActivity")

    /** Whether the activity is one of the two course play screens. */
    @JvmStatic
    fun isInstanceCourseActivity(activity: Activity?): Boolean {
        val type = activity?.javaClass ?: return false
        return type == getCourseActivity() || type == getCourseActivity(true)
    }
}

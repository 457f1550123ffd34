package unnamed

import java.io.File

/**
 * Cache folders of downloaded course resources.
 */
object FileCacheUtils {

    /**
     * Where the light-effect files of courses are kept; made when missing.
     */
    @JvmStatic
    fun getLightEffectCoursesCacheDir(): File =
        File(AppContext.getContext().cacheDir, "light_effect_courses").apply { mkdirs() }
}

package unnamed

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Looks up the class registered for a page-router path such as "/taurusMain/MainActivity".
 */
object RouterManager {

    @JvmField
    val routerTable = RouterTable()

    /** The class for the path, or null when no route is registered for it. */
    fun getClassByRouterPath(path: String): Class<*>? = routerTable.getClassByRouterPath(path)

    class RouterTable {
        fun getClassByRouterPath(path: String): Class<*>? {
            return try {
                val postcard = ARouter.getInstance().build(path)
                LogisticsCenter.completion(postcard)
                postcard.destination
            } catch (e: Exception) {
                null
            }
        }
    }
}

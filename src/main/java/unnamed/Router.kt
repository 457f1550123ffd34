package unnamed

import com.alibaba.android.arouter.launcher.ARouter

/**
 * The app's page router: ARouter's instance, e.g. Router.getInstance().build(path).navigation().
 */
object Router {

    @get:JvmName("instance")
    val instance: ARouter
        get() = ARouter.getInstance()

    @JvmStatic
    fun getInstance(): ARouter = ARouter.getInstance()
}

/*
 * A BackgroundTask whose run only calls NativeRouterRegistry.initNativeRouter.
 */
package unnamed

class NativeRouterInitTask : BackgroundTask() {

    override fun run() {
        NativeRouterRegistry.initNativeRouter()
    }
}

/*
 * Supplies an ISplashView, building a new SplashViewImpl on each call.
 */
package unnamed

class SplashModule {
    fun splashProvider(): ISplashView {
        return SplashViewImpl()
    }
}

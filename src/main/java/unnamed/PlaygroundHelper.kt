package unnamed

/**
 * Tells the Flutter playground page that a course summary has closed, so it switches to the
 * user's current playground.
 */
object PlaygroundHelper {

    @JvmStatic
    fun changePlayground() {
        FlutterBridgeCaller.call("FlutterPlayground", "changePlayground")
    }
}

package unnamed

/**
 * Tells the Flutter side that the signed-in user's base information may have changed, so its pages
 * read it again.
 */
object FlutterNotifier {

    @JvmStatic
    fun notifyFlutter() {
        FlutterBridgeCaller.update(null)
    }
}

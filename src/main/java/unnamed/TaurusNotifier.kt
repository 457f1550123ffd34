package unnamed

/**
 * Runs the app-level jobs that the home screen asks for by name once the user is signed in.
 */
object TaurusNotifier {

    @JvmStatic
    fun notifyTaurus(event: String) {
        when (event) {
            "registerPushId" -> AppUpdateManager.registerPushId()
            "registerUpdateNotify" -> AppUpdateManager.registerUpdateNotify()
        }
    }
}

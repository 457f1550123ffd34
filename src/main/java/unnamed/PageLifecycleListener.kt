/*
 * Forwards each activity and fragment pause or resume event, by name, to the matching PageTracker
 * method, adding no logic of its own.
 */
package unnamed

class PageLifecycleListener : PageTrackListener {
    override fun onPauseFragment(name: String) {
        PageTracker.pauseFragment(name)
    }

    override fun onResumeActivity(name: String) {
        PageTracker.resumeActivity(name)
    }

    override fun onPauseActivity(name: String) {
        PageTracker.pauseActivity(name)
    }

    override fun onResumeFragment(name: String) {
        PageTracker.resumeFragment(name)
    }
}

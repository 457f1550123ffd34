package unnamed

/**
 * Told when a Flutter page (shown as an activity or a fragment) comes to the front or leaves it.
 */
interface PageTrackListener {
    fun onResumeActivity(name: String)

    fun onPauseActivity(name: String)

    fun onResumeFragment(name: String)

    fun onPauseFragment(name: String)
}

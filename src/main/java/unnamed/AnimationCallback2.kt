package unnamed

/**
 * Start and finish notifications for an animation run.
 */
interface AnimationCallback2 {
    fun onStart()
    fun onFinished()
}

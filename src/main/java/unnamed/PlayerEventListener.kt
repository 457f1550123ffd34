/*
 * Callbacks a player raises for play, pause, exit, completion, errors, seeks and progress.
 */
package unnamed

interface PlayerEventListener {
    fun onPlay()
    fun onPausePlay()

    fun onTriggerExit(isExit:Boolean)
    fun onPlayComplete()

    fun onError()

    fun onProgressSeek(progress: Float)

    fun onProgressUpdate()

}

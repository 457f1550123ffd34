package unnamed

/**
 * One stage of an interaction course (preview, round training, choice, confirm): shown in the
 * course's container, exited when the timeline moves on, and asked for its play position.
 */
interface RoundPlayer {
    fun show()
    fun exit()
    fun position(): Long
}

package unnamed

/**
 * A part of a training page that must be shut down when the training ends.
 */
interface Exitable {
    fun exit()
}

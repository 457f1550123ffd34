package unnamed

/**
 *
 *
 * @param x Hor origin coordinate
 * @param y Ver origin coordinate
 * @param width The width of the range
 * @param height The height of the range
 */
data class ClipOption(
        val x: Int,
        val y: Int,
        val width: Int,
        val height: Int

) : Ignorable

package unnamed

import android.graphics.Rect

/**
 * Touch areas in the skeleton's frame (transformSkeleton: pelvis x at 0, head at y 0, pelvis at
 * y 100; the left hand on the negative side, as HandUpProcessor's stand-by areas): the raised
 * left hand, above the head over the left hand's stand-by columns, and the six cells of a
 * two-column grid around the body. indexRect holds the cell's column and row.
 */
object TouchAreaDefinitions {
    val LEFT_HAND_UP_RECT = IndexedRects(Rect(-100, -80, -10, 0), Rect(0, 0, 1, 1), 0)

    object GridAreas {
        val grids: List<IndexedRects> = (0 until 6).map { position ->
            val column = position % 2
            val row = position / 2
            IndexedRects(
                Rect(-150 + column * 150, -50 + row * 50, column * 150, row * 50),
                Rect(column, row, column + 1, row + 1),
                position
            )
        }
    }
}

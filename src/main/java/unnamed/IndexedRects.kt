/*
 * Immutable holder that pairs a rectangle with an index rectangle and an integer index.
 */
package unnamed

import android.graphics.Rect

class IndexedRects(val rect: Rect, val indexRect: Rect, val index: Int)

package unnamed

import android.graphics.Rect

/**
 * A rectangular pattern item backed by a map
 *
 * @constructor Constructs a new [RectElement] from the given map.
 * @property rect The [Rect] to draw
 */
class RectElement(map: Map<*, *>) : MapBackedBase(map), MapPaintSource {
    /**
     * Read once at construction from the map's "rect" entry.
     */
    val rect = getRect("rect")
}

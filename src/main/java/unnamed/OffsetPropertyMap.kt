/*
 * Parameter map that reads its "offset" entry as a Point once, at construction.
 */
package unnamed

import android.graphics.Point

class OffsetPropertyMap(map: Map<*, *>) : ParamsBase(map) {
    val offset: Point = getOffset("offset")
}

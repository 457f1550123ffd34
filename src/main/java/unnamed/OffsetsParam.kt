/*
 * Reads points from the backing map's "offset" list and passes through the inherited paint.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Point

class OffsetsParam(map: Map<*, *>) : MapBackedBase(map), MapPaintSource {

    val offsets: List<Point>
        get() {
            val list = mutableListOf<Point>()
            val typedList = this.map["offset"]
            // The cast throws if "offset" is missing or not a list; items that are not maps are
            // skipped.
            for (item in typedList as List<*>) {
                if (item is Map<*, *>) {
                    list.add(this.convertMapToOffset(item))
                }
            }
            return list
        }

    override val paint: Paint
        get() = super.paint
}

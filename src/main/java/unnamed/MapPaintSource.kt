/*
 * Extends MapAccessor, delegating its lookups to the inherited defaults, and adds getPaint, which
 * parses the nested "paint" map with PaintParser.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect

interface MapPaintSource: MapAccessor{
    override fun convertMapToOffset(map: Map<*, *>): Point = super.convertMapToOffset(map)
    override fun getColor(key: String):Int = super.getColor(key)
    override fun getMap(): Map<*, *>
    override fun getOffset(key: String): Point = super.getOffset(key)
    override fun getRect(key: String): Rect = super.getRect(key)
    /**
     * Requires getMap() to hold a map under "paint"; otherwise the cast throws.
     */
    fun getPaint():Paint = PaintParser(getMap()["paint"] as Map<*, *>).getPaint()
}

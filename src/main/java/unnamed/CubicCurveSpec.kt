/*
 * Parses a curve's kind, target and control points from a map; the second control point is read
 * only when kind is 3.
 */
package unnamed

import android.graphics.Point

class CubicCurveSpec(map: Map<*, *>) :
    ParamsBase(map) {
    val kind: Int = map["kind"] as Int
    val target: Point = getOffset("target")
    val control1: Point? = getOffset("c1")

    // 只有kind为3时才读取第二个控制点
    val control2: Point? = if (kind == 3) getOffset("c2") else null
}

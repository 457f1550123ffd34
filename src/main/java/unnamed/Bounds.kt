/*
 * Reads Int entries keyed x, y, w and h from the map; a missing or non-Int value throws during
 * construction.
 */
package unnamed

internal class Bounds(map: Map<*, *>) {
  val x = map["x"] as Int
  val y = map["y"] as Int
  val width = map["w"] as Int
  val height = map["h"] as Int
}

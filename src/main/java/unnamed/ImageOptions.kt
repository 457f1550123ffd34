/*
 * Reads integer format and quality from a map; a missing or non-Int value throws.
 */
package unnamed

class ImageOptions(fmtMap: Map<*, *>) {
    val format: Int

    val quality: Int

    init {
        format = fmtMap["format"] as Int
        quality = fmtMap["quality"] as Int
    }

}

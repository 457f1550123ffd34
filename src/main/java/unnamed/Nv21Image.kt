/*
 * Holds NV21 image bytes with width and height, all mutable, defaulting to null and zero.
 */
package unnamed

class Nv21Image(
    var nv21Bytes: ByteArray? = null,
    var nv21Width: Int = 0,
    var nv21Height: Int = 0
)

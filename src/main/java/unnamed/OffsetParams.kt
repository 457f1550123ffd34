/*
 * Reads the "offset" entry from a params map at construction.
 */
package unnamed

class OffsetParams(map: Map<*, *>): ParamsBase(map) {
    val offset = getOffset("offset")
}

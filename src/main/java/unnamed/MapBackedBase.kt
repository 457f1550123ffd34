/*
 * Abstract base that passes its map straight to AbstractMapAccessor.
 */
package unnamed

abstract class MapBackedBase(map: Map<*, *>) : AbstractMapAccessor(map)

/*
 * Base class for MapAccessor implementations that keeps the map given to its constructor as the
 * map property.
 */
package unnamed

abstract class AbstractMapAccessor(override val map: Map<*, *>) : MapAccessor

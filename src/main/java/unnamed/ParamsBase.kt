/*
 * Abstract parameter holder that hands its raw map to AbstractMapAccessor.
 */
package unnamed

abstract class ParamsBase(
    map: Map<*, *>
) : AbstractMapAccessor(map)

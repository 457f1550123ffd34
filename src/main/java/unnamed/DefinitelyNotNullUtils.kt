/*
 * Forwards the given o18 to its makeDefinitelyNotNullOrNotNull and returns the result.
 */
package unnamed

internal fun makeDefinitelyNotNullOrNotNullInternal(type: o18): o18 {
    return type.makeDefinitelyNotNullOrNotNull()
}

/*
 * Declares a source whose location value is never null.
 */
package unnamed

interface LocationProvider {
    val location: LocationData
}

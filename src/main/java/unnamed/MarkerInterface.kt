/*
 * Declares a BaseMarker subtype that adds no members.
 */
package unnamed

interface MarkerInterface : BaseMarker

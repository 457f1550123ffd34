/*
 * Marker interface extending KotlinTypeMarker, with no members of its own.
 */
package unnamed

interface DerivedTypeMarker : KotlinTypeMarker

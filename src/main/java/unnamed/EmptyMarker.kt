/*
 * A member-less interface, usable only as a type tag.
 */
package unnamed

interface EmptyMarker

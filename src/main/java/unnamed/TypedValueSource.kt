/*
 * Marker interface extending Descriptor; it adds no members of its own.
 */
package unnamed

interface TypedValueSource : Descriptor

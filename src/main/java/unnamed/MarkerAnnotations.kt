/*
 * Declares an empty interface that only inherits the Annotations2 contract.
 */
package unnamed

interface MarkerAnnotations : Annotations2

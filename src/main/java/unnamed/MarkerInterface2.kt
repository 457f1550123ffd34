/*
 * Declares a type that only extends MarkerAnnotations, adding no members.
 */
package unnamed

interface MarkerInterface2 : MarkerAnnotations

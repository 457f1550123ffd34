/*
 * Re-exports Math.E and Math.PI as compile-time Kotlin constants.
 */
package unnamed

const val E: Double = Math.E

const val PI: Double = Math.PI

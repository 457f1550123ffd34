/*
 * Immutable holder of a millisecond range plus a flag marking it ignored.
 */
package unnamed

data class DateCond(
  val minMs: Long,
  val maxMs: Long,
  val ignore: Boolean
)

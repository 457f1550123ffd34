/*
 * Holds a work spec id, its generation and an assigned system id.
 */
package unnamed

data class SystemIdInfo(@JvmField val workSpecId: String, val generation: Int, @JvmField val systemId: Int)

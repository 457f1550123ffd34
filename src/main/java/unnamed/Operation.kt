/*
 * An operation performed on an affected object. Two operations are ordered by the sequence numbers
 * of their linked atomic operations.
 */
package unnamed

internal abstract class Operation {
    abstract val atomicOp: AtomicOp<*>?
    abstract fun perform(affected: Any?): Any?

    fun isEarlierThan(that: Operation): Boolean {
        val thisOp = atomicOp ?: return false // unlinked operations are assumed to be the newest
        val thatOp = that.atomicOp ?: return false
        return thisOp.opSequence < thatOp.opSequence
    }

    override fun toString(): String =
        "${classSimpleName.toString()}@${hexAddress.toString()}"
}

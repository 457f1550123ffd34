/*
 * Wraps a failure cause with a handled flag kept as an int, so that an atomic field updater can
 * flip it from 0 to 1.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class CompletedExceptionally(
    @JvmField
    val cause: Throwable,
    handled: Boolean = false
) {
    @Volatile
    private var _handled: Int = if (handled) 1 else 0

    val handled: Boolean get() = _handled != 0
    /**
     * Returns true only for the first caller that flips the flag; later calls, or a flag set in
     * the constructor, return false.
     */
    fun makeHandled(): Boolean = handledUpdater.compareAndSet(this, 0, 1)

    override fun toString(): String = "${getClassSimpleName(this)}[$cause]"


    private companion object {
        @JvmField
        val handledUpdater =
            AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally::class.java, "_handled")
    }

}

/*
 * Time source backed by System.nanoTime, a monotonic clock unrelated to wall time.
 */
package unnamed

object SystemTimeSource : TimeSource() {
    override fun nanoTime(): Long = System.nanoTime()
}

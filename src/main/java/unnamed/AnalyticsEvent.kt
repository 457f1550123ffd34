/*
 * Base event with a fixed eventId and a mutable time defaulting to zero.
 */
package unnamed

open class AnalyticsEvent(val eventId: String) {
    companion object {
    }

    var time: Long = 0
}

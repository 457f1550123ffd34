/*
 * Mutable holder for one Long duration that starts at zero.
 */
package unnamed

class DurationHolder {
    var duration: Long = 0
}

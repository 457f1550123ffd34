/*
 * Holds one internal log tag, built once by tagWithPrefix from a fixed name.
 */
package unnamed

class BatteryTrackerLog {
    companion object {
        internal val TAG = tagWithPrefix("BatteryChrgTracker")
    }
}

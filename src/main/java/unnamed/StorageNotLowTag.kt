/*
 * A single log tag, built from the tracker name with WorkLogger's prefix helper.
 */
package unnamed

internal object StorageNotLowTag {
    internal val TAG: String = WorkLogger.tagWithPrefix("StorageNotLowTracker")
}

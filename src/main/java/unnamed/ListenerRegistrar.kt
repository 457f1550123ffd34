/*
 * Lets callers hand a ListenerCallback to the implementing object.
 */
package unnamed

interface ListenerRegistrar {
    fun setListener(listener: ListenerCallback)
}

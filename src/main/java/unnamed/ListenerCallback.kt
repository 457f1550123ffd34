/*
 * Callback receiving each change of reachability as a boolean.
 */
package unnamed

interface ListenerCallback {
    fun onReachableChanged(reachable: Boolean)
}

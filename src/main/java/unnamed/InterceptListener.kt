/*
 * Declares a single callback that receives a DialogChain to act on.
 */
package unnamed

interface InterceptListener {
    fun intercept(chain: DialogChain)
}

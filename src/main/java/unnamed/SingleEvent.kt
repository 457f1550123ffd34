/*
 * Wraps a value so that getContentIfNotHandled returns it only on the first call and null on every
 * later call.
 */
package unnamed

open class SingleEvent<out T>(private val content: T) {


    /**
     * Public and writable, so setting it back to false allows the content to be delivered again.
     */
    var hasBeenHandled = false
    /**
     * 返回内容，如果未处理，只处理一次
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * 可以获取当前内容，即使已经处理过
     */
    fun peekContent(): T = content
}

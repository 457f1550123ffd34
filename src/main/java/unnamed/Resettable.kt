/*
 * Declares reset and release for implementers to define.
 */
package unnamed

interface Resettable {

    /**
     * 重置
     */
    fun reset()

    /**
     * 释放
     */
    fun release()
}

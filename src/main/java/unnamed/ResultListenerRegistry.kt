/*
 * A process-wide listener set that keeps insertion order and ignores duplicates. getListSet
 * returns the live set, not a copy.
 */
package unnamed

//注册接收onActivityResult的监听器，不限制个数，直接用LinkedHashSet实现
object ResultListenerRegistry {
    private val listeners = LinkedHashSet<ActivityResultListener>()

    fun addResultListener(listener: ActivityResultListener) {
        listeners.add(listener)
    }


    fun getListSet(): LinkedHashSet<ActivityResultListener> {
        return listeners
    }
}

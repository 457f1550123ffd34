package unnamed

import java.util.LinkedList

/**
 * A queue that keeps only the latest [maxSize] elements: adding to a full queue drops the oldest.
 */
class LimitedQueue<E>(private val maxSize: Int) : LinkedList<E>() {
    override fun add(element: E): Boolean {
        val added = super.add(element)
        while (size > maxSize) {
            removeFirst()
        }
        return added
    }
}

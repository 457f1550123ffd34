package unnamed

import androidx.databinding.BaseObservable
import java.util.ArrayDeque

/**
 * A queue of at most [capacity] items that observers are told about when it is done changing
 * (notifyChange). Offering to a full queue drops the item at the other end.
 */
class ObservableQueue<T>(private val capacity: Int) : BaseObservable() {

    private val items = ArrayDeque<T>(capacity)

    fun offerFirst(item: T) {
        if (items.size >= capacity) {
            items.pollLast()
        }
        items.offerFirst(item)
    }

    fun offerLast(item: T) {
        if (items.size >= capacity) {
            items.pollFirst()
        }
        items.offerLast(item)
    }

    fun contains(item: T): Boolean = items.contains(item)

    fun clear() {
        items.clear()
    }

    val size: Int
        get() = items.size

    fun toList(): List<T> = items.toList()
}

package unnamed

import java.util.RandomAccess

/**
 * Behaves like a `subList(fromIndex, toIndex)` view, except that
 * the [list] and the sublist are a single object. This allows changing the bounds of the
 * sublist without having to create new objects.
 */
class MovableSubList<E>(private val list: List<E>) : AbstractReadOnlyList<E>(), RandomAccess {
    /**
     * The view starts empty, with size 0, until move is called.
     */
    private var startIndex: Int = 0
    override var size: Int = 0
        private set

    override fun get(index: Int): E {
        // The index is checked against the window size, not the backing list size.
        checkElementIndex(index, size)
        return list[startIndex + index]
    }

    /**
     * toIndex is exclusive. For example, move(2, 5) gives size 3, and get(0) reads list[2].
     */
    fun move(fromIndex: Int, toIndex: Int) {
        // Bounds are checked before either field changes.
        checkRangeIndexes(fromIndex, toIndex, list.size)
        this.startIndex = fromIndex
        this.size = toIndex - fromIndex
    }
}

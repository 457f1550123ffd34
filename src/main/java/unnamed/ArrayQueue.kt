/*
 * A growable circular FIFO queue whose array length stays a power of two. Because of that, indices
 * wrap with a bit mask rather than modulo.
 */
package unnamed

/**
 * Extremely simple ArrayQueue.
 */
open class ArrayQueue<T : Any> {
    private var elements = arrayOfNulls<Any?>(16)
    private var head = 0
    private var tail = 0

    private fun ensureCapacity() {
        val elements = elements
        val newElements = arrayOfNulls<Any?>(elements.size shl 1)
        // Runs only when the queue is full, so the old length equals the element count. For
        // example, with 16 slots and head 5, slots 5..15 move to 0..10 and slots 0..4 move to
        // 11..15, which leaves tail at 16.
        elements.copyInto(newElements, destinationOffset = 0, startIndex = head, endIndex = elements.size)
        elements.copyInto(newElements, destinationOffset = elements.size - head, startIndex = 0, endIndex = head)
        this.elements = newElements
        head = 0
        tail = elements.size
    }

    fun addLast(element: T) {
        elements[tail] = element
        tail = (tail + 1) and (elements.size - 1)
        // Growing as soon as tail reaches head keeps head == tail meaning empty and nothing else.
        if (tail == head) ensureCapacity()
    }

    fun isEmpty(): Boolean = head == tail

    fun removeFirstOrNull(): T? {
        if (head == tail) return null
        val elements = elements
        val element = elements[head]
        elements[head] = null
        head = (head + 1) and (elements.size - 1)
        @Suppress("UNCHECKED_CAST")
        return element as T
    }

    fun clear() {
        head = 0
        tail = 0
        elements = arrayOfNulls(elements.size)
    }
}

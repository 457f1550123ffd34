package unnamed

/**
 * Walks forward from start to the first segment that is not removed and has id >= id, appending
 * new segments where the list ends. Returns CLOSED if the list was closed first.
 */
private fun <S : Segment<S>> findSegmentInternal(
    start: S,
    id: Long,
    createNewSegment: (id: Long, prev: S?) -> S
): SegmentOrClosed<S> {
    var s = start
    while (true) {
        if (s.id >= id && !s.removed)
            return SegmentOrClosed(s)
        // Try to extend the linked list.
        val next = s.nextOrClosed
        if (next === CLOSED) return SegmentOrClosed(CLOSED)
        if (next != null) {
            @Suppress("UNCHECKED_CAST")
            s = next as S
            continue
        }
        val newSegment = createNewSegment(s.id + 1, s)
        // If this fails, another thread has appended a segment; the loop repeats and reads that
        // one instead.
        if (s.trySetNext(newSegment)) {
            // The new segment has been added. If the current
            // segment is logically removed, remove it physically.
            if (s.removed) {
                s.remove()
            }
            s = newSegment
        }
    }
}

@JvmField
val CLOSED = ResumeToken("CLOSED")

/**
 * Marks the last node as closed so the list can grow no further, and returns that node. It is
 * idempotent.
 */
fun <N : SegmentNode<N>> N.close(): N {
    var node = this
    while (true) {
        // Finish if already closed
        val nextOrClosed = node.nextOrClosed
        if (nextOrClosed === CLOSED) return node
        @Suppress("UNCHECKED_CAST")
        val next = nextOrClosed as N?
        if (next == null) {
            // No next node yet: try to mark this one as closed
            if (node.markAsClosed()) return node
            // Failed to mark node, retry it
            continue
        }
        // Move to the next node
        node = next
    }
}

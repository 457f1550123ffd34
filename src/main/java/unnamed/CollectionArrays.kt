/*
 * Implements both forms of Collection.toArray on one inline loop. The loop treats the collection's
 * size only as a hint and copes with more or fewer elements than it reports. Callers pass in how
 * to build an empty result, a sized array and a trimmed one. That lets the typed form fill the
 * caller's array in place, while the untyped form always allocates.
 */
@file:JvmName("CollectionArrays")

package unnamed

private val EMPTY_ARRAY = emptyArray<Any?>()

fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    // The Collection.toArray contract requires a NullPointerException for a null array
    if (array == null) throw NullPointerException()

    return toArrayImpl(
        collection = collection,
        empty = {
            if (array.size > 0) array[0] = null
            array
        },
        alloc = { size ->
            if (size <= array.size) {
                array
            } else {
                // The new array has the caller's runtime component type, so the result keeps their
                // element type.
                @Suppress("UNCHECKED_CAST")
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
        },
        trim = { result, size ->
            if (result === array) {
                // When the caller's array is larger than the count, a null marks where the copied
                // elements end.
                array[size] = null
                array
            } else {
                result.copyOf(size)
            }
        }
    )
}

private inline fun toArrayImpl(
    collection: Collection<*>,
    empty: () -> Array<Any?>,
    alloc: (size: Int) -> Array<Any?>,
    trim: (array: Array<Any?>, size: Int) -> Array<Any?>
): Array<Any?> {
    val size = collection.size
    if (size == 0) return empty()
    val iterator = collection.iterator()
    // The size can be nonzero while the iterator yields nothing, for example after a concurrent
    // removal; this falls back to the empty result.
    if (!iterator.hasNext()) return empty()
    var result = alloc(size)
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // grow by about 1.5x, capped at the largest safe array size
            var newSize = (3 * index + 1) ushr 1
            if (newSize <= index) {
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else {
            // The iterator ran out before the array was full, so the result is cut down to the
            // count actually copied.
            if (!iterator.hasNext()) return trim(result, index)
        }
    }
}

fun toArray(collection: Collection<*>): Array<Any?> {
    return toArrayImpl(
        collection = collection,
        empty = { EMPTY_ARRAY },
        alloc = { size -> arrayOfNulls<Any?>(size) },
        trim = { result, size -> result.copyOf(size) }
    )
}

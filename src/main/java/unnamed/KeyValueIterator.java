package unnamed;

import java.util.Iterator;

/**
 * An iterator over a key-value container.
 *
 * @param <K> The key type.
 * @param <V> The value type.
 */
public interface KeyValueIterator<K, V> extends Iterator<K> {

    /**
     * Returns {@code true} if the iteration has more elements.
     *
     * @return {@code true} if the iteration has more elements.
     */
    boolean hasNext();

    /**
     * Returns the next element in the iteration.
     *
     * @return The next element in the iteration.
     */
    K next();

    /**
     * Returns the key of the current element in the iteration.
     *
     * @return The key of the current element in the iteration.
     */
    K getKey();

    /**
     * Returns the value of the current element in the iteration.
     *
     * @return The value of the current element in the iteration.
     */
    V getValue();

    /**
     * Modifies the value of the current element in the iteration.
     *
     * @return The previous value of the current element in the iteration.
     */
    V setValue(V value);

    /** Removes the element under iteration. */
    void remove();

}

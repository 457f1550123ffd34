package unnamed;

/**
 * Groups values with respect to the specific group key.
 *
 * @param <K> the key type
 * @param <T> the source value type
 */
public abstract class KeyedObservable<K, T> extends io.reactivex.a_2<T> {

    /**
     * Set once in the constructor, so the group's key never changes. It is not checked for null.
     */
    final K key;

    protected KeyedObservable(K key) {
        this.key = key;
    }

    /**
     * Returns the key that identifies this group.
     *
     * @return the key that identifies this group
     */
    public K getKey() {
        return key;
    }
}

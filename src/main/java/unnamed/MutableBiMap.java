package unnamed;

import java.util.Map;

/**
 * A map whose entries can be walked with a [KeyValueIterator].
 */
public interface MutableBiMap<K extends Object, V extends Object> extends Map<K, V>, MapLike<K, V>, IterableLookup<K, V> {
    /**
     * Get a [KeyValueIterator] over the entries in the map.
     */
    @Override
    KeyValueIterator<K, V> mapIterator();
}

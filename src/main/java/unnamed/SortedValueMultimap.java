/*
 * Narrows KeyedMultimap so that get, removeAll and replaceValues return SortedSets. It also
 * exposes the comparator that orders each key's values.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

/**
 * A multimap whose values for each key are held in a {@link SortedSet}.
 */
public interface SortedValueMultimap<K, V> extends KeyedMultimap<K, V> {
    @Override
    Map<K, Collection<V>> asMap();

    @Override
    void clear();

    @Override
    boolean containsEntry(Object key, Object value);

    @Override
    boolean containsKey(Object key);

    @Override
    boolean containsValue(Object value);

    @Override
    Set<Map.Entry<K, V>> entries();

    /**
     * Returning a SortedSet means callers see a key's values in valueComparator order.
     */
    @Override
    SortedSet<V> get(K key);

    @Override
    boolean isEmpty();

    @Override
    Set<K> keySet();

    @Override
    com.google.common.collect.Multiset<K> keys();

    @Override
    boolean put(K key, V value);

    @Override
    boolean putAll(Multimap<? extends K, ? extends V> multimap);

    @Override
    boolean putAll(K key, Iterable<? extends V> values);

    @Override
    boolean remove(Object key, Object value);

    @Override
    SortedSet<V> removeAll(Object key);

    @Override
    SortedSet<V> replaceValues(K key, Iterable<? extends V> values);

    @Override
    int size();

    /**
     * Orders the values held under each single key.
     */
    Comparator<? super V> valueComparator();

    @Override
    Collection<V> values();
}

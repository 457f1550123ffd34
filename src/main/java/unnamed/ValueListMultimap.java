/*
 * Narrows Multimap so that per-key value collections come back as Lists. get, removeAll and
 * replaceValues return List<V> instead of a general Collection, and the other members are
 * redeclared with their Multimap signatures. Implementations therefore have to keep each key's
 * values in an indexed sequence.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ValueListMultimap<K, V> extends Multimap<K, V> {
    @Override // unnamed.Multimap
    Map<K, Collection<V>> asMap();

    @Override // unnamed.Multimap
    void clear();

    @Override // unnamed.Multimap
    boolean containsEntry(Object obj, Object obj2);

    @Override // unnamed.Multimap
    boolean containsKey(Object obj);

    @Override // unnamed.Multimap
    boolean containsValue(Object obj);

    @Override // unnamed.Multimap
    Collection<Map.Entry<K, V>> entries();

    @Override // unnamed.Multimap
    boolean equals(Object obj);

    /**
     * Returns a List, so callers can read a key's values by position.
     */
    @Override // unnamed.Multimap
    List<V> get(K k);

    @Override // unnamed.Multimap
    boolean isEmpty();

    @Override // unnamed.Multimap
    Set<K> keySet();

    @Override // unnamed.Multimap
    com.google.common.collect.Multiset<K> keys();

    @Override // unnamed.Multimap
    boolean put(K k, V v);

    @Override // unnamed.Multimap
    boolean putAll(Multimap<? extends K, ? extends V> multimap);

    @Override // unnamed.Multimap
    boolean putAll(K k, Iterable<? extends V> iterable);

    @Override // unnamed.Multimap
    boolean remove(Object obj, Object obj2);

    /**
     * The removed values come back as a List.
     */
    @Override // unnamed.Multimap
    List<V> removeAll(Object obj);

    /**
     * Returns the values that were replaced, as a List.
     */
    @Override // unnamed.Multimap
    List<V> replaceValues(K k, Iterable<? extends V> iterable);

    @Override // unnamed.Multimap
    int size();

    @Override // unnamed.Multimap
    Collection<V> values();
}

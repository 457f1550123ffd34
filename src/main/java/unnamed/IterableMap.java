/*
 * Map contract that redeclares the query, view and remove methods it inherits through MapGetter.
 * It adds mapIterator, which returns a KeyValueIterator over the entries.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface IterableMap<K, V> extends MapGetter<K,V> {
    KeyValueIterator<K, V> mapIterator();

    // 以下为继承方法

    @Override
    int size();

    @Override
    boolean isEmpty();

    @Override
    boolean containsKey(Object key);

    @Override
    boolean containsValue(Object value);

    @Override
    V get(Object key);

    @Override
    Set<K> keySet();

    @Override
    Collection<V> values();

    @Override
    Set<Map.Entry<K, V>> entrySet();

    @Override
    V remove(Object key);
}

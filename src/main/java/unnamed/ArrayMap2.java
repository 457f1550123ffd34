/*
 * Combines the array-backed storage inherited from SimpleArrayMap with the java.util.Map
 * interface. The collection views returned by entrySet, keySet and values come from one lazily
 * created MapCollections helper. Its callbacks read size and the backing array directly, and route
 * writes back through put, setValueAt, removeAt and clear on this map, so a change made through a
 * view lands in the same storage. The bulk containsAll, removeAll and retainAll calls pass this
 * map to static MapCollections helpers.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ArrayMap2<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {

    /**
     * Stays null until the first view is requested, then is kept for the map's lifetime.
     */
    MapCollections<K, V> collectionHelper;

    public ArrayMap2() {
    }

    public ArrayMap2(int capacity) {
        super(capacity);
    }

    public ArrayMap2(SimpleArrayMap map) {
        super(map);
    }

    /**
     * Builds the helper only on the first call, so later entrySet, keySet and values calls share
     * one instance.
     */
    private MapCollections<K, V> getCollection() {
        if (collectionHelper == null) {
            collectionHelper = new MapCollections<K, V>() {

                @Override
                protected int colGetSize() {
                    return size;
                }

                @Override
                protected Object colGetEntry(int index, int offset) {
                    // Reads slot 2*index+offset of the flat backing array; pair index 3 with
                    // offset 1 reads array[7].
                    return array[(index << 1) + offset];
                }

                @Override
                protected int colIndexOfKey(Object key) {
                    return indexOfKey(key);
                }

                @Override
                protected int colIndexOfValue(Object value) {
                    return indexOfValue(value);
                }

                @Override
                protected Map<K, V> colGetMap() {
                    return ArrayMap2.this;
                }

                @Override
                protected void colPut(K key, V value) {
                    put(key, value);
                }

                @Override
                protected V colSetValue(int index, V value) {
                    return setValueAt(index, value);
                }

                @Override
                protected void colRemoveAt(int index) {
                    removeAt(index);
                }

                @Override
                protected void colClear() {
                    clear();
                }
            };
        }
        return collectionHelper;
    }

    public boolean containsAll(Collection<?> collection) {
        return MapCollections.containsAllHelper(this, collection);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return getCollection().getEntrySet();
    }

    @Override
    public Set<K> keySet() {
        return getCollection().getKeySet();
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // Reserves room for the current size plus every incoming entry before the loop; keys
        // already present are overwritten by put, so this can reserve more than the final size
        // needs.
        ensureCapacity(size + map.size());
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public boolean removeAll(Collection<?> collection) {
        return MapCollections.removeAllHelper(this, collection);
    }

    public boolean retainAll(Collection<?> collection) {
        return MapCollections.retainAllHelper(this, collection);
    }

    @Override
    public Collection<V> values() {
        return getCollection().getValues();
    }
}

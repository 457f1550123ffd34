/*
 * Narrows the multimap contract so that get, removeAll and replaceValues return sets, and so does
 * entries. Under set semantics a given value appears at most once per key. The other members are
 * redeclared with their parent signatures, while keys returns a Guava multiset of the keys.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface KeyedMultimap<K, V> extends Multimap<K, V> {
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

   @Override
   boolean equals(Object obj);

   @Override
   Set<V> get(K key);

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
   Set<V> removeAll(Object key);

   @Override
   Set<V> replaceValues(K key, Iterable<? extends V> values);

   @Override
   int size();

   @Override
   Collection<V> values();
}

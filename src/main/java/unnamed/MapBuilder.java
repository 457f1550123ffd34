/*
 * Chainable HashMap builder; put and putAll return the builder itself.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder<K, V> {
  private Map<K, V> map = new HashMap<>();

  public Map<K, V> build() {
    // Returns the live map, so later puts still change it.
    return map;
  }

  public MapBuilder<K, V> put(K key, V value) {
    map.put(key, value);
    return this;
  }

  public MapBuilder<K, V> putAll(Map<K, V> m) {
    map.putAll(m);
    return this;
  }
}

/*
 * Declares one lookup that takes a key and a producer function and returns a value.
 */
package unnamed

interface ComputingMap<K, V> {

    fun computeIfAbsent(key: K, compute: () -> V): V
}

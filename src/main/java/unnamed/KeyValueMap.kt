/*
 * Declares an empty generic interface over a key type and a value type.
 */
package unnamed

interface KeyValueMap<K, V>

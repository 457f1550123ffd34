package unnamed;

import java.util.Arrays;

/**
     * Call {@link #get} to return the value corresponding to the specified object.
     * <br>
     * Call {@link #put} to store a value corresponding to the specified object.
     * <br>
     *
     */
    public class IdentityTable<K, V> {
        /**
         * Singly linked bucket entry; next and key are final, so a bucket changes only by pushing
         * a new head.
         */
        protected static final class Entry2<K, V> {

            /**
             * 健.
             */
            public final K key;
            /**
             *  value.
             */
            public V value;
            /**
             * 下一个.
             */
            public final Entry2<K, V> next;
            /**
             * hash.
             */
            public final int hash;

            /**
             * 构造函数.
             * @param key  K
             * @param value V
             * @param hash int
             * @param next Entry<K, V>
             */
            public Entry2(K key, V value, int hash, Entry2<K, V> next) {
                this.key = key;
                this.value = value;
                this.next = next;
                this.hash = hash;
            }
        }

        /**
         * Entry数组.
         */
        private final Entry2<K, V>[] table;
        /**
         * Must be one less the size of the array.
         */
        private final int hashMask;

        /**
         *  构造函数.
         */
        public IdentityTable() {
            // Default 8192 buckets; the table never grows, so long chains slow lookups as entries
            // pile up.
            this(8192);
        }


        /**
         * 清空.
         */
        public void clear() {
            // Drops all entries but keeps the bucket array at its size.
            Arrays.fill(table, null);
        }

        /**
         * @param className 对应Class名字.
         */
        public Class findClass(String className) {
            // Full scan of all buckets; cost grows with capacity, not just with entry count.
            for (int i = 0, n = table.length; i < n; i++) {
                Entry2<K, V> entry2 = table[i];
                if (entry2 == null) {
                    continue;
                }
                while (entry2 != null) {
                    K key = entry2.key;
                    if (key instanceof Class) {
                        Class clazz = (Class) key;
                        if (clazz.getName().equals(className)) {
                            return clazz;
                        }
                    }
                    entry2 = entry2.next;
                }
            }
            return null;
        }

        /**
         * 通过健获取值.
         * @param key 健
         */
        public final V get(K key) {
            // Keys match by reference only; an equal but distinct object is not found.
            for (Entry2<K, V> i = table[System.identityHashCode(key) & hashMask]; ; i = i.next) {
                if (i == null) {
                    return null;
                }
                if (key == i.key) {
                    return i.value;
                }
            }
        }

        /**
         * 设置新值.
         *
         * @param key   包裹的key
         * @param value 对应值的
         * @return 返回是否替换了已有的值
         */
        public boolean put(K key, V value) {
            int hashCode = System.identityHashCode(key);
            int index = hashCode & hashMask;
            for (Entry2<K, V> i = table[index]; ; i = i.next) {
                if (i == null) {
                    // No entry for this key: fall through to insert at the bucket head.
                    break;
                }
                if (key == i.key) {
                    i.value = value;
                    return true;
                }
            }

            // New entries go at the head, so the newest key in a bucket is found first.
            table[index] = new Entry2<K, V>(key, value, hashCode, table[index]);

            return false;
        }


        /**
         * 获取总数.
         * @return 返回总数.
         */
        public int size() {
            // Counts by walking every chain, so each call costs the full table length.
            Entry2<K, V>[] table = this.table;
            int count = 0;
            for (int i = 0, n = table.length; i < n; i++) {
                for (Entry2<K, V> entry2 = table[i]; entry2 != null;
                     entry2 = entry2.next) {
                    count++;
                }
            }
            return count;
        }

        /**
         *  构造函数.
         * @param capacity int
         */
        public IdentityTable(int capacity) {
            // A capacity of 0 or below makes the array creation fail; a non power of two leaves
            // some buckets unused.
            hashMask = capacity - 1;
            table = new Entry2[capacity];
        }

    }

/*
 * An open-addressing hash set with linear probing over a power-of-two array. add and remove hash
 * with mixHash, mask to a slot and step forward one slot at a time until the key or an empty slot
 * is found; remove then back-shifts later entries so no probe chain is cut by a hole. The table
 * doubles when count reaches threshold, capacity times loadFactor. Keys must not be null, since
 * hashCode is called on them.
 */
package unnamed;

import io.reactivex.internal.util.Pow2;

public final class ObjectHashSet<T> {
    T[] table;
    int count, mask;
    final float loadFactor;
    int threshold;

    public ObjectHashSet () {
        this(16, 0.75f);
    }

    public ObjectHashSet (int initialCapacity) {
        this(initialCapacity, 0.75f);
    }

    public ObjectHashSet (int initialCapacity, float loadFactor) {
        this.loadFactor = loadFactor;

        // With the defaults, 16 slots give mask 15 and threshold 12; a request for 10 also rounds
        // up to 16.
        int tableSize = Pow2.roundToPowerOfTwo(initialCapacity);
        mask = tableSize - 1;
        threshold = (int)(tableSize * loadFactor);
        table = (T[])new Object[tableSize];
    }

    public boolean add (T key) {
        T[] table = this.table;
        int mask = this.mask;
        int index = mixHash(key.hashCode()) & mask;

        T current = table[index];
        if (current != null) {
            if (current.equals(key)) return false;
            while (true) {
                index = (index + 1) & mask;
                current = table[index];
                if (current == null) break;
                if (current.equals(key)) return false;
            }
        }

        table[index] = key;
        // With 16 slots the 12th insertion reaches the threshold and moves every entry into 32
        // slots with threshold 24.
        if (++count >= threshold) resize();
        return true;
    }

    void resize () {
        T[] oldTable = table;
        int oldCapacity = oldTable.length;
        int newCapacity = oldCapacity << 1;
        int newMask = newCapacity - 1;
        T[] newTable = (T[])new Object[newCapacity];

        int elementsLeft = count;
        while (elementsLeft > 0) {
            T key;
            // Scans the old array downward past empty slots; entries are already distinct, so they
            // are placed without equals checks.
            while ((key = oldTable[--oldCapacity]) == null) {
            }
            int newIndex = mixHash(key.hashCode()) & newMask;
            if (newTable[newIndex] != null) {
                while (true) {
                    newIndex = (newIndex + 1) & newMask;
                    if (newTable[newIndex] == null) break;
                }
            }
            newTable[newIndex] = key;
            --elementsLeft;
        }
        mask = newMask;
        threshold = (int)(newCapacity * loadFactor);
        table = newTable;
    }

    boolean backShiftRemove (int index, T[] table, int mask) {
        --count;
        int next = index + 1;
        for (;;) {
            next = next & mask;
            T key = table[next];
            if (key == null) {
                table[index] = null;
                return true;
            }
            int placement = mixHash(key.hashCode()) & mask;
            // move the entry into the hole unless its home slot lies cyclically within (index, next]
            if (index <= next ? index >= placement || placement > next : index >= placement && placement > next) {
                table[index] = key;
                index = next;
            }
            next++;
        }
    }

    /**
     * Returns the backing array itself, empty slots included, so its length is the capacity rather
     * than size().
     */
    public Object[] keys () {
        return table;
    }

    public boolean remove (T key) {
        T[] table = this.table;
        int mask = this.mask;
        int index = mixHash(key.hashCode()) & mask;

        T current = table[index];
        if (current == null) return false;
        if (current.equals(key)) return backShiftRemove(index, table, mask);
        while (true) {
            index = (index + 1) & mask;
            current = table[index];
            if (current == null) return false;
            if (current.equals(key)) return backShiftRemove(index, table, mask);
        }
    }

    public int size () {
        return count;
    }

    static int mixHash (int h) {
        // Multiplying spreads the bits upward, and the shift folds the high half into the low bits
        // that the mask keeps.
        h *= -1640531527;
        return h ^ h >>> 16;
    }
}

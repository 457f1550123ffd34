/*
 * Thread-safe bag that counts how many times each element was added. Every change runs under lock
 * and replaces the element list and distinct-element set with new unmodifiable copies. As a
 * result, iterator and elementSet hand out snapshots that later adds and removes never alter.
 * counts holds the multiplicity of each element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Multiset<E> implements Iterable<E> {

    private final Object lock = new Object();
    /**
     * A key is present only while its count is at least 1, so a missing key means zero.
     */
    private final Map<E, Integer> counts = new HashMap<E, Integer>();
    private Set<E> uniqueElements = Collections.emptySet();
    private List<E> elements = Collections.emptyList();

    public void add(E element) {
        synchronized (lock) {
            {
                // Copy, append, then swap, so a list already handed to a reader is never changed.
                List<E> newElements = new ArrayList<E>(elements);
                newElements.add(element);
                elements = Collections.unmodifiableList(newElements);
            }

            Integer count = counts.get(element);
            // A null count marks the first occurrence, the only time the distinct set needs a new
            // copy.
            if (count == null) {
                Set<E> newUniqueElements = new HashSet<E>(uniqueElements);
                newUniqueElements.add(element);
                uniqueElements = Collections.unmodifiableSet(newUniqueElements);
            }

            counts.put(element, count != null ? count + 1 : 1);
        }
    }

    public int count(E element) {
        synchronized (lock) {
            return counts.containsKey(element) ? counts.get(element) : 0;
        }
    }

    public Set<E> elementSet() {
        synchronized (lock) {
            return uniqueElements;
        }
    }

    /**
     * Iterates a snapshot taken under the lock; because the list is unmodifiable, the iterator's
     * remove throws UnsupportedOperationException.
     */
    @Override public Iterator<E> iterator() {
        synchronized (lock) {
            return elements.iterator();
        }
    }

    public void remove(E element) {
        synchronized (lock) {
            Integer count = counts.get(element);
            // Removing an element that is not present does nothing.
            if (count == null) return;

            {
                List<E> newElements = new ArrayList<E>(elements);
                // List.remove(Object) drops only the first equal occurrence.
                newElements.remove(element);
                elements = Collections.unmodifiableList(newElements);
            }

            // The last occurrence leaves both counts and the distinct set; otherwise only the
            // count drops by one.
            if (count == 1) {
                counts.remove(element);
                Set<E> newUniqueElements = new HashSet<E>(uniqueElements);
                newUniqueElements.remove(element);
                uniqueElements = Collections.unmodifiableSet(newUniqueElements);
            } else {
                counts.put(element, count - 1);
            }
        }
    }
}

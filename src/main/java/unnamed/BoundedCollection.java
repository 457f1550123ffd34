/*
 * Abstract base that fixes a capacity at construction and leaves adding, membership checks and
 * counting to subclasses.
 */
package unnamed;

public abstract class BoundedCollection<E> {
    protected final int capacity;

    public BoundedCollection(int capacity) {
        this.capacity = capacity;
    }

    public int getCapacity() { return capacity; }
    public abstract boolean add(E o);
    public abstract boolean contains(E o);
    public abstract int size();
}

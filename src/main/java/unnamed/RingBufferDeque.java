/*
 * Double-ended queue over a power-of-two array whose indices wrap with a bit mask instead of a
 * modulo. head marks the first element and tail the slot after the last, and head == tail means
 * empty. Any add that makes the two meet doubles the array at once, so between calls one slot is
 * always free. size, get and the bulk removals all derive positions from head, tail and mask.
 */
package unnamed;

/** A ring buffer based Deque.
 */
public final class RingBufferDeque<E> {

    /** Initial capacity when not specified by the constructor */
    private static final int DEFAULT_CAPACITY = 8;

    /** Highest power of two <= INT_MAX */
    private static final int MAX_CAPACITY = 1 << 30;

    /** The queue slots */
    private E[] elements;

    /** Index of next element to add */
    private int tail;

    /** Index of next element to remove */
    private int head;

    /** m - 1 where m is always a power of two */
    private int mask;

    public RingBufferDeque() {
        this(DEFAULT_CAPACITY);
    }

    /**
     @param capacity If not already a power of two, will be rounded up
     */
    @SuppressWarnings("unchecked")
    public RingBufferDeque(int capacity) {
        if (capacity < 1) {
            throw new IllegalArgumentException("capacity must be >= 1");
        }

        if (capacity > MAX_CAPACITY) {
            throw new IllegalArgumentException("capacity must be <= 2^30");
        }

        // Rounds up: 5 gives highestOneBit(4) << 1 = 8. A capacity of 1 is already a power of two
        // and gives mask 0, which works because the first add doubles the array to 2.
        if (Integer.bitCount(capacity) != 1) {
            // capacity is not a power of 2
            capacity = Integer.highestOneBit(capacity - 1) << 1;
        }

        this.mask = capacity - 1;
        this.elements = (E[])new Object[capacity];
    }

    /**
     * Runs only when an add has just filled the array. It copies head to the end into the front,
     * then 0 to head after that, so the new head is 0 and tail is the old length. Example: n = 4,
     * head = 2 gives old slots 2, 3, 0, 1 in the new order.
     */
    private void doubleCapacity() {
        final E[] r = elements;
        final int n = r.length;
        final int j = this.head;
        final int m = n - j;

        int newCapacity;
        // Doubling 2^30 overflows to a negative int, which is how MAX_CAPACITY is enforced on
        // growth.
        if ((newCapacity = n << 1) < 0) {
            throw new RuntimeException("Max array capacity exceeded");
        }

        Object[] a = new Object[newCapacity];

        System.arraycopy(r, j, a,    0, m);

        System.arraycopy(this.elements, 0, a,    m, j);

        this.elements = (E[]) a;
        this.head = 0;
        this.tail = n;
        this.mask = newCapacity - 1;
    }

    public void addFirst(E e) {
        head = (head - 1) & mask;
        elements[head] = e;
        if (head == tail) {
            doubleCapacity();
        }
    }

    public void addLast(E e) {
        elements[tail] = e;
        // Writing first works because a free slot always exists; the check then grows the array if
        // that slot was the last one.
        if ((tail = (tail + 1) & mask) == head) {
            doubleCapacity();
        }
    }

    public void clear() {
        removeFromStart(size());
    }

    public E get(int index) {
        if (index < 0 || index >= size()) {
            throw new ArrayIndexOutOfBoundsException();
        }

        // Index 0 is the first element; with head 6 and mask 7, index 3 reads slot 1.
        return elements[(head + index) & mask];
    }

    public E getFirst() {
        if (head == tail) {
            throw new ArrayIndexOutOfBoundsException();
        }

        return elements[head];
    }

    public E getLast() {
        if (head == tail) {
            throw new ArrayIndexOutOfBoundsException();
        }

        return elements[(tail - 1) & mask];
    }

    public boolean isEmpty() {
        return head == tail;
    }

    public E popFirst() {
        if (head == tail) {
            throw new ArrayIndexOutOfBoundsException();
        }

        E result = elements[head];
        // Not needed for collection, but as an help to garbage collector
        elements[head] = null;
        head = ( head + 1 ) & mask;
        return result;
    }

    public E popLast() {
        if (head == tail) {
            throw new ArrayIndexOutOfBoundsException();
        }

        tail = (tail - 1) & mask;
        E result = elements[tail];
        // Not needed for collection, but as an help to garbage collector
        elements[tail] = null;
        return result;
    }

    public void removeFromEnd(int numElements) {
        if (numElements <= 0) {
            return;
        }

        if (numElements > size()) {
            throw new ArrayIndexOutOfBoundsException();
        }

        int headAdj = 0;

        // First clears the part of the run that lies in slots 0 to tail. Any remainder sits at the
        // array's end and is cleared there, leaving tail at length minus the remainder. Example:
        // length 8, tail 2, remove 3 clears slots 0 and 1, then slot 7, and tail becomes 7.
        if (numElements < tail) {
            headAdj = tail - numElements;
        }

        for (int i = headAdj; i < tail; i++) {
            elements[i] = null;
        }

        final int nulledHere = tail - headAdj;
        numElements -= nulledHere;
        tail -= nulledHere;

        if (numElements > 0) {
            tail = headAdj = elements.length;
            for (int i = headAdj - numElements; i < tail; i++) {
                elements[i] = null;
            }

            tail = headAdj - numElements;
        }
    }

    public void removeFromStart(int numElements) {
        if (numElements <= 0) {
            return;
        }

        if (numElements > size()) {
            throw new ArrayIndexOutOfBoundsException();
        }

        int tailAdj = elements.length;

        // Clears from head toward the array end first, then wraps to slot 0 for what is left,
        // which is where head ends up. Example: length 8, head 6, remove 3 clears slots 6 and 7,
        // then slot 0, and head becomes 1.
        if (numElements < tailAdj - head) {
            tailAdj = head + numElements;
        }

        for (int i = head; i < tailAdj; i++) {
            elements[i] = null;
        }

        final int nulledHere = tailAdj - head;
        numElements -= nulledHere;
        head = (head + nulledHere) & mask;

        if (numElements > 0) {
            for (int i = 0; i < numElements; i++) {
                elements[i] = null;
            }

            head = numElements;
        }
    }

    public int size() {
        // Masking turns a wrapped difference positive: tail 1, head 6, mask 7 gives (1 - 6) & 7 =
        // 3.
        return (tail - head) & mask;
    }
}

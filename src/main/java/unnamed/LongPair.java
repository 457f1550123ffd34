/*
 * Mutable pair of long values, start and end; both default to zero.
 */
package unnamed;

public class LongPair {
    public long start;
    public long end;

    public LongPair() {
    }

    public LongPair(long start, long end) {
        this.start = start;
        this.end = end;
    }
}

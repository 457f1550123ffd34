/*
 * Mutable holder for two bytes in public fields; the no-argument constructor leaves both at zero.
 */
package unnamed;

public class BytePair {
    public byte first;
    public byte second;

    public BytePair() {
    }

    public BytePair(byte first, byte second) {
        this.first = first;
        this.second = second;
    }
}

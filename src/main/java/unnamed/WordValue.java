/*
 * Holds a 16-bit unsigned value read from, or written to, two little-endian bytes, with equality
 * and hash based on the int value.
 */
package unnamed;

public final class WordValue implements Cloneable {

    public WordValue(final int i) {
        this.value = i;
    }

    public WordValue(final byte[] source) {
        this(source, 0);
    }

    public byte[] toBytes() {
        final byte[] res = new byte[2];
        res[0] = (byte) (value & 0xff);
        // Only the low 16 bits are written, so values above 0xFFFF are truncated.
        res[1] = (byte) ((value & 0xff00) >> 8);
        return res;
    }

    public int getValue() {
        return value;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null || !(obj instanceof WordValue)) {
            return false;
        }
        return (value == ((WordValue) obj).getValue());
    }

    @Override
    public int hashCode() {
        return value;
    }

    private int value;

    // Reads a little-endian 16-bit value starting at offset
    public WordValue(final byte[] source, final int offset) {
        // For example, bytes {0x34, 0x12} give 0x1200 plus 0x34, which is 0x1234. offset + 1 must
        // be inside the array.
        value = ((int) source[offset + 1] << 8) & 0xff00;
        value += (int) source[offset] & 0xff;
    }
}

/*
 * Holds a long and writes its low 32 bits as four bytes, least significant first, while equality
 * and hashing use the whole long.
 */
package unnamed;

public final class LittleEndianLong implements Cloneable {

    private long value;

    public LittleEndianLong(long value) {
        this.value = value;
    }

    /**
     * 小端序转字节数组
     */
    public byte[] toBytes() {
        // For example, 0x12345678 gives {0x78, 0x56, 0x34, 0x12}; any bits above the low 32 are
        // dropped.
        byte[] b = new byte[4];
        b[0] = (byte) (value & 0xff);
        b[1] = (byte) ((value & 0xff00) >> 8);
        b[2] = (byte) ((value & 0xff0000) >> 16);
        // The L suffix keeps this mask to bits 24–31, because an int 0xff000000 would sign-extend
        // and keep the upper bits.
        b[3] = (byte) ((value & 0xff000000L) >> 24);
        return b;
    }

    public long getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && (obj instanceof LittleEndianLong) && value == ((LittleEndianLong) obj).getValue();
    }

    @Override
    public int hashCode() {
        return (int) value;
    }
}

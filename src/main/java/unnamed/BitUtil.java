/*
 * Reads, sets or clears bit n of a byte, counting from the least significant bit at n = 0.
 */
package unnamed;

public class BitUtil {

    public static boolean isBitSet(byte b, int n) {
        return (1L << n & b) != 0L;
    }

    public static byte setBit(byte b, int n) {
        // For example, setBit(1, 3) ORs in 8 and gives 9.
        return (byte) (b | (1 << n));
    }

    public static byte unsetBit(byte b, int n) {
        return (byte) (b & ~(1 << n));
    }

}

package unnamed;

public final class MathUtils2 {
    private MathUtils2() {
        throw new IllegalStateException("No instances!");
    }

    public static int roundToPowerOfTwo(int value) {
        // Smallest power of two >= value; 5 gives 8, 8 stays 8. Inputs of 0 or 1 give 1, and
        // results past 2^30 overflow.
        return (1 << (Integer.SIZE - Integer.numberOfLeadingZeros(value - 1)));
    }

    public static boolean isPowerOfTwo(int value) {
        // Also true for 0, which is not a power of two.
        return (value & (value - 1)) == 0;
    }
}

/*
 * Keeps up to 32 flags in one int. set and clear return the same object so calls can be chained,
 * and the queries test single bits, the whole word, or count the leading zero bits.
 */
package unnamed;

public final class IntBitSet {

    private int bits = 0;

    public boolean allIsSet(int n) {
        // True only when bits 0 to n-1 are all set and no higher bit is; for example, n 3 needs
        // the value 7, since 7 + 1 == 1 << 3 == 8.
        return this.bits + 1 == (1 << n);
    }

    public IntBitSet clear() {
        this.bits = 0;
        return this;
    }

    public boolean isSet(int n) {
        return ((1 << n) & this.bits) != 0;
    }

    // Binary search for the highest set bit.
    public int leadingZeros() {
        int b = this.bits;
        int n = 16;
        int shifted16 = b >> 16;
        if (shifted16 != 0) {
            b = shifted16;
        } else {
            n = 32;
        }
        int shifted8 = b >> 8;
        if (shifted8 != 0) {
            n -= 8;
            b = shifted8;
        }
        int shifted4 = b >> 4;
        if (shifted4 != 0) {
            n -= 4;
            b = shifted4;
        }
        int shifted2 = b >> 2;
        if (shifted2 != 0) {
            n -= 2;
            b = shifted2;
        }
        int shifted1 = b >> 1;
        // Example: bits 256 gives n 32, then 24 after the 8-bit shift with b 1, and returns 24 - 1
        // = 23; bits 0 returns 32.
        return shifted1 != 0 ? n - 2 : n - b;
    }

    public boolean noneIsSet(int n) {
        return this.bits == 0;
    }

    public IntBitSet set(int n) {
        this.bits |= (1 << n);
        return this;
    }

    public int value() {
        return this.bits;
    }
}

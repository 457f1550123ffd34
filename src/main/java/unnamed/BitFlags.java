/*
 * Keeps an int as given plus booleans for bits 1, 2 and 4; for example, 5 sets hasFlagOne and
 * hasFlagFour.
 */
package unnamed;

public class BitFlags {
    public final int flags;
    public final boolean hasFlagFour;
    public final boolean hasFlagOne;
    public final boolean hasFlagTwo;

    public BitFlags(int flags) {
        this.flags = flags;
        this.hasFlagOne = (flags & 1) != 0;
        this.hasFlagTwo = (flags & 2) != 0;
        this.hasFlagFour = (flags & 4) != 0;
    }
}

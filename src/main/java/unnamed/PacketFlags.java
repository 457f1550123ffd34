/*
 * Decodes an integer flag word into named booleans, one for each single bit and one for each value
 * of a two-bit mode field, all fixed at construction.
 */
package unnamed;

public class PacketFlags {
    public final boolean bit0Set;
    public final boolean bit1Set;
    public final boolean bit2Set;
    public final boolean bit5Set;
    public final int flags;
    public final boolean modeOne;
    public final boolean modeTwo;
    public final boolean modeZero;

    public PacketFlags(int flags) {
        super();
        this.flags = flags;
        this.bit0Set = (flags & 1) != 0;
        this.bit1Set = (flags & 2) != 0;
        boolean bit2 = (flags & 4) != 0;
        this.bit2Set = bit2;
        // Bits 3 and 4 hold a two-bit mode value
        int mode = (flags & 24) >> 3;
        // For example, flags 12 gives (12 & 24) >> 3 = 1, so only modeOne is true; a mode of 3
        // leaves all three mode flags false.
        this.modeZero = mode == 0;
        this.modeOne = mode == 1;
        this.modeTwo = mode == 2;
        this.bit5Set = (flags & 0x20) == 0 ? false : true;
    }
}

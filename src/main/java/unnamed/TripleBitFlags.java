package unnamed;

/** Splits three flag words into their individual bits. */
public class TripleBitFlags {
    public final int flagsOne;
    public final int flagsThree;
    public final int flagsTwo;
    public final boolean uBit0Set;
    public final boolean uBit1Set;
    public final boolean uBit2Set;
    public final boolean uBit3Set;
    public final boolean uBit4Set;
    public final boolean uBit5Set;
    public final boolean vBit0Set;
    public final boolean vBit1Set;
    public final boolean vBit2Set;
    public final boolean vBit3Set;
    public final boolean vBit4Set;
    public final boolean vBit5Set;
    public final boolean wBit0Set;
    public final boolean wBit1Set;
    public final boolean wBit2Set;
    public final boolean wBit3Set;
    public final boolean wBit4Set;
    public final boolean wBit5Set;
    public final boolean wBit6Set;
    public final boolean wBit7Set;

    /**
     * Only the low six bits of the first two words and the low eight bits of the third become
     * flags. Higher bits are kept only in the raw fields. For example, i3 = 0x81 sets wBit0Set and
     * wBit7Set only.
     */
    public TripleBitFlags(int i, int i2, int i3) {
        this.flagsOne = i;
        this.flagsTwo = i2;
        this.flagsThree = i3;
        this.uBit0Set = (i & 1) != 0;
        this.uBit1Set = (i & 2) != 0;
        this.uBit2Set = (i & 4) != 0;
        this.uBit3Set = (i & 8) != 0;
        this.uBit4Set = (i & 16) != 0;
        this.uBit5Set = (i & 32) != 0;
        this.vBit0Set = (i2 & 1) != 0;
        this.vBit1Set = (i2 & 2) != 0;
        this.vBit2Set = (i2 & 4) != 0;
        this.vBit3Set = (i2 & 8) != 0;
        this.vBit4Set = (i2 & 16) != 0;
        this.vBit5Set = (i2 & 32) != 0;
        this.wBit0Set = (i3 & 1) != 0;
        this.wBit1Set = (i3 & 2) != 0;
        this.wBit2Set = (i3 & 4) != 0;
        this.wBit3Set = (i3 & 8) != 0;
        this.wBit4Set = (i3 & 16) != 0;
        this.wBit5Set = (i3 & 32) != 0;
        this.wBit6Set = (i3 & 64) != 0;
        this.wBit7Set = (i3 & 128) != 0;
    }
}

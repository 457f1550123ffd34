/*
 * Immutable pair of a value and a checksum portion, with equality, hashing and text based on both
 * fields.
 */
package unnamed;

public class IndexedRange {

    private final int value;
    private final int checksumPortion;

    public IndexedRange(int value, int checksumPortion) {
        this.value = value;
        this.checksumPortion = checksumPortion;
    }

    public final int getChecksumPortion() {
        return checksumPortion;
    }

    public final int getValue() {
        return value;
    }

    @Override
    public final boolean equals(Object object) {
        return (!(object instanceof IndexedRange)) ? false : (value == ((IndexedRange) object).value && checksumPortion == ((IndexedRange) object).checksumPortion);
    }

    @Override
    public final int hashCode() {
        // XORs the fields; equal pairs hash alike, but (1,2) and (2,1) both give 3.
        return value ^ checksumPortion;
    }

    @Override
    public final java.lang.String toString() {
        // Prints the value, then the checksum portion in parentheses: 5 and 3 give "5(3)".
        return "" + value + "(" + checksumPortion + ")";
    }
}

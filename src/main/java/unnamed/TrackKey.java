/*
 * Immutable key holding a name, two z0 values, a width and a height, compared by value. equals and
 * hashCode use the same five fields, so two keys built from equal parts match in hash-based
 * collections.
 */
package unnamed;

public final class TrackKey {

    public final String name;
    public final com.google.android.exoplayer2.z0 firstValue;
    public final com.google.android.exoplayer2.z0 secondValue;
    public final int width;
    public final int height;

    public TrackKey(String name, com.google.android.exoplayer2.z0 firstValue, com.google.android.exoplayer2.z0 secondValue, int width, int height) {
        // at most one of the two ints may be set
        Assertions.checkArgument(width == 0 || height == 0);
        this.name = Assertions.checkNotEmpty(name);
        this.firstValue = Assertions.checkNotNull(firstValue);
        this.secondValue = Assertions.checkNotNull(secondValue);
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if ((this == o)) return true;

        // Requiring exactly the same class, rather than using instanceof, keeps equals symmetric.
        if (!(o != null && getClass() == o.getClass())) return false;

        TrackKey other = (TrackKey) o;

        return !(this.width != other.width || this.height != other.height ||
                !(this.name.equals(other.name)) || !this.firstValue.equals(other.firstValue) ||
                !(this.secondValue.equals(other.secondValue)));
    }


    @Override
    public int hashCode() {
        // Starts at 17 and multiplies by 31 for each field: with width 0 and height 0 the running
        // value is 31 × (31 × 17 + 0) + 0 = 16337 before the hash of the name is mixed in.
        int result = 17;
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + name.hashCode();
        result = 31 * result + firstValue.hashCode();
        result = 31 * result + secondValue.hashCode();
        return result;
    }
}

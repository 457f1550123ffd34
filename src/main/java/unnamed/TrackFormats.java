package unnamed;

import java.util.Arrays;

/**
 * Defines an array of {@link TrackFormat}s.
 */

public final class TrackFormats {

    /**
     * The number of formats in the group.
     */
    public final int length;

    private final TrackFormat[] formats;

    // Lazily initialized hashcode.
    private int cachedHashCode;

    /**
     * @param formats The formats.
     */
    public TrackFormats(TrackFormat... formats) {
        // The array is kept as given. It must not change afterwards, because the hash below is
        // cached.
        this.formats = formats;
        this.length = formats.length;
    }

    /**
     * Returns the format at the specified index in the group.
     *
     * @param index The index of the format.
     * @return The format.
     */
    public TrackFormat get(int index) {
        return formats[index];
    }

    public TrackFormat[] getAll() {
        // A copy, so callers cannot change the internal array.
        return formats.clone();
    }

    @Override
    public int hashCode() {
        // 0 doubles as "not yet computed". A hash that comes out as 0 is recomputed on every call.
        if (cachedHashCode == 0) {
            //noinspection ArraysHashCode
            cachedHashCode = 527 + Arrays.hashCode(formats);
        }
        return cachedHashCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match, so subclasses never equal this.
        if (obj == null || TrackFormats.class != obj.getClass()) {
            return false;
        }
        TrackFormats other = (TrackFormats) obj;
        return Arrays.equals(formats, other.formats);
    }

}

package unnamed;

/**
 * Provides seek points for a stream.
 */
public interface SeekMap {

    /**
     * Whether seeking is supported.
     */
    boolean isSeekable();

    /**
     * Returns the duration of the stream in microseconds.
     */
    long getDurationUs();

    /**
     * Obtain {@link SeekPoints} for the specified seek time in microseconds.
     *
     * @param timeUs A seek time in microseconds.
     * @return The corresponding {@link SeekPoints}.
     */
    SeekPoints getSeekPoints(long timeUs);

    /**
     * A pair of seek points.
     */
    final class SeekPoints {

        public final TimeUsPosition first;

        public final TimeUsPosition second;

        /**
         * Creates a new instance with both {@link #first} and {@link #second} set to {@code position}.
         *
         * @param position The position to set both {@link #first} and {@link #second}.
         */
        public SeekPoints(TimeUsPosition position) {
            // Both fields share the same reference.
            this(position, position);
        }

        /**
         * Creates a new instance.
         *
         * @param first The value of {@link #first}.
         * @param second The value of {@link #second}.
         */
        public SeekPoints(TimeUsPosition first, TimeUsPosition second) {
            // Null positions are rejected here, so equals and hashCode can dereference both.
            this.first = Assertions.checkNotNull(first);
            this.second = Assertions.checkNotNull(second);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            SeekPoints other = (SeekPoints) obj;
            // Both positions must match in order, so (a, b) differs from (b, a).
            return first.equals(other.first) && second.equals(other.second);
        }

        @Override
        public int hashCode() {
            int result = first.hashCode();
            // Standard 31-multiplier mix of both hashes, keeping order significant.
            result = 31 * result + second.hashCode();
            return result;
        }

        @Override
        public String toString() {
            // Prints one position when both are equal, as "[p]", otherwise "[p, q]".
            return "[" + first + (first.equals(second) ? "" : ", " + second) + "]";
        }
    }



    /**
     * A {@link SeekMap} that is not seekable.
     */
    class SeekMapBase implements SeekMap {
        private final long durationUs;
        private final SeekPoints seekPoints;

        /**
         * Creates a non-seekable {@link SeekMapBase} where the duration is known.
         *
         * @param durationUs The duration of the stream, in microseconds.
         */
        public SeekMapBase(long durationUs) {
            // Delegates with a start offset of 0, which selects the shared ZERO position.
            this(durationUs, 0);
        }

        /**
         * @param durationUs The duration of the stream, in microseconds.
         * @param startPosition The position (byte offset) of the start of the media.
         */
        public SeekMapBase(long durationUs, long startPosition) {
            this.durationUs = durationUs;
            // A non-zero start gives a point at time zero and that offset.
            this.seekPoints =
                    new SeekPoints(
                            startPosition == 0 ? TimeUsPosition.ZERO : new TimeUsPosition(0, startPosition));
        }

        @Override
        public boolean isSeekable() {
            return false;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }

        @Override
        public SeekPoints getSeekPoints(long timeUs) {
            // timeUs is ignored; every request gets the same start point.
            return seekPoints;
        }
    }
}

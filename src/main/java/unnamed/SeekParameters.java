package unnamed;

public final class SeekParameters {
    /**
     * Seek to exactly the requested position.
     */
    public static final SeekParameters EXACT = new SeekParameters(/* toleranceBeforeUs= */ 0, /* toleranceAfterUs= */ 0);

    /**
     * Seek to the sync frame that is closest to (or at) the requested position.
     */
    public static final SeekParameters CLOSEST_SYNC =
            new SeekParameters(/* toleranceBeforeUs= */ Long.MAX_VALUE, /* toleranceAfterUs= */ Long.MAX_VALUE);

    /**
     * Seek to the sync frame at or before the requested position.
     */
    public static final SeekParameters PREVIOUS_SYNC =
            new SeekParameters(/* toleranceBeforeUs= */ Long.MAX_VALUE, /* toleranceAfterUs= */ 0);

    /**
     * Seek to the sync frame at or after the requested position.
     */
    public static final SeekParameters NEXT_SYNC =
            new SeekParameters(/* toleranceBeforeUs= */ 0, /* toleranceAfterUs= */ Long.MAX_VALUE);

    /**
     * Default seek parameters. Seeks to exactly the requested position.
     */
    public static final SeekParameters DEFAULT = EXACT;

    /**
     * The maximum time that the actual position seeked to may precede the requested seek position,
     * in microseconds.
     */
    public final long toleranceBeforeUs;

    /**
     * The maximum time that the actual position seeked to may exceed the requested seek position, in
     * microseconds.
     */
    public final long toleranceAfterUs;

    /**
     * @param toleranceBeforeUs The maximum time that the actual position seeked to may precede
     * the requested seek position, in microseconds. Must be non-negative.
     * @param toleranceAfterUs The maximum time that the actual position seeked to may exceed
     * the requested seek position, in microseconds. Must be non-negative.
     */
    public SeekParameters(long toleranceBeforeUs, long toleranceAfterUs) {
        // Both tolerances must be non-negative. The presets use Long.MAX_VALUE for an unbounded
        // side.
        Assertions.checkArgument(toleranceBeforeUs >= 0);
        Assertions.checkArgument(toleranceAfterUs >= 0);
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        SeekParameters params = (SeekParameters) other;
        return toleranceBeforeUs == params.toleranceBeforeUs
                && toleranceAfterUs == params.toleranceAfterUs;
    }

    @Override
    public int hashCode() {
        // The longs are truncated to int, and equal parameters still hash equally. For example,
        // (int) Long.MAX_VALUE is -1, so CLOSEST_SYNC hashes to -1*31 + -1 = -32.
        return (((int) toleranceBeforeUs) * 31) + (int) toleranceAfterUs;
    }

    /**
     * Resolves a seek according to these parameters.
     *
     * @param positionUs The requested seek position, in microseconds.
     * @param firstSyncUs The position of a first candidate sync frame, in microseconds.
     * @param secondSyncUs The position of a second candidate sync frame, in microseconds.
     * @return The resolved position.
     */
    public long resolveSeekPositionUs(long positionUs, long firstSyncUs, long secondSyncUs) {
        // Zero tolerance on both sides returns the requested position and ignores both sync
        // frames.
        if (toleranceBeforeUs == 0 && toleranceAfterUs == 0) {
            return positionUs;
        }
        // The window is positionUs minus toleranceBeforeUs up to positionUs plus toleranceAfterUs.
        // The third arguments are the fallback bounds, needed when a Long.MAX_VALUE tolerance
        // would overflow.
        long minPositionUs = AndroidVersion.subtractWithOverflowDefault(positionUs, toleranceBeforeUs, Long.MIN_VALUE);
        long maxPositionUs = AndroidVersion.addWithOverflowDefault(positionUs, toleranceAfterUs, Long.MAX_VALUE);
        boolean firstSyncPositionValid = minPositionUs <= firstSyncUs && firstSyncUs <= maxPositionUs;
        boolean secondSyncPositionValid = minPositionUs <= secondSyncUs && secondSyncUs <= maxPositionUs;
        if (firstSyncPositionValid && secondSyncPositionValid) {
            // When both frames are in the window, the nearer one wins and a tie goes to
            // firstSyncUs. For example, position 100 with syncs 90 and 110 returns 90.
            if (Math.abs(firstSyncUs - positionUs) <= Math.abs(secondSyncUs - positionUs)) {
                return firstSyncUs;
            } else {
                return secondSyncUs;
            }
        } else if (firstSyncPositionValid) {
            return firstSyncUs;
        } else if (secondSyncPositionValid) {
            return secondSyncUs;
        } else {
            // Neither frame fits, so the lower bound of the window is returned. For example,
            // tolerances 10/10 at 100 with syncs 50 and 200 return 90.
            return minPositionUs;
        }
    }
}

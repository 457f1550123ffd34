package unnamed;

/**
 * Swaps the first and third of a set of points when mirroring is on.
 */
public final class MirrorCorrector {
    
    private final boolean mirrored;
    
    /**
     * Creates a new mirror corrector.
     *
     * @param mirrored true if points should be mirrored
     */
    MirrorCorrector(boolean mirrored) {
        this.mirrored = mirrored;
    }
    
    /**
     * Applies the mirror correction by swapping the points at index 0 and 2.
     *
     * @param points array of points to mirror
     */
    public void applyMirroredCorrection(PatternPoint[] points) {
        // Does nothing when not mirrored, for null input, or for arrays shorter than three; the
        // array is changed in place.
        if (!mirrored || points == null || points.length < 3) {
            return;
        }
        
        // The point at index 1 stays where it is
        PatternPoint temp = points[0];
        // Swapping twice restores the original order, so the correction must be applied once per
        // set of points.
        points[0] = points[2];
        points[2] = temp;
    }
    
    /**
     * Checks if the corrector is set to mirrored mode.
     *
     * @return true if corrections should be applied
     */
    public boolean isMirrored() {
        return mirrored;
    }
}

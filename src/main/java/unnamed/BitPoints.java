/*
 * Holds a BitMatrix and a list of PatternPoint arrays in final fields and returns the same
 * references it was given.
 */
package unnamed;

import java.util.List;

public final class BitPoints {

    private final BitMatrix bits;
    private final List<PatternPoint[]> points;

    public BitPoints(BitMatrix bits, List<PatternPoint[]> points) {

        this.bits = bits;
        this.points = points;
    }

    public BitMatrix getBits() {
        return bits;
    }

    public List<PatternPoint[]> getPoints() {
        return points;
    }
}

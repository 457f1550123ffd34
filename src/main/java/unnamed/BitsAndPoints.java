/*
 * Pairs a BitMatrix with a PatternPoint array in final fields; both getters return the stored
 * references without copying.
 */
package unnamed;

/**
 * @param bits   位矩阵
 * @param points 定位
 */
public class BitsAndPoints {
    private final BitMatrix bits;
    private final PatternPoint[] points;

    public BitsAndPoints(BitMatrix bits, PatternPoint[] points) {
        this.bits = bits;
        this.points = points;
    }

    public final BitMatrix getBits() {
        return bits;
    }

    public final PatternPoint[] getPoints() {
        return points;
    }
}

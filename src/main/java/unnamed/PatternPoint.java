/*
 * Immutable float point with exact-value equality. It also has helpers to measure the distance
 * between points and to reorder three points in place, so the point opposite the longest side sits
 * in the middle and the other two follow a fixed turning direction.
 */
package unnamed;

public class PatternPoint {

    private final float x;
    private final float y;

    public PatternPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PatternPoint) {
            PatternPoint otherPoint = (PatternPoint) other;
            return this.x == otherPoint.x && this.y == otherPoint.y;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 31 * Float.floatToIntBits(x) + Float.floatToIntBits(y);
    }

    @Override
    public final String toString() {
        // Builds text such as (1.5,2.0); 25 is only the starting capacity.
        StringBuilder result = new StringBuilder(25);
        result.append('(').append(x).append(',').append(y).append(')');
        return result.toString();
    }

    public static float distance(PatternPoint pattern1, PatternPoint pattern2) {
        return MathUtils.distance(pattern1.x, pattern1.y, pattern2.x, pattern2.y);
    }

    private static float crossProductZ(PatternPoint pointA,
                                       PatternPoint pointB,
                                       PatternPoint pointC) {
        float bX = pointB.x;
        float bY = pointB.y;
        return (pointC.x - bX) * (pointA.y - bY) - (pointC.y - bY) * (pointA.x - bX);
    }

    /**
     * Needs an array of at least three non-null points; only the first three are read and
     * rewritten, and ties between distances go to the earlier branch because each test uses >=.
     */
    public static void orderBestPatterns(PatternPoint[] patterns) {

        float zeroOneDistance = distance(patterns[0], patterns[1]);
        float oneTwoDistance = distance(patterns[1], patterns[2]);
        float zeroTwoDistance = distance(patterns[0], patterns[2]);
        PatternPoint pointA, pointB, pointC;

        // pointB is the point opposite the longest side
        if (oneTwoDistance >= zeroOneDistance && oneTwoDistance >= zeroTwoDistance) {
            pointB = patterns[0];
            pointA = patterns[1];
            pointC = patterns[2];
        } else if (zeroTwoDistance >= oneTwoDistance && zeroTwoDistance >= zeroOneDistance) {
            pointB = patterns[1];
            pointA = patterns[0];
            pointC = patterns[2];
        } else {
            pointB = patterns[2];
            pointA = patterns[0];
            pointC = patterns[1];
        }

        // A negative cross product means A and C turn the other way, so they swap; for B=(0,0),
        // A=(10,0), C=(0,10) the value is 0*0 - 10*10 = -100, and the result becomes A=(0,10),
        // C=(10,0).
        if (crossProductZ(pointA, pointB, pointC) < 0.0f) {
            PatternPoint temp = pointA;
            pointA = pointC;
            pointC = temp;
        }

        patterns[0] = pointA;
        patterns[1] = pointB;
        patterns[2] = pointC;
    }

}

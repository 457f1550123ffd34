package unnamed;

/**
 * Small float helpers for joint coordinates.
 */
public final class MathUtils {

    private MathUtils() {
    }

    /** Rounds to two decimals, e.g. 1.23456 gives 1.23. */
    public static float roundFloat(float value) {
        return Math.round(value * 100F) / 100F;
    }

    /** Rounds to three decimals, e.g. 0.12345 gives 0.123. */
    public static float roundFloat3(float value) {
        return Math.round(value * 1000F) / 1000F;
    }

    /** Straight-line distance between (aX, aY) and (bX, bY). */
    public static float distance(float aX, float aY, float bX, float bY) {
        double dx = aX - bX;
        double dy = aY - bY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}

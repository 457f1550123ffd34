package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

/**
 * Plane geometry for the drawn body outline, in screen coordinates (y grows downwards).
 */
public final class GeometryUtil {

    private GeometryUtil() {
    }

    /**
     * Whether the polygon's points run clockwise on screen (shoelace sum: positive when y grows
     * downwards and the turn is clockwise).
     */
    public static boolean isClockwise(PointF[] polygon) {
        double sum = 0;
        for (int i = 0; i < polygon.length; i++) {
            PointF a = polygon[i];
            PointF b = polygon[(i + 1) % polygon.length];
            sum += (double) a.x * b.y - (double) b.x * a.y;
        }
        return sum > 0;
    }

    /**
     * Outer common tangent of circle (c1, r1) and circle (c2, r2), on the outside of a polygon
     * traversed from c1 to c2 in the given direction. out[0] and out[2] get the touching points on
     * the first and second circle; out[1] and out[3] those of the other outer tangent. Missing
     * entries are created.
     */
    public static void getCircleTangentPointOut(PointF[] out, PointF c1, float r1, PointF c2, float r2,
                                                Path.Direction direction) {
        for (int i = 0; i < 4; i++) {
            if (out[i] == null) {
                out[i] = new PointF();
            }
        }
        double dx = c2.x - c1.x;
        double dy = c2.y - c1.y;
        double distance = Math.sqrt(dx * dx + dy * dy);
        double base = Math.atan2(dy, dx);
        // The touching radius makes this angle with the line of centres; equal radii give 90°.
        double ratio = distance == 0 ? 0 : (r1 - r2) / distance;
        double offset = Math.acos(Math.max(-1, Math.min(1, ratio)));
        // Travelling clockwise on screen the outside lies to the left of the direction of travel.
        double outer = direction == Path.Direction.CW ? base - offset : base + offset;
        double inner = direction == Path.Direction.CW ? base + offset : base - offset;
        set(out[0], c1, r1, outer);
        set(out[2], c2, r2, outer);
        set(out[1], c1, r1, inner);
        set(out[3], c2, r2, inner);
    }

    private static void set(PointF point, PointF center, float radius, double angle) {
        point.set((float) (center.x + radius * Math.cos(angle)), (float) (center.y + radius * Math.sin(angle)));
    }
}

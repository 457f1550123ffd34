package unnamed;

import android.graphics.PointF;

import com.sysato.widget.bodyiew.widget.BodyData;

/**
 * Operations over all points of a body's joint set.
 */
public final class BodyPartsUtils {

    private BodyPartsUtils() {
    }

    private static PointF[] points(BodyData.JointPoints p) {
        return new PointF[]{p.headPoint, p.neckPoint, p.rightElbowPoint, p.leftElbowPoint, p.rightKneePoint,
                p.leftKneePoint, p.rightAnklePoint, p.leftAnklePoint, p.rightWristPoint, p.leftWristPoint,
                p.rightShoulderPoint, p.rightHipPoint, p.leftShoulderPoint, p.leftHipPoint, p.centerPoint,
                p.footPoint};
    }

    /** Copies every point's coordinates from src into dst. */
    public static void copyBodyParts(BodyData.JointPoints src, BodyData.JointPoints dst) {
        PointF[] from = points(src);
        PointF[] to = points(dst);
        for (int i = 0; i < from.length; i++) {
            to[i].set(from[i]);
        }
    }

    /**
     * Divides every point's distance from center by the factors, e.g. factors equal to the area
     * size with center (0, 0) turn pixel positions into fractions of the area.
     */
    public static void zoomBodyParts(BodyData.JointPoints parts, float scaleX, float scaleY, PointF center) {
        for (PointF p : points(parts)) {
            p.set(center.x + (p.x - center.x) / scaleX, center.y + (p.y - center.y) / scaleY);
        }
    }

    public static float getMinXFromBodyParts(BodyData.JointPoints parts) {
        float min = Float.MAX_VALUE;
        for (PointF p : points(parts)) min = Math.min(min, p.x);
        return min;
    }

    public static float getMaxXFromBodyParts(BodyData.JointPoints parts) {
        float max = -Float.MAX_VALUE;
        for (PointF p : points(parts)) max = Math.max(max, p.x);
        return max;
    }

    public static float getMinYFromBodyParts(BodyData.JointPoints parts) {
        float min = Float.MAX_VALUE;
        for (PointF p : points(parts)) min = Math.min(min, p.y);
        return min;
    }

    public static float getMaxYFromBodyParts(BodyData.JointPoints parts) {
        float max = -Float.MAX_VALUE;
        for (PointF p : points(parts)) max = Math.max(max, p.y);
        return max;
    }
}

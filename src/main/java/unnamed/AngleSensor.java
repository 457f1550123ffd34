package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Key-frame output of one camera frame: the measured joint angles and the results per key frame
 * (key -1 holds the single result of a frame).
 */
public class AngleSensor {
    public Angle[] angles = new Angle[0];
    public Map<Integer, KeyFrameResult> keyFrameResults = new HashMap<>();

    /** One measured joint angle, in degrees. */
    public static class Angle {
        public float angle;

        @Override
        public String toString() {
            return String.valueOf(angle);
        }
    }
}

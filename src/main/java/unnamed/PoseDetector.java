package unnamed;

import com.sysato.emptyailibrary.algorithm.proto.algorithmresult.V2EnvironMonitor;

/**
 * Person detection of one camera frame: how many people are seen and how light the scene is.
 */
public class PoseDetector {
    public int personCount;
    public V2EnvironMonitor.EnvLightness lightness = V2EnvironMonitor.EnvLightness.LIGHTNESS_UNKNOWN;
}

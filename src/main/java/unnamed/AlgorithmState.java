/*
 * Holds the state of one run of a pose-processing algorithm: a mode (default MULTI_HAND_UP,
 * replaced by the constructor), a list of Node objects, and public tracker, detector and counter
 * slots that the constructor leaves null.
 */
package unnamed;

import com.sysato.emptyailibrary.algorithm.Mode;
import com.sysato.emptyailibrary.algorithm.Node;

import java.util.ArrayList;
import java.util.List;

public class AlgorithmState {
    public Mode mode = Mode.MULTI_HAND_UP;

    public ActionEngineInfo phaseTracker;
    public RangeTracker rangeTracker;
    public CountSource countSource;

    public List<Node> nodes = new ArrayList<>();
    public PoseDetector poseDetector;
    public PrepareStatus scoreTracker;
    public AngleSensor angleSensor;
    public FormChecker formChecker;
    public UserStateResult motionTracker;
    public HandControlResult repCounter;

    public AlgorithmState(Mode mode) {
        this.mode = mode;
    }
}

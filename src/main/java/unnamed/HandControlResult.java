/*
 * Holds a hand-control state that starts as UNKNOWN, plus three deprecated float thresholds that
 * stay 0 unless set and still appear in toString output.
 */
package unnamed;

import com.sysato.emptyailibrary.algorithm.status.HandControlState;

public class HandControlResult {
    public HandControlState handControlState = HandControlState.UNKNOWN;

    @Deprecated
    public float lThreshold;

    @Deprecated
    public float rThreshold;

    @Deprecated
    public float upThreshold;

    @Override
    public String toString() {
        return "HandControlResult{handControlState=" + this.handControlState + ", lThreshold=" + this.lThreshold + ", rThreshold=" + this.rThreshold + ", upThreshold=" + this.upThreshold + '}';
    }
}

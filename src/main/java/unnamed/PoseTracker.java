/*
 * Holds the observable state of one pose session for data binding: pose state, guide state,
 * scale-guide state, pose index and the current feedback rule list. Each setter logs its caller
 * tag before writing. The pose state is stored as an enum ordinal in an ObservableInt, and
 * getPoseState maps it back. Changing the index also clears the scale-guide state, and reset
 * returns all four values to their start.
 */
package unnamed;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.sysato.virgo.entity.ActionStudyBean;
import com.sysato.virgo.training.widget.SinglePoseView;

import java.util.List;

public class PoseTracker {
    private final static String TAG = "LearningViewModel";
    /**
     * Stores the ordinal, not the enum, so bound views receive a plain int.
     */
    public final ObservableInt poseState = new ObservableInt(SinglePoseView.PoseState.POSE_READY.ordinal());
    public final ObservableInt guideState = new ObservableInt(0);
    public final ObservableInt scaleGuideState = new ObservableInt(0);
    /**
     * -1 means no pose has been chosen yet.
     */
    public final ObservableInt index = new ObservableInt(-1);
    /**
     * Used only as a change signal: its boolean value is never set here.
     */
    public final ObservableBoolean ruleChanged = new ObservableBoolean();

    public List<ActionStudyBean.LearnModeCfgBean.PosesBean.KeyFeedbackBean> ruleList;

    /**
     * Returns the current state of a PoseTracker instance.
     */
    public SinglePoseView.PoseState getPoseState() {
        // Scans the values linearly and returns null if no ordinal matches.
        for (SinglePoseView.PoseState state : SinglePoseView.PoseState.values()) {
            if (state.ordinal() == poseState.get()) {
                return state;
            }
        }
        return null;
    }

    public boolean isSuccess() {
        return poseState.get() == SinglePoseView.PoseState.POSE_SUCCESS_RUNNING.ordinal()
                || poseState.get() == SinglePoseView.PoseState.POSE_SUCCESS_FINISH.ordinal();
    }

    public void reset(String resetFrom) {
        // Index is reset first, and setIndex may itself clear the scale-guide state, which is
        // cleared again below.
        setIndex(-1, "resetFrom: " + resetFrom);
        setState(SinglePoseView.PoseState.POSE_READY, "resetFrom: " + resetFrom);
        setGuideState(0, "resetFrom: " + resetFrom);
        setScaleGuideState(0, "resetFrom: " + resetFrom);
    }

    public void setGuideState(int state, String setFrom) {
        LogUtil.logInfoFormat(TAG, "[setGuideState] state: %s, from: %s", state, setFrom);
        guideState.set(state);
    }

    /**
     * Sets the pose index.
     *
     * @param newIndex The new pose index
     */
    public void setIndex(int newIndex, String setFrom) {
        LogUtil.logInfoFormat(TAG, "[setIndex] index: %s, from: %s", newIndex, setFrom);

        // Returning here means an unchanged index does not clear the scale-guide state.
        if (index.get() == newIndex) {
            return;
        }
        index.set(newIndex);
        setScaleGuideState(0, "setIndex from: " + setFrom);
    }

    public void setRuleList(List<ActionStudyBean.LearnModeCfgBean.PosesBean.KeyFeedbackBean> ruleList) {
        // Two empty or null lists count as equal, so nothing is notified.
        if (CollectionUtils.isEmpty(this.ruleList) && CollectionUtils.isEmpty(ruleList)) {
            return;
        }

        // Compares by JSON text, so a new list with equal content does not raise ruleChanged.
        if (TextUtils.equals(JsonSerializer.toJson(this.ruleList), JsonSerializer.toJson(ruleList))) {
            return;
        }

        this.ruleList = ruleList;
        // Fires listeners explicitly because the flag's value does not change.
        ruleChanged.notifyChange();
    }

    public void setScaleGuideState(int state, String setFrom) {
        LogUtil.logInfoFormat(TAG, "[setScaleGuideState] state: %s, from: %s", state, setFrom);
        scaleGuideState.set(state);
    }

    /**
     * Sets a new state to the PoseTracker.
     *
     * @param newState The new state
     */
    public void setState(SinglePoseView.PoseState newState, String setFrom) {
        LogUtil.logInfoFormat(TAG, "[setState] state: %s, from: %s", newState, setFrom);
        poseState.set(newState.ordinal());
    }
}

/*
 * Base for a pose-learning session that shares its progress and pose-state observables with a
 * PoseTracker and drives an ActionStudyAiDelegate. start stores the pose entity and registers the
 * session as the delegate's callback, and release clears that registration. pauseCheck and
 * resumeCheck flip the running flag and forward the call to the delegate. Check results arrive
 * through onPassRule and are posted to the UI thread before they reach the subclass's
 * onCheckResult.
 */
package unnamed;

import androidx.databinding.ObservableInt;

import com.sysato.digital.player.PlayController2;
import com.sysato.virgo.entity.ActionStudyBean;
import com.sysato.virgo.entity.LearnPoseEntity;
import com.sysato.virgo.training.movementlearning.LearnConfig;
import com.sysato.virgo.training.widget.SinglePoseView;
import com.dortenia.gpadc.ssddemo.AiController;

import java.util.List;

public abstract class PoseSession implements ActionStudyAiDelegate.StudyCallback {

    protected final LearnConfig config;
    protected final AiController aiController;
    protected final ActionStudyAiDelegate studyController;
    protected final PlayController2 playController;
    protected final PoseTracker viewState;
    protected boolean running;
    protected LearnPoseEntity poseEntity;
    public final ObservableInt progressValue;
    public final ObservableInt poseState;

    public PoseSession(LearnConfig config, PoseTracker viewState, AiController aiController, ActionStudyAiDelegate studyController, PlayController2 playController) {
        this.config = config;
        this.viewState = viewState;
        this.aiController = aiController;
        this.studyController = studyController;
        this.playController = playController;
        // These fields point to the tracker's own observables rather than new ones, so a change
        // made through either side is seen by both.
        this.poseState = viewState.poseState;
        this.progressValue = viewState.guideState;
    }

    public boolean isChecking() {
        // Compares ordinals, so any pose state declared at or after POSE_CHECKING counts as
        // checking.
        return this.viewState.poseState.get() >= SinglePoseView.PoseState.POSE_CHECKING.ordinal();
    }

    public boolean isRunning() {
        return this.running;
    }

    public boolean match(long playPos) {
        // poseEntity is set only by start, so calling this before start throws
        // NullPointerException.
        return this.poseEntity.match(playPos);
    }

    public abstract void onExit(boolean success);

    public void onPlayerPosition(long pos) {
    }

    @Override
    public void onPassRule(int stageId, int poseId, boolean pass, List<ActionStudyBean.LearnModeCfgBean.PosesBean.KeyFeedbackBean> errorRules) {
        // Whatever thread calls onPassRule, onCheckResult runs on the UI thread.
        ThreadUtils2.runOnUiThread(() -> {
            onCheckResult(pass, errorRules);
        });
    }

    public abstract void onCheckResult(boolean z, List<ActionStudyBean.LearnModeCfgBean.PosesBean.KeyFeedbackBean> list);

    public void pauseCheck(String from) {
        AppLog.d("LearningViewModel", "[pauseCheck] from: " + from);
        this.running = false;
        this.studyController.pauseCheck(from);
    }

    public void release() {
        this.studyController.setStudyCallback(null);
    }

    public void reset() {
    }

    public void resumeCheck(String from) {
        AppLog.d("LearningViewModel", "[resumeCheck] from: " + from);
        this.running = true;
        this.studyController.resumeCheck(from);
    }

    public void start(LearnPoseEntity poseEntity, int startTime, String from) {
        // startTime is only logged, not stored, and running is left unchanged; only resumeCheck
        // and pauseCheck change the checking state.
        LogUtil.i("LearningViewModel", "[startPose] index: %s, from: %s", Integer.valueOf(startTime), from);
        this.poseEntity = poseEntity;
        this.studyController.setStudyCallback(this);
    }

    public void testCheckSuccess() {
    }
}

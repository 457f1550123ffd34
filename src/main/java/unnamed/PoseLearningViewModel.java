/*
 * Runs one pose-learning check on top of PoseSession, with a main-looper Handler acting as timer
 * and state machine. start sets the pose index and enters POSE_CHECKING, and resumeCheck schedules
 * a scale-guide hint and a timeout. A successful onCheckResult goes through POSE_SUCCESS_RUNNING
 * to POSE_SUCCESS_FINISH and exits at once, while the timeout goes through POSE_FAILED_RUNNING to
 * POSE_FAILED_FINISH and exits through a posted message. pauseCheck and resumeCheck cancel and
 * re-post these messages, and release clears every pending one.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.sysato.digital.player.PlayController2;
import com.sysato.virgo.entity.ActionStudyBean;
import com.sysato.virgo.entity.Feedback;
import com.sysato.virgo.entity.LearnPoseEntity;
import com.sysato.virgo.training.movementlearning.LearnConfig;
import com.sysato.virgo.training.widget.SinglePoseView;
import com.dortenia.gpadc.ssddemo.AiController;

import java.util.List;

public abstract class PoseLearningViewModel extends PoseSession {
    protected Handler handler;

    public PoseLearningViewModel(LearnConfig learnConfig, PoseTracker poseTracker, AiController aiController, ActionStudyAiDelegate actionStudyAiDelegate, PlayController2 playController2) {
        super(learnConfig, poseTracker, aiController, actionStudyAiDelegate, playController2);
        // Message codes: 1000 exits, 3000 completes the check, 4000 shows the scale guide, 5000
        // reports a forced success with the entity's check points, 3500 is the check timeout;
        // other codes are ignored.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override // android.os.Handler
            public void handleMessage(Message message) {
                int i10 = message.what;
                if (i10 == 1000) {
                    PoseLearningViewModel.this.exit();
                    return;
                }
                if (i10 == 3000) {
                    PoseLearningViewModel.this.onPoseCheckCompleted();
                    return;
                }
                if (i10 == 4000) {
                    PoseLearningViewModel.this.viewState.setScaleGuideState(1, "MSG_SHOW_SCALE_GUIDE");
                } else if (i10 == 5000) {
                    PoseLearningViewModel poseLearningViewModel = PoseLearningViewModel.this;
                    poseLearningViewModel.onCheckResult(true, poseLearningViewModel.poseEntity.getCheckPoints());
                } else {
                    if (i10 != 3500) {
                        return;
                    }
                    // Timeout path: clearing all messages first keeps a pending scale guide or
                    // exit from firing afterwards; after marking POSE_FAILED_RUNNING,
                    // onPoseCheckCompleted finishes the check.
                    PoseLearningViewModel.this.handler.removeCallbacksAndMessages(null);
                    PoseLearningViewModel.this.viewState.setGuideState(0, "onCheckResult timeout");
                    PoseLearningViewModel.this.viewState.setScaleGuideState(0, "onCheckResult timeout");
                    PoseLearningViewModel.this.viewState.setState(SinglePoseView.PoseState.POSE_FAILED_RUNNING, "onCheckResult timeout");
                    PoseLearningViewModel.this.onPoseCheckCompleted();
                }
            }
        };
    }

    /**
     * Releases first, then tells onExit whether the pose ended in POSE_SUCCESS_FINISH; any other
     * state reports false.
     */
    private void exit() {
        release();
        onExit(this.poseState.get() == SinglePoseView.PoseState.POSE_SUCCESS_FINISH.ordinal());
    }

    private void onPoseCheckCompleted() {
        this.handler.removeCallbacksAndMessages(null);
        this.viewState.setGuideState(0, "onPoseCheckCompleted");
        // Success finishes and exits synchronously; any other state becomes POSE_FAILED_FINISH and
        // exits through a posted 1000 message, which pauseCheck can cancel.
        if (this.poseState.get() == SinglePoseView.PoseState.POSE_SUCCESS_RUNNING.ordinal()) {
            this.viewState.setScaleGuideState(0, "onPoseCheckCompleted success");
            this.viewState.setState(SinglePoseView.PoseState.POSE_SUCCESS_FINISH, "onPoseCheckCompleted");
            exit();
        } else {
            this.viewState.setState(SinglePoseView.PoseState.POSE_FAILED_FINISH, "onPoseCheckCompleted");
            this.handler.sendEmptyMessageDelayed(1000, 0L);
        }
    }

    private void startCheck() {
        AppLog.debug2("LearningViewModel", "[startCheck] index: %s", Integer.valueOf(this.viewState.index.get()));
        this.studyController.switchPose(this.viewState.index.get(), false);
        this.viewState.setState(SinglePoseView.PoseState.POSE_CHECKING, "startCheck");
        resumeCheck("startCheck");
    }

    @Override // unnamed.PoseSession
    public boolean isChecking() {
        // Relies on enum order: POSE_CHECKING and every state declared after it count as checking.
        return this.viewState.poseState.get() >= SinglePoseView.PoseState.POSE_CHECKING.ordinal();
    }

    @Override // unnamed.PoseSession
    public boolean isRunning() {
        // Also reports running while an exit message is queued, so the session counts as alive
        // until exit runs.
        return super.isRunning() || this.handler.hasMessages(1000);
    }

    @Override // unnamed.PoseSession
    public void onAiResult(AlgorithmState algorithmState) {
        Feedback feedback = Feedback.getFeedback(algorithmState);
        // Feedback ids must be numeric strings; parseInt throws NumberFormatException otherwise.
        int parseInt = Integer.parseInt(feedback.id);
        if (PreCheckFeedback.isPreCheckFeedback(parseInt)) {
            FeedbackOverlay.INSTANCE.setFeedback(feedback);
            return;
        }
        // Non-precheck feedback is shown only with text configured for its id: id 12 with
        // configured text gets a new Feedback carrying 12 and that text, merged through copyValue,
        // while an id without text becomes an empty Feedback and is logged unless it is -1.
        String feedbackText = this.config.getFeedbackText(String.valueOf(parseInt));
        Feedback feedback2 = null;
        if (!TextUtils.isEmpty(feedbackText)) {
            feedback2 = new Feedback();
            feedback2.id = String.valueOf(parseInt);
            feedback2.text = feedbackText;
        }
        if (feedback2 != null) {
            // actionType is saved before copyValue and written back after it, so the original's
            // actionType survives the copy.
            String str = feedback.actionType;
            Feedback.copyValue(feedback, feedback2);
            feedback.actionType = str;
        } else {
            if (parseInt != -1) {
                AppLog.error("LearningViewModel", "[handleFeedback] missing feedback: " + parseInt);
            }
            feedback = new Feedback();
        }
        FeedbackOverlay.INSTANCE.setFeedback(feedback);
    }

    @Override // unnamed.PoseSession
    public void onCheckResult(boolean z10, List<ActionStudyBean.LearnModeCfgBean.PosesBean.KeyFeedbackBean> list) {
        // Results arriving outside POSE_CHECKING, such as after success or timeout, are dropped.
        if (this.viewState.poseState.get() != SinglePoseView.PoseState.POSE_CHECKING.ordinal()) {
            return;
        }
        // The rule list is updated on every result while checking, but only a success ends the
        // check; failures wait for the timeout.
        this.viewState.setRuleList(list);
        if (z10) {
            this.handler.removeCallbacksAndMessages(null);
            this.viewState.setState(SinglePoseView.PoseState.POSE_SUCCESS_RUNNING, "onCheckResult success");
            onPoseCheckCompleted();
        }
    }

    @Override // unnamed.PoseSession
    public void pauseCheck(String str) {
        super.pauseCheck(str);
        // Cancels both check timers; resumeCheck later re-posts them with their full delays, so
        // pausing restarts the 20s and 10s countdowns rather than continuing them.
        if (this.viewState.getPoseState() == SinglePoseView.PoseState.POSE_CHECKING) {
            this.handler.removeMessages(3500);
            this.handler.removeMessages(4000);
        } else if (this.viewState.getPoseState().ordinal() > SinglePoseView.PoseState.POSE_CHECKING.ordinal()) {
            // resumeCheck restarts exit for running states by calling exit directly, and re-posts it
            // for the failed-finish state.
            this.handler.removeMessages(1000);
        }
    }

    @Override // unnamed.PoseSession
    public void release() {
        super.release();
        // Cleared after super.release so no queued timeout, guide or exit runs on a released
        // session.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override // unnamed.PoseSession
    public void reset() {
        release();
    }

    @Override // unnamed.PoseSession
    public void resumeCheck(String str) {
        super.resumeCheck(str);
        if (this.viewState.getPoseState() == SinglePoseView.PoseState.POSE_CHECKING) {
            // time out the check after 20s and show the scale guide after 10s
            this.handler.removeMessages(3500);
            this.handler.removeMessages(4000);
            // Removing both first keeps a repeated resume from stacking duplicate timers.
            this.handler.sendEmptyMessageDelayed(3500, 20000L);
            this.handler.sendEmptyMessageDelayed(4000, 10000L);
            return;
        }
        if (this.viewState.getPoseState() == SinglePoseView.PoseState.POSE_SUCCESS_RUNNING || this.viewState.getPoseState() == SinglePoseView.PoseState.POSE_FAILED_RUNNING) {
            exit();
        } else if (this.viewState.getPoseState() == SinglePoseView.PoseState.POSE_FAILED_FINISH) {
            this.handler.sendEmptyMessageDelayed(1000, 0L);
        }
    }

    @Override // unnamed.PoseSession
    public void start(LearnPoseEntity learnPoseEntity, int i10, String str) {
        super.start(learnPoseEntity, i10, str);
        // The index must be set before startCheck, which switches the controller to
        // viewState.index.
        this.viewState.setIndex(i10, "startPose");
        startCheck();
    }

    @Override // unnamed.PoseSession
    public void testCheckSuccess() {
        // Forces a success with the entity's check points; like a real result it only acts while
        // POSE_CHECKING.
        onCheckResult(true, this.poseEntity.getCheckPoints());
    }
}

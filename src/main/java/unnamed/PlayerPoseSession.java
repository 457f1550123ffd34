/*
 * Runs one pose check against video playback, with timing driven by main-thread Handler messages.
 * start marks the pose as running. When playback comes within 350 ms of the pose's end, startCheck
 * sets playWhenReady to false, enters the checking state and arms a 60-second timeout. A
 * successful check result, or the timeout as a failure, moves to a result state and queues exit
 * two seconds later; exit releases the session, sets a finish state and calls onExit. pauseCheck
 * and resumeCheck cancel and re-arm these timers.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sysato.digital.player.PlayController2;
import com.sysato.virgo.entity.ActionStudyBean;
import com.sysato.virgo.entity.LearnPoseEntity;
import com.sysato.virgo.training.movementlearning.LearnConfig;
import com.sysato.virgo.training.widget.SinglePoseView;
import com.dortenia.gpadc.ssddemo.AiController;

import java.util.List;

public abstract class PlayerPoseSession extends PoseSession {
  /**
   * Message codes: 1000 exits, 3000 ends a check as failed when it times out, and 4000 reports
   * success with the pose's own check points.
   */
  private Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 1000:
          exit();
          break;
        case 3000:
          onPoseCheckCompleted(false);
          break;
        case 4000:
          onCheckResult(true, poseEntity.getCheckPoints());
          break;
      }
    }
  };

  public PlayerPoseSession(LearnConfig config, PoseTracker poseTracker, AiController aiController, ActionStudyAiDelegate studyController, PlayController2 playController) {
    super(config, poseTracker, aiController, studyController, playController);
  }

  private void exit() {
    release();
    // Only a pose in POSE_SUCCESS_RUNNING finishes as a success; any other state finishes as
    // failed.
    boolean success = poseState.get() == SinglePoseView.PoseState.POSE_SUCCESS_RUNNING.ordinal();
    viewState.setState(success ? SinglePoseView.PoseState.POSE_SUCCESS_FINISH : SinglePoseView.PoseState.POSE_FAILED_FINISH,"poseExit");
    viewState.setGuideState(0, "exit");
    onExit(success);
  }

  private void onPoseCheckCompleted(boolean success) {
    pauseCheck("onPoseCheckCompleted");
    if (success) {
      viewState.setState(SinglePoseView.PoseState.POSE_SUCCESS_RUNNING, "onCheckResult success");
      viewState.setRuleList(poseEntity.getCheckPoints());
    } else {
      viewState.setState(SinglePoseView.PoseState.POSE_FAILED_RUNNING, "onPoseCheckCompleted");
      viewState.setGuideState(0, "onPoseCheckCompleted");
    }
    // Clearing first removes the pending timeout and any earlier exit, so one exit is queued.
    handler.removeCallbacksAndMessages(null);
    // force the exit shortly after the result is shown
    handler.sendEmptyMessageDelayed(1000, 2000);
  }

  private void startCheck() {
    pauseCheck("startCheck");
    SysatoLog.d("LearningViewModel", "[startCheck] index: %s", viewState.index.get());
    studyController.switchPose(viewState.index.get(), false);
    viewState.setState(SinglePoseView.PoseState.POSE_CHECKING, "startCheck");
    playController.setPlayWhenReady(false);
    viewState.setGuideState(1, "startCheck");
    resumeCheck("startCheck");
  }

  @Override
  public boolean isChecking() {
    // Ordinal comparisons depend on PoseState's declaration order: every state declared after
    // POSE_CHECKING counts as checking here.
    return viewState.poseState.get() >= SinglePoseView.PoseState.POSE_CHECKING.ordinal();
  }

  @Override
  public boolean isRunning() {
    return super.isRunning() || handler.hasMessages(1000);
  }

  @Override
  public boolean match(long time) {
    return time >= poseEntity.getStartTime() && time < poseEntity.getEndTime();
  }

  @Override
  public void onCheckResult(boolean success, List<ActionStudyBean.LearnModeCfgBean.PosesBean.KeyFeedbackBean> checkList) {
    // Results outside the checking state are dropped, so repeated results after completion change
    // nothing.
    if (viewState.poseState.get() != SinglePoseView.PoseState.POSE_CHECKING.ordinal()) return;
    if (success) {
      onPoseCheckCompleted(true);
    } else {
      viewState.setRuleList(checkList);
    }
  }

  @Override
  public void onPlayerPosition(long position) {
    // Example: with an end time of 10000, positions 9651 to 9999 start the check; 9650 is 350 ms
    // away and too early.
    if (position < poseEntity.getEndTime() && poseEntity.getEndTime() - position < 350L) {
      if (poseState.get() < SinglePoseView.PoseState.POSE_CHECKING.ordinal()) {
        startCheck();
      }
    }
  }

  @Override
  public void pauseCheck(String where) {
    super.pauseCheck(where);
    if (viewState.getPoseState() == SinglePoseView.PoseState.POSE_CHECKING) {
      handler.removeMessages(3000);
    } else if (viewState.getPoseState().ordinal() > SinglePoseView.PoseState.POSE_CHECKING.ordinal()) {
      // Past checking, the pending timer is the queued exit, which is cancelled until resumeCheck.
      handler.removeMessages(1000);
    }
  }

  @Override
  public void release() {
    super.release();
    handler.removeCallbacksAndMessages(null);
  }

  @Override
  public void reset() {
    release();
  }

  @Override
  public void resumeCheck(String where) {
    super.resumeCheck(where);
    if (viewState.getPoseState() == SinglePoseView.PoseState.POSE_CHECKING) {
      handler.removeMessages(3000);
      // Resuming restarts the full 60 seconds rather than the time left.
      handler.sendEmptyMessageDelayed(3000, 60000L);
    } else if (viewState.getPoseState() == SinglePoseView.PoseState.POSE_SUCCESS_RUNNING || viewState.getPoseState() == SinglePoseView.PoseState.POSE_FAILED_RUNNING) {
      // A result reached before the pause exits at once rather than waiting two more seconds.
      exit();
    }
  }

  @Override
  public void start(LearnPoseEntity poseEntity, int index, String where) {
    super.start(poseEntity, index, where);
    viewState.setIndex(index, "startPose");
    viewState.setState(SinglePoseView.PoseState.POSE_RUNNING, "startPose");
    viewState.setGuideState(0, "startPose");
  }

  @Override
  public void testCheckSuccess() {
    onCheckResult(true, poseEntity.getCheckPoints());
  }
}

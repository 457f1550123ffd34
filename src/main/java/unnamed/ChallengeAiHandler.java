/*
 * Bridges an AI pose engine to one challenge movement: it picks the engine mode and model list
 * from the movement, runs a preparation phase before the action engine, and turns each algorithm
 * state into a running rep count or an accumulated hold time. Each result frame goes through
 * feedback lookup, then count or duration accumulation, and is pushed to the callback only when
 * the shared result holder differs. start must run before results arrive and registers the handler
 * through the callback; stop is final, and a later start throws.
 */
package unnamed;

import android.os.SystemClock;

import com.sysato.virgo.challenge.model.Movement;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.Feedback;
import com.dortenia.gpadc.ssddemo.AiController;
import com.dortenia.gpadc.ssddemo.PoseWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChallengeAiHandler implements AiDelegate {

    private final Movement movement;     // 动作
    private final AiResult resultHolder; // 存放 AI 结果

    private final ChallengeCallback callback;
    private AiController aiController;

    private final PrepareCallback challengePrepare;
    private boolean prepared;

    /**
     * Reps credited to this session; grows only by the engine's count delta while playing, so reps
     * made while paused are never added.
     */
    private int count;
    /**
     * Elapsed-realtime mark of the last duration sample; 0 means no open interval, so the next
     * state-0 frame opens one instead of adding time.
     */
    private long startTime;
    private long totalDuration;
    /**
     * Engine count seen at the previous frame, the baseline for the next delta.
     */
    private int lastCount;

    private boolean stopped;

    public ChallengeAiHandler(Movement movement, AiController aiController, ChallengeCallback callback,
                              AiResult aiResult) {
        this.movement = movement;
        this.aiController = aiController;
        this.challengePrepare = new PrepareCallback() {
            @Override
            public void onPrepared() {
                // Flips getFitnessType from PREPARE to ACTION_ENGINE for later frames.
                ChallengeAiHandler.this.prepared = true;
                ChallengeAiHandler.this.callback.onPrepared();
                LogUtil.d("ChallengeAiHandler", String.format(
                        Locale.ENGLISH, "[onPrepared] subSection %s prepared, loadConfig: %s",
                        ChallengeAiHandler.this.movement.name, ChallengeAiHandler.this.movement.getOriginAiConfigStr()));
                // prepare 结束后重置 AiController
                ChallengeAiHandler.this.aiController.reset();
            }

            @Override
            public void onTip(String tip) {
                ChallengeAiHandler.this.callback.onPrepareTip(tip);
            }
        };
        this.callback = callback;
        this.resultHolder = aiResult;
    }

    @Override
    public String getName() {
        return "ChallengeAiHandler";
    }

    @Override
    public void onAiResult(AlgorithmState state) {
        // Keeping lastCount current here means reps done while paused are not credited when play
        // resumes, and clearing startTime drops the paused gap from the duration.
        if (stopped || !callback.isPlaying()) {
            // 非运动中：记录最新 count，重置开始时间
            lastCount = state.phaseTracker.count;
            startTime = 0;
            return;
        }

        handleFeedback(state);

        if (movement.isCountType()) {
            // Example: lastCount is 3 and the engine now reports 5, so count grows by 2 and the
            // baseline becomes 5.
            count += state.phaseTracker.count - lastCount;
            lastCount = state.phaseTracker.count;
            resultHolder.sequenceListener.onReceiveNewSequence(state.phaseTracker.sequence,
                    state.phaseTracker.sequenceIndex);
        } else {
            // phase state 为 0 时累计时长
            if (state.phaseTracker.state == 0) {
                // The first state-0 frame of a run only sets the mark and adds about 0; each later
                // one adds the gap since the previous frame, e.g. frames at 1000 and 1040 ms add
                // 40 ms.
                if (startTime == 0) {
                    startTime = SystemClock.elapsedRealtime();
                }
                totalDuration += SystemClock.elapsedRealtime() - startTime;
                startTime = SystemClock.elapsedRealtime();
            } else {
                // state 非 0，重置开始时间
                startTime = 0;
            }
        }
        // Only the field for this movement's type is written, and the callback fires only when
        // either value differs from what the holder stores.
        if (resultHolder.count.get() != count || resultHolder.totalDuration.get() != totalDuration) {
            if (movement.isCountType()) {
                resultHolder.count.set(count);
            } else {
                resultHolder.totalDuration.set(totalDuration);
            }
            callback.onResultChanged(resultHolder);
        }
    }

    private void handleFeedback(AlgorithmState state) {
        Feedback feedback = Feedback.getFeedback(state);
        // Integer.parseInt throws NumberFormatException if the feedback id is null or not an
        // integer.
        int feedbackTag = Integer.parseInt(feedback.id);
        // Pre-check feedback is shown as produced; other tags take the movement's own feedback for
        // that tag, and an unknown tag becomes an empty Feedback, logged unless the tag is -1.
        if (!PreCheckFeedback.isPreCheckFeedback(feedbackTag)) {
            Feedback newFeedback = movement.getFeedback(String.valueOf(feedbackTag));
            if (newFeedback == null) {
                if (feedbackTag != -1) {
                    LogUtil.e("ChallengeAiHandler", "[handleFeedback] missing feedback: " + feedbackTag);
                }
                feedback = new Feedback();
            } else {
                Feedback.copyValue(feedback, newFeedback);
            }
        }
        callback.showFeedback(state, feedback);
    }

    @Override
    public boolean needPrepare() {
        return movement.needPrepare();
    }

    @Override
    public void onHandControlResult(HandControlResult result) {
        callback.onHandControlResult(result);
    }

    @Override
    public void onPrepare(PrepareStatus prepareStatus) {
        challengePrepare.onPrepareStatus(prepareStatus);
    }

    @Override
    public PoseWrapper.FitnessType getFitnessType() {
        // 需要prepare且未准备好
        if (movement.needPrepare() && !prepared) {
            return PoseWrapper.FitnessType.PREPARE;
        }
        return PoseWrapper.FitnessType.ACTION_ENGINE;
    }

    @Override
    public PoseWrapper.FitnessType getSecondaryFitnessType() {
        return callback.getSecondFitnessType();
    }

    public PrepareCallback getChallengePrepare() {
        return challengePrepare;
    }

    public void start() {
        // stop is one-way, so a stopped handler cannot be restarted.
        if (stopped) {
            throw new RuntimeException("ChallengeAiHandler has stopped");
        }
        prepared = false;
        resultHolder.reset();
        // Without a controller the result holder is still reset, but preparation and registration
        // are skipped.
        if (aiController == null) {
            return;
        }
        challengePrepare.start();
        callback.setAiDelegate(aiController, this);
    }

    public void stop() {
        // Afterwards onAiResult only tracks the baseline count, and start throws.
        prepared = false;
        stopped = true;
        if (aiController != null) {
            aiController.removeAiDelegate(this);
            aiController = null;
        }
    }

    @Override
    public List<ActionEngineModel> getAeModel() {
        // Returns null rather than an empty list when there are no models; a null file path
        // becomes an empty string.
        if (movement == null || CollectionUtils.isEmpty(movement.dlDataList)) {
            return null;
        }
        List<CourseInfo.DlData> dlDataList = movement.dlDataList;
        List<ActionEngineModel> aeModels = new ArrayList<>();
        for (CourseInfo.DlData dlData : dlDataList) {
            ActionEngineModel aeModel = new ActionEngineModel();
            aeModel.name = dlData.name;
            aeModel.filePath = dlData.filePath == null ? "" : dlData.filePath;
            aeModel.md5 = dlData.md5;
            aeModels.add(aeModel);
        }
        return aeModels;
    }

    @Override
    public String getActionEngineConfig() {
        return movement.getOriginAiConfigStr();
    }

    @Override
    public PoseWrapper.AiType getAiType() {
        if (movement.isCountType()) {
            return PoseWrapper.AiType.COUNTING;
        } else {
            return PoseWrapper.AiType.TIMING;
        }
    }

    /**
     * Host-side hooks; isPlaying gates all counting and timing in onAiResult.
     */
    public interface ChallengeCallback {

        boolean isPlaying();

        void onHandControlResult(HandControlResult handControlResult);

        void setAiDelegate(AiController mAiController,
                           AiDelegate aiDelegate);

        PoseWrapper.FitnessType getSecondFitnessType();

        void onResultChanged(AiResult result);

        void onPrepareTip(String tip);

        void onPrepared();

        void showFeedback(AlgorithmState algorithmState, Feedback feedback);
    }
}

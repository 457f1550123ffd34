/*
 * Connects a pose-recognition engine to one training sub-section of a course video. It receives
 * algorithm results through the AiDelegate callbacks and turns them into a repetition count or an
 * accumulated active time, plus a score, multi-hit streaks, pace ratings and feedback. All of
 * these are written into a shared SubSectionState, which is handed to a TrainingCallback for
 * display. start() resets that state, registers this object as the delegate and starts a mock
 * controller when no real AI is in use; stop() unregisters it and marks it released, after which
 * results are ignored. trainingOnGoing() is polled with the playback position to update progress,
 * loop the clip and exit once the threshold is met, and onAiResult checks the same threshold.
 */
package com.sysato.virgo.training2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.sysato.digital.player.PlayController2;
import com.sysato.virgo.entity.ClassroomTypeEnum;
import com.sysato.virgo.entity.CourseEntity;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.Feedback;
import com.sysato.virgo.entity.SubSectionMovement;
import com.sysato.virgo.entity.UserInfo;
import com.dortenia.gpadc.ssddemo.AiController;
import com.dortenia.gpadc.ssddemo.MockAiController;
import com.dortenia.gpadc.ssddemo.PoseWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.UserStateResult;
import unnamed.AiResult;
import unnamed.ActionEngineModel;
import unnamed.AlgorithmState;
import unnamed.CollectionUtils;
import unnamed.SkeletonUtils;
import unnamed.JsonUtils;
import com.sysato.widget.bodyiew.widget.BodyData.BodyJoint;
import unnamed.HandControlResult;
import unnamed.HandsUpInfo;
import unnamed.PrepareCallback;
import unnamed.FormChecker;
import unnamed.PreCheckFeedback;
import unnamed.SubSectionStats;
import unnamed.SysatoLog;
import unnamed.PrepareStatus;
import unnamed.LogUtil;
import unnamed.PositionCheckStatus;
import unnamed.DelegatingLogger;
import unnamed.AiDelegate;
import unnamed.BodyInfo;
import unnamed.UserInfoRepository;

public class SubSectionAiHandler implements AiDelegate {

    private static final String TAG = "SubSectionAiHandler";

    /**
     * The sub-section being trained; its score, historyMaxScore and stats are written back into it
     * as results arrive.
     */
    private final CourseInfo.SubSection subSection;
    private final PlayController2 playController;
    private final AiController aiController;
    private final PrepareCallback prepareListener;
    private final TrainingCallback callback;
    /**
     * Shared with the callback, which receives this same object on every showResult call, so every
     * field set here is what the UI reads.
     */
    private final SubSectionState state;
    private final Handler handler;
    /**
     * Held in a field so the same instance can be removed from the handler in start, stop and
     * showReplacement; a new method reference each time would not match the posted one.
     */
    private final Runnable replacementRunnable;

    /**
     * Non-null only when real AI is off. Its presence also relaxes the count-jump and time-gap
     * filters in onAiResult.
     */
    private MockAiController mockController;

    /**
     * Set once, to the first positive phaseTracker count seen in mock timing mode, so that value
     * is used as a time delta only one time.
     */
    private long cachedTimeDelta = 0;
    private boolean multiHitEnabled = false;
    /**
     * Latches after the first jumpOut so callback.jumpOut is not called again for this run.
     */
    private boolean jumpedOut;
    /**
     * Set by stop and cleared by start; while true, AI results, loop polling and the replacement
     * reminder all do nothing.
     */
    private boolean released;
    /**
     * Set by the prepare listener's onPrepared; from then on getFitnessType stops answering
     * PREPARE.
     */
    private boolean prepared;
    /**
     * Only start assigns this, so the 200 ms checks in onAiResult and onRawAiResult measure from
     * the start of the sub-section.
     */
    private long lastAiResultTime;
    private long lastLogTime;
    private boolean paceMode = false;
    /**
     * Elapsed-realtime mark of the last timing update; 0 means no reference yet, so the next
     * active frame only sets the mark.
     */
    private long lastTimeMillis;
    /**
     * Repetitions credited by this handler. calculateAmrapCount and calculatePaceCount compare it
     * with state.repeatCount to detect a new rep.
     */
    private int count;
    /**
     * Last raw count reported by the engine; onAiResult adds only the difference to count, so
     * engine resets do not rewind the total.
     */
    private int lastAiCount;
    /**
     * Active time in milliseconds, for time-type sub-sections.
     */
    private long accumulatedTime;
    private long startTrainTime;
    private ObservableBoolean pauseState = null;
    /**
     * Elapsed-realtime time of the last rep that kept a multi-hit streak going; both multi-hit
     * methods measure the gap from here.
     */
    private long lastPaceTime;

    public SubSectionAiHandler(CourseInfo.SubSection subSection, PlayController2 playController2,
                               AiController aiController,
                               TrainingCallback callback, SubSectionState state,
                               CourseEntity courseEntity, ObservableBoolean pauseState) {
        this.subSection = subSection;
        // init() runs before isPace() is read on the next line.
        this.subSection.init();
        this.paceMode = subSection.isPace();
        this.playController = playController2;
        this.aiController = aiController;
        this.pauseState = pauseState;
        // On prepare completion the engine is reset, so counting in ACTION_ENGINE mode starts from
        // zero rather than carrying over prepare-phase counts.
        prepareListener = new PrepareCallback() {
            @Override
            public void onPrepared() {
                prepared = true;
                SysatoLog.debug("SubSectionAiHandler",
                        String.format(Locale.ENGLISH, "[onPrepared] subSection %s prepared, loadConfig: %s",
                                SubSectionAiHandler.this.subSection.name,
                                SubSectionAiHandler.this.subSection.subSectionMovement.getAiConfig()));
                if (SubSectionAiHandler.this.aiController != null) {
                    SubSectionAiHandler.this.aiController.reset();
                }
            }

            @Override
            public void onTip(String tip) {

            }
        };
        this.callback = callback;
        this.state = state;
        this.handler = new Handler(Looper.getMainLooper());
        this.replacementRunnable = this::showReplacement;
        if (courseEntity != null) {
            // 判断是否包含多重击打
            multiHitEnabled = courseEntity.getShowMultiHit();
            state.showEncourageWords = courseEntity.getShowEncourageWords();
        }
        // A mock controller is created only when real AI is not needed. The room id falls back to
        // "empty_room_id" unless both the sub-section id and the parent's roomId are present; a
        // null id leaves the sub-section id as "".
        if (!AiController.INSTANCE.getNeedRealAi()) {
            String subSectionId = "";
            String roomId = "empty_room_id";
            if (subSection.id != null) {
                subSectionId = subSection.id;
                if (subSection.parent != null && subSection.parent.roomId != null) {
                    roomId = subSection.parent.roomId;
                }
            }
            mockController = new MockAiController(roomId, subSectionId);
        }
    }

    /**
     * Tracks the multi-hit streak in all-out mode. A new rep that comes within standardDuration of
     * the previous one extends the streak; a longer gap resets it to 0. The first qualifying rep
     * sets the streak to 2 rather than 1, so the earlier rep counts as part of it. For example,
     * with standardDuration 1500, reps at 0, 1000 and 1800 give 2, then 3. The gap is in
     * elapsed-realtime milliseconds and is compared directly with standardDuration.
     */
    private void amrapMultiHit() {
        if (!multiHitEnabled) {
            return;
        }
        SubSectionMovement movement = subSection.subSectionMovement;
        if (movement == null || movement.standardDuration <= 0) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        long intervalTime = now - lastPaceTime;
        int currentCount = state.repeatCount.get();
        // 只有数量变化了才更新上一次计数时间
        if (currentCount != count) {
            // The mark moves only when a rep arrived, so the gap keeps growing across idle frames
            // until it passes the limit and resets the streak.
            lastPaceTime = now;
        }
        if (intervalTime > subSection.subSectionMovement.standardDuration) {
            if (state.multiHitCount.get() > 0) {
                SysatoLog.error(TAG, "multiHit intervalTime is not multiHit reset");
                state.multiHitCount.set(0);
            }
            return;
        }
        // No new rep means no increment; a rep that comes too late has already returned above.
        if (state.repeatCount.get() == count) {
            return;
        }
        if (state.multiHitCount.get() == 0) {
            state.multiHitCount.set(2);
        } else {
            state.multiHitCount.set(state.multiHitCount.get() + 1);
        }
    }

    /**
     * Called on every counted result in all-out mode. The streak check runs first, while
     * state.repeatCount still holds the previous value. State, ratio and stats are then updated
     * only when count has changed.
     */
    private void calculateAmrapCount() {
        amrapMultiHit();
        if (state.repeatCount.get() == count) {
            return;
        }
        state.repeatCount.set(count);
        if (subSection.playRule != null && subSection.playRule.exitThreshold > 0) {
            // Example: count 6 with exitThreshold 20 gives a ratio of 0.3. The ratio is not
            // capped, so it can pass 1.0.
            state.completionRatio.set(1.0f * count / subSection.playRule.exitThreshold);
        }
        subSection.getSubSectionStats().count.set(count);
        callback.showResult(state);
    }

    /**
     * Pace-mode counterpart of calculateAmrapCount. On a new rep it rates the rep's speed first,
     * then updates state and scores. Scoring here runs only on a change in count, since onAiResult
     * skips recordScore in pace mode.
     */
    private void calculatePaceCount() {
        int currentCount = state.repeatCount.get();
        paceMultiHit(currentCount);
        if (currentCount == count) {
            return;
        }
        // Must run before recordScore: the pace coefficient there reads the quality and speed that
        // parseQuality has just set.
        parseQuality();
        state.repeatCount.set(count);
        if (subSection.playRule != null && subSection.playRule.exitThreshold > 0) {
            state.completionRatio.set(1.0f * count / subSection.playRule.exitThreshold);
        }
        subSection.getSubSectionStats().count.set(count);
        recordScore(accumulatedTime);
        callback.showResult(state);
    }

    /**
     * Sums the points for each unit from 1 to count, with each unit worth benchmark*(1 +
     * min(i/countUnit, 1)). The value per unit rises from just above benchmark to twice benchmark
     * by unit countUnit and stays there. Example: benchmark 10, countUnit 2, count 3 gives 15 + 20
     * + 20 = 55. Any non-positive argument yields 0.
     */
    private int calculateScore(int benchmark, long count, int countUnit) {
        int score = 0;
        if (count <= 0 || benchmark <= 0 || countUnit <= 0) {
            return score;
        }
        for (int i = 1; i <= count; i++) {
            score += Math.round(benchmark * (1 + Math.min(i * 1.0f / countUnit, 1)));
        }
        return score;
    }

    /**
     * Count-type sub-sections compare reps with exitThreshold; others compare accumulated
     * milliseconds. Callers check that playRule is non-null first.
     */
    private boolean canJumpOut() {
        if (subSection.isCountType()) {
            return count >= subSection.playRule.exitThreshold;
        } else {
            return accumulatedTime >= subSection.playRule.exitThreshold;
        }
    }

    /**
     * Returns the angle in degrees, from 0 to 180, between the vector from vertex1 to vertex2 and
     * the vector from vertex3 to vertex4, using acos of the normalised dot product. Example:
     * vectors (0,1) and (1,0) give cos 0, which is 90 degrees.
     */
    private double getAngle(BodyJoint vertex1, BodyJoint vertex2, BodyJoint vertex3, BodyJoint vertex4) {
        // 计算两个向量的分量
        Vec2 v1 = new Vec2(vertex2.x - vertex1.x, vertex2.y - vertex1.y);
        Vec2 v2 = new Vec2(vertex4.x - vertex3.x, vertex4.y - vertex3.y);
        float dotProduct = v1.x * v2.x + v1.y * v2.y; // 计算点积
        // 计算向量长度
        double length1 = Math.sqrt(Math.pow(v1.x, 2) + Math.pow(v1.y, 2));
        double length2 = Math.sqrt(Math.pow(v2.x, 2) + Math.pow(v2.y, 2));
        // 计算夹角的余弦值
        double cosTheta = dotProduct / (length1 * length2); 
        // 计算夹角的弧度值
        double angleInRadians = Math.acos(cosTheta);
        // 将夹角的弧度值转换为角度制
        double angleInDegrees = angleInRadians / Math.PI * 180;
        return angleInDegrees;
    }
    /**
     * Sends feedback only when real AI is active; with the mock controller no feedback is shown
     * here.
     */
    private void handleFeedback(AlgorithmState result) {
        if (!AiController.INSTANCE.getNeedRealAi()) {
            return;
        }
        if (callback.getTrainTime() - startTrainTime < 3000) {
            // 开始3秒内只显示空反馈
            callback.showFeedback(subSection, result, new Feedback());
            return;
        }
        if (subSection.needPlayReplacement()) {
            // 换类动作时不处理AI返回的反馈
            return;
        }
        // Numeric feedback ids other than pre-check ones are replaced by the movement's own text
        // for that id, while the engine's actionType is kept. An id the movement does not define
        // becomes an empty Feedback and is logged, unless the id is -1.
        Feedback feedback = Feedback.getFeedback(result);
        // The id string must be numeric for parseInt to succeed.
        int feedbackId = Integer.parseInt(feedback.id);
        if (!PreCheckFeedback.isPreCheckFeedback(feedbackId)) {
            if (subSection.subSectionMovement != null) {
                Feedback subFeedback = subSection.subSectionMovement.getFeedback(String.valueOf(feedbackId));
                if (subFeedback == null) {
                    if (feedbackId != -1) {
                        SysatoLog.error(TAG, "[handleFeedback] missing feedback: " + feedbackId);
                    }
                    feedback = new Feedback();
                } else {
                    String actionType = feedback.actionType;
                    Feedback.copyValue(feedback, subFeedback);
                    feedback.actionType = actionType;
                }
            }
        }
        callback.showFeedback(subSection, result, feedback);
    }

    /**
     * Sets the latch before calling back, so calls arriving during callback.jumpOut see jumpedOut
     * already true.
     */
    private void jumpOut() {
        jumpedOut = true;
        LogUtil.logInfoFormat(TAG,
                String.format(Locale.ENGLISH, "[jumpOut] subSection: %s, count:%d, time: %d",
                        subSection, count, accumulatedTime));
        callback.jumpOut();
    }

    /**
     * Keeps playback looping inside the action window while the exit threshold has not been
     * reached. The window is loopBegin to loopBegin+loopDuration when a loop is configured,
     * otherwise the sub-section's own start to start+duration.
     */
    private void loopIfNeeded(long position) {
        if (aiController == null || !subSection.isSupportAi() || subSection.playRule == null) {
            return;
        }
        long start;
        long end;
        if (subSection.playRule.loopDuration > 0) {
            start = subSection.playRule.loopBegin;
            end = start + subSection.playRule.loopDuration;
        } else {
            start = subSection.start; // 动作的开始
            end = subSection.start + subSection.duration; // 动作的结束
        }
        if (end <= start) {
            return;
        }
        // Once the threshold is met, no further looping happens. A jump-out is issued from here
        // only while the position is within the 500 ms just before the window start; other exits
        // come from onAiResult.
        if (canJumpOut()) {
            if (!jumpedOut && position > start - 500 && position < start) {
                jumpOut();
            }
            return;
        }
        int lastLoopCount = state.loopCount;
        // Within 500 ms of the window end, the loop is counted and playback seeks back to just
        // after the start. For example, a window of 10000 to 20000 at position 19600 seeks to
        // 10050.
        if ((end - position < 500) && callback.loopBySeek()) {
            state.loopCount++;
            playController.seekTo(fixLoopStart(start));
        } else if (position < state.lastPosition && ("COMBINATION_MODE".equals(callback.getTrainingType()) || "TRAINING_MOVEMENT".equals(callback.getTrainingType()))) {
            state.loopCount++; // 单动作和组合动作没有seekTo操作单独进行loopCount计算
        }
        if (lastLoopCount != state.loopCount) {
            SysatoLog.debug("SubSectionAiHandler", "[trainingOnGoing] loop, count: "
                    + state.loopCount);
        }
    }

    /**
     * Pace-mode multi-hit streak. A new rep extends the streak only when PaceTracker reports two
     * consecutive standard-speed ratings; any other rating resets the streak. A gap longer than
     * paceSpeedIntervals[1] seconds also resets it.
     */
    private void paceMultiHit(int currentCount) {
        if (!multiHitEnabled) {
            return;
        }
        if (subSection.subSectionMovement == null) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // 本次和上次计算的间隔时间
        long intervalTime = now - lastPaceTime;
        boolean isMultiHit = false;
        PaceTracker paceTracker = state.paceTracker;
        // isMultiHit() changes lastQuality each time it is called, so it is consulted only when a
        // new rep arrived; the short-circuit keeps idle frames from advancing it.
        if (currentCount != count && paceTracker.isMultiHit()) {
            isMultiHit = true;
            lastPaceTime = now;
            // A streak-extending rep zeroes the gap, so the timeout check below cannot cancel it.
            intervalTime = 0;
        }
        // 间隔在这个时间内就增加多重击打，超过这个时间就要重置
        if (intervalTime > (long) (subSection.paceSpeedIntervals.get(1) * 1000f)) {
            if (state.multiHitCount.get() > 0) {
                SysatoLog.error(TAG, "pace-multiHit intervalTime is not multiHit reset");
                state.multiHitCount.set(0);
            }
            return;
        }
        if (currentCount == count) {
            return;
        }
        if (isMultiHit) {
            if (state.multiHitCount.get() == 0) {
                state.multiHitCount.set(2);
            } else {
                state.multiHitCount.set(state.multiHitCount.get() + 1);
            }
        } else {
            // 多重击打会被打断重置
            if (state.multiHitCount.get() > 0) {
                SysatoLog.error(TAG, "pace-multiHit is not multiHit reset");
                state.multiHitCount.set(0);
            }
        }
    }

    /**
     * Rates the rep by the seconds since the previous rating. paceSpeedIntervals is read as four
     * descending limits. Example with [4,3,2,1]: 5 s is too slow (-2), 3.5 s slow (-1), 2.5 s
     * standard (0), 1.5 s fast (1), 0.5 s too fast (2). A value exactly on a middle limit such as
     * 3.0 matches no branch, so no rating is stored and the timestamp is not reset.
     */
    private void parseQuality() {
        float speed = (SystemClock.elapsedRealtime() - state.paceTracker.speedTimestamp) / 1000f;
        List<Float> speeds = subSection.paceSpeedIntervals;
        if (speed > speeds.get(0)) {
            state.paceTracker.setPaceSpeed(speed, -2); // 过慢
            state.completeQuality.tooSlow++;
        } else if (speed < speeds.get(3)) {
            state.paceTracker.setPaceSpeed(speed, 2); // 过快
            state.completeQuality.tooFast++;
        } else if (speeds.get(0) > speed && speed > speeds.get(1)) {
            state.paceTracker.setPaceSpeed(speed, -1); // 偏慢
            state.completeQuality.slow++;
        } else if (speeds.get(1) > speed && speed > speeds.get(2)) {
            state.paceTracker.setPaceSpeed(speed, 0); // 标准
            state.completeQuality.standard++;
        } else if (speeds.get(2) > speed && speed > speeds.get(3)) {
            state.paceTracker.setPaceSpeed(speed, 1); // 偏快
            state.completeQuality.fast++;
        }
    }

    /**
     * Adds the points earned since the last call to subSection.score. In pace mode every rep is
     * worth 2*benchmark, scaled by speed. Otherwise the cumulative calculateScore total is
     * recomputed and the part already paid, kept in state.baseScore, is subtracted. Example: a
     * cumulative total that goes from 35 to 55 pays 20 this time.
     */
    private void recordScore(long totalDuration) {
        final int newScore;
        final int baseScore;
        if (paceMode) {
            baseScore = 0;
            newScore = subSection.benchmark * 2;
        } else {
            if (subSection.isCountType()) {
                baseScore = calculateScore(subSection.benchmark, count, subSection.preValue);
            } else {
                // For time-type sub-sections, units are whole seconds of accumulated time, and
                // preValue is also converted from milliseconds to seconds.
                baseScore = calculateScore(subSection.benchmark, totalDuration / 1000,
                        subSection.preValue / 1000);
            }
            newScore = baseScore - state.baseScore.get();
        }
        // A zero increment returns before any state change, so the multiplier and score detail are
        // untouched on frames with no progress.
        if (newScore == 0) {
            return;
        }
        state.scoreDelta = newScore;
        int deltaScore = newScore;
        if (paceMode) { // 帕瑟模式计算分数有系数
            double coefficient = 1;
            switch (state.paceTracker.quality) {
                case -2:
                case -1:
                    // A slow rep is scaled down by the square root of standardSpeed/speed.
                    // Example: standard 2 and speed 3 give about 0.816, so 20 points become 16.
                    coefficient = Math.pow(subSection.paceStandardSpeed / state.paceTracker.getSpeed(), 0.5);
                    break;
                case 2:
                case 1:
                    // A fast rep uses the power of 1.5 of speed/standard; since speed here is
                    // seconds per rep and below standard, this also scales down.
                    coefficient = Math.pow(state.paceTracker.getSpeed() / subSection.paceStandardSpeed, 1.5);
                    break;
                case 0:
                default:
                    break;
            }
            deltaScore = (int) Math.round(newScore * coefficient);
            deltaScore = Math.max(deltaScore, 1); // 分数最少要加1分
        }
        int mMultiHitCount = state.multiHitCount.get();
        float alpha = 0;
        // Streaks of 1 to 9 give 1.2 times the points and streaks above 9 give 1.5 times. Example:
        // 20 points with a streak of 3 become 24. A multiplier of 0 means no streak and leaves the
        // points unchanged.
        if (mMultiHitCount <= 9 && mMultiHitCount >= 1) {
            alpha = 1.2f;
        } else if (mMultiHitCount > 9) {
            alpha = 1.5f;
        }
        if (alpha != 0) {
            deltaScore = Math.round(deltaScore * alpha);
        }
        state.scoreMultiplier = alpha;
        int totalScore = subSection.score + deltaScore;
        state.baseScore.set(baseScore); // 更新基础分
        subSection.score = totalScore;
        int historyMaxScore = subSection.historyMaxScore;
        // state.score is updated only while the total beats the stored history maximum. An equal
        // delta triggers notifyChange so observers still fire, because set would not notify an
        // unchanged value.
        if (totalScore > historyMaxScore) {
            subSection.historyMaxScore = totalScore;
            if (deltaScore == state.score.get()) {
                state.score.notifyChange();
            } else {
                state.score.set(deltaScore);
            }
        } else {
            SysatoLog.info(TAG, "[recordScore] ignoreScore, historyMaxScore: %s,currentScore: %s",
                    historyMaxScore, baseScore);
        }
        // 更新分数详情
        subSection.updateScoreDetail(playController.getCurrentPosition(), deltaScore);
        PositionCheckStatus.INSTANCE.updateScoreTime("subSection recordScore");

    }

    /**
     * Shows the replacement movement and reposts itself every 1000 ms until the sub-section is
     * released or no longer needs a replacement.
     */
    private void showReplacement() {
        if (released || !subSection.needPlayReplacement()) {
            return;
        }
        callback.showReplacement(subSection.replaceMovement);
        handler.removeCallbacks(replacementRunnable);
        handler.postDelayed(replacementRunnable, 1000);
    }

    //region AiDelegate
    @Override
    public long duration() {
        return subSection.duration;
    }

    @Override
    public String getActionEngineConfig() {
        // Assumes subSectionMovement is non-null, unlike getAeModel.
        return subSection.subSectionMovement.getAiConfig().config;
    }

    @Override
    public List<ActionEngineModel> getAeModel() {
        // Returns null when there are no model files; otherwise it returns one model per entry,
        // with a null file path turned into "".
        if (subSection.subSectionMovement == null ||
                CollectionUtils.isEmpty(subSection.subSectionMovement.dlDataList)) {
            return null;
        }
        List<CourseInfo.DlData> dlDataList = subSection.subSectionMovement.dlDataList;
        List<ActionEngineModel> models = new ArrayList<>();
        for (CourseInfo.DlData dlData : dlDataList) {
            ActionEngineModel model = new ActionEngineModel();
            model.name = dlData.name;
            model.filePath = dlData.filePath != null ? dlData.filePath : "";
            model.md5 = dlData.md5;
            models.add(model);
        }
        return models;
    }

    /**
     * Null means the sub-section does not use AI.
     */
    @Override
    public PoseWrapper.AiType getAiType() {
        if (subSection == null || !subSection.isSupportAi()) {
            return null;
        }
        return subSection.isCountType() ? PoseWrapper.AiType.COUNTING : PoseWrapper.AiType.TIMING;
    }

    @Override
    public PoseWrapper.FitnessType getFitnessType() {
        // Checked in order: no AI gives pose display only; appraise sub-sections use hands-up
        // detection; a movement needing preparation stays in PREPARE until onPrepared fires;
        // otherwise the action engine runs.
        if (!subSection.isSupportAi()) {
            return PoseWrapper.FitnessType.POSE_SHOW;
        }
        if (subSection.isAppraise()) {
            return PoseWrapper.FitnessType.HANDS_UP;
        }
        if (subSection.subSectionMovement.getAiConfig().needPrepare
                && !prepared) {
            return PoseWrapper.FitnessType.PREPARE;
        }
        return PoseWrapper.FitnessType.ACTION_ENGINE;
    }

    @Override
    public String getName() {
        return subSection == null ? null : "subSection-" + subSection.getDisplayName();
    }

    @Override
    public PoseWrapper.FitnessType getSecondaryFitnessType() {
        // 有学习阶段时开启举手识别
        if (subSection.hasLearn()) {
            return PoseWrapper.FitnessType.HANDS_UP;
        } else {
            return callback.getSecondFitnessType();
        }
    }

    public CourseInfo.SubSection getSubSection() {
        return subSection;
    }

    @Override
    public BodyInfo getUserInfo() {
        UserInfo userInfo = UserInfoRepository.getInstance().getUserInfo();
        return new BodyInfo(userInfo.height, userInfo.weight, userInfo.getAge());
    }

    @Override
    public boolean needPrepare() {
        return subSection.subSectionMovement.getAiConfig().needPrepare;
    }

    @Override
    public synchronized void onAiResult(AlgorithmState result) {
        // Throws if pauseState was passed as null, since it is dereferenced without a check.
        if (pauseState.get()) {
            return;
        }
        // 减少计算频率
        long now = SystemClock.elapsedRealtime();
        // Results are dropped for the first 200 ms after start.
        if (now - lastAiResultTime < 200) {
            return;
        }
        // Throttles the status log to about once every 3 s.
        if (now - lastLogTime > 3 * 1000) {
            lastLogTime = SystemClock.elapsedRealtime();
            LogUtil.logInfoFormat(TAG,
                    "[onAiResult] playing: %s, count: %s, time: %s\nsubSection: %s\nresult: %s",
                    callback.isPlaying(), count, accumulatedTime, subSection, result);
        }
        if (released || jumpedOut || !subSection.isSupportAi()) {
            LogUtil.logErrorFormat(TAG,
                    "[onAiResult] ignore, subSection: %s, released: %s, jumpOut: %s, supportAi: %s",
                    subSection, released, jumpedOut, subSection.isSupportAi());
            return;
        }
        handleFeedback(result);
        // While playback is paused, the engine count and timing reference are resynced, so nothing
        // done during the pause is credited on resume.
        if (!callback.isPlaying()) {
            lastTimeMillis = 0;
            lastAiCount = result.phaseTracker.count;
            return;
        }
        long totalDuration;
        if (subSection.isCountType()) {
            // The engine count is used only as a difference from the last value. With real AI, a
            // jump of 2 or more in either direction is treated as noise: the baseline is moved and
            // nothing is credited. Example: from 4 to 7 credits 0 and the next baseline is 7. A
            // drop of 1 is applied and lowers count.
            int countDelta = result.phaseTracker.count - lastAiCount;
            if (Math.abs(countDelta) >= 2 && mockController == null) {
                lastAiCount = result.phaseTracker.count;
                LogUtil.logErrorFormat(TAG,
                        "[onAiResult] invalid count: %s, countDelta: %s, ignore",
                        result.phaseTracker.count, countDelta);
                return;
            }
            count += countDelta;
            lastAiCount = result.phaseTracker.count;
            if (countDelta != 0) {
                SysatoLog.debug("SubSectionAiHandler", "[onAiResult] countDelta: " + countDelta +
                        " count: " + count);
            }
            state.sequenceCounter.onReceiveNewSequence(result.phaseTracker.sequenceId,
                    result.phaseTracker.sequenceData);
            totalDuration = accumulatedTime;
        } else {
            long timeDelta = 0;
            // Time accrues only on frames with phase state 0. Each such frame adds the real
            // elapsed time since the previous result; the first frame only sets the mark.
            if (result.phaseTracker.state == 0) {
                if (lastTimeMillis != 0) {
                    timeDelta = SystemClock.elapsedRealtime() - lastTimeMillis;
                    // With real AI, a gap of 2 s or more, such as after a stall, is skipped and
                    // only re-marks the clock.
                    if (Math.abs(timeDelta) >= 2000 && mockController == null) {
                        lastTimeMillis = SystemClock.elapsedRealtime();
                        LogUtil.logErrorFormat(TAG, "[onAiResult] invalid timeDelta: %s, ignore",
                                timeDelta);
                        return;
                    }
                    // Mock timing: the first positive engine count is used once as a time delta.
                    if (mockController != null && result.phaseTracker.count > 0 && cachedTimeDelta == 0) {
                        cachedTimeDelta = timeDelta = result.phaseTracker.count;
                        SysatoLog.debug("SubSectionAiHandler", "[onAiResult] cache timeDelta:" + timeDelta);
                    } else if (mockController != null && subSection.duration > 0) {
                        long realPosition = callback.getCurrentPosition();
                        float realProgress = (realPosition - subSection.start) * 1.0f;
                        realProgress /= subSection.duration;
                        float playProgress = (accumulatedTime + timeDelta) * 1.0f / subSection.duration;
                        if (playProgress > realProgress) {
                            lastTimeMillis = SystemClock.elapsedRealtime();
                            accumulatedTime = realPosition - subSection.start;
                            SysatoLog.debug("SubSectionAiHandler", "[onAiResult] invalid mock timeDelta: %s, ignore",
                                    timeDelta);
                            return;
                        }
                    }
                    accumulatedTime += timeDelta;
                } else {
                    lastTimeMillis = SystemClock.elapsedRealtime();
                }
            }
            if (timeDelta != 0 && mockController == null) {
                SysatoLog.debug("SubSectionAiHandler", "[onAiResult] timeDelta: " + timeDelta +
                        " mTime: " + accumulatedTime);
            }
            totalDuration = accumulatedTime;
            // The mark is refreshed on every playing frame, including non-zero phase states, so
            // time while out of state 0 is not credited later.
            lastTimeMillis = SystemClock.elapsedRealtime();
        }

        if (subSection.isCountType()) {
            if (paceMode) { // 匀速模式
                calculatePaceCount();
            } else { // 尽力模式
                calculateAmrapCount();
            }
        } else {
            // State is published only when the time changes. The next unchanged frame sends one
            // more showResult and clears resultPending, which also gates the angle sampling in
            // onRawAiResult.
            if (state.durationMillis.get() != totalDuration) {
                state.durationMillis.set(totalDuration);
                if (subSection.playRule != null && subSection.playRule.exitThreshold > 0) {
                    state.completionRatio.set(1.0f * totalDuration / subSection.playRule.exitThreshold);
                }
                subSection.getSubSectionStats().duration.set(totalDuration);
                state.resultPending = true;
                callback.showResult(state);
            } else if (state.resultPending) {
                state.resultPending = false;
                callback.showResult(state);
            }
        }
        // In pace mode, scoring happens only per rep, inside calculatePaceCount.
        if (subSection.isScoreEnable() && !paceMode) {
            recordScore(totalDuration);
        }
        if (subSection.playRule == null) {
            return;
        }
        if (!jumpedOut && canJumpOut()) {
            jumpOut();
        }
    }

    @Override
    public void onCheckUserState(UserStateResult result) {
        callback.onCheckUserState(result);
    }

    @Override
    public void onHandControlResult(HandControlResult holder) {
        callback.onHandControlResult(holder);
    }

    /**
     * Reads only the first hands-up entry. Both flags set, or neither, mean neutral (0); down
     * alone is -1 and up alone is 1, and the state's debounce decides when the value shows.
     */
    @Override
    public void onHandsUp(FormChecker result) {
        int handsUpState;
        if (!callback.isPlaying()) {
            // While not playing, the state is forced to neutral directly, without going through
            // the debounce.
            state.handsUpState.set(0);
            return;
        }
        HandsUpInfo info = result.handsUpInfos.get(0);
        if (info.downFlag == 1 && info.upFlag == 1) {
            handsUpState = 0;
        } else if (info.downFlag == 1) {
            handsUpState = -1;
        } else if (info.upFlag == 1) {
            handsUpState = 1;
        } else {
            handsUpState = 0;
        }
        state.setHandsUpState(handsUpState);
    }

    private long fixLoopStart(long start) {
        // 在循环起点上加50ms
        return start + 50L;
    }

    @Override
    public void onPrepare(PrepareStatus status) {
        if (prepareListener != null) {
            prepareListener.onPrepareStatus(status);
        }
    }

    /**
     * Samples the body angle for health-measure rooms on time-type sub-sections at most once per
     * whole second of recorded duration. It only records while a result is pending, so sampling
     * follows frames where the duration just changed.
     */
    @Override
    public void onRawAiResult(int ceeph, AlgorithmState result) {
        synchronized (this) {
            if (TextUtils.equals(ClassroomTypeEnum.HEALTH_MEASURE.getType(), callback.getRoomType())
                    && !pauseState.get() && subSection.isTimeType() && state.resultPending) {
                long now = SystemClock.elapsedRealtime();
                if (now - lastAiResultTime < 200) {
                    return;
                }
                SubSectionStats subSectionStats = subSection.getSubSectionStats();
                long second = subSectionStats.duration.get() / 1000;
                if (subSectionStats.angles.containsKey(second)) {
                    return;
                }
                List<BodyJoint> bodyJoints = SkeletonUtils.INSTANCE.parseBodyJoints(ceeph, result);
                // Needs a full 16-joint skeleton containing pelvis, thorax and right ankle. The
                // stored angle is the one at the pelvis between the thorax and the ankle, so a
                // straight body reads near 180 degrees.
                if (bodyJoints != null && bodyJoints.size() == 16) {
                    AtomicReference<BodyJoint> pelvisBodyJointRef = new AtomicReference<>();
                    AtomicReference<BodyJoint> vertexBodyJointRef = new AtomicReference<>();
                    AtomicReference<BodyJoint> ankleBodyJointRef = new AtomicReference<>();
                    bodyJoints.forEach(bodyJoint -> {
                        if ("pelvis".equals(bodyJoint.text)) {
                            pelvisBodyJointRef.set(bodyJoint);
                        } else if ("thorax".equals(bodyJoint.text)) {
                            vertexBodyJointRef.set(bodyJoint);
                        } else if ("rankle".equals(bodyJoint.text)) {
                            ankleBodyJointRef.set(bodyJoint);
                        }
                    });
                    if (vertexBodyJointRef.get() == null || pelvisBodyJointRef.get() == null || ankleBodyJointRef.get() == null) {
                        return;
                    }
                    double angle = getAngle(pelvisBodyJointRef.get(), vertexBodyJointRef.get(), pelvisBodyJointRef.get(), ankleBodyJointRef.get());
                    subSectionStats.angles.put(second, angle);
                }
            }
        }
    }

    @Override
    public List<Float> paceSpeedIntervals() {
        return subSection.paceSpeedIntervals;
    }

    /**
     * Resets the per-run counters, score and shared state, and pushes the empty result at once.
     * When AI is supported, it then registers this object as the delegate and resets the engine.
     */
    public void start() {
        DelegatingLogger.log(TAG, "[start] subSection: " + subSection.id + " " + subSection.name, null);
        LogUtil.logInfoFormat(TAG, "[start] subSection: %s", JsonUtils.toJson(subSection));
        lastAiResultTime = SystemClock.elapsedRealtime();
        lastLogTime = 0L;
        count = 0;
        lastAiCount = 0;
        subSection.score = 0;
        state.reset();
        callback.showResult(state);
        subSection.startTime = System.currentTimeMillis();
        // Captured as the reference for the 3000 warm-up window in handleFeedback.
        startTrainTime = callback.getTrainTime();
        if (subSection.needPlayReplacement()) {
            handler.removeCallbacks(replacementRunnable);
            handler.postDelayed(replacementRunnable, 1000);
        }
        // Computed but not used afterwards.
        long positionDiff = !"LIVING_MODE".equals(callback.getTrainingType()) ? Math.abs(callback.getCurrentPosition() - subSection.start) : 0L;
        SysatoLog.debug("SubSectionAiHandler",
                "mAiController is null=" + (aiController == null) +
                        " ,isSupportAi=" + subSection.isSupportAi() + "roomId="
                        + (subSection.parent != null ? subSection.parent.roomId : null) + "subSectionId=" + subSection.id);
        if (aiController != null && subSection.isSupportAi()) {
            prepareListener.start();
            callback.setAiDelegate(aiController, this);
            aiController.reset();
        }
        // Starting lastPosition at the current position prevents the first poll from seeing a
        // backwards jump and counting a loop.
        state.lastPosition = callback.getCurrentPosition();
        released = false;
        // The score-time flag is on only when this sub-section starts directly in action-engine
        // mode.
        PositionCheckStatus.INSTANCE.setInScoreTime(getFitnessType() == PoseWrapper.FitnessType.ACTION_ENGINE);
        PositionCheckStatus.INSTANCE.updateScoreTime("subSection start");
        if (mockController != null) {
            mockController.start(this, subSection.start, callback.getCurrentPosition());
        }
    }

    /**
     * Marks the handler released before unregistering it, so results arriving during teardown are
     * already ignored. It also clears the displayed feedback by sending one with a null id and no
     * result.
     */
    public void stop() {
        DelegatingLogger.log(TAG, "[stop] subSection: " + subSection.id + " " + subSection.name, null);
        LogUtil.logInfoFormat(TAG, "[stop] subSection: %s", subSection);
        released = true;
        if (aiController != null && subSection.isSupportAi()) {
            aiController.removeAiDelegate(this);
        }
        Feedback feedback = new Feedback();
        feedback.id = null;
        callback.showFeedback(subSection, null, feedback);
        handler.removeCallbacks(replacementRunnable);
        if (mockController != null) {
            mockController.stop();
        }
    }

    /**
     * 循环逻辑
     */
    public void trainingOnGoing() {
        if (released) {
            SysatoLog.error(TAG, "[trainingOnGoing] released");
            return;
        }
        float progress;
        long position = callback.getCurrentPosition();
        // Progress is the fraction of the sub-section elapsed; it is below 0 before the start and
        // above 1 after the end, with no clamping.
        progress = 1.0f * (position - subSection.start) / subSection.duration;
        state.progress.set(progress);
        loopIfNeeded(position);
        // Must follow loopIfNeeded, which compares the new position with the previous poll to
        // detect a backwards jump.
        state.lastPosition = position;
    }
    //endregion

    //region TrainingCallback
    public interface TrainingCallback {

        long getCurrentPosition();

        String getTrainingType();

        /**
         * The default means no secondary detection, unless a learn phase forces hands-up.
         */
        default PoseWrapper.FitnessType getSecondFitnessType() {
            return null;
        }

        boolean isPlaying();

        /**
         * The default loops by seeking; returning false leaves looping to backwards-jump detection
         * only.
         */
        default boolean loopBySeek() {
            return true;
        }

        default String getRoomType() {
            return ClassroomTypeEnum.COURSE_MODELESS.getType();
        }

        default void onHandControlResult(HandControlResult holder) {

        }

        default void onCheckUserState(UserStateResult result) {

        }

        long getTrainTime();

        void jumpOut();

        default void setAiDelegate(AiController aiController, AiDelegate delegate) {

        }

        void showFeedback(CourseInfo.SubSection subSection, AlgorithmState result, Feedback feedback);

        void showReplacement(CourseInfo.ReplaceMovement replacement);

        void showResult(SubSectionState state);
    }
    //endregion

    //region SubSectionState

    public static class CompleteQuality implements Serializable {
        /**
         * Per-rep tallies of pace ratings from parseQuality, reported only for pace sub-sections.
         */
        public int tooFast;
        public int fast;
        public int standard;
        public int slow;
        public int tooSlow;
    }

    /**
     * Mutable result shared between the handler and the UI; the observable fields notify bindings,
     * while the plain fields are read on each showResult.
     */
    public static class SubSectionState extends AiResult {
        public boolean showEncourageWords;
        public CourseInfo.SubSection subSection;
        public float scoreMultiplier;
        public int scoreDelta;
        /**
         * Never touched by the handler or by reset.
         */
        public int previousCount = -1;
        public ObservableInt multiHitCount = new ObservableInt(); // 多重击打次数
        public ObservableFloat completionRatio = new ObservableFloat(0f); //完成占比
        public ObservableFloat progress = new ObservableFloat(0f); //播放进度
        public ObservableInt score = new ObservableInt(0);
        public ObservableInt baseScore = new ObservableInt(0);
        public PaceTracker paceTracker = new PaceTracker();
        public boolean resultPending;
        public int loopCount = 0;
        public long lastPosition;
        private int handsUpStreak = 0;
        public ObservableInt handsUpState = new ObservableInt(0);
        public CompleteQuality completeQuality = new CompleteQuality();

        public Map<String, Object> getReportData() {
            Map<String, Object> reportMap = new ArrayMap<>();
            // Returns an empty map when there is nothing to report. The reported score is the
            // history maximum, not the current run's score.
            if (subSection == null || subSection.subSectionMovement == null || !subSection.isSupportAi()) {
                return reportMap;
            }
            reportMap.put("movementId", subSection.subSectionMovement.id);
            reportMap.put("repeats", repeatCount.get());
            reportMap.put("duration", durationMillis.get());
            reportMap.put("score", subSection.historyMaxScore);
            if (subSection.isPace()) {
                reportMap.put("movementCompleteData", completeQuality);
            }
            return reportMap;
        }

        @Override
        public void reset() {
            repeatCount.set(0);
            durationMillis.set(0);
            completionRatio.set(0);
            score.set(0);
            baseScore.set(0);
            resetLoop();
            resultPending = false;
            sequenceCounter.reset();
            // A fresh PaceTracker restarts speed timing from the moment of reset.
            paceTracker = new PaceTracker();
            handsUpStreak = 0;
            handsUpState.set(0);
            multiHitCount.set(0);
            scoreMultiplier = 0;
            scoreDelta = 0;
            completeQuality = new CompleteQuality();
        }

        /**
         * Clears loop tracking only, leaving counts and scores.
         */
        public void resetLoop() {
            loopCount = 0;
            lastPosition = 0;
        }

        /**
         * 手势识别，连续5次与当前状态不同时才切换
         *
         * @param state 手势识别的状态
         */
        public void setHandsUpState(int state) {
            // Any call matching the current state resets the streak. Calls that differ need not
            // agree with each other: from 0, the inputs 1, 1, -1, 1, 1 reach 5 and switch to 1,
            // the last input. The switch leaves the streak counting until a matching call resets
            // it.
            if (handsUpState.get() == state) {
                handsUpStreak = 0;
            } else {
                handsUpStreak++;
            }
            if (handsUpStreak >= 5) {
                handsUpState.set(state);
            }
        }
    }
    //endregion

    private static class Vec2 {

        public float x;
        public float y;

        public Vec2(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    public static class PaceTracker {
        /**
         * MAX_VALUE means no rating yet; recordScore's switch leaves the coefficient at 1 for it.
         */
        private int quality = Integer.MAX_VALUE;
        private int lastQuality = Integer.MAX_VALUE;
        private float speed;
        /**
         * Starts the first speed measurement when the tracker is created.
         */
        private long speedTimestamp = SystemClock.elapsedRealtime();

        public int getQuality() {
            return quality;
        }

        public float getSpeed() {
            return speed;
        }

        /**
         * True only when this rating and the previous one are both standard (0). Each call shifts
         * the current rating into lastQuality, so a second call with no new rating compares the
         * rating with itself.
         */
        public boolean isMultiHit() {
            boolean isMultiHit = lastQuality == 0 && quality == lastQuality;
            lastQuality = quality;
            return isMultiHit;
        }

        /**
         * Resets the timestamp, so the next parseQuality measures from this rep.
         */
        public void setPaceSpeed(float newSpeed, int newQuality) {
            speed = newSpeed;
            quality = newQuality;
            speedTimestamp = SystemClock.elapsedRealtime();
        }

    }

}

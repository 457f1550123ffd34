/*
 * Runs a combined video course session: startPlayback loads one media item per subsection, and
 * each ticker tick maps the player window and position to a subsection handler and a segment,
 * records stats and ranking, and sends a JSON sync message over the active connection. User, AI
 * person-check, network and lifecycle play/pause requests all pass through applyPlayStatus. It
 * drives the prepare/rest scene while that scene is visible and the player otherwise.
 * trainingState.mode moves through 10 (AI prepare), 20 (playing) and 30 (reporting stop), then to
 * 40 (report failed) or 50 (ended), and most methods branch on it.
 */
package com.sysato.virgo.training.combination;

import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.sysato.digital.player.PlayController2;
import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.R;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.Feedback;
import com.sysato.virgo.entity.UserInfo;
import com.sysato.virgo.training.combination.audio.AudioPlayerTool;
import com.sysato.virgo.training.model.stats.TrainingStats;
import com.sysato.virgo.training.module.HeartRateModule;
import com.sysato.virgo.training.trainingscore.TimeCountComponent;
import com.sysato.virgo.training2.BaseTrainingViewModel;
import com.sysato.virgo.training2.SubSectionAiHandler;
import com.sysato.virgo.training2.model.TrainingStopResponse;
import com.google.android.exoplayer2.PlaybackException;
import com.google.gson.Gson;
import com.dortenia.gpadc.ssddemo.AiController;
import com.dortenia.gpadc.ssddemo.PoseWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AiDelegate;
import unnamed.AlgorithmState;
import unnamed.AppContext;
import unnamed.AppLog;
import unnamed.AsyncTaskUtils;
import unnamed.ConnectionManager;
import unnamed.DeviceCapability;
import unnamed.FeedbackOverlay;
import unnamed.LoadingOverlay;
import unnamed.LogUtil;
import unnamed.DelegatingLogger;
import unnamed.MediaItem;
import unnamed.MusicController;
import unnamed.ObservableCounter;
import unnamed.PauseDelegate;
import unnamed.PlaybackConfig;
import unnamed.PlaybackSyncCommand;
import unnamed.PrepareCallback;
import unnamed.PrepareRestScene;
import unnamed.PrepareStatus;
import unnamed.ResourceHolder;
import unnamed.DataResultCallback;
import unnamed.SegmentResult;
import unnamed.ThreadUtils2;
import unnamed.TrainingState;
import unnamed.PowerStateManager;
import unnamed.UserInfoRepository;
import unnamed.UserSettingManager;
import unnamed.UserStateResult;
import unnamed.VolumeCoordinator;
import unnamed.WifiConnectionManager;
import unnamed.BodyInfo;

public class CombinationTrainingViewModel extends BaseTrainingViewModel {
    private static final String[] pauseMenuLabels = new String[]{"暂停", "暂停课程", "上一节", "下一节"};
    private static final String[] resumeMenuLabels = new String[]{"继续", "继续播放", "上一节", "下一节"};
    /**
     * Counts live instances. The constructor increments it and destroy decrements it. destroy logs
     * an error when the count is still above zero afterwards, which means another instance was
     * never destroyed.
     */
    private static final AtomicInteger instanceCount = new AtomicInteger(0);
    /**
     * AI delegate that startPlayback registers and onStateModeChanged removes at mode 50. Its
     * callbacks feed person counts into onCheckPerson and activity scores into the motion stats.
     */
    protected final AiDelegate trainingAiDelegate;
    /**
     * Elapsed-realtime of the last sync message sent by notifyPlayProgress. Non-forced sends are
     * throttled to one per tickInterval from this mark.
     */
    protected long lastNotifyTime;
    /**
     * Elapsed-realtime of the last player retry. retryPlayIfNeeded waits more than 2000 ms after
     * it before resuming again.
     */
    protected long lastRetryTime;
    protected VolumeCoordinator audioVolumeCoordinator;
    /**
     * Deferred camera error code; Integer.MAX_VALUE means none is pending. needShowCameraError
     * stores 20 or 40 here when it may not show them yet. checkShowHistoryCameraError shows and
     * clears the code once an unappraised appraise subsection is reached.
     */
    public int cameraErrorCode;
    public PrepareCallback prepareListener;
    public PrepareRestScene prepareRestScene;
    protected AiController aiController2;
    /**
     * Set to -1 on entering a course. Each segment change sets it to 0, or re-notifies it if it is
     * already 0, so observers get one event per segment switch.
     */
    public ObservableInt currentSegmentIndex = new ObservableInt(-1);
    public final ObservableBoolean subSectionRefresh = new ObservableBoolean();
    public ObservableInt prepareProgress = new ObservableInt(0);
    /**
     * True while the last user-originated status was a pause (10). It keeps onResume and network
     * recovery from restarting playback that the user stopped.
     */
    protected boolean userPaused;
    /**
     * Set in destroy. The pause/resume handler and the lifecycle callbacks check it and do nothing
     * once it is set.
     */
    protected boolean released;
    /**
     * Set by appraise. stopTrain treats the session as finished when it is true.
     */
    private boolean appraised;
    /**
     * Effective play status, copied every tick from the rest scene or from trainingState. Its
     * change callback re-runs controlAudioSound. onEnterTrain replaces it and hands it to
     * timerHandle, so the callback and the music player share the new instance.
     */
    private ObservableInt playStatusSnapshot;
    /**
     * Handler for the current subsection. refreshSubSection replaces it when the window maps to a
     * different subsection id, and stops and clears it when no subsection matches.
     */
    private SubSectionAiHandler subSectionAiHandler;
    private AiDelegate prepareAiDelegate;
    /**
     * The from string of the last status change that counted. The value "NO_PERSON" marks an AI
     * pause, and only that value lets handler message 2 resume and isPausedByAi report true.
     */
    private String pauseReason;
    /**
     * Main-looper handler for delayed AI pause and resume, scheduled and cancelled by
     * onCheckPerson. Message 1 pauses with reason NO_PERSON. Message 2 resumes only if the pause
     * reason is still NO_PERSON, so a user pause made in between is not overridden.
     */
    private final Handler pausePlayHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            AppLog.v("TrainingViewModel-Combination", "mAiPausePlayHandler - what: %d, isReleased: %s", msg.what, released);
            if (!released) {
                switch (msg.what) {
                    case 1:
                        pausePlay(false, "NO_PERSON");
                        break;
                    case 2:
                        if ("NO_PERSON".equals(pauseReason)) {
                            applyPlayStatus(0, false, "WHAT_RESUME_COURSE_BY_AI");
                        }
                        break;
                }

            }
        }
    };
    /**
     * Elapsed-realtime of the last next-jump request. showPrepareRest skips the rest period when a
     * subsection change follows within 1000 ms of it.
     */
    private long lastJumpTime;
    /**
     * Id of the subsection whose end-of-subsection jump tip has already been raised, so onTick
     * raises it once per subsection. Jumps, restarts and subsection changes clear it.
     */
    private String pendingJumpTipId = null;
    public final ObservableBoolean jumpTipState = new ObservableBoolean();
    /**
     * Milliseconds left in the subsection when the jump tip was raised, at most 600. It is reset
     * to 0 whenever a jump clears the tip.
     */
    public long jumpTipRemaining = 0L;

    /**
     * Binds to the active connection, builds the training AI delegate, and installs a
     * VolumeCoordinator over a new MusicController into the shared AudioPlayerTool. It also
     * registers for Wi-Fi state changes; destroy detaches the coordinator and unregisters the
     * listener.
     */
    public CombinationTrainingViewModel() {
        super("TrainingViewModel-Combination", ConnectionManager.getInstance().getActiveConnection());
        playStatusSnapshot = new ObservableInt();
        instanceCount.addAndGet(1);
        trainingAiDelegate = new AiDelegate() {
            @Override
            public PoseWrapper.FitnessType getFitnessType() {
                // Key-frame courses get KEY_FRAME pose analysis; every other course gets
                // POSE_SHOW.
                if (courseInfo.isKeyFrameAiEnable()) {
                    return PoseWrapper.FitnessType.KEY_FRAME;
                }
                return PoseWrapper.FitnessType.POSE_SHOW;
            }

            @Override
            public BodyInfo getUserInfo() {
                UserInfo userInfo = UserInfoRepository.getInstance().getUserInfo();
                return new BodyInfo(userInfo.height, userInfo.weight, userInfo.getAge());
            }

            @Override
            public boolean needShowCameraError(int errorCode, boolean canShow) {
                // With playback control enabled, every camera error is shown whatever the course
                // type.
                if (PlaybackConfig.isPlaybackControlEnable()) {
                    return true;
                }
                // Errors 20 and 40 are held back when the course would not otherwise show camera
                // errors and the caller says it cannot show them now. The code is parked in
                // cameraErrorCode for checkShowHistoryCameraError.
                if (errorCode == 20 || errorCode == 40) {
                    if (!isShowCameraError() && !canShow) {
                        AppLog.v("TrainingViewModel-Combination", "needShowCameraError set errorCode: " + errorCode);
                        cameraErrorCode = errorCode;
                        return false;
                    }
                    return true;
                }
                return isShowCameraError();
            }

            @Override
            public void onCheckPerson(int count) {
                CombinationTrainingViewModel.this.onCheckPerson(count);
            }

            @Override
            public void onCheckUserState(UserStateResult result) {
                updateMotionPower(result.activityScore);
            }

            @Override
            public String getName() {
                return "TrainingViewModel-Combination";
            }
        };
        timerHandle = new MusicController();
        audioVolumeCoordinator = new VolumeCoordinator(timerHandle);
        AudioPlayerTool.instance.setAudioVolumeCoordinator(this.audioVolumeCoordinator);
        WifiConnectionManager.getInstance().addListener(this);
    }

    /**
     * Shows a parked camera error once the current subsection is an appraise subsection that has
     * not been appraised. It then resets the code to MAX_VALUE, so each parked error is shown at
     * most once.
     */
    private void checkShowHistoryCameraError() {
        CourseInfo.SubSection subSection = subSectionState.subSection;
        if (cameraErrorCode != Integer.MAX_VALUE && subSection != null && subSection.isAppraise() && !subSection.hasAppraised()) {
            aiController2.showCameraError(cameraErrorCode);
            cameraErrorCode = Integer.MAX_VALUE;
        }
    }

    /**
     * Fires the stop event of the shared audio player. A jump to another section always stops the
     * audio. Otherwise the audio is stopped unless mode is 20 and the snapshot status is 0, so it
     * survives only while training is actively playing.
     */
    private void controlAudioSound(boolean isJumpNextSection) {
        if (isJumpNextSection) {
            AudioPlayerTool.instance.getStopEvent().notifyChange();
        } else {
            int playStatus = trainingState.mode.get();
            if (playStatus != 20 || playStatusSnapshot.get() != 0) {
                AudioPlayerTool.instance.getStopEvent().notifyChange();
            }
        }
    }

    /**
     * Period name for the sync payload. While the rest scene is visible it uses the scene's own
     * name. Otherwise it uses the subsection display name, falling back to the current segment
     * name when that name is empty.
     */
    private String getPeriodNameForSync() {
        if (prepareRestScene.isVisible()) {
            return prepareRestScene.getPeriodNameForSync();
        }
        CourseInfo.SubSection subSection = subSectionState.subSection;
        String name = subSection == null ? null : subSection.getDisplayName();
        if (TextUtils.isEmpty(name)) {
            CourseInfo.Segment segment = trainingState.segment;
            if (segment != null) {
                return segment.name;
            }
        }

        return name;
    }

    /**
     * Linear search for the subsection whose media window range contains windowIndex. It returns
     * null when none matches, for example for the MAX_VALUE index that stopTrain passes.
     */
    private CourseInfo.SubSection getSubSectionByWindowIndex(int windowIndex) {
        for (CourseInfo.SubSection subSection : this.courseInfo.getSubSections()) {
            if (matchSubSection(subSection, windowIndex)) {
                return subSection;
            }
        }

        return null;
    }

    /**
     * Passes the remaining segment time to the music timer. The flag is true only when under 5000
     * ms remain, the subsection has no play rule, and the next segment's tag differs; the last
     * segment has a null next tag. Example: 3000 ms left with tags "a" then "b" gives true.
     */
    private void handleSegmentMusic(CourseInfo.Segment segment, int index) {
        CourseInfo.SubSection subSection = subSectionState.subSection;
        boolean noAudioBetweenSame = false;
        if (trainingState.segmentRemainingTime < 5000L && (subSection == null || subSection.playRule == null)) {
            String nextTag = index >= this.courseInfo.segments.size() - 1 ? null : (this.courseInfo.segments.get(index + 1)).tag;
            if (!TextUtils.equals(segment.tag, nextTag)) {
                noAudioBetweenSame = true;
            }
        }
        this.timerHandle.onPlayingOn(this.trainingState.segmentRemainingTime, noAudioBetweenSame);
    }

    /**
     * Completion standard used by stop reporting and the sync flag. An effective play time of at
     * least 300000 ms, or isWechatUser() being true, passes outright. Otherwise the session passes
     * at 60% of the course duration, or when completed repetitions reach 60% of the target.
     */
    private boolean isReachedLowestTrainingCompletedStandard() {
        if (this.trainingStats.getEffectivePlayTime() < 300000L && !isWechatUser()) {
            if (this.trainingStats.getEffectivePlayTime() >= this.courseInfo.duration * 0.6F) {
                return true;
            }
            int leftRep = 0;
            int totalRep = 0;

            for (final CourseInfo.SubSection subSection : this.courseInfo.getSubSections()) {
                if (subSection.isCountOrTimeType() && !subSection.needPlayReplacement() && subSection.preValue > 0) {
                    // Count subsections add their target and completed counts. Time subsections
                    // add one target, which is met once at least 1000 ms has been completed.
                    // Example: a count target of 10 with 7 done plus a time subsection with 2000
                    // ms gives 8 of 11, and 8 ≥ 6.6 passes.
                    if (subSection.isCountType()) {
                        totalRep += subSection.preValue;
                        leftRep += subSection.getSubSectionStats().completedCount.get();
                    } else {

                        totalRep += 1;

                        if (subSection.getSubSectionStats().completedTime.get() >= 1000L) {
                            leftRep += 1;
                        }
                    }
                }
            }

            // With no qualifying subsection there is no ratio to test, so the standard is not
            // reached.
            if (totalRep <= 0) {
                return false;
            }

            return leftRep >= totalRep * 0.6F;
        }

        return true;
    }

    /**
     * Camera errors are relevant for evaluation, key-frame, AI-subsection or activity-bar courses.
     * For other courses they are relevant only while the current subsection is an appraise
     * subsection and the course has not been appraised.
     */
    private boolean isShowCameraError() {
        if (!this.courseInfo.evaluation && !this.courseInfo.isKeyFrameAiEnable() && !this.courseInfo.hasAiSubSection() && !this.courseInfo.needActivityBar()) {
            if (!this.courseInfo.hasAppraised()) {
                CourseInfo.SubSection subSection = this.subSectionState.subSection;
                if (subSection != null && subSection.isAppraise()) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * A tick counts as training only in mode 20 with a position past 0. In addition, either the
     * player state must be "playing", or the visible rest scene must be playing in rest mode.
     */
    private boolean isTraining(long currentPosition, String playerState) {
        int mode = this.trainingState.mode.get();
        if (mode == 20 && currentPosition > 0L) {
            return this.prepareRestScene.isVisible() ? this.prepareRestScene.isPlaying() && this.prepareRestScene.isInRestMode() : "playing".equals(playerState);
        } else {
            return false;
        }
    }

    /**
     * Onboarding courses are never reported as canceled. Any other course counts as canceled
     * whenever its stop report would be ignored.
     */
    private boolean isTrainingCanceled() {
        if (this.courseInfo.isOnBoarding()) {
            return false;
        } else {
            return this.needIgnoreTrainingStopReport();
        }
    }

    /**
     * Clamps the index into the jump point list, clears any pending jump tip, and seeks to
     * position. A position of -1 or less means the jump point's own start. When the seek crosses a
     * segment boundary, segment bookkeeping runs for the old and new index. Returns false without
     * seeking when the player duration is not positive or there are no jump points.
     */
    private boolean jumpToJumpPoint(int targetJumpPointIndex, long position, long currentPosition) {
        if (this.player.getDuration() <= 0L) {
            return false;
        } else {
            List<CourseInfo.JumpPoint> jumpPoints = this.courseInfo.getJumpPoints();
            if (jumpPoints.isEmpty()) {
                AppLog.e("TrainingViewModel-Combination", "[jumpToJumpPoint] jumpPoints is empty");
                return false;
            } else {
                this.pendingJumpTipId = null;
                this.jumpTipRemaining = 0L;
                this.jumpTipState.notifyChange();
                if (targetJumpPointIndex < 0) {
                    targetJumpPointIndex = 0;
                } else if (targetJumpPointIndex >= jumpPoints.size()) {
                    targetJumpPointIndex = jumpPoints.size() - 1;
                }

                CourseInfo.JumpPoint targetJumpPoint = jumpPoints.get(targetJumpPointIndex);
                long targetPosition = targetJumpPoint.start;
                if (position <= -1L) {
                    position = targetPosition;
                }

                this.seekPlayer(position);
                int oldIndex = this.findSegmentIndex(currentPosition);
                int newIndex = this.findSegmentIndex(position);
                if (newIndex != oldIndex) {
                    this.updateSegmentPair(oldIndex, newIndex);
                }

                return true;
            }
        }
    }

    /**
     * Window ranges are half-open, [firstWindowIndex, firstWindowIndex + windowCount). Example:
     * first 4 and count 2 match windows 4 and 5 but not 6.
     */
    private boolean matchSubSection(CourseInfo.SubSection subSection, int windowIndex) {
        return windowIndex >= subSection.getMedia().firstWindowIndex && windowIndex < subSection.getMedia().firstWindowIndex + subSection.getMedia().windowCount;
    }

    /**
     * Turns person counts into delayed pause and resume. While ongoing, losing the person
     * schedules a NO_PERSON pause after the configured delay, and seeing a person cancels it.
     * While paused in mode 20 after an AI pause, a person schedules the resume and marks
     * resumingByAi; losing them again cancels it. When playback cannot be controlled, any pending
     * pause is dropped.
     */
    private void onCheckPerson(int count) {
        if (!canControlPlayback()) {
            if (this.pausePlayHandler.hasMessages(1)) {
                this.pausePlayHandler.removeMessages(1);
            }

        } else {
            LogUtil.intervalD("TrainingViewModel-Combination", "onCheckPerson", "personCount: " + count, 3000L);
            boolean isPersonExists = count > 0;
            if (this.isOnGoing()) {
                if (isPersonExists) {
                    this.pausePlayHandler.removeMessages(1);
                } else if (!this.pausePlayHandler.hasMessages(1)) {
                    this.pausePlayHandler.sendEmptyMessageDelayed(1, PlaybackConfig.playbackPauseDelayInMillis());
                }
            } else if (this.trainingState.mode.get() == 20) {
                if (isPersonExists) {
                    this.pausePlayHandler.removeMessages(1);
                    if ("NO_PERSON".equals(this.pauseReason)) {
                        this.trainingState.resumingByAi = true;
                        if (!this.pausePlayHandler.hasMessages(2)) {
                            this.pausePlayHandler.sendEmptyMessageDelayed(2, PlaybackConfig.playbackResumeDelayInMillis());
                        }
                    }
                } else {
                    this.trainingState.resumingByAi = false;
                    this.pausePlayHandler.removeMessages(2);
                }
            }

        }
    }

    /**
     * Runs when a seek lands exactly on the current subsection's start. It refreshes observers,
     * stops section audio, clears the jump tip and resets the loop counter. It also reshows the
     * scene for the same subsection; since current.start > last.start is false, no rest is
     * requested.
     */
    private void onSubSectionRestarted(CourseInfo.SubSection subSection) {
        LogUtil.i("TrainingViewModel-Combination", "[onSubSectionRestarted] subSection: %s", subSection);
        this.subSectionRefresh.notifyChange();
        this.controlAudioSound(true);
        this.pendingJumpTipId = null;
        this.showPrepareRest(subSection, subSection);
        this.subSectionState.resetLoop();
    }

    /**
     * Enters mode 10 and runs the AI prepare phase. A dedicated delegate forwards prepare status
     * to prepareListener. Once prepared, that delegate is removed and startPlayback runs on the UI
     * thread after 500 ms. The ticker starts now so sync messages flow while preparing.
     */
    private void prepare() {
        this.trainingState.mode.set(10);
        this.trainingState.notifyChange();
        this.prepareListener = new PrepareCallback() {
            @Override
            public void onPrepared() {
                aiController2.removeAiDelegate(prepareAiDelegate);
                ThreadUtils2.runOnUiThread(() -> prepareProgress.notifyChange());
                ThreadUtils2.postToUiThreadDelayed(() -> startPlayback(), 500L);
            }

            @Override
            public void onTip(String tip) {
                ThreadUtils2.runOnUiThread(() -> prepareProgress.notifyChange());
            }
        };
        this.prepareListener.start();
        this.prepareAiDelegate = new AiDelegate() {
            @Override
            public PoseWrapper.FitnessType getFitnessType() {
                return PoseWrapper.FitnessType.PREPARE;
            }

            @Override
            public void onPrepare(PrepareStatus status) {
                prepareListener.onPrepareStatus(status);
            }

            @Override
            public String getName() {
                return "TrainingViewModel-Combination_prepare";
            }
        };
        this.aiController2.addAiDelegate(this.prepareAiDelegate);
        this.startTicker();
    }

    /**
     * Adds the train time gained since the segment's pause mark to its total and stamps its end
     * time. The pause mark holds getTrainTime at segment start. Example: train time 90000 with a
     * mark of 60000 adds 30000 ms.
     */
    private void reportSegmentStats(CourseInfo.Segment currentSegment, SegmentResult segmentStats) {
        long past = this.trainingStats.getTrainTime() - segmentStats.pauseMillis;
        segmentStats.trainMillis += past;
        segmentStats.endMillis = System.currentTimeMillis();
    }

    /**
     * Shows a loading overlay, the plain one for DEFICIENT effectiveness and the upload one
     * otherwise, then reports the stop. Failure sets mode 40 and, for DEFICIENT stats, queues the
     * record for later upload. Success stores the response and sets mode 50. Both paths force a
     * sync, call the callback and dismiss the overlay.
     */
    private void reportStop(DataResultCallback<Void> callback) {
        if ("DEFICIENT".equals(this.trainingStats.effectiveness)) {
            LoadingOverlay.show();
        } else {
            LoadingOverlay.showUpload();
        }

        this.trainingReporter.reportTrainStop(this.trainingStats, new DataResultCallback<TrainingStopResponse>() {
            @Override
            public void onError(String error, String message) {
                trainingState.mode.set(40);
                if ("DEFICIENT".equals(trainingStats.effectiveness)) {
                    uploadRecordLater();
                } else {
                    trainingState.notifyChange();
                }

                notifyPlayProgressAsync(true);
                callback.onError(error, message);
                LoadingOverlay.dismiss();
            }

            @Override
            public void onSuccess(TrainingStopResponse result) {
                trainingStats.stopResponse = result;
                trainingState.mode.set(50);
                trainingState.notifyChange();
                notifyPlayProgressAsync(true);
                callback.onSuccess(null);
                LoadingOverlay.dismiss();
            }
        });
    }

    public void setAiController(AiController aiController) {
        this.aiController2 = aiController;
    }

    /**
     * User-originated change, so applyPlayStatus updates userPaused and pauseReason
     * unconditionally.
     */
    private void setPlayStatus(int status, String from) {
        this.applyPlayStatus(status, true, from);
    }

    /**
     * Starts the prepare/rest scene for a newly entered subsection, pausing the course first. Rest
     * is requested only when moving forward to a later subsection with a positive rest time and
     * more than 1000 ms after a next-jump. If the scene was already visible, its earlier
     * play-after-exit intent is kept. The pause uses reason SCENE_START, which applyPlayStatus
     * uses to leave the scene running.
     */
    private void showPrepareRest(CourseInfo.SubSection current, CourseInfo.SubSection last) {
        LogUtil.i("TrainingViewModel-Combination", "[showPrepareRest] current: %s, last: %s", current, last);
        if (current != null && this.prepareRestScene.isEnable()) {
            Map<String, Object> params = new HashMap<>();
            params.put("subSection", current);
            boolean needRest = SystemClock.elapsedRealtime() - this.lastJumpTime > 1000L && last != null && current.restTime > 0L && current.start > last.start;
            params.put("needRest", needRest);
            boolean playTrainAfterExit = this.isPlaying();
            if (this.prepareRestScene.isVisible()) {
                playTrainAfterExit |= this.prepareRestScene.getPlayTrainAfterExit();
            }

            this.pausePlay(trainingState.playStatus.get() == 0, "SCENE_START");
            this.prepareRestScene.start(playTrainAfterExit, params);
        }
    }

    /**
     * Stops training for a non-loop subsection once the position reaches the course duration. Loop
     * subsections, no subsection, or an unknown player duration never stop here.
     */
    private boolean stopAutomaticallyIfNeeded(long currentPosition) {
        long duration = this.player.getDuration();
        CourseInfo.SubSection subSection = this.subSectionState.subSection;
        if (subSection != null && !subSection.isLoop()) {
            long courseDuration = this.getCourseDuration();
            if (currentPosition > 0L && duration > 0L && currentPosition >= courseDuration) {
                this.stopTrain("stopAutomaticallyIfNeeded", null);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    private void stopTrain(String source, DataResultCallback<Map<String, Object>> listener) {
        this.stopTrain(source, true, listener);
    }

    /**
     * Records the AI activity score against the current player position.
     */
    private void updateMotionPower(float activityScore) {
        this.trainingStats.motionEquivalent.record(this.getCurrentPosition(), activityScore);
    }

    /**
     * Builds a playlist with one media item per subsection, so player window indices map back to
     * subsections through matchSubSection. Mode is set to 20 before play(), because play ignores
     * calls in any other mode. The training AI delegate is added only when shouldUseAi allows it.
     */
    protected void startPlayback() {
        this.stoppable.set(true);
        List<MediaItem> items = new ArrayList<>();

        for (final CourseInfo.SubSection subSection : this.courseInfo.getSubSections()) {
            items.add(subSection.getMedia());
        }

        String name = courseInfo.name;
        String id = courseInfo.id;
        String contentId = courseInfo.contentId;
        DelegatingLogger.log("TrainingViewModel-Combination",
                String.format(Locale.ENGLISH, "prepareMedia name: %s, id: %s, uri: %s", name, id, items), null);
        PlayController2.PrepareParams prepareParams = new PlayController2.PrepareParams.Builder(items).setRepeatMode(0).setPlayWhenReady(true).setMute(false).putExtra("content_id", contentId).putExtra("course_id", id).putExtra("course_name", name).putExtra("content_type", this.courseInfo.getContentType()).build();
        this.player.prepare(prepareParams);
        this.trainingState.mode.set(20);
        this.play("doStartTrain");
        this.trainingState.notifyChange();
        this.trainingStats.dataSource.reset();
        if (this.shouldUseAi()) {
            this.aiController2.addAiDelegate(this.trainingAiDelegate);
        }

    }

    /**
     * Returns the first segment whose end (start + duration) lies after the position. A position
     * at or past the last segment's end maps to the last index. Example: ends at 60000 and 120000
     * with position 130000 gives 1.
     */
    protected int findSegmentIndex(long currentPosition) {
        for (int i = 0; i < courseInfo.segments.size(); i++) {
            CourseInfo.Segment segment = courseInfo.segments.get(i);
            if (currentPosition < segment.start + segment.duration) {
                return i;
            }
        }


        CourseInfo.Segment segment = courseInfo.segments.get(courseInfo.segments.size() - 1);
        if (currentPosition >= segment.start + segment.duration) {
            return courseInfo.segments.size() - 1;
        }

        return 0;
    }

    /**
     * Mode 10 reports as "paused", and modes 30, 40 and 50 map to reporting states; mode 50 splits
     * by isTrainingCanceled. In every other mode the name is the visible rest scene's state, or
     * else the player state.
     */
    protected String getTrainingStateName() {
        if (trainingState.mode.get() == 10) {
            return "paused";
        } else if (trainingState.mode.get() == 30) {
            return "reporting";
        } else if (trainingState.mode.get() == 40) {
            return "report_failed";
        } else if (trainingState.mode.get() == 50) {
            return isTrainingCanceled() ? "training_canceled" : "training_completed";
        } else {
            return prepareRestScene.isVisible() ? prepareRestScene.getStateName() : getPlayStateName();
        }
    }

    /**
     * If the active handler still covers the window, it only keeps that handler going. Otherwise
     * it resolves the window to a subsection, stops the old handler after capturing its report
     * data, and starts a new one. When no subsection matches, it clears all subsection state
     * instead. onSubSectionChanged fires only when the subsection id actually changes.
     */
    protected void refreshSubSection(int windowIndex, long currentPosition) {
        if (this.subSectionAiHandler != null && this.matchSubSection(this.subSectionAiHandler.getSubSection(), windowIndex)) {
            this.subSectionAiHandler.trainingOnGoing();
            return;
        }

        CourseInfo.SubSection lastSubSection = this.subSectionState.subSection;
        String subSectionId = lastSubSection == null ? null : lastSubSection.id;
        CourseInfo.SubSection currentSubSection = getSubSectionByWindowIndex(windowIndex);
        this.currentSubSection.set(currentSubSection);
        Map<String, Object> reportData = null;
        // stopTrain passes Integer.MAX_VALUE, which matches nothing, so this branch tears down the
        // last handler and keeps its report data.
        if (currentSubSection == null) {
            if (this.subSectionAiHandler != null) {
                reportData = this.subSectionState.getReportData();
                this.subSectionAiHandler.stop();
                this.subSectionAiHandler = null;
                this.subSectionState.subSection = null;
                this.subSectionState.previousCount = -1;
                this.subSectionState.reset();
                this.subSectionState.notifyChange();
            }
        } else {
            // A new handler is created only on an id change, so repeated ticks in one subsection
            // reuse the running handler.
            if (this.subSectionAiHandler == null || !TextUtils.equals(this.subSectionAiHandler.getSubSection().id, currentSubSection.id)) {
                if (this.subSectionAiHandler != null) {
                    reportData = this.subSectionState.getReportData();
                    this.subSectionAiHandler.stop();
                }

                this.subSectionState.subSection = currentSubSection;
                // previousCount is the subsection's index inside its parent segment, as
                // checkFirstOrLastSubsection reads it.
                this.subSectionState.previousCount = this.courseInfo.segments.get(currentSubSection.parentSegmentIndex).getSubSections().indexOf(currentSubSection);
                (this.subSectionAiHandler = new SubSectionAiHandler(currentSubSection, this.player, this.aiController2, this, this.subSectionState, this.courseInfo.course, this.videoBuffering) {
                    @Override
                    public void onCheckPerson(int count) {
                        CombinationTrainingViewModel.this.onCheckPerson(count);
                    }
                }).start();
            }

            if (this.subSectionAiHandler != null) {
                this.subSectionAiHandler.trainingOnGoing();
            }
        }

        // Ids are compared instead of objects; null on both sides counts as no change.
        CourseInfo.SubSection subSection = this.subSectionState.subSection;
        String subSectionId2 = subSection == null ? null : subSection.id;
        if (!TextUtils.equals(subSectionId, subSectionId2)) {
            this.onSubSectionChanged(lastSubSection, this.subSectionState.subSection, reportData);
        }
    }

    /**
     * AI needs a controller and is never used for onboarding courses. Otherwise it is on when the
     * course enables AI, playback control is enabled, or the pushPoseData user setting is true.
     */
    protected boolean shouldUseAi() {
        if (this.aiController2 == null) {
            return false;
        } else if (this.courseInfo.isOnBoarding()) {
            return false;
        } else {
            return this.courseInfo.isAiEnable() || PlaybackConfig.isPlaybackControlEnable() || UserSettingManager.INSTANCE.getBoolean("pushPoseData");
        }
    }

    /**
     * Runs notifyPlayProgress as a background task, away from the calling thread.
     */
    protected void notifyPlayProgressAsync(boolean force) {
        AsyncTaskUtils.executeRunnableAsync(new Runnable() {
            @Override
            public void run() {
                notifyPlayProgress(force);
            }
        });
    }

    /**
     * Adds the elapsed tick time to train time and stores the position. It also marks the current
     * countdown second as played. playedSeconds is keyed by second, so several ticks in one second
     * count once; negative values are skipped.
     */
    protected void recordTrainProgress(long position) {
        this.trainingStats.addTrainTime(this.tickElapsed());
        this.trainingStats.elapsedTime = position;
        int seconds = (int) (this.getPastTimeForCountdown() / 1000L);
        if (seconds >= 0) {
            this.trainingStats.playedSeconds.put(seconds, 1);
        }

    }

    /**
     * Retries only in status 30 (set on player error or network loss), only when the network is
     * reachable, and at most once per 2000 ms.
     */
    protected void retryPlayIfNeeded() {
        boolean networkError = this.trainingState.playStatus.get() == 30;
        if (networkError && WifiConnectionManager.getInstance().isReachable() && SystemClock.elapsedRealtime() - this.lastRetryTime > 2000L) {
            AppLog.d("TrainingViewModel-Combination", "[retryPlayIfNeeded]");
            this.applyPlayStatus(0, false, "retryPlayIfNeeded");
        }

    }

    /**
     * Central play/pause path. A play request (0) is ignored outside modes 0 and 20. User requests
     * set userPaused and always record the reason; other sources record it only on an actual
     * status change. While the rest scene is visible, the status goes to the scene and
     * trainingState.playStatus is left unchanged.
     */
    protected void applyPlayStatus(int status, boolean fromUser, String from) {
        int oldStatus = this.trainingState.playStatus.get();
        LogUtil.i("TrainingViewModel-Combination", "[setPlayStatus] fromUser: %s, from: %s, status: %s, oldStatus: %s, playWhenReady: %s, userPaused: %s, mode: %s, sceneVisible: %s",
                fromUser, from, TrainingState.getPlayStatusName(status), TrainingState.getPlayStatusName(oldStatus), this.player.getPlayWhenReady(), this.userPaused, this.trainingState.getModeName(), this.prepareRestScene.isVisible());
        if (trainingState.mode.get() != 20 && trainingState.mode.get() != 0 && status == 0) {
            LogUtil.e("TrainingViewModel-Combination", "[setPlayStatus] ignore!!!");
        } else {
            if (fromUser) {
                this.userPaused = status == 10;
                this.pauseReason = from;
            } else if (oldStatus != status) {
                this.pauseReason = from;
            }

            // The visible scene takes every play and pause; a SCENE_START pause does not pause the
            // scene that is being started.
            if (this.prepareRestScene.isVisible()) {
                if (status == 0) {
                    if (!this.prepareRestScene.isPlaying() && !this.isPlaying()) {
                        this.pauseReason = from;
                    }

                    this.prepareRestScene.play();
                } else {
                    if (this.prepareRestScene.isPlaying()) {
                        this.pauseReason = from;
                    }

                    if (!"SCENE_START".equals(from)) {
                        this.prepareRestScene.pause();
                    }
                }
            } else {
                this.trainingState.playStatus.set(status);
                // Without a player error, play resumes unless the user paused. After an error, if
                // the user has not paused and the player is idle, it retries once and stamps
                // lastRetryTime for throttling.
                if (status == 0) {
                    if (this.player.getPlaybackError() == null) {
                        this.player.setPlayWhenReady(!this.userPaused);
                    } else if (!this.userPaused && !this.player.getPlayWhenReady()) {
                        this.lastRetryTime = SystemClock.elapsedRealtime();
                        this.player.retry();
                        this.player.setPlayWhenReady(true);
                    }
                } else {
                    this.player.setPlayWhenReady(false);
                }
            }

            // The AI resume wait ends once playback is requested or the user has paused.
            if (this.trainingState.resumingByAi && (this.player.getPlayWhenReady() || this.userPaused)) {
                this.trainingState.resumingByAi = false;
            }

        }
    }

    /**
     * Refreshes the self ranking from the current score. Observers are notified when the name
     * changes, is null, or the score moved by at least 0.1. Key-frame courses also store the
     * current index as previousPosition.
     */
    protected void updateRanking() {
        float score = this.trainingStats.getScore();
        boolean rankingNameUpdate = Math.abs(score - this.selfRanking.score) >= 0.1F;
        this.selfRanking.score = score;
        if (this.courseInfo.isKeyFrameAiEnable()) {
            this.selfRanking.previousPosition = this.trainingStats.currentIndex.get();
        }

        String rankingName = this.getRankingName(this.selfRanking.score);
        if (rankingName == null || !TextUtils.equals(rankingName, this.selfRanking.rankingName) || rankingNameUpdate) {
            this.selfRanking.rankingName = rankingName;
            this.selfRanking.notifyChange();
        }

    }

    /**
     * Marks the session appraised, which makes stopTrain treat it as finished, and reports the
     * result.
     */
    public void appraise(boolean result) {
        this.appraised = true;
        this.trainingReporter.reportAppraise(result);
    }

    /**
     * Sets released after the base destroy, so queued handler messages and later lifecycle
     * callbacks do nothing. It then finishes the scene, detaches audio, clears pending pause and
     * resume messages, and forces mode 50. Finally it releases the player and the subsection
     * handler and unregisters from Wi-Fi changes.
     */
    @Override
    public void destroy(String from) {
        super.destroy(from);
        this.released = true;
        if (this.prepareRestScene != null) {
            this.prepareRestScene.finish();
        }

        AudioPlayerTool.instance.setAudioVolumeCoordinator(null);
        this.pausePlayHandler.removeCallbacksAndMessages(null);
        this.trainingState.mode.set(50);
        if (this.player != null) {
            this.player.removePlayEventListener(this);
            this.player.release();
        }

        if (this.subSectionAiHandler != null) {
            this.subSectionAiHandler.stop();
        }

        WifiConnectionManager.getInstance().removeListener(this);
        int count = instanceCount.decrementAndGet();
        if (count > 0) {
            AppLog.e("TrainingViewModel-Combination", "Lifecycle release error!!! count: %s", count);
        }

    }

    /**
     * Finds the last jump point at or before the position and advances to the next. On the
     * second-to-last point with an appraised appraise subsection, it targets 5000 ms before that
     * subsection. On the last point it targets 5000 ms before course end. Both cases need
     * canSeekToLast5Seconds, which returns false here. Returns false when the visible rest scene
     * handled the jump.
     */
    @Override
    protected boolean doNextJumpPoint() {
        if (!this.isPlayable()) {
            return false;
        } else {
            this.lastJumpTime = SystemClock.elapsedRealtime();
            if (this.prepareRestScene.isVisible() && this.prepareRestScene.nextJumpPoint()) {
                return false;
            } else {
                long currentPosition = this.getCurrentPosition();
                List<CourseInfo.JumpPoint> jumpPoints = this.courseInfo.getJumpPoints();
                if (jumpPoints.isEmpty()) {
                    AppLog.e("TrainingViewModel-Combination", "[nextJumpPoint] jumpPoints is empty");
                    return false;
                } else {
                    int currentJumpPointIndex = -1;

                    // Scanning from the end picks the latest jump point whose start is at or
                    // before the position; the index stays -1 when the position precedes them all.
                    for (int i = jumpPoints.size() - 1; i >= 0; --i) {
                        CourseInfo.JumpPoint jumpPoint = jumpPoints.get(i);
                        if (currentPosition >= jumpPoint.start) {
                            currentJumpPointIndex = i;
                            break;
                        }
                    }

                    int targetJumpPointIndex = -1;
                    long seek = -1L;
                    boolean lastPart = false;
                    // Example: with 5 points, current index 3, an appraised subsection starting at
                    // 600000 and position 590000, the gap of 10000 exceeds 5000, so the seek
                    // target becomes 595000.
                    if (currentJumpPointIndex == jumpPoints.size() - 2) {
                        CourseInfo.SubSection appraiseSubSection = this.courseInfo.getAppraiseSubSection();
                        if (appraiseSubSection != null && appraiseSubSection.hasAppraised()) {
                            lastPart = true;
                            seek = appraiseSubSection.start;
                            if (seek - currentPosition <= 5000L) {
                                return false;
                            }

                            seek = appraiseSubSection.start - 5000L;
                        } else {
                            targetJumpPointIndex = currentJumpPointIndex + 1;
                        }
                    } else if (currentJumpPointIndex == jumpPoints.size() - 1) {
                        lastPart = true;
                        CourseInfo.JumpPoint lastPoint = jumpPoints.get(currentJumpPointIndex);
                        targetJumpPointIndex = currentJumpPointIndex;
                        if (lastPoint.end - 5000L - currentPosition <= 0L) {
                            return false;
                        }

                        seek = this.courseInfo.duration - 5000L;
                    } else {
                        targetJumpPointIndex = currentJumpPointIndex + 1;
                    }

                    if (lastPart && !this.canSeekToLast5Seconds()) {
                        LogUtil.e("TrainingViewModel-Combination", "[nextJumpPoint] canSeekToLast5Seconds false");
                        return false;
                    } else if (targetJumpPointIndex >= jumpPoints.size()) {
                        if (!this.canStopTrainByNextJumpPoint()) {
                            LogUtil.e("TrainingViewModel-Combination", "[nextJumpPoint] canStopTrainByNextJumpPoint false");
                        }

                        this.stopTrain("nextJumpPoint", null);
                        return false;
                    } else {
                        return this.jumpToJumpPoint(targetJumpPointIndex, seek, currentPosition);
                    }
                }
            }
        }
    }

    /**
     * Builds the sync map that notifyPlayProgress sends and that stopTrain's success listener
     * receives. Tips are set for an AI pause and for preparing; the preparing tip overwrites the
     * other. Progress fields are omitted once mode is 50.
     */
    protected Map<String, Object> generateSyncData() {
        Map<String, Object> data = new HashMap<>();
        this.putCourseParams(data);
        data.put("duration", this.courseInfo.duration + this.courseInfo.restDuration);
        data.put("state", this.getTrainingStateName());
        if (this.trainingState.playStatus.get() == 10 && this.isPausedByAi()) {
            data.put("tips", AppContext.getContext().getString(R.string.pause_by_ai));
        }

        data.put("preparing", this.trainingState.mode.get() == 10);
        if (this.trainingState.mode.get() == 10) {
            data.put("tips", AppContext.getContext().getString(R.string.training_preparing_tip));
        }

        if (this.trainingState.mode.get() != 50) {
            long segmentDuration = 0L;
            CourseInfo.Segment segment = this.trainingState.segment;
            if (segment != null) {
                segmentDuration = segment.start;
                if (this.subSectionState.subSection != null) {
                    data.put("periodName", this.getPeriodNameForSync());
                }
            }

            data.put("progress", this.getPastTimeForCountdown());
            data.put("segmentIndex", Math.max(0, this.trainingState.segmentIndex.get()));
            // segmentProgress is the countdown progress minus the current segment's start.
            // Example: 100000 past with the segment starting at 60000 gives 40000.
            data.put("segmentProgress", Math.max(0L, this.getPastTimeForCountdown()) - segmentDuration);
            data.put("realProgress", this.trainingState.realProgress.get());
            data.put("realSegmentProgress", Math.max(0L, this.trainingState.realSegmentProgress));
        }

        data.put("complete", this.trainingStats.isCompleted());
        data.put("recordId", this.trainingReporter.getRecordId());
        List<CourseInfo.SubSection> subSections = this.courseInfo.getRawSubSections();
        // Index among the raw subsections, or -1 with none. During rest it points at the
        // subsection before the one being prepared, clamped at 0.
        int childSegmentIndex = subSections.indexOf(this.subSectionState.subSection);
        if (this.prepareRestScene.isVisible() && this.prepareRestScene.isInRestMode()) {
            --childSegmentIndex;
            childSegmentIndex = Math.max(0, childSegmentIndex);
        }

        data.put("childSegmentIndex", childSegmentIndex);
        data.put("hasReachedLowestTime", this.isReachedLowestTrainingCompletedStandard());
        data.put("isShowAiVoice", this.courseInfo.isShowAiVoice);
        data.put("aiVoiceStatus", this.courseInfo.aiVoiceStatus);
        return data;
    }

    public AiController getAiController() {
        return this.aiController2;
    }

    @Override
    public long getCurrentPosition() {
        return this.player.getCurrentPosition();
    }

    /**
     * Countdown progress: each earlier subsection adds its duration plus rest. The current one
     * adds its rest plus progress into it, or the scene's elapsed rest, plus completed loops,
     * capped at rest + duration. Example: two 60000 ms subsections with 10000 ms rest, 20000 into
     * the second: 70000 + 30000 = 100000.
     */
    public long getPastTimeForCountdown() {
        long past = 0L;
        List<CourseInfo.SubSection> subSections = this.courseInfo.getSubSections();

        // Sums whole subsections before the current one's index among all subsections and a
        // partial one at it; with no current subsection the index is -1 and the result is 0.
        int index = subSections.indexOf(this.subSectionState.subSection);
        for (int i = 0; i <= index; ++i) {
            CourseInfo.SubSection section = subSections.get(i);
            if (i == index) {
                long duration = section.restTime + past + section.duration;
                past += this.prepareRestScene.isVisible() && this.prepareRestScene.isInRestMode() ? this.prepareRestScene.pastRestTime() : this.trainingState.realProgress.get() - section.start + section.restTime;
                past += Math.min(section.subSectionVideo.videoDuration, section.duration) * this.subSectionState.loopCount;
                past = Math.min(past, duration);
            } else {
                past += section.duration + section.restTime;
            }
        }

        return past;
    }

    /**
     * While the rest scene is visible, pause handling is delegated to the scene.
     */
    @Override
    public PauseDelegate getPauseDelegate() {
        return this.prepareRestScene.isVisible() ? this.prepareRestScene : this;
    }

    @Override
    public long getTrainTime() {
        return this.trainingStats.getTrainTime();
    }

    @Override
    public String getTrainingType() {
        return this.courseInfo.getTrainingType();
    }

    /**
     * Adds the time count component only when the list is empty, so repeated calls add nothing
     * more.
     */
    @Override
    public void initComponents(ViewGroup mContentView) {
        if (this.releasables.isEmpty()) {
            this.releasables.add(new TimeCountComponent(mContentView, this));
        }
    }

    /**
     * Creates the prepare/rest scene bound to this model. Most playback methods use
     * prepareRestScene without a null check, so this has to run before playback. A successful
     * scene exit resets the resource holder and resumes play. Elapsed rest is credited as rest
     * calories.
     */
    public void initPrepareRestSceneViewModel(PrepareRestView view) {
        this.prepareRestScene = new PrepareRestScene(view) {
            @Override
            public boolean isPausedByAi() {
                return CombinationTrainingViewModel.this.isPausedByAi();
            }

            @Override
            public boolean isDisable() {
                return true;
            }

            @Override
            public String getPauseTitle() {
                return CombinationTrainingViewModel.this.getPauseTitle();
            }

            @Override
            public String getTimeOverview() {
                return CombinationTrainingViewModel.this.getTimeOverview();
            }

            @Override
            public void onExited(boolean success) {
                if (success) {
                    ResourceHolder.instance.reset();
                    CombinationTrainingViewModel.this.play("sceneEnd");
                }

            }

            @Override
            public void restDelta(long elapsed) {
                CombinationTrainingViewModel.this.trainingStats.appendRestCalories(elapsed);
            }

            @Override
            public boolean isAiRecognizing() {
                return CombinationTrainingViewModel.this.isAiRecognizing();
            }

            @Override
            public String getSceneType() {
                return "Rest";
            }
        };
    }

    /**
     * Ongoing means the course is playing or the visible rest scene is playing.
     */
    public boolean isOnGoing() {
        return this.isPlaying() || this.prepareRestScene.isVisible() && this.prepareRestScene.isPlaying();
    }

    /**
     * An AI pause is a paused status with reason NO_PERSON. A later user pause replaces the
     * reason, so the pause then no longer counts as AI.
     */
    @Override
    public boolean isPausedByAi() {
        return this.trainingState.playStatus.get() == 10 && "NO_PERSON".equals(this.pauseReason);
    }

    /**
     * Playing means mode 20 with any player state name other than "stopped" or "paused".
     */
    @Override
    public boolean isPlaying() {
        String playState = this.getPlayStateName();
        int trainingMode = this.trainingState.mode.get();
        return trainingMode == 20 && !"stopped".equals(playState) && !"paused".equals(playState);
    }

    public boolean isReleased() {
        return this.released;
    }

    /**
     * Jumps backwards. Without preSubSection, being at least 3000 ms into the current point, or in
     * a loop subsection that has looped, restarts the current point. Otherwise it moves to the
     * previous point, skipping one that shares the current start; an index of -1 is clamped to 0
     * by jumpToJumpPoint.
     */
    @Override
    protected boolean doJumpPoint(boolean preSubSection) {
        if (!this.isPlayable()) {
            return false;
        } else if (this.prepareRestScene.isVisible() && this.prepareRestScene.preJumpPoint()) {
            return false;
        } else {
            long currentPosition = this.getCurrentPosition();
            List<CourseInfo.JumpPoint> jumpPoints = this.courseInfo.getJumpPoints();
            if (jumpPoints.isEmpty()) {
                AppLog.e("TrainingViewModel-Combination", "[preJumpPoint] jumpPoints is empty");
                return false;
            } else {
                int currentJumpPointIndex = -1;

                for (int i = jumpPoints.size() - 1; i >= 0; --i) {
                    CourseInfo.JumpPoint jumpPoint = jumpPoints.get(i);
                    if (currentPosition >= jumpPoint.start) {
                        currentJumpPointIndex = i;
                        break;
                    }
                }

                CourseInfo.JumpPoint currentJumpPoint = jumpPoints.get(currentJumpPointIndex);
                if (!preSubSection) {
                    if (currentPosition - currentJumpPoint.start >= 3000L) {
                        return this.jumpToJumpPoint(currentJumpPointIndex, -1L, currentPosition);
                    }

                    if (this.subSectionState.subSection != null && this.subSectionState.subSection.isLoop() && this.subSectionState.loopCount > 0) {
                        return this.jumpToJumpPoint(currentJumpPointIndex, -1L, currentPosition);
                    }
                }

                // Example: starts 0, 60000, 120000, 120000 with position 121000 give a current
                // index of 3. Index 2 shares its start, so the seek lands on 60000.
                --currentJumpPointIndex;
                if (currentJumpPointIndex >= 0) {
                    CourseInfo.JumpPoint prevJumpPoint = jumpPoints.get(currentJumpPointIndex);
                    if (prevJumpPoint.start == currentJumpPoint.start) {
                        --currentJumpPointIndex;
                    }
                }

                return this.jumpToJumpPoint(currentJumpPointIndex, -1L, currentPosition);
            }
        }
    }

    /**
     * After 500 ms on the UI thread, seeks to the next subsection's start, or stops training with
     * reason JUMP_OUT when the target is at or past the course duration. The delayed step is
     * dropped if the subsection changed in the meantime. JUMP_OUT makes stopTrain mark the session
     * finished.
     */
    @Override
    public void jumpOut() {
        final int fromSubSectionIndex = this.courseInfo.getSubSections().indexOf(this.subSectionState.subSection);
        final int toSubSectionIndex = fromSubSectionIndex + 1;
        AppLog.d("TrainingViewModel-Combination",
                "[jumpOut] currentSubSectionIndex: %s, targetSubSectionIndex: %s",
                fromSubSectionIndex, toSubSectionIndex);

        ThreadUtils2.postToUiThreadDelayed(() -> {
            int currentSubSectionIndex = this.courseInfo.getSubSections().indexOf(this.subSectionState.subSection);

            if (currentSubSectionIndex != fromSubSectionIndex) {
                LogUtil.e("TrainingViewModel-Combination",
                        "[jumpOut] ignore, because subSection changed, %s->%s",
                        fromSubSectionIndex, currentSubSectionIndex);
                return;
            }

            this.pendingJumpTipId = null;
            this.jumpTipRemaining = 0L;
            this.jumpTipState.notifyChange();

            long targetPosition;
            // Leaving the last subsection targets its end, which normally reaches the course
            // duration and so triggers the stop branch.
            if (toSubSectionIndex == this.courseInfo.getSubSections().size()) {
                targetPosition = this.subSectionState.subSection.start +
                        this.subSectionState.subSection.duration;
            } else {
                targetPosition = this.courseInfo.getSubSections()
                        .get(toSubSectionIndex).start;
            }

            long courseDuration = this.getCourseDuration();
            if (targetPosition >= courseDuration) {
                this.pausePlay("JUMP_OUT_FOR_STOP");
                this.stopTrain("JUMP_OUT", true, null);
            } else {
                this.setProgress(targetPosition);
            }
        }, 500L);
    }

    @Override
    protected void onTrainStart() {
        this.exitables.add(new HeartRateModule(this, null));
    }

    /**
     * Hides the small controller in three cases. The first is during appraise subsections. The
     * second is during a loop subsection until its exit threshold is reached (count for count
     * type, repeat count otherwise). The third is when the next jump point is bound to a loop
     * subsection starting at most 10000 ms after the current point's start. Example: a point at
     * 50000 and the next bound subsection at 58000 gives 8000, which hides.
     */
    public boolean needHideSmallController() {
        CourseInfo.SubSection currentSubSection = this.subSectionState.subSection;
        if (currentSubSection != null && currentSubSection.isAppraise()) {
            return true;
        }

        if (currentSubSection != null && currentSubSection.isLoop()) {
            return currentSubSection.isCountType() ? currentSubSection.playRule.exitThreshold > this.subSectionState.count.get() :
                    currentSubSection.playRule.exitThreshold > this.subSectionState.repeatCount.get();
        }

        List<CourseInfo.JumpPoint> jumpPoints = this.courseInfo.getJumpPoints();
        if (jumpPoints.isEmpty()) {
            return false;
        }

        long currentPosition = this.getCurrentPosition();
        long remainTime = 0L;
        CourseInfo.SubSection nextSubSection = null;

        for (int i = jumpPoints.size() - 1; i >= 0; --i) {
            CourseInfo.JumpPoint jumpPoint = jumpPoints.get(i);
            if (currentPosition >= jumpPoint.start) {
                if (i >= jumpPoints.size() - 1) {
                    break;
                }

                CourseInfo.JumpPoint nextJumpPoint = jumpPoints.get(i + 1);
                if (nextJumpPoint.bind instanceof CourseInfo.SubSection) {
                    nextSubSection = (CourseInfo.SubSection) nextJumpPoint.bind;
                    remainTime = nextSubSection.start - jumpPoint.start;
                }
                break;
            }
        }

        return remainTime > 0L && remainTime <= 10000L && nextSubSection.isLoop();
    }

    /**
     * The stop report is ignored without a record id, and ignored before mode 20. Past the record
     * check it is never ignored for isWechatUser() users. Otherwise it is ignored when the session
     * is unfinished, not live and below the completion standard, and also for unfinished
     * evaluation courses.
     */
    @Override
    public boolean needIgnoreTrainingStopReport() {
        if (TextUtils.isEmpty(this.trainingReporter.getRecordId())) {
            return true;
        } else if (this.isWechatUser()) {
            return false;
        } else if (this.trainingState.mode.get() < 20) {
            return true;
        } else if (!this.trainingStats.finished && !this.courseInfo.isLive() && !this.isReachedLowestTrainingCompletedStandard()) {
            return true;
        } else {
            return this.courseInfo.evaluation && !this.trainingStats.finished;
        }
    }

    public void notifyDataChanged() {
        this.courseInfo.notifyChange();
        this.trainingState.notifyChange();
        this.trainingStats.notifyChange();
        this.personalBest.notifyChange();
        this.encouragementChecker.notifyChange();
        this.trainingState.progressInfo.notifyChange();
        this.selfRanking.rankingName = this.getRankingName(this.selfRanking.score);
        this.selfRanking.notifyChange();
        this.trainingState.mode.notifyChange();
    }

    /**
     * Throttled to once per tickInterval unless forced, and never sent unforced after mode 50. The
     * sync map is serialized to JSON in a sync_playback_control response, stored as the last
     * progress for this connection and course, and then sent.
     */
    protected void notifyPlayProgress(boolean force) {
        boolean shouldNotify = force || this.trainingState.mode.get() != 50 && SystemClock.elapsedRealtime() - this.lastNotifyTime >= this.tickInterval;
        if (shouldNotify) {
            this.lastNotifyTime = SystemClock.elapsedRealtime();
            BaseRes res = new BaseRes("SUCC");
            res.ac = "sync_playback_control";
            Map<String, Object> data = this.generateSyncData();
            res.content = (new Gson()).toJson(data);
            PlaybackSyncCommand.setLastPlaybackProgress(networkState.getId(), this.courseInfo.id, res);
            this.networkState.sendMessage(res);
            AppLog.d("TrainingViewModel-Combination", "[notifyPlayProgress] " + data);
        }

    }

    @Override
    public void onCheckUserState(UserStateResult result) {
        this.updateMotionPower(result.activityScore);
    }

    /**
     * Resets per-course state: the parked camera error, the appraised flag, stats, the
     * encouragement counter and the personal best. A fresh snapshot seeded from the current status
     * goes to timerHandle with the mode and progress observables. Its change callback drives
     * controlAudioSound. Subsection score changes are mirrored into trainingStats.count, and music
     * starts with section 0.
     */
    public void onEnterTrain(CourseInfo courseInfo) {
        LogUtil.i("TrainingViewModel-Combination", "[onEnterTrain] id: %s, name: %s",
                new Object[]{courseInfo.id, courseInfo.name});
        this.cameraErrorCode = Integer.MAX_VALUE;
        this.enterTime = SystemClock.elapsedRealtime();
        this.appraised = false;
        this.courseInfo = courseInfo;
        this.currentSegmentIndex.set(-1);
        this.encouragementChecker = new ObservableCounter();
        this.personalBest.set(0.0F);
        this.trainingStats = new TrainingStats(this.courseInfo);
        this.playStatusSnapshot = new ObservableInt(this.trainingState.playStatus.get());
        this.timerHandle.setPlayerRepeatIfNeeded(true);
        this.timerHandle.setFadeOutVolume(true);
        this.timerHandle.setMusics(this.courseInfo.getSectionMusics(0), false);
        this.timerHandle.setPlayState(this.trainingState.mode, this.playStatusSnapshot,
                this.trainingState.realProgress);
        this.playStatusSnapshot.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                controlAudioSound(false);
            }
        });
        this.subSectionState.score.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                trainingStats.count.set(subSectionState.score.get());
            }
        });
    }

    /**
     * Pauses by mode. Before start (0) it pauses as the user would. While preparing (10) it stops
     * training outright. In mode 20 it pauses the visible scene or the course. Other modes are
     * left alone.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!this.released) {
            int trainingMode = this.trainingState.mode.get();
            switch (trainingMode) {
                case 0:
                    this.setPlayStatus(10, "onPause");
                    break;
                case 10:
                    this.stopTrain("prepareOnPause", null);
                    break;
                case 20:
                    if (this.prepareRestScene.isVisible()) {
                        this.prepareRestScene.onPause();
                    } else {
                        this.pausePlay("onPause");
                    }
            }

        }
    }

    /**
     * Status 30 marks the failure, and retryPlayIfNeeded later retries from that status.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
        AppLog.e("TrainingViewModel-Combination", "[onPlayerError]", error);
        this.applyPlayStatus(30, false, "onPlayerError");
    }

    /**
     * Only ExoPlayer's ready state (3) is handled; it records whether playback will start when
     * ready, along with the last play mode.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playState) {
        if (playState == 3) {
            this.pending.set(playWhenReady);
            this.trainingState.lastPlayMode = playState;
        }

    }

    /**
     * Mode 0 resumes as a user action. In mode 20 the visible scene resumes, or else the course
     * returns to the status the user left, staying paused if userPaused is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!this.released) {
            if (this.trainingState.mode.get() == 0) {
                this.setPlayStatus(0, "onResume");
            } else if (this.trainingState.mode.get() == 20) {
                if (this.prepareRestScene.isVisible()) {
                    this.prepareRestScene.onResume();
                } else {
                    this.applyPlayStatus(this.userPaused ? 10 : 0, false, "onResume");
                }
            }

        }
    }

    /**
     * When the network comes back, the user's chosen status is restored unless an AI pause is
     * active. Losing the network sets status 30.
     */
    @Override
    public void onStateChanged(NetworkInfo info, NetworkInfo.DetailedState detailedState) {
        if (WifiConnectionManager.getInstance().isReachable()) {
            if (!this.isPausedByAi()) {
                this.applyPlayStatus(this.userPaused ? 10 : 0, false, "onStateChanged_on");
            }
        } else {
            this.applyPlayStatus(30, false, "onStateChanged_off");
        }

    }

    /**
     * Closes out the old segment and opens the new one; old -1 means there is no previous segment.
     * Integer.MAX_VALUE as the new index, passed by stopTrain, only closes the old segment. The
     * old result is created on demand so its time is still reported. The new result gets fresh
     * start and pause marks, and music switches to its list, playing at once if training is
     * playing.
     */
    @Override
    protected void updateSegmentPair(int old, int now) {
        AppLog.d("TrainingViewModel-Combination", "[onSegmentChanged] last: " + old + ", current: " + now);
        super.updateSegmentPair(old, now);
        if (now != Integer.MAX_VALUE) {
            this.trainingState.segment = this.courseInfo.segments.get(now);
            this.trainingState.segmentIndex.set(now);
        }

        SegmentResult result;
        if (old != -1) {
            CourseInfo.Segment oldSegment = this.courseInfo.segments.get(old);
            result = this.trainingStats.segmentStats.get(oldSegment.id);
            if (result == null) {
                result = new SegmentResult(oldSegment, this.trainingStats);
                result.startMillis = System.currentTimeMillis();
                result.endMillis = System.currentTimeMillis();
                result.pauseMillis = this.trainingStats.getTrainTime();
                this.trainingStats.segmentStats.put(oldSegment.id, result);
            }

            this.reportSegmentStats(oldSegment, result);
        }

        if (now >= this.courseInfo.segments.size()) {
            return;
        }

        // Example: index 2 of 5 segments gives "3/5" followed by the label.
        this.trainingState.segmentCountText = now + 1 + "/" + this.courseInfo.segments.size() + " 环节";
        result = this.trainingStats.segmentStats.get(this.courseInfo.segments.get(now).id);
        if (result == null) {
            result = new SegmentResult(this.courseInfo.segments.get(now), this.trainingStats);
            this.trainingStats.segmentStats.put(result.id, result);
        }

        result.startMillis = System.currentTimeMillis();
        result.pauseMillis = this.trainingStats.getTrainTime();
        this.trainingState.segmentName = this.courseInfo.segments.get(now).name;
        // Produces an observable change even when the value is already 0.
        if (this.currentSegmentIndex.get() == 0) {
            this.currentSegmentIndex.notifyChange();
        } else {
            this.currentSegmentIndex.set(0);
        }

        this.timerHandle.setMusics(this.courseInfo.getSectionMusics(now), this.isPlaying());
    }

    @Override
    public void pausePlay(String from) {
        this.pausePlay(true, from);
    }

    /**
     * Ignored outside mode 20. Otherwise it is a user-originated play that also restarts the
     * ticker.
     */
    @Override
    public void play(String from) {
        if (this.trainingState.mode.get() != 20) {
            AppLog.e("TrainingViewModel-Combination", "[play] from: %s, ignore: mode: %s, sceneVisible: %s", from,
                    this.trainingState.mode.get(), this.prepareRestScene.isVisible());
        } else {
            this.setPlayStatus(0, from);
            this.startTicker();
        }
    }

    /**
     * Feedback and replacement overlays appear only while playing.
     */
    @Override
    public void showFeedback(CourseInfo.SubSection subSection, AlgorithmState state, Feedback feedback) {
        if (this.isPlaying()) {
            FeedbackOverlay.INSTANCE.setFeedback(feedback);
        }

    }

    @Override
    public void showReplacement(CourseInfo.ReplaceMovement replaceMovement) {
        if (this.isPlaying()) {
            FeedbackOverlay.INSTANCE.setReplacement(replaceMovement);
        }

    }

    /**
     * Copies result fields from the handler's state into the shared subsection state, then
     * notifies once.
     */
    @Override
    public void showResult(SubSectionAiHandler.SubSectionState state) {
        this.subSectionState.completionRatio.set(state.completionRatio.get());
        this.subSectionState.resultPending = state.resultPending;
        this.subSectionState.repeatCount.set(state.repeatCount.get());
        this.subSectionState.count.set(state.count.get());
        this.subSectionState.notifyChange();
    }

    /**
     * Hides feedback, clears the jump tip and stops section audio. It then shows any parked camera
     * error against the already updated current subsection. Next it closes the last subsection's
     * stats and opens the current one's, then starts the prepare/rest scene.
     */
    @Override
    protected void onSubSectionChanged(CourseInfo.SubSection last, CourseInfo.SubSection current, Map<String, Object> reportData) {
        super.onSubSectionChanged(last, current, reportData);
        FeedbackOverlay.INSTANCE.hide("onSubSectionChanged");
        this.pendingJumpTipId = null;
        AppLog.d("TrainingViewModel-Combination", "onSubSectionChanged last: %s, current: %s", last, current);
        this.controlAudioSound(true);
        this.checkShowHistoryCameraError();
        if (last != null) {
            last.getSubSectionStats().markEnd();
        }

        if (current != null) {
            current.getSubSectionStats().markStart();
        }

        this.showPrepareRest(current, last);
    }

    /**
     * Every mode change updates the volume coordinator and re-evaluates audio. Mode 50 also
     * removes both AI delegates, stops the subsection handler and data writing, and tracks the
     * content end.
     */
    @Override
    protected void onStateModeChanged() {
        super.onStateModeChanged();
        int trainingMode = this.trainingState.mode.get();
        this.audioVolumeCoordinator.setTrainingMode(trainingMode);
        if (trainingMode == 50) {
            if (this.aiController2 != null) {
                this.aiController2.removeAiDelegate(this.prepareAiDelegate);
                this.aiController2.removeAiDelegate(this.trainingAiDelegate);
            }

            if (this.subSectionAiHandler != null) {
                this.subSectionAiHandler.stop();
            }

            this.stopDataWrite();
            this.trackContentEnd();
        }
        controlAudioSound(false);
    }

    /**
     * The seek is capped at the player duration. Landing exactly on the current subsection's start
     * counts as a restart of that subsection.
     */
    @Override
    protected void seekPlayer(long position) {
        long seekPosition = Math.min(position, this.player.getDuration());
        this.player.seekTo(seekPosition);
        CourseInfo.SubSection subSection = this.subSectionState.subSection;
        if (subSection != null && subSection.start == seekPosition) {
            this.onSubSectionRestarted(subSection);
        }
    }

    /**
     * Clamps the index into the segment list and seeks to that segment's start. Segment
     * bookkeeping runs if the target differs from the segment at the current position. Example:
     * index 7 with 5 segments seeks to segment 4.
     */
    @Override
    public void setSegment(int index) {
        if (!this.isPlayable()) {
            return;
        }
        int currentSegmentIndex = this.findSegmentIndex(this.getCurrentPosition());
        int targetIndex = Math.min(Math.max(0, index), courseInfo.segments.size() - 1);
        long position = this.courseInfo.segments.get(targetIndex).start;
        this.setProgress(position);
        if (targetIndex != currentSegmentIndex) {
            updateSegmentPair(currentSegmentIndex, targetIndex);
        }
    }

    /**
     * Runs after the base class accepts the record id. It marks the stats start, informs the
     * reporter, starts data writing and releases the player before a new prepare. Courses that
     * need preparation go through the AI prepare phase only with AI in use and the device
     * capability usable; otherwise playback starts at once.
     */
    @Override
    public boolean startTrain(String recordId) {
        if (!super.startTrain(recordId)) {
            return false;
        } else {
            this.trainingStats.markStart();
            this.courseInfo.recordId = recordId;
            this.trainingReporter.onStartTrain(this.trainingStats);
            boolean useAi = this.shouldUseAi();
            this.startDataWrite();
            this.player.release();
            if (this.courseInfo.needPrepare() && useAi && DeviceCapability.isUsable()) {
                this.prepare();
            } else {
                this.startPlayback();
            }

            this.trackContentBegin();
            return true;
        }
    }

    /**
     * Playback control, and with it the AI pause and resume, is off while the rest scene is in
     * rest mode.
     */
    @Override
    protected boolean canControlPlayback() {
        return super.canControlPlayback() && (!this.prepareRestScene.isVisible() || !this.prepareRestScene.isInRestMode());
    }

    /**
     * Returns false, so doNextJumpPoint never seeks into a final five-second window here.
     */
    protected boolean canSeekToLast5Seconds() {
        return false;
    }

    protected boolean canStopTrainByNextJumpPoint() {
        return false;
    }

    /**
     * Modes 10, 30 and 40 only send an unforced sync, and other modes besides 20 do nothing. In
     * mode 20, each tick stops at course end and refreshes the subsection and segment progress.
     * While training it records time, heart rate and ranking. It then ensures a segment result
     * exists, switches segments, retries playback, updates the snapshot, syncs and raises the jump
     * tip.
     */
    @Override
    protected void onTick() {
        if (this.trainingState.mode.get() == 10) {
            this.notifyPlayProgressAsync(false);
        } else if (this.trainingState.mode.get() != 30 && this.trainingState.mode.get() != 40) {
            if (this.trainingState.mode.get() != 20) {
                return;
            }

            int currentWindowIndex = this.player.getCurrentWindowIndex();
            long currentPosition = this.getCurrentPosition();
            if (this.stopAutomaticallyIfNeeded(currentPosition)) {
                return;
            }

            long courseDuration = this.getCourseDuration();
            // Reached when stopAutomaticallyIfNeeded did not stop, for example in a loop
            // subsection or with an unknown duration; the rest of the tick is skipped.
            if (currentPosition >= courseDuration) {
                return;
            }

            this.refreshSubSection(currentWindowIndex, currentPosition);
            CourseInfo.Segment segment;
            int id;
            Pair<Integer, CourseInfo.Segment> currentSegment = this.trainingState.calculateProgress(currentPosition, this.getPastTimeForCountdown());
            segment = (CourseInfo.Segment) currentSegment.second;
            id = (Integer) currentSegment.first;
            this.trainingStats.segment = segment;
            this.updateVideoBuffer();
            String playerState = this.getPlayStateName();
            this.trainingState.playerStateHash.set(playerState.hashCode());
            if (this.isTraining(currentPosition, playerState)) {
                PowerStateManager.getInstance().userActivity();
                this.recordTrainProgress(currentPosition);
                this.trainingStats.heartRateRecord.record(this.trainingStats.getTrainTime());
                if (this.trainingStats.courseInfo.isSupportScore()) {
                    this.updateRanking();
                }

                this.trainingStats.notifyChange();
            }

            // The segment result is created lazily, so stats exist even before updateSegmentPair
            // has run for this segment.
            SegmentResult segmentResult = (SegmentResult) this.trainingStats.segmentStats.get(segment.id);
            if (segmentResult == null) {
                segmentResult = new SegmentResult(segment, this.trainingStats);
                segmentResult.startMillis = System.currentTimeMillis();
                segmentResult.pauseMillis = this.trainingStats.getTrainTime();
                this.trainingStats.segmentStats.put(segmentResult.id, segmentResult);
            }

            if (id != this.trainingState.segmentIndex.get()) {
                this.updateSegmentPair(this.trainingState.segmentIndex.get(), id);
            }

            this.trainingState.notifyChange();
            this.retryPlayIfNeeded();
            // While the scene is visible, the snapshot reads 0 or 10 from the scene's playing
            // state; otherwise it is the real play status.
            if (prepareRestScene.isVisible()) {
                playStatusSnapshot.set(prepareRestScene.isPlaying() ? 0 : 10);
            } else {
                playStatusSnapshot.set(trainingState.playStatus.get());
            }

            this.notifyPlayProgressAsync(false);

            // Within the last 600 ms of a non-loop subsection other than the final one, the jump
            // tip is raised once per subsection id. Example: an end at 120000 with position 119500
            // leaves 500.
            CourseInfo.SubSection subSection = this.subSectionState.subSection;
            if (subSection != null && !subSection.isLoop() && this.courseInfo.getSubSections().indexOf(subSection) < this.courseInfo.getSubSections().size() - 1) {
                long delta = subSection.start + subSection.duration - currentPosition;
                if (delta <= 600L && delta > 0L && !TextUtils.equals(subSection.id, this.pendingJumpTipId)) {
                    this.pendingJumpTipId = this.subSectionState.subSection.id;
                    this.jumpTipRemaining = delta;
                    this.jumpTipState.notifyChange();
                }
            }
        } else {
            this.notifyPlayProgressAsync(false);
        }
    }

    /**
     * Pauses with status 10; fromUser decides whether userPaused and pauseReason are updated
     * unconditionally.
     */
    public void pausePlay(boolean fromUser, String from) {
        this.applyPlayStatus(10, fromUser, from);
    }

    @Override
    public void stopExplain() {
    }

    /**
     * In modes up to 20, the session counts as finished when appraised, on JUMP_OUT, or once the
     * position reaches course duration. Unforced stops in mode 20 or later that would not be
     * reported are refused with time_too_short_to_stop. Mode 50 succeeds at once and mode 30 fails
     * as already reporting. Otherwise it moves to 30, tears down the subsection and reports.
     */
    @Override
    public void stopTrain(String from, boolean forceStop, DataResultCallback<Map<String, Object>> listener) {
        LogUtil.i("TrainingViewModel-Combination", "[stopTrain] from: %s, forceStop: %s", from, forceStop);
        long duration = this.player.getDuration();
        if (trainingState.mode.get() <= 20) {
            trainingStats.finished = appraised || "JUMP_OUT".equals(from) || duration > 0L && getCurrentPosition() >= getCourseDuration();
        }

        if (!forceStop && trainingState.mode.get() >= 20 && this.needIgnoreTrainingStopReport()) {
            AppLog.e("TrainingViewModel-Combination", "[stopTrain] not forceStop and can not stop");
            if (listener != null) {
                listener.onError("time_too_short_to_stop", AppContext.getContext().getString(R.string.training_time_too_short_to_stop));
            }

        } else {
            DataResultCallback<Void> callback = new DataResultCallback<Void>() {
                @Override
                public void onError(String error, String message) {
                    if (listener != null) {
                        listener.onError(error, message);
                    }

                }

                @Override
                public void onSuccess(Void data) {
                    if (listener != null) {
                        // The listener gets the final sync map, built after reportStop has set
                        // mode 50.
                        listener.onSuccess(generateSyncData());
                    }

                }
            };
            this.stoppable.set(false);
            if (this.trainingState.mode.get() == 50) {
                callback.onSuccess(null);
            } else if (this.trainingState.mode.get() == 30) {
                callback.onError("", AppContext.getContext().getString(R.string.reporting_training_tip));
            } else {
                this.markTrainingEnd(from);
                ResourceHolder.instance.playComplete();
                boolean reportFailed = this.trainingState.mode.get() == 40;
                this.trainingState.mode.set(30);
                this.trainingState.notifyChange();
                // MAX_VALUE matches no subsection, so the active handler is stopped and
                // onSubSectionChanged receives its report data.
                this.refreshSubSection(Integer.MAX_VALUE, 2147483647L);
                if ("USER_RETRY".equals(from)) {
                    this.reportStop(callback);
                } else {
                    // The segment close is skipped when mode was 40, that is, after a failed
                    // report from an earlier stop.
                    if (!reportFailed) {
                        this.updateSegmentPair(this.trainingState.segmentIndex.get(), Integer.MAX_VALUE);
                    }

                    this.notifyPlayProgressAsync(true);
                    this.prepareRestScene.finish();
                    this.pausePlay("stopTrain");
                    this.reportStop(callback);
                    if (this.rankModel != null) {
                        this.rankModel.exit();
                    }

                    if (this.roomModel != null) {
                        this.roomModel.exit();
                    }

                }
            }
        }
    }

    /**
     * Relative seeking is not supported here and always returns false.
     */
    @Override
    protected boolean seekRelative(long millis) {
        return false;
    }

    @Override
    public boolean isDisable() {
        return false;
    }

    @Override
    public boolean loopBySeek() {
        return false;
    }
}

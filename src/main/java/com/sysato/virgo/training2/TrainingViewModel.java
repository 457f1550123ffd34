/*
 * Runs one training session for a course video. A session moves through numbered modes:
 * preparation stages (10, 15, 16, 19), playing (20), reporting (30), report failed (40) and
 * finished (50). In mode 20 each tick reads the player position and updates segment and
 * sub-section tracking, train time, stats, ranking and segment music, then sends a throttled sync
 * message over the active connection. Play and pause requests from the user, AI person detection,
 * network changes and player errors all go through applyPlayStatus. That method drives the
 * movement-learning overlay when it is visible and the player's playWhenReady otherwise. Stopping
 * marks the end, flushes the current sub-section and segment reports and reports the stop; the
 * mode then follows the report result.
 */
package com.sysato.virgo.training2;

import android.net.NetworkInfo;
import android.net.Uri;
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
import com.sysato.virgo.entity.AccompanyStatics;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.Feedback;
import com.sysato.virgo.entity.UserInfo;
import com.sysato.virgo.entity.Video;
import com.sysato.virgo.media.EffectAudioFadeInOut;
import com.sysato.virgo.training.keyframe.KeyFrameComponent;
import com.sysato.virgo.training.keyframe.KeyFrameViewModel;
import com.sysato.virgo.training.model.stats.TrainingStats;
import com.sysato.virgo.training.module.HeartRateModule;
import com.sysato.virgo.training.movementlearning.LearnConfig;
import com.sysato.virgo.training.movementlearning.LearningViewModel;
import com.sysato.virgo.training.trainingscore.TimeCountComponent;
import com.sysato.virgo.training2.model.TrainingStopResponse;
import com.sysato.virgo.training2.rankview.v3.PlayerEntity;
import com.sysato.virgo.training2.rankview.v3.RankDetailEntity;
import com.sysato.virgo.widgets.ActivityBarProV2;
import com.sysato.virgo.widgets.boxing.BoxingViewModel;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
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
import unnamed.ApiObserver;
import unnamed.AppContext;
import unnamed.AppLog;
import unnamed.AsyncTaskUtils;
import unnamed.BodyInfo;
import unnamed.ClientSession;
import unnamed.CollectionUtils;
import unnamed.ConnectionManager;
import unnamed.CourseRecordState;
import unnamed.DelegatingLogger;
import unnamed.DeviceCapability;
import unnamed.FeedbackOverlay;
import unnamed.HandControlResult;
import unnamed.LoadingOverlay;
import unnamed.LogUtil;
import unnamed.MediaItem;
import unnamed.MusicController;
import unnamed.ObservableCounter;
import unnamed.PauseDelegate;
import unnamed.PlaybackConfig;
import unnamed.PlaybackSyncCommand;
import unnamed.PositionCheckStatus;
import unnamed.PreCacheManager;
import unnamed.PrepareCallback;
import unnamed.PrepareStatus;
import unnamed.DataResultCallback;
import unnamed.SegmentResult;
import unnamed.ThreadUtils;
import unnamed.TrainingComponent;
import unnamed.TrainingState;
import unnamed.PowerStateManager;
import unnamed.UserInfoRepository;
import unnamed.UserSettingManager;
import unnamed.UserStateResult;
import unnamed.VirgoRepository;
import unnamed.WifiConnectionManager;

public class TrainingViewModel extends BaseTrainingViewModel {
    /**
     * Counts live instances: the constructor increments it and destroy decrements it, logging a
     * lifecycle error if any count above zero remains.
     */
    private static final AtomicInteger instanceCount = new AtomicInteger(0);
    /**
     * Set to -1 on enter. updateSegmentPair sets it to 0, or fires notifyChange when it is already
     * 0, so observers hear about every segment change even though the value stays 0.
     */
    public ObservableInt segmentIndex = new ObservableInt(-1);
    /**
     * Set in updateSubSection to whether the upcoming sub-section supports AI, about 3 seconds
     * before the current one ends in evaluation courses.
     */
    public final ObservableBoolean aiSupported = new ObservableBoolean();
    public final LearningViewModel learningViewModel;
    /**
     * Camera error 20 or 40 held back by the AI delegate while errors are not shown.
     * Integer.MAX_VALUE means none is pending; checkShowHistoryCameraError shows a pending code
     * once and resets it.
     */
    public int cameraErrorCode;
    /**
     * Created by doPrepareTogether for courses with an invitee, holding the record id, both users
     * and the AI controller.
     */
    public CourseRecordState togetherHelper;
    public ObservableInt tipChangeCounter = new ObservableInt(0); // notify tip changed
    /**
     * Created by prepare(). It receives prepare statuses from the prepare AI delegate and, on
     * onPrepared, schedules doCheckAfterPrepare.
     */
    public PrepareCallback prepareListener;
    /**
     * When false, notifyPlayProgressAsync and notifyPlayProgress send nothing, even for immediate
     * requests.
     */
    public boolean progressNotifyEnabled = true;
    /**
     * Handler for the sub-section under the play position. updateSubSection replaces it whenever
     * the position enters a different sub-section and sets it to null when the position is in
     * none.
     */
    protected SubSectionAiHandler subSectionAiHandler;
    private MusicController musicController;
    /**
     * elapsedRealtime of the last sync message; notifyPlayProgress uses it to send at most once
     * per tickInterval unless asked to send immediately.
     */
    private long lastNotifyPlayProgressTime;
    protected ActivityBarProV2.StateController activityBar;
    /**
     * Set in destroy. Many entry points return early once it is true, and the playback handler
     * drops its messages.
     */
    protected boolean released;
    /**
     * Main-looper handler that turns delayed person-detection decisions from onCheckPerson into a
     * pause or resume; destroy removes all its messages.
     */
    private final Handler playbackHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            AppLog.v("TrainingViewModel", "mAiPausePlayHandler - what: %d, isReleased: %s", msg.what, released);
            if (released) return;
            switch (msg.what) {
                // Pausing with fromUser false leaves userPaused untouched and records "NO_PERSON"
                // as the source, which isPausedByAi and onCheckPerson test later.
                case WHAT_PAUSE_COURSE_BY_AI:
                    pausePlay(false, "NO_PERSON");
                    break;

                case WHAT_RESUME_COURSE_BY_AI:
                    // A pause requested by the user is not undone by the AI resume.
                    if (!userPaused) {
                        applyPlayStatus(0, false, "WHAT_RESUME_COURSE_BY_AI");
                    }
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Set by appraise(). stopTrain treats an appraised session as finished whatever the play
     * position.
     */
    private boolean appraised;
    /**
     * Sub-section whose learning scene playExplain requested; setScene and onStartExitingFromScene
     * read it.
     */
    private CourseInfo.SubSection sceneSubSection;
    /**
     * Current volume fade on the player. Each new fade releases the previous one first, so fades
     * don't overlap.
     */
    private EffectAudioFadeInOut audioFadeEffect;
    /**
     * Set only by user-sourced status changes in this class: true for status 10, false for any
     * other status.
     */
    protected boolean userPaused;
    /**
     * Source label of the last status change that took effect; "NO_PERSON" here marks an AI pause.
     */
    private String lastPlayStatusFrom;
    /**
     * elapsedRealtime of the last player retry; retryPlayIfNeeded waits more than 2000 ms after
     * it.
     */
    protected long lastRetryTime;

    /**
     * Main AI delegate. doStartTrain adds it when AI is required, and it is removed when the mode
     * reaches 50.
     */
    protected final AiDelegate aiDelegate;

    /**
     * Delegate used during the prepare phase (mode 10). It is removed on onPrepared and again on
     * reaching mode 50.
     */
    private AiDelegate prepareAiDelegate;

    /**
     * Builds the player request for the course video. A positive videoStartOffset wraps the uri in
     * one media item that starts at the offset and plays only courseInfo.duration. For example,
     * offset 60000 with duration 600000 plays 60 s to 660 s of the source; otherwise the whole uri
     * plays.
     */
    private PlayController2.PrepareParams createPlayMedia() {
        Video video = courseInfo.video;
        Uri uri = video.getUri();
        String videoId = video.id;
        String contentId = courseInfo.contentId;
        String courseId = courseInfo.id;
        String courseName = courseInfo.name;
        String roomIdFromVideo = courseInfo.roomId;

        PlayController2.PrepareParams.Builder builder;
        if (courseInfo.videoStartOffset <= 0) {
            builder = new PlayController2.PrepareParams.Builder(uri);
        } else {
            List<MediaItem> mediaItemList = new ArrayList<>();
            mediaItemList.add(
                    new MediaItem(uri).resourceDuration(courseInfo.video.duration)
                            .startPosition(courseInfo.videoStartOffset)
                            .playDuration(courseInfo.duration)
            );
            builder = new PlayController2.PrepareParams.Builder(mediaItemList);
        }

        // room_id is added only when the course has a room id.
        if (!TextUtils.isEmpty(roomIdFromVideo)) {
            builder.putExtra("room_id", roomIdFromVideo);
        }

        // The first matching type wins in this order, so a course that is both live and a group
        // class reports "live". A course matching none reports "vod".
        String courseClassType;
        if (courseInfo.isLive()) {
            courseClassType = "live";
        } else if (courseInfo.isGroupClass()) {
            courseClassType = "group";
        } else if (courseInfo.isContinuous()) {
            courseClassType = "continuous";
        } else if (courseInfo.isInteraction()) {
            courseClassType = "interaction";
        } else if (courseInfo.isMagicGroupClass()) {
            courseClassType = "magic_group";
        } else if (courseInfo.isOfficialGroupClass()) {
            courseClassType = "official_group";
        } else if (courseInfo.isTogether()) {
            courseClassType = "together";
        } else {
            courseClassType = "vod";
        }
        // Repeat mode 0 plays the video once. Playback starts as soon as the video is ready, and
        // muting follows isMuted.
        return builder.setContentId(contentId)
                .setRepeatMode(0)
                .setPlayWhenReady(true)
                .setMute(isMuted())
                .setReportRebufferSlice(true)
                .setPreferredVideoSizes(PlayController2.defaultVideoSizes)
                .putExtra("content_id", contentId)
                .putExtra("course_id", courseId)
                .putExtra("video_id", videoId)
                .putExtra("course_name", courseName)
                .putExtra("ai_type", courseInfo.getType())
                .putExtra("content_type", courseInfo.getContentType())
                .putExtra("class_type", courseClassType)
                .putExtra("use_type", "watch_training")
                .build();
    }

    /**
     * Shows the accompany stage (mode 19) when the course lists accompany users, otherwise starts
     * the video straight away.
     */
    private void doAccompany() {
        if (released) return;
        AccompanyStatics accompanyStatics = courseInfo.accompanyStatics;
        if (accompanyStatics == null || CollectionUtils.isEmpty(accompanyStatics.accompanyUserList)) {
            doStartTrain("noAccompany");
            return;
        }
        // The ticker runs during this stage too, so onTick keeps sending sync messages while
        // waiting.
        trainingState.mode.set(19);
        trainingState.notifyChange();
        startTicker();
    }

    /**
     * Enters mode 16 for couple-dance preparation; pausing the page in this mode stops the
     * training.
     */
    private void doPrepareCoupleDance() {
        if (released) return;
        trainingState.mode.set(16);
        trainingState.notifyChange();
        startTicker();
    }

    /**
     * Skips forward to the next jump point; the current point is the last one whose start is at or
     * before the position. From the second-to-last point with an appraised appraise section, it
     * seeks to 5 s before that section's start, or does nothing within 5 s of it. From the last
     * point it seeks to 5 s before the course end, unless already within 5 s of that point's end.
     * Returns true when a seek happened.
     */
    @Override
    public boolean doNextJumpPoint() {
        if (!isPlayable()) return false;
        // While the learning overlay is shown, the step happens inside the overlay and the main
        // video stays where it is.
        if (learningViewModel.isVisible()) {
            learningViewModel.nextJumpPoint();
            return false;
        }
        long currentPosition = getCurrentPosition();
        List<CourseInfo.JumpPoint> jumpPoints = courseInfo.getJumpPoints();
        if (jumpPoints.isEmpty()) {
            AppLog.e("TrainingViewModel", "[nextJumpPoint] jumpPoints is empty");
            return false;
        }
        int size = jumpPoints.size();
        int index = -1;
        // Scans from the end so the first hit is the last point that has started. Before the first
        // point index stays -1, and index + 1 then targets point 0.
        for (int n = size - 1; n >= 0; n--) {
            if (currentPosition >= jumpPoints.get(n).start) {
                index = n;
                break;
            }
        }
        // Start appraise immediately
        long seekPosition = -1;
        boolean jumpToAppraise = false;
        // Example with 4 points: at index 2, with an appraised section starting at 300000 and the
        // position at 290000, the gap of 10000 exceeds 5000, so the seek target is 295000.
        if (index == size - 2) {
            CourseInfo.SubSection appraiseSection = courseInfo.getAppraiseSubSection();
            if (appraiseSection != null && appraiseSection.hasAppraised()) {
                long appraiseStart = appraiseSection.start;
                if (appraiseStart - currentPosition <= 5000) {
                    return false;
                }
                seekPosition = appraiseStart - 5000;
                jumpToAppraise = true;
            }
        }
        // jumpToJumpPoint clamps index -1 to 0, but the explicit seekPosition overrides that
        // point's start.
        if (jumpToAppraise) {
            index = -1;
        } else if (index == size - 1) { // last one
            long lastPointEnd = jumpPoints.get(index).end;
            if (lastPointEnd - currentPosition <= 5000) {
                return false;
            }
            // Targets 5 s before the course end, not the last point's end; for example, duration
            // 1800000 seeks to 1795000.
            seekPosition = courseInfo.duration - 5000;
        } else {
            index = index + 1;
        }

        if (index >= size) {
            stopTrain("nextJumpPoint", null);
            return false;
        }

        return jumpToJumpPoint(index, seekPosition, currentPosition);
    }

    /**
     * Steps back. It goes to the previous point when cutting, when the current sub-section may not
     * be restarted, or within 3 s of the current point's start; otherwise it restarts the current
     * point. Example with points at 0 and 60000: at 61000 it goes back to 0, and at 90000 it
     * restarts at 60000.
     */
    @Override
    protected boolean doJumpPoint(boolean isCut) {
        if (!isPlayable()) return false;
        if (learningViewModel.isVisible()) {
            learningViewModel.preJumpPoint();
            return false;
        }
        long currentPosition = getCurrentPosition();
        List<CourseInfo.JumpPoint> jumpPoints = courseInfo.getJumpPoints();
        if (jumpPoints.isEmpty()) {
            AppLog.e("TrainingViewModel", "[preJumpPoint] jumpPoints is empty");
            return false;
        }
        int index = -1;
        for (int n = jumpPoints.size() - 1; n >= 0; n--) {
            if (currentPosition >= jumpPoints.get(n).start) {
                index = n;
                break;
            }
        }

        // A position before the first point has nothing to step back to.
        if (index == -1) {
            AppLog.e("TrainingViewModel", "[preJumpPoint] currentJumpPointIndex is -1");
            return false;
        }

        // When the base check refuses restarting the current sub-section, the target always moves
        // to the previous point.
        boolean canSeekToNextSubSection = BaseTrainingViewModel.canRestartSubSectionAfterEnter(subSectionState.subSection);
        if (!canSeekToNextSubSection) {
            LogUtil.i("TrainingViewModel", "[preJumpPoint] current subSection has score, go to pre subSection");
        }
        CourseInfo.JumpPoint jumpPoint = jumpPoints.get(index);
        int targetIndex = index;
        if (isCut || !canSeekToNextSubSection || currentPosition - jumpPoint.start < 3000) {
            targetIndex = index - 1;
            // skip a previous point that starts at the same position
            if (targetIndex >= 0 && jumpPoints.get(targetIndex).start == jumpPoint.start) {
                targetIndex--;
            }
        }
        // A targetIndex of -1 (already at the first point) is clamped to 0 in jumpToJumpPoint.
        return jumpToJumpPoint(targetIndex, -1, currentPosition);
    }

    /**
     * Seeks to seekPosition, or to the start of the point at the clamped index when seekPosition
     * is -1 or less. It then fires a segment change if the seek crossed into another segment.
     * Returns false while the player reports no duration.
     */
    private boolean jumpToJumpPoint(int index, long seekPosition, long currentPosition) {
        if (player.getDuration() <= 0) return false;
        List<CourseInfo.JumpPoint> jumpPoints = courseInfo.getJumpPoints();
        if (jumpPoints.isEmpty()) {
            AppLog.e("TrainingViewModel", "[jumpToJumpPoint] jumpPoints is empty");
            return false;
        }
        int size = jumpPoints.size();
        if (index < 0) {
            index = 0;
        } else if (index >= size) {
            index = size - 1;
        }
        long jumpPointStart = jumpPoints.get(index).start;
        if (seekPosition <= -1) {
            seekPosition = jumpPointStart;
        }

        seekPlayer(seekPosition);

        // Both indices come from positions, before and after the seek, so a jump inside one
        // segment reports no change.
        int oldSegmentIndex = findSegmentIndex(currentPosition);
        int targetSegmentIndex = findSegmentIndex(seekPosition);
        if (targetSegmentIndex != oldSegmentIndex) {
            updateSegmentPair(oldSegmentIndex, targetSegmentIndex);
        }
        return true;
    }

    /**
     * Returns the first segment whose end (start + duration) lies after the position, or the last
     * index when the position is past every end. Example with ends at 60000 and 120000: 30000
     * gives 0, 90000 gives 1 and 200000 gives 1. The segment list must not be empty, since
     * get(size - 1) would throw.
     */
    protected int findSegmentIndex(long position) {
        int size = courseInfo.segments.size();
        for (int n = 0; n < size; n++) {
            CourseInfo.Segment segment = courseInfo.segments.get(n);
            if (position < segment.start + segment.duration) {
                return n;
            }
        }
        CourseInfo.Segment lastSegment = courseInfo.segments.get(size - 1);
        return position >= lastSegment.start + lastSegment.duration ? (size - 1) : 0;
    }

    /**
     * Builds the record state for a two-person session from the current user, the invitee and the
     * AI controller, then waits in mode 15.
     */
    private void doPrepareTogether() {
        if (released) return;
        togetherHelper = new CourseRecordState(courseInfo.recordId, UserInfoRepository.getInstance().getUserInfo(), courseInfo.inviteeUser, getAiController());
        togetherHelper.setCourseName(courseInfo.name);
        trainingState.mode.set(15);
        trainingState.notifyChange();
        startTicker();
    }

    /**
     * Enters mode 10 for an async PK room. Unlike prepare(), it creates no prepare callback and
     * adds no AI delegate.
     */
    private void doAsyncPK() {
        startTicker();
        trainingState.mode.set(10);
        trainingState.notifyChange();
    }

    /**
     * Runs 500 ms after preparation completes, as posted by the prepare callback, and either shows
     * the accompany stage or starts the video.
     */
    public void doCheckAfterPrepare() {
        if (released) return;
        if (courseInfo.needShowAccompany()) {
            doAccompany();
        } else {
            doStartTrain("onPrepared");
        }
    }

    /**
     * Copies the result fields from the handler's state into this model's sub-section state, then
     * notifies observers once after all four are set.
     */
    @Override
    public void showResult(final SubSectionAiHandler.SubSectionState subSectionState) {
        this.subSectionState.resultCount.set(subSectionState.resultCount.get());
        this.subSectionState.resultDetail = subSectionState.resultDetail;
        this.subSectionState.resultLevel.set(subSectionState.resultLevel.get());
        this.subSectionState.resultState.set(subSectionState.resultState.get());
        this.subSectionState.notifyChange();
    }

    /**
     * Shows a held-back camera error once the position is inside an appraise sub-section that is
     * not yet appraised, then clears the code so it is shown only once.
     */
    private void checkShowHistoryCameraError() {
        final CourseInfo.SubSection subSection = subSectionState.subSection;
        boolean needShowCameraError = cameraErrorCode != Integer.MAX_VALUE
                && subSection != null
                && subSection.isAppraise()
                && !subSection.hasAppraised();
        if (needShowCameraError) {
            aiController.showCameraError(cameraErrorCode);
            cameraErrorCode = Integer.MAX_VALUE;
        }
    }

    private AiDelegate getAiDelegate() {
        return aiDelegate;
    }

    /**
     * Shortcut for a user-sourced status change, which also updates userPaused.
     */
    private void setPlayStatus(int status, String from) {
        applyPlayStatus(status, true, from);
    }

    /**
     * Central play-status switch: 0 plays, 10 pauses and 30 marks a playback error or lost
     * network. fromUser decides whether userPaused is updated, so AI, network and lifecycle
     * sources can't cancel a user pause. While the learning overlay is visible, play and pause go
     * to the overlay instead of the player, except for the "SCENE_ENTERED" source.
     */
    protected void applyPlayStatus(final int status, boolean fromUser, final String from) {
        LogUtil.i("TrainingViewModel", "[setPlayStatus] from: %s, status: %s, fromUser: %s, playWhenReady: %s, userPaused: %s, mode: %s",
                from, TrainingState.getPlayStatusName(status), fromUser,
                player.getPlayWhenReady(), userPaused, trainingState.mode.get());
        // A play request outside modes 0 and 20 is dropped; non-play statuses still pass.
        if (trainingState.mode.get() != 20 && trainingState.mode.get() != 0 && status == 0) {
            LogUtil.e("TrainingViewModel", "[setPlayStatus] ignore!!!");
            return;
        }
        final int lastStatus = trainingState.playStatus.get();
        // A system call that repeats the current status keeps the earlier source label, so an AI
        // pause stays marked as "NO_PERSON".
        if (fromUser) {
            userPaused = status == 10;
            lastPlayStatusFrom = from;
        } else if (lastStatus != status) {
            lastPlayStatusFrom = from;
        }
        // "SCENE_ENTERED" is sent by the overlay once its entry completes, to pause the main
        // player, so it bypasses the overlay branch.
        if (learningViewModel.isVisible() && !"SCENE_ENTERED".equals(from)) {
            if (status == 0) {
                if (!learningViewModel.isPlaying() && !isPlaying()) {
                    lastPlayStatusFrom = from;
                }
                learningViewModel.play();
            } else {
                if (learningViewModel.isPlaying()) {
                    lastPlayStatusFrom = from;
                }
                // A non-play status from "SCENE_START" leaves the overlay running and does not
                // touch the player either.
                if (!"SCENE_START".equals(from)) {
                    learningViewModel.pause();
                }
            }
        } else {
            // playStatus is stored only on this branch; changes routed to the overlay leave it as
            // it was.
            trainingState.playStatus.set(status);
            if (status != 0) {
                player.setPlayWhenReady(false);
            } else {
                // With no playback error, play resumes unless the user paused.
                if (player.getPlaybackError() == null) {
                    player.setPlayWhenReady(!userPaused);
                } else {
                    // After a playback error, a retry happens only when the user hasn't paused and
                    // the player isn't already set to play; the retry time then gates
                    // retryPlayIfNeeded.
                    if (userPaused || player.getPlayWhenReady()) {
                        AppLog.w("TrainingViewModel", "[setPlayStatus] PlaybackError but do nothing");
                    } else {
                        lastRetryTime = SystemClock.elapsedRealtime();
                        player.retry();
                        player.setPlayWhenReady(true);
                    }
                }
            }
        }
        // autoResume, set by onCheckPerson while an AI resume is pending, is cleared once playback
        // is requested or the user has paused.
        if (trainingState.autoResume) {
            if (player.getPlayWhenReady() || userPaused) {
                trainingState.autoResume = false;
            }
        }

        // Position checking is paused for every status other than 0.
        PositionCheckStatus.INSTANCE.setPause(status != 0);
    }

    /**
     * Shows the learning overlay for the scene sub-section, or closes it when learnConfig is null.
     * The sub-section handler is stopped while the overlay is up and restarted in
     * onExitedFromScene. sceneSubSection must be set first, which playExplain does before calling
     * here.
     */
    protected void setScene(LearnConfig learnConfig, String from) {
        AppLog.i("TrainingViewModel", "[setScene] data: %s, from: %s", learnConfig, from);
        if (learnConfig == null) {
            learningViewModel.finish();
            return;
        }
        if (subSectionAiHandler != null) {
            subSectionAiHandler.stop();
        }

        FeedbackOverlay.INSTANCE.hide("setScene");
        learningViewModel.show(learnConfig, sceneSubSection.subSectionMovement);
    }

    /**
     * Stops the training once the position reaches the course duration and marks the stop as
     * automatic in the stats. Both the position and the player duration must be positive, so a
     * player that has not loaded yet doesn't end the session.
     */
    private boolean stopAutomaticallyIfNeeded(long playPosition) {
        long playerDuration = player.getDuration();
        long courseDuration = getCourseDuration();
        if (playPosition > 0 && playerDuration > 0 && playPosition >= courseDuration) {
            final String from = "stopAutomaticallyIfNeeded";
            trainingStats.autoFinished = true;
            stopTrain(from, null);
            return true;
        }
        return false;
    }

    /**
     * Maps the mode to a state name for sync. Anything below 20 is "paused", 30 and 40 are the
     * reporting states, and 50 is completed or canceled. In mode 20 the overlay's state name is
     * used while it is visible.
     */
    public String getTrainState() {
        if (trainingState.mode.get() < 20) {
            return "paused";
        } else if (trainingState.mode.get() == 30) {
            return "reporting";
        } else if (trainingState.mode.get() == 40) {
            return "report_failed";
        } else if (trainingState.mode.get() == 50) {
            return isTrainingCanceled() ? "training_canceled" : "training_completed";
        } else {
            return learningViewModel.isVisible() ? learningViewModel.getStateName() : getPlayStateName();
        }
    }

    /**
     * Onboarding courses are never reported as canceled; otherwise a session counts as canceled
     * when its stop report would be ignored.
     */
    private boolean isTrainingCanceled() {
        if (courseInfo.isOnBoarding()) {
            return false;
        }
        return needIgnoreTrainingStopReport();
    }

    /**
     * Called each tick with the play position, and on stop with Integer.MAX_VALUE to leave every
     * sub-section. Inside the current handler's sub-section it only keeps the handler going and,
     * in evaluation courses, updates aiSupported about 3 s ahead. Otherwise it finds the
     * sub-section at the position, takes the old handler's report data and stops it, starts a
     * handler for the new one, and calls onSubSectionChanged when the id changed.
     */
    protected void updateSubSection(long position) {
        if (subSectionAiHandler != null
                && containsPosition(subSectionAiHandler.getSubSection(), position)) {
            CourseInfo.SubSection currentSection = subSectionAiHandler.getSubSection();
            long currentSubSectionEnd = currentSection.start + currentSection.duration;
            // Whole-second arithmetic: with an end of 60000 this matches positions 57000 to 57999,
            // since 60 - 57 = 3.
            if (courseInfo.evaluation && currentSubSectionEnd / 1000 - position / 1000 == 3) {
                // Looks 3.5 s ahead, which lands past the current end (60500 for a position of
                // 57000 and an end of 60000), in whatever comes next.
                CourseInfo.SubSection nextSection = findSubSectionAt(position + 3500);
                if (nextSection != null
                        && !TextUtils.equals(nextSection.id, currentSection.id)
                        && !currentSection.isSupportAi()) {
                    // ObservableBoolean.set fires no callback when the value is unchanged, so
                    // notifyChange is sent explicitly in that case and observers hear about it
                    // either way.
                    boolean doNotify = aiSupported.get() == nextSection.isSupportAi();
                    aiSupported.set(nextSection.isSupportAi());
                    if (doNotify) {
                        aiSupported.notifyChange();
                    }
                }
            }
            subSectionAiHandler.trainingOnGoing();
            return;
        }
        // data stays null unless a handler was stopped, and onSubSectionChanged skips reporting
        // when it is null.
        Map<String, Object> data = null;
        final CourseInfo.SubSection oldSection = subSectionState.subSection;
        final String oldSectionId = oldSection == null ? null : oldSection.id;
        CourseInfo.SubSection currentSection = findSubSectionAt(position);
        currentSubSection.set(currentSection);
        // When the position is in no sub-section, the handler is torn down and the state cleared,
        // so a later sub-section starts fresh.
        if (currentSection == null) {
            if (subSectionAiHandler != null) {
                data = subSectionState.getReportData();
                subSectionAiHandler.stop();
                subSectionAiHandler = null;
                subSectionState.subSection = null;
                subSectionState.previousCount = -1;
                subSectionState.reset();
                subSectionState.notifyChange();
            }
        } else if (subSectionAiHandler == null || !TextUtils.equals(subSectionAiHandler.getSubSection().id, currentSection.id)) {
            if (subSectionAiHandler != null) {
                data = subSectionState.getReportData();
                subSectionAiHandler.stop();
            }
            subSectionState.subSection = currentSection;
            // Index of the sub-section within its parent segment; it is sent as childSegmentIndex
            // in the sync data.
            subSectionState.previousCount = courseInfo.segments.get(currentSection.parentSegmentIndex).getSubSections().indexOf(currentSection);
            // The anonymous subclass routes person counts to this model's onCheckPerson, the same
            // path the AI delegate uses.
            subSectionAiHandler = new SubSectionAiHandler(currentSection, player, aiController, this, subSectionState, courseInfo.course, videoBuffering) {
                @Override
                public void onCheckPerson(int personCount) {
                    TrainingViewModel.this.onCheckPerson(personCount);
                }
            };
            subSectionAiHandler.start();
        }
        if (subSectionAiHandler != null) subSectionAiHandler.trainingOnGoing();
        // Ids are compared rather than objects; the callback fires on entering, leaving or
        // switching sub-sections, and not on ticks within one.
        if (!TextUtils.equals(oldSectionId, subSectionState.subSection == null ? null : subSectionState.subSection.id)) {
            onSubSectionChanged(oldSection, subSectionState.subSection, data);
        }
    }

    /**
     * AI is needed when a controller exists and the course is not onboarding. On top of that, one
     * of these must hold: the course enables AI, playback control is on, the pushPoseData setting
     * is set, or there is an invitee.
     */
    protected boolean isAiRequired() {
        if (aiController == null) return false;
        if (courseInfo.isOnBoarding()) return false;
        return courseInfo.isAiEnable()
                || PlaybackConfig.isPlaybackControlEnable()
                || UserSettingManager.INSTANCE.getBoolean("pushPoseData")
                || courseInfo.hasInvitee();
    }

    public boolean isReleased() {
        return released;
    }

    public SubSectionAiHandler getSubSectionAiHandler() {
        return subSectionAiHandler;
    }

    /**
     * Runs notifyPlayProgress as a background task, so building and sending the JSON doesn't hold
     * up the tick.
     */
    protected void notifyPlayProgressAsync(boolean immediately) {
        if (!progressNotifyEnabled) return;
        AsyncTaskUtils.executeRunnableAsync(()->{
            notifyPlayProgress(immediately);
        });
    }

    /**
     * Sends a sync_playback_control message built from generateSyncData on the active connection
     * and stores it as the course's last progress. A non-immediate call sends only outside mode 50
     * and at least tickInterval after the last send; an immediate one skips both checks. Either
     * way it needs a connection and notification enabled.
     */
    protected void notifyPlayProgress(boolean immediately) {
        AppLog.d("TrainingViewModel", "[begin notifyPlayProgress]");
        // throttled to one sync per tick interval unless immediate
        if ((immediately || trainingState.mode.get() != 50
                && SystemClock.elapsedRealtime() - lastNotifyPlayProgressTime >= tickInterval)
                && networkState != null && progressNotifyEnabled) {
            lastNotifyPlayProgressTime = SystemClock.elapsedRealtime();
            BaseRes baseResponse = new BaseRes("SUCC");
            baseResponse.ac = "sync_playback_control";
            Map<String, Object> params = generateSyncData();
            baseResponse.content = new Gson().toJson(params);
            PlaybackSyncCommand.setLastPlaybackProgress(networkState.getId(), courseInfo.id, baseResponse);
            networkState.sendMessage(baseResponse);
            AppLog.d("TrainingViewModel", "[notifyPlayProgress] " + params);
        }
    }

    /**
     * Builds the sync map from the course params, state name, tips and progress. The pause-by-AI
     * tip is overwritten by the preparation tips in modes 10, 15 and 16. Progress fields are left
     * out in mode 50. While the sub-section loops (loopCount > 0), progress is reported as its
     * end. Example: sub-section 30000 + 20000 in a segment starting at 10000 gives progress 50000
     * and segment progress 40000.
     */
    public Map<String, Object> generateSyncData() {
        Map<String, Object> params = new HashMap<>();
        putCourseParams(params);
        params.put("courseType", courseInfo.getType());
        params.put("duration", courseInfo.duration);
        params.put("state", getTrainState());
        if (trainingState.playStatus.get() == 10 && isPausedByAi()) {
            params.put("tips", AppContext.getContext().getString(R.string.pause_by_ai));
        }
        params.put("preparing", trainingState.mode.get() == 10
                || trainingState.mode.get() == 15
                || trainingState.mode.get() == 16);
        if (trainingState.mode.get() == 10) {
            if (courseInfo.isAsyncPK()) {
                params.put("tips", AppContext.getContext().getString(R.string.training_sync_pk_preparing_tip));
            } else {
                params.put("tips", AppContext.getContext().getString(R.string.training_preparing_tip));
            }
        } else if (trainingState.mode.get() == 15) {
            params.put("tips", AppContext.getContext().getString(R.string.please_stand_together));
        } else if (trainingState.mode.get() == 16) {
            params.put("tips", AppContext.getContext().getString(R.string.please_stand_together));
        }
        if (trainingState.mode.get() != 50) {
            long progress = trainingState.realProgress.get();
            long segmentProgress = trainingState.segmentProgress;
            if (trainingState.segment != null && subSectionState.subSection != null) {
                if (subSectionState.loopCount > 0) {
                    progress = subSectionState.subSection.start + subSectionState.subSection.duration;
                    segmentProgress = progress - trainingState.segment.start;
                }
                if ((learningViewModel.isEnable() && subSectionState.subSection.hasLearn()) || learningViewModel.isVisible()) {
                    params.put("learn", learningViewModel.getDataForSync());
                }
            }
            params.put("progress", progress);
            // Indices and segment progress are clamped to at least 0 because segmentIndex is -1
            // before the first segment starts.
            params.put("segmentIndex", Math.max(0, trainingState.segmentIndex.get()));
            params.put("segmentProgress", Math.max(0L, segmentProgress));
            params.put("realProgress", trainingState.realProgress.get());
            params.put("realSegmentProgress", Math.max(0L, trainingState.segmentProgress));
        }
        params.put("complete", trainingStats.isCompleted());
        params.put("childSegmentIndex", subSectionState.previousCount);
        params.put("hasReachedLowestTime", isReachedLowestTrainingCompletedStandard());
        if (courseInfo.hasInvitee()) {
            params.put("inviteId", courseInfo.inviteeUser.accountId);
        }
        params.put("isSupportFocusStatus", courseInfo.isSupportFocusStatus);
        params.put("focusStatus", courseInfo.focusStatus);
        params.put("aiVoiceStatus", courseInfo.aiVoiceStatus);
        params.put("isShowAiVoice", courseInfo.isShowAiVoice);
        params.put("roomType", getRoomType());
        if (!TextUtils.isEmpty(courseInfo.measureId)) {
            params.put("measureId", courseInfo.measureId);
        }
        return params;
    }

    /**
     * Decides whether enough training was done. Health-measure courses need effective play of at
     * least 95% of the duration. Other courses pass with any of: 300000 ms of effective play, 60%
     * of the duration, 60% of the components' combined max score in totalInterval, or 60% of the
     * counted targets. Example: a 1200000 ms course passes at 720000 ms of effective play.
     */
    private boolean isReachedLowestTrainingCompletedStandard() {
        if (isWechatUser()) return true;
        long trainingEffectiveTime = trainingStats.getEffectivePlayTime();

        if (isHealthMeasure()) {
            return trainingEffectiveTime >= courseInfo.duration * 0.95;
        }

        if (trainingEffectiveTime >= 300000) return true;
        if (trainingEffectiveTime >= courseInfo.duration * 0.6F) return true;

        int totalInterval = 0;
        for (TrainingComponent component : releasables) {
            totalInterval += component.getMaxScore();
        }
        if (totalInterval > 0 && trainingStats.totalInterval.get() >= totalInterval * 0.6) return true;

        int totalValue = 0;
        int completedValue = 0;
        for (CourseInfo.SubSection section : courseInfo.getSubSections()) {
            // Sub-sections that are neither counted nor timed, that play a replacement, or that
            // have no positive preValue are left out of the targets.
            if (!section.isCountOrTimeType() || section.needPlayReplacement() || section.preValue <= 0) {
                continue;
            }
            // A counted sub-section adds its preValue as the target and its count as done. A timed
            // one adds 1 and counts as done once its count reaches 1000.
            if (section.isCountType()) {
                totalValue += section.preValue;
                completedValue += section.getSubSectionStats().count.get();
            } else {
                totalValue++;
                completedValue += section.getSubSectionStats().count.get() >= 1000 ? 1 : 0;
            }
        }
        // With no targets, this last test fails rather than passes.
        if (totalValue <= 0) return false;
        return completedValue >= totalValue * 0.6F;
    }

    /**
     * Pause from a given source; fromUser decides whether userPaused is set.
     */
    public void pausePlay(boolean fromUser, String from) {
        applyPlayStatus(10, fromUser, from);
    }

    /**
     * Starts the video. It starts every component, binds the activity bar, prepares the player
     * with createPlayMedia, enters mode 20 and plays; the mode must be set before play(), which
     * ignores other modes. The AI delegate is added last, and only when AI is required.
     */
    public void doStartTrain(String from) {
        if (released) {
            LogUtil.e("TrainingViewModel", "[doStartTrain] released, ignore from: " + from);
            return;
        }
        AppLog.d("TrainingViewModel", "[doStartTrain] from: %s", from);
        for (TrainingComponent component : releasables) {
            component.start();
        }
        if (activityBar != null) {
            activityBar.bind(this, aiController);
        }
        stoppable.set(true);
        Uri uri = courseInfo.video.getUri();
        String contentId = courseInfo.contentId;
        String courseId = courseInfo.id;
        String courseName = courseInfo.name;
        DelegatingLogger.log("TrainingViewModel", String.format(Locale.ENGLISH, "prepareMedia name: %s, course_id: %s, content_id: %s, uri: %s", courseName, courseId, contentId, uri), null);
        // Pre-cache downloads are paused while the course video loads.
        PreCacheManager.getInstance().pauseDownloadAllPreCache();
        player.prepare(createPlayMedia());
        trainingState.mode.set(20);
        play("doStartTrain-" + from);
        trainingState.notifyChange();
        trainingStats.dataSource.reset();
        if (isAiRequired()) {
            aiController.addAiDelegate(getAiDelegate());
        }
    }

    /**
     * Registers the instance and builds the AI delegate and the learning overlay model, both of
     * which forward events back here. It also sets the 1000 ms tick interval and adds a Wi-Fi
     * listener, which destroy removes.
     */
    public TrainingViewModel() {
        super("TrainingViewModel", ConnectionManager.getInstance().getActiveConnection());
        instanceCount.addAndGet(1);

        // Main delegate: asks for pose-show detection, supplies body data from the user profile,
        // and routes person counts, activity scores and hand-control results to this model.
        aiDelegate = new AiDelegate() {
            @Override
            public PoseWrapper.FitnessType getFitnessType() {
                return PoseWrapper.FitnessType.POSE_SHOW;
            }

            @Override
            public PoseWrapper.FitnessType getSecondaryFitnessType() {
                return TrainingViewModel.this.getSecondFitnessType();
            }

            @Override
            public BodyInfo getUserInfo() {
                UserInfo userInfo = UserInfoRepository.getInstance().getUserInfo();
                return new BodyInfo(userInfo.height, userInfo.weight, userInfo.getAge());
            }

            @Override
            public boolean needShowCameraError(int error, boolean ignoreAppraise) {
                // In playback-control mode camera errors are always shown. Errors 20 and 40 are
                // shown when this course shows errors or ignoreAppraise is set; otherwise the code
                // is stored and false is returned. Other errors follow isShowCameraError alone.
                if (PlaybackConfig.isPlaybackControlEnable()) return true;
                if (error == 20 || error == 40) {
                    if (TrainingViewModel.this.isShowCameraError() || ignoreAppraise) return true;
                    // remembered and shown later by checkShowHistoryCameraError
                    AppLog.v("TrainingViewModel", "needShowCameraError set errorCode: " + error);
                    cameraErrorCode = error;
                    return false;
                }
                return TrainingViewModel.this.isShowCameraError();
            }

            @Override
            public String getGroup() {
                return "com/sysato/training";
            }

            @Override
            public String getName() {
                return "TrainingViewModel";
            }

            @Override
            public void onCheckPerson(int personCount) {
                TrainingViewModel.this.onCheckPerson(personCount);
            }

            @Override
            public void onCheckUserState(UserStateResult result) {
                TrainingViewModel.this.updateMotionPower(result.activityScore);
            }

            @Override
            public void onHandControlResult(HandControlResult result) {
                TrainingViewModel.this.onHandControlResult(result);
            }
        };

        // Overlay model whose hooks handle the audio cross-fade. Entering fades the music and the
        // video to silence over 2 s, and the video pauses when entry is complete. Exiting restores
        // the position and the sound.
        learningViewModel = new LearningViewModel() {
            @Override
            public String getTimeOverview() {
                return TrainingViewModel.this.getTimeOverview();
            }

            @Override
            public void onEnterStarted() {
                super.onEnterStarted();
                TrainingViewModel.this.musicController.fadeToVolume(0.0F, 2000L);
                if (audioFadeEffect != null) audioFadeEffect.release();
                audioFadeEffect = new EffectAudioFadeInOut(TrainingViewModel.this.player)
                        .fadeTo(1.0F, 0.0F, 2000L);
            }

            @Override
            public void onEntered() {
                super.onEntered();
                if (audioFadeEffect != null) audioFadeEffect.release();
            }

            @Override
            public void onEnteringProgressChanged(float progress) {
                super.onEnteringProgressChanged(progress);
                // Only the final value 1 pauses the video. The pause is user-sourced, so the video
                // stays paused until played again.
                if (progress == 1f) {
                    TrainingViewModel.this.pausePlay(true, "SCENE_ENTERED");
                }
            }

            @Override
            public void onExitStarted() {
                super.onExitStarted();
                TrainingViewModel.this.onStartExitingFromScene();
            }

            @Override
            public void onExited(boolean isPlayTrain) {
                super.onExited(isPlayTrain);
                TrainingViewModel.this.onExitedFromScene(isPlayTrain);
            }
        };

        ClientSession ns = networkState;
        if (ns != null) {
            ns.isWanLink();
        }

        // Also the throttle interval for sync messages in notifyPlayProgress.
        tickInterval = 1000L;
        WifiConnectionManager.getInstance().addListener(this);
    }

    /**
     * Runs when the overlay has closed, and only in mode 20. When training resumes, it plays the
     * video and fades the video and music up from 0 to 1 over 2 s. Otherwise both volumes are
     * restored at once (0 ms) and the video stays paused. The sub-section handler that setScene
     * stopped is started again.
     */
    private void onExitedFromScene(boolean isPlayTrainingWhenExitLearn) {
        if (trainingState.mode.get() != 20) {
            LogUtil.e("TrainingViewModel", "[onExitedFromScene] not train");
            return;
        }
        LogUtil.i("TrainingViewModel", "[onExitedFromScene] playTrainWhenExit: " + isPlayTrainingWhenExitLearn);
        if (audioFadeEffect != null) audioFadeEffect.release();

        if (isPlayTrainingWhenExitLearn) {
            play("sceneEnd");
            audioFadeEffect = new EffectAudioFadeInOut(player)
                    .fadeTo(0.0F, 1.0F, 2000L);
            musicController.setVolume(0.0F, "onExitedFromScene");
            musicController.fadeToVolume(1.0F, 2000L);
        } else {
            audioFadeEffect = new EffectAudioFadeInOut(player)
                    .fadeTo(0.0F, 1.0F, 0L);
            musicController.fadeToVolume(1.0F, 0L);
        }
        if (subSectionAiHandler != null) {
            subSectionAiHandler.start();
        }
    }

    /**
     * As the overlay starts closing, seeks to the start of the scene's sub-section, or to the
     * start of the current sub-section when its id matches.
     */
    private void onStartExitingFromScene() {
        if (sceneSubSection == null) return;
        if (subSectionState.subSection == null || !TextUtils.equals(sceneSubSection.id, subSectionState.subSection.id)) {
            setProgress(sceneSubSection.start);
            return;
        }
        setProgress(subSectionState.subSection.start);
    }

    /**
     * Also passes the controller to the boxing model, when one exists, and to the overlay model.
     */
    public void setAiController(AiController aiController) {
        if (boxingModel != null) {
            boxingModel.setMAiController(aiController);
        }
        this.aiController = aiController;
        learningViewModel.setAiController(aiController);
    }

    /**
     * Adds a heart-rate module to the exit list when training starts.
     */
    @Override
    protected void onTrainStart() {
        exitables.add(new HeartRateModule(this, null));
    }

    /**
     * After the base start succeeds, it records the start and creates the boxing model once for
     * boxing courses. It then clears earlier sub-section state, releases the player and picks the
     * first stage in this order: AI preparation, together preparation (both need AI and a usable
     * device), accompany, async PK (needs a room model), couple-dance preparation, or the video at
     * once. Returns false only when the base start refuses.
     */
    @Override
    public boolean startTrain(String newRecordId) {
        if (!super.startTrain(newRecordId)) {
            return false;
        }
        trainingStats.markStart();
        courseInfo.recordId = newRecordId;
        trainingReporter.onStartTrain(trainingStats);
        if (boxingModel == null && courseInfo.isBoxingCourse()) {
            boxingModel = new BoxingViewModel(courseInfo, trainingStats, trainingDuration, subSectionPair, videoBuffering);
            boxingModel.setMAiController(aiController);
            boxingModel.start(boxingModel.getAiConfigStr());
        }
        boolean isAiRequired = isAiRequired();
        resetTrainingState();
        // The player is released here and prepared again with createPlayMedia in doStartTrain.
        player.release();
        if (courseInfo.needPrepare() && isAiRequired && DeviceCapability.isUsable()) {
            prepare();
        } else if (courseInfo.hasInvitee() && isAiRequired && DeviceCapability.isUsable()) {
            doPrepareTogether();
        } else if (courseInfo.needShowAccompany()) {
            doAccompany();
        } else if (courseInfo.isAsyncPK() && roomModel != null) {
            doAsyncPK();
        } else if (courseInfo.isCoupleDance()) {
            doPrepareCoupleDance();
        } else {
            doStartTrain("startTrain");
        }
        trackContentBegin();
        return true;
    }

    public AiController getAiController() {
        return aiController;
    }

    /**
     * Clears what an earlier run left in the sub-section state, so a new start begins with no
     * sub-section and no segment.
     */
    private void resetTrainingState() {
        subSectionState.subSection = null;
        subSectionState.reset();
        trainingState.segmentIndex.set(-1);
    }

    /**
     * Enters mode 10. It creates the prepare callback, registers a PREPARE-type AI delegate whose
     * statuses go to that callback, and starts the ticker. On onPrepared the delegate is removed
     * and doCheckAfterPrepare runs 500 ms later on the UI thread.
     */
    private void prepare() {
        trainingState.mode.set(10);
        trainingState.notifyChange();
        prepareListener = new PrepareCallback() {
            @Override
            public void onTip(String text) {
                ThreadUtils.runOnUiThread(()->{
                    tipChangeCounter.notifyChange();
                });
            }

            @Override
            public void onPrepared() {
                TrainingViewModel.this.aiController.removeAiDelegate(prepareAiDelegate);
                ThreadUtils.runOnUiThread(()->{
                    tipChangeCounter.notifyChange();
                });
                ThreadUtils.postToUiThreadDelayed(()->{
                    doCheckAfterPrepare();
                }, 500L);
            }
        };
        prepareListener.start();
        prepareAiDelegate = new AiDelegate() {
            @Override
            public PoseWrapper.FitnessType getFitnessType() {
                return PoseWrapper.FitnessType.PREPARE;
            }

            @Override
            public void onPrepare(PrepareStatus prepareStatus) {
                prepareListener.onPrepareStatus(prepareStatus);
            }

            @Override
            public String getName() {
                return "TrainingViewModel_prepare";
            }
        };
        aiController.addAiDelegate(prepareAiDelegate);
        startTicker();
    }

    /**
     * Feeds setMute when the play request is built; false here.
     */
    protected boolean isMuted() {
        return false;
    }

    public boolean isHealthMeasure() {
        return courseInfo.isHealthMeasure();
    }

    /**
     * Reads the player position and also writes it into trainingDuration, so every caller updates
     * that observable.
     */
    @Override
    public long getCurrentPosition() {
        long position = player.getCurrentPosition();
        trainingDuration.set(position);
        return position;
    }

    /**
     * Pause requests go to the overlay while it is visible.
     */
    @Override
    public PauseDelegate getPauseDelegate() {
        return learningViewModel.isVisible() ? learningViewModel : this;
    }

    /**
     * Retries playback when the status is 30, the network is reachable again and more than 2 s
     * have passed since the last retry. It is checked on each tick in mode 20.
     */
    protected void retryPlayIfNeeded() {
        if (trainingState.playStatus.get() == 30
                && WifiConnectionManager.getInstance().isReachable()
                && SystemClock.elapsedRealtime() - lastRetryTime > 2000) {
            AppLog.d("TrainingViewModel", "[retryPlayIfNeeded]");
            applyPlayStatus(0, false, "retryPlayIfNeeded");
        }
    }

    /**
     * Message codes for playbackHandler, sent by onCheckPerson.
     */
    protected static final int WHAT_PAUSE_COURSE_BY_AI = 1;
    protected static final int WHAT_RESUME_COURSE_BY_AI = 2;

    /**
     * An AI pause means paused (status 10) with "NO_PERSON" as the last source; a later pause from
     * any other source clears this.
     */
    @Override
    public boolean isPausedByAi() {
        return trainingState.playStatus.get() == 10 && "NO_PERSON".equals(lastPlayStatusFrom);
    }

    /**
     * Debounces person detection when playback control is allowed. While playing, an empty frame
     * schedules a pause after the configured delay and seeing a person again cancels it. While
     * paused in mode 20 after an AI pause with no user pause, a returning person sets autoResume
     * and schedules a resume; an empty frame cancels a pending resume.
     */
    @Override
    protected void onCheckPerson(int personCount) {
        super.onCheckPerson(personCount);
        if (!canControlPlayback()) return;
        LogUtil.intervalD("TrainingViewModel", "onCheckPerson", "personCount: " + personCount, 3000L);
        boolean hasPerson = personCount > 0;
        if (isPlaying()) {
            if (hasPerson) {
                playbackHandler.removeMessages(WHAT_PAUSE_COURSE_BY_AI);
            } else if (!playbackHandler.hasMessages(WHAT_PAUSE_COURSE_BY_AI)) {
                playbackHandler.sendEmptyMessageDelayed(WHAT_PAUSE_COURSE_BY_AI, PlaybackConfig.playbackPauseDelayInMillis());
            }
        } else if (trainingState.mode.get() == 20) {
            if (hasPerson) {
                playbackHandler.removeMessages(WHAT_PAUSE_COURSE_BY_AI);
            } else {
                trainingState.autoResume = false;
                playbackHandler.removeMessages(WHAT_RESUME_COURSE_BY_AI);
            }
            if (hasPerson && !userPaused && "NO_PERSON".equals(lastPlayStatusFrom)) {
                trainingState.autoResume = true;
                if (!playbackHandler.hasMessages(WHAT_RESUME_COURSE_BY_AI)) {
                    playbackHandler.sendEmptyMessageDelayed(WHAT_RESUME_COURSE_BY_AI, PlaybackConfig.playbackResumeDelayInMillis());
                }
            }
        }
    }

    @Override
    public void onCheckUserState(UserStateResult result) {
        updateMotionPower(result.activityScore);
    }

    /**
     * Resets per-course state for a new course: no pending camera error, a new enter time,
     * appraise flag cleared, segment index -1 and fresh stats. A new music controller is bound to
     * the mode, play status and progress observables and starts with the first segment's music.
     * The score callback copies sub-section score fields into the stats and reports each change.
     * The activity bar is cleared and must be set again through setActivityBarProViewModel.
     */
    public void onEnterTrain(CourseInfo courseInfo) {
        LogUtil.i("TrainingViewModel", "[onEnterTrain] id: %s, name: %s", courseInfo.id, courseInfo.name);
        cameraErrorCode = Integer.MAX_VALUE;
        enterTime = SystemClock.elapsedRealtime();
        appraised = false;
        this.courseInfo = courseInfo;
        learningViewModel.setEnable(courseInfo.hasLearn());
        segmentIndex.set(-1);
        encouragementChecker = new ObservableCounter();
        personalBest.set(0.0F);
        trainingStats = new TrainingStats(this.courseInfo);
        trainingReporter.onEnterTrain(trainingStats);
        musicController = new MusicController();
        musicController.setPlayerRepeatIfNeeded(false);
        musicController.setMusics(courseInfo.getSectionMusics(0), false);
        musicController.setPlayState(trainingState.mode, trainingState.playStatus, trainingState.realProgress);
        subSectionState.score.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                trainingStats.progress = subSectionState.scoreDelta;
                trainingStats.duration.set(subSectionState.multiHitCount.get());
                trainingStats.score = subSectionState.scoreMultiplier;
                trainingStats.count.set(subSectionState.score.get());
                trainingReporter.onScoreChange(trainingStats);
            }
        });
        activityBar = null;
    }

    @Override
    public boolean isPlaying() {
        String playStateName = getPlayStateName();
        return 20 == trainingState.mode.get()
                && !"stopped".equals(playStateName)
                && !"paused".equals(playStateName);
    }

    public CourseInfo.SubSection getSceneSubSection() {
        return sceneSubSection;
    }

    /**
     * On page pause, mode 0 pauses as the user and mode 20 pauses the overlay or the video.
     * Preparation modes 10, 15, 16 and 19 stop the training outright, and other modes are left
     * alone.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (released) return;
        switch (trainingState.mode.get()) {
            case 0:
                setPlayStatus(10, "onPause");
                break;

            case 20:
                if (learningViewModel != null && learningViewModel.isVisible()) {
                    learningViewModel.onPause();
                } else {
                    pausePlay("onPause");
                }
                break;

            case 15:
                stopTrain("togetherPrepareOnPause", null);
                break;

            case 16:
                stopTrain("coupleDancePrepareOnPause", null);
                break;

            case 10:
                stopTrain("prepareOnPause", null);
                break;

            case 19:
                stopTrain("accompanyOnPause", null);
                break;

            default:
                break;
        }
    }

    /**
     * On page resume, mode 20 plays again only if the user hadn't paused; fromUser false keeps
     * userPaused unchanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (released) return;
        if (trainingState.mode.get() == 0) {
            setPlayStatus(0, "onResume");
        } else if (trainingState.mode.get() == 20) {
            int status = userPaused ? 10 : 0;
            applyPlayStatus(status, false, "onResume");
        }
    }

    /**
     * Handles a move between segments; -1 means no previous segment and Integer.MAX_VALUE means
     * leaving the last one on stop. The old segment's result is closed and reported, with
     * health-measure values filled in by segment type. The new segment's result is created if
     * needed, its timing restarted, and its music list loaded.
     */
    @Override
    protected void updateSegmentPair(int oldSegmentIndex, int targetSegmentIndex) {
        AppLog.d("TrainingViewModel", "[onSegmentChanged] last: " + oldSegmentIndex + ", current: " + targetSegmentIndex);
        super.updateSegmentPair(oldSegmentIndex, targetSegmentIndex);
        // Integer.MAX_VALUE would be out of range for segments.get, so the current segment is
        // kept.
        if (targetSegmentIndex != Integer.MAX_VALUE) {
            trainingState.segment = courseInfo.segments.get(targetSegmentIndex);
            trainingState.segmentIndex.set(targetSegmentIndex);
        }
        SegmentResult segmentResult;
        if (oldSegmentIndex != -1) {
            CourseInfo.Segment segment = courseInfo.segments.get(oldSegmentIndex);
            segmentResult = trainingStats.segmentStats.get(segment.id);
            // A segment left before it had a result gets one stamped now, with pauseMillis equal
            // to the current train time, so reportSegmentStats adds 0 ms to it.
            if (segmentResult == null) {
                segmentResult = new SegmentResult(segment, trainingStats);
                segmentResult.startMillis = System.currentTimeMillis();
                segmentResult.endMillis = System.currentTimeMillis();
                segmentResult.pauseMillis = trainingStats.getTrainTime();
                trainingStats.segmentStats.put(segment.id, segmentResult);
            }

            if (isHealthMeasure()) {
                if (segment.isCount()) {
                    trainingStats.healthMeasureReq.setCardioExerciseRepeats(segmentResult.getCount());
                } else if (segment.isKeyFrame()) {
                    trainingStats.healthMeasureReq.setCoordinationExerciseScore(segmentResult.getScore());
                } else if (segment.isTime()) {
                    trainingStats.healthMeasureReq.getFlexibilityExerciseAngles().addAll(segmentResult.getFlexibilityExerciseAngles());
                }
            }
            reportSegmentStats(segment, segmentResult);
        }
        // Stop passes Integer.MAX_VALUE, so only the old segment is closed.
        if (targetSegmentIndex >= courseInfo.segments.size()) {
            return;
        }
        // 更新segmentText
        trainingState.segmentText = (targetSegmentIndex + 1) + "/" + courseInfo.segments.size() + " 环节";
        CourseInfo.Segment segment = courseInfo.segments.get(targetSegmentIndex);
        segmentResult = trainingStats.segmentStats.get(segment.id);
        if (segmentResult == null) {
            segmentResult = new SegmentResult(courseInfo.segments.get(targetSegmentIndex), trainingStats);
            trainingStats.segmentStats.put(segmentResult.id, segmentResult);
        }
        // pauseMillis marks the train time at entry, and reportSegmentStats adds the difference on
        // exit.
        segmentResult.startMillis = System.currentTimeMillis();
        segmentResult.pauseMillis = trainingStats.getTrainTime();

        // 更新segmentname
        trainingState.segmentName = courseInfo.segments.get(targetSegmentIndex).name;
        // segmentIndex is only a change signal and stays 0; set would not fire when it is already
        // 0, so notifyChange is used instead.
        if (segmentIndex.get() == 0) {
            segmentIndex.notifyChange();
        } else {
            segmentIndex.set(0);
        }
        // The new music list keeps playing only if the video is playing.
        musicController.setMusics(courseInfo.getSectionMusics(targetSegmentIndex), isPlaying());
    }

    /**
     * Adds the train time spent in the segment since entry to trainMillis and stamps the end time;
     * entry at train time 120000 and exit at 300000 adds 180000. Continuous courses update these
     * times but send no report.
     */
    private void reportSegmentStats(CourseInfo.Segment segment, SegmentResult segmentResult) {
        long trainTimeDelta = trainingStats.getTrainTime() - segmentResult.pauseMillis;
        segmentResult.trainMillis += trainTimeDelta;
        segmentResult.endMillis = System.currentTimeMillis();
        if (courseInfo.isContinuous()) {
            return;
        }
        AppLog.d("TrainingViewModel", "[reportSegmentStats] " + segmentResult);
        trainingReporter.reportSegmentStats(segmentResult);
    }

    @Override
    public boolean isDisable() {
        return false;
    }

    /**
     * Leaving mode 20 closes the learning overlay. Reaching 50 stops the sub-section handler,
     * removes both AI delegates, releases the player, stops the ticker and tracks the content end.
     */
    @Override
    protected void onStateModeChanged() {
        super.onStateModeChanged();
        int mode = trainingState.mode.get();
        if (mode != 20) {
            setScene(null, "modeChanged-" + trainingState.getModeName());
        }
        if (mode == 50) {
            if (subSectionAiHandler != null) {
                subSectionAiHandler.stop();
            }
            if (aiController != null) {
                aiController.removeAiDelegate(prepareAiDelegate);
                aiController.removeAiDelegate(aiDelegate);
            }
            player.release();
            stopTicker();
            trackContentEnd();
        }
    }

    /**
     * Seeks to the start of the next sub-section, or to the end of the current one when it is the
     * last. With no current sub-section, indexOf returns -1 and the seek goes to the first
     * sub-section.
     */
    @Override
    public void jumpOut() {
        AppLog.d("TrainingViewModel", "[jumpOut]");
        int indexOfCurrentSubSection = courseInfo.getSubSections().indexOf(subSectionState.subSection);
        int indexOfNextSubSection = indexOfCurrentSubSection + 1;
        if (indexOfNextSubSection == courseInfo.getSubSections().size()) {
            CourseInfo.SubSection currentSubSection = subSectionState.subSection;
            setProgress(currentSubSection.start + currentSubSection.duration);
        } else {
            setProgress(courseInfo.getSubSections().get(indexOfNextSubSection).start);
        }
    }

    /**
     * Marks the session appraised, which stopTrain treats as finished, and reports it.
     */
    public void appraise(boolean appraiseExecutor) {
        appraised = true;
        trainingReporter.reportAppraise(appraiseExecutor);
    }

    /**
     * Camera errors are shown for evaluation courses, key-frame AI, AI sub-sections and
     * activity-bar courses. They are also shown inside an appraise sub-section before the course
     * is appraised.
     */
    private boolean isShowCameraError() {
        return courseInfo.evaluation || courseInfo.isKeyFrameAiEnable() || courseInfo.hasAiSubSection() || courseInfo.needActivityBar()
                || (!courseInfo.hasAppraised() && subSectionState.subSection != null && subSectionState.subSection.isAppraise());
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        AppLog.e("TrainingViewModel", "[onPlayerError]", error);
        // Sets status 30 without touching userPaused; retryPlayIfNeeded and the network listener
        // can resume from it.
        applyPlayStatus(30, false, "onPlayerError");
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only the ready state is recorded.
        if (playbackState == Player.STATE_READY) {
            pending.set(playWhenReady);
            trainingState.lastPlayMode = playbackState;
        }
    }

    /**
     * Closes the stats of the sub-section left and starts those of the one entered, hides
     * feedback, ends any learning scene and may show a held camera error. When handler data exists
     * and the old sub-section needs a report, it adds ids, times, max score, key-frame data (per
     * player for a couple dance with a room), heart rate and boxing data to that data.
     */
    @Override
    protected void onSubSectionChanged(CourseInfo.SubSection lastSubSection, CourseInfo.SubSection currentSubSection, Map<String,
            Object> data) {
        super.onSubSectionChanged(lastSubSection, currentSubSection, data);
        AppLog.d("TrainingViewModel", "onSubSectionChanged last: %s, current: %s", lastSubSection, currentSubSection);
        FeedbackOverlay.INSTANCE.hide("onSubSectionChanged");
        checkShowHistoryCameraError();
        if (lastSubSection != null) {
            lastSubSection.getSubSectionStats().markEnd();
            lastSubSection.updateScoreDetail();
        }
        if (currentSubSection != null) currentSubSection.getSubSectionStats().markStart();
        if (learningViewModel.isEnable()) {
            setScene(null, "onSubSectionChanged");
        }

        if (lastSubSection == null || data == null || !lastSubSection.needReport()) {
            AppLog.d("TrainingViewModel", "onSubSectionChanged no need to report");
            return;
        }

        data.put("trainingRecordId", trainingReporter.getRecordId());
        data.put("score", lastSubSection.historyMaxScore);
        if (!CollectionUtils.isEmpty(lastSubSection.keyFrames)) {
            if (courseInfo.isCoupleDance()) {
                RankDetailEntity roomDetailEntity = courseInfo.roomDetailEntity;
                if (roomDetailEntity != null) {
                    List<PlayerEntity> playerLists = roomDetailEntity.getPlayerList();
                    for (PlayerEntity player : playerLists) {
                        KeyFrameViewModel.Companion.appendCoupleDanceDataToReport(data, lastSubSection, player);
                    }
                } else {
                    data.put("keyFrameData", KeyFrameViewModel.Companion.getDataToReport(lastSubSection));
                }
            } else {
                data.put("keyFrameData", KeyFrameViewModel.Companion.getDataToReport(lastSubSection));
            }
        }
        data.put("startTime", lastSubSection.startTime);
        data.put("subSectionId", lastSubSection.id);
        data.put("sectionId", lastSubSection.parentSegment.id);
        data.put("endTime", System.currentTimeMillis());
        if (courseInfo.isContinuous()) {
            Map<String, Object> verseData = new HashMap<>();
            verseData.put("verseId", courseInfo.id);
            data.put("verseData", verseData);

            if (redEnvelopesServices.havingRedEnvelopes(courseInfo.id) && redEnvelopesServices.hasRecord()) {
                data.put("redEnvelopeData", redEnvelopesServices.getRecordAndClean(courseInfo.id));
            }
        }
        // Highest heart rate within the sub-section's span of play positions; it is left out when
        // 0 or less.
        int maxHeartRate = trainingStats.getMaxHeartRate(lastSubSection.start, lastSubSection.start + lastSubSection.duration);
        if (maxHeartRate > 0) {
            data.put("maxHeartRate", maxHeartRate);
        }
        if (courseInfo.isBoxingCourse()) {
            data.put("multiMovementData", boxingModel.getMBoxingSubData());
        }
        // Sub-section data is sent only when the course UI config enables it, even though all
        // fields above are already added.
        if (!courseInfo.courseUIConfig.getReportSubSectionData()) {
            return;
        }
        data.put("roomId", courseInfo.roomId);
        data.put("roomItemId", courseInfo.roomItem == null ? null : courseInfo.roomItem.getId());
        trainingReporter.reportSubSection(data);
    }

    /**
     * Runs onTick right after the seek, so sub-section, segment and sync follow without waiting
     * for the next tick.
     */
    @Override
    protected void seekPlayer(long position) {
        super.seekPlayer(position);
        ThreadUtils.postToUiThread(this::onTick);
    }

    /**
     * Relative seeks do nothing while the overlay is up.
     */
    @Override
    protected boolean seekRelative(long delta) {
        return learningViewModel.isVisible() ? false : super.seekRelative(delta);
    }

    /**
     * Starts a learning scene for the current sub-section. With no learnable sub-section, or with
     * the overlay already up, it reports success and does nothing. Otherwise it fetches the
     * movement's learn config, and the sub-section's own learn config JSON, when present, replaces
     * the fetched learnCfg. The scene is shown only while still in mode 20 and with the page not
     * paused; the callback gets success before the page check.
     */
    @Override
    public void playExplain(DataResultCallback<Boolean> callback) {
        if (subSectionState.subSection == null || !subSectionState.subSection.hasLearn() || learningViewModel.isVisible()) {
            callback.onSuccess(true);
            return;
        }
        CourseInfo.SubSection subSection = subSectionState.subSection;
        // Stored before the request so setScene and exit handling know which sub-section the scene
        // belongs to.
        sceneSubSection = subSection;
        VirgoRepository.getInstance().getMovementLearnConfig(
                courseInfo.contentId, subSection.subSectionMovement.id, new ApiObserver<LearnConfig>() {
                    @Override
                    public void onError(String reason, String message) {
                        super.onError(reason, message);
                        callback.onError(reason, AppContext.getContext().getString(R.string.learn_start_error_tip));
                    }

                    @Override
                    public void onSuccess(LearnConfig learnConfig) {
                        super.onSuccess(learnConfig);
                        if (TrainingViewModel.this.trainingState.mode.get() != 20) {
                            callback.onError("not_in_train", null);
                            return;
                        }
                        if (learnConfig != null
                                && subSection.subSectionMovement.learnModeInfo != null
                                && !TextUtils.isEmpty(subSection.subSectionMovement.learnModeInfo.jsonStr)) {
                            learnConfig.learnCfg = subSection.subSectionMovement.learnModeInfo.jsonStr;
                        }
                        if (learnConfig != null && learnConfig.isValid()) {
                            callback.onSuccess(true);
                            if (TrainingViewModel.this.pagePaused) {
                                LogUtil.e("TrainingViewModel", "[playExplain] ignore, screen paused");
                                return;
                            }
                            TrainingViewModel.this.setScene(learnConfig, "playExplain");
                        } else {
                            callback.onError(null, AppContext.getContext().getString(R.string.learn_start_error_tip));
                        }
                    }
                });
    }

    @Override
    public void stopExplain() {
        if (learningViewModel.isVisible()) {
            learningViewModel.finish();
        }
    }

    @Override
    public void pausePlay(String from) {
        pausePlay(true, from);
    }

    @Override
    public void showFeedback(CourseInfo.SubSection subSection, AlgorithmState algorithmState, Feedback feedback) {
        // Feedback is shown only while playing and not released.
        if (!isPlaying() || isReleased()) {
            return;
        }
        FeedbackOverlay.INSTANCE.setFeedback(feedback);
    }

    @Override
    public void showReplacement(CourseInfo.ReplaceMovement replacement) {
        if (!isPlaying() || isReleased()) {
            return;
        }
        FeedbackOverlay.INSTANCE.setReplacement(replacement);
    }

    /**
     * Updates the activity bar and records the power at the current position; a recording error is
     * posted and does not reach the caller.
     */
    protected void updateMotionPower(float power) {
        if (activityBar != null) {
            activityBar.setActivityScore(power);
        }
        try {
            trainingStats.motionEquivalent.record(getCurrentPosition(), power);
        } catch (Exception e) {
            DelegatingLogger.postCaughtException(e);
        }
    }

    /**
     * Works only in mode 20. It plays the overlay when visible; otherwise it sets a user-sourced
     * play and starts the ticker.
     */
    @Override
    public void play(String from) {
        if (trainingState.mode.get() != 20) {
            LogUtil.e("TrainingViewModel", "[play] from: %s, ignore: mode: %s", from, TrainingState.getModeName(trainingState.mode.get()));
            return;
        }
        if (learningViewModel.isVisible()) {
            learningViewModel.play();
        } else {
            setPlayStatus(0, from);
            startTicker();
        }
    }

    public void setActivityBarProViewModel(ActivityBarProV2.StateController activityBar) {
        this.activityBar = activityBar;
    }

    /**
     * Seeks to a segment start with the index clamped into range, so -2 becomes 0 and 9 with 5
     * segments becomes 4. It fires the segment change when the target differs from the segment at
     * the old position.
     */
    @Override
    public void setSegment(int segmentIdx) {
        if (!isPlayable()) {
            return;
        }
        int lastSegmentIdx = findSegmentIndex(getCurrentPosition());
        segmentIdx = Math.min(Math.max(0, segmentIdx), courseInfo.segments.size() - 1);
        seekPlayer(courseInfo.segments.get(segmentIdx).start);
        if (segmentIdx != lastSegmentIdx) {
            updateSegmentPair(lastSegmentIdx, segmentIdx);
        }
    }

    /**
     * After the base destroy, sets released so handler messages and methods that check it return
     * early, then sets mode 50. It releases the activity bar, boxing model, player, handler
     * messages and Wi-Fi listener. A count above 0 after the decrement means another instance is
     * still alive.
     */
    @Override
    public void destroy(String debugMessage) {
        super.destroy(debugMessage);
        released = true;
        playbackHandler.removeCallbacksAndMessages(null);
        trainingState.mode.set(50);
        if (activityBar != null) {
            activityBar.release();
        }
        if (boxingModel != null) {
            boxingModel.exit();
        }
        if (player != null) {
            player.removePlayEventListener(this);
            player.release();
        }
        if (subSectionAiHandler != null) {
            subSectionAiHandler.stop();
        }
        WifiConnectionManager.getInstance().removeListener(this);
        int count = instanceCount.decrementAndGet();
        if (count > 0) {
            AppLog.e("TrainingViewModel", "Lifecycle release error!!! count: %s", count);
        }
    }

    /**
     * Stops with forceStop set to true.
     */
    private void stopTrain(String from, DataResultCallback<Map<String, Object>> callback) {
        stopTrain(from, true, callback);
    }

    /**
     * Sets the exit type (together sessions only), decides whether the session finished, and
     * refuses a non-forced stop whose report would be ignored, except for health-measure courses.
     * Mode 50 answers success at once and mode 30 answers that a report is running. Otherwise it
     * marks the end, moves to mode 30, leaves the sub-section and segment so they report, and then
     * reports the stop.
     */
    @Override
    public void stopTrain(String from, boolean forceStop, DataResultCallback<Map<String, Object>> callback) {
        LogUtil.i("TrainingViewModel", "[stopTrain] from: %s, forceStop: %s, isTogether: %s", from, forceStop, isTogether());
        PreCacheManager.getInstance().removePreCache(courseInfo.contentId);

        // An automatic stop in a together session returns an error to the caller and changes
        // nothing, leaving the data report to the outside.
        if (isTogether()) {
            if ("stopAutomaticallyIfNeeded".equals(from)) {
                if (callback != null)
                    callback.onError(null, "一起练段落自动退出时不主动上报数据，由外部上报");
                return;
            } else if ("CRASH".equals(from)) {
                trainingStats.setExitType("CRASH");
            } else {
                trainingStats.setExitType("EXIT_SECTION");
            }
        } else {
            trainingStats.setExitType(null);
        }

        long playerDuration = player.getDuration();
        // Finished means appraised, or the position reached the course duration; it is decided
        // only before reporting starts.
        if (trainingState.mode.get() <= 20) {
            trainingStats.finished = appraised
                    || (playerDuration > 0 && getCurrentPosition() >= getCourseDuration());
        }
        if (!isHealthMeasure() && !forceStop && trainingState.mode.get() >= 20 && needIgnoreTrainingStopReport()) {
            AppLog.e("TrainingViewModel", "[stopTrain] not forceStop and can not stop");
            if (callback != null)
                callback.onError("time_too_short_to_stop", AppContext.getContext().getString(R.string.training_time_too_short_to_stop));
            return;
        }
        DataResultCallback<Void> actualCallback = new DataResultCallback<Void>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onError(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(Void response) {
                if (callback != null) {
                    callback.onSuccess(generateSyncData());
                }
            }
        };

        stoppable.set(false);

        if (trainingState.mode.get() == 50) {
            actualCallback.onSuccess(null);
        } else if (trainingState.mode.get() == 30) {
            actualCallback.onError("", AppContext.getContext().getString(R.string.reporting_training_tip));
        } else {
            markTrainingEnd(from);
            // Read before the mode becomes 30, so a retry after a failed report (mode 40) doesn't
            // close the segment a second time.
            boolean reportFailed = trainingState.mode.get() == 40;
            trainingState.mode.set(30);
            trainingState.notifyChange();
            // Integer.MAX_VALUE is past every sub-section, so the current handler is stopped and
            // its data reported through onSubSectionChanged.
            updateSubSection(Integer.MAX_VALUE);
            // A user retry only repeats the stop report.
            if ("USER_RETRY".equals(from)) {
                reportStop(actualCallback);
                return;
            }
            if (!reportFailed) {
                updateSegmentPair(trainingState.segmentIndex.get(), Integer.MAX_VALUE);
            }
            // Continuous courses and sessions without a record id finish at once with no stop
            // report.
            if (courseInfo.isContinuous() || TextUtils.isEmpty(trainingReporter.getRecordId())) {
                trainingState.mode.set(50);
                trainingState.notifyChange();
                notifyPlayProgressAsync(true);
                actualCallback.onSuccess(null);
                return;
            }
            notifyPlayProgressAsync(true);
            setScene(null, "stopTrain");
            pausePlay("stopTrain");
            // Receives the caller's original callback; when it returns true, the controller has
            // taken over the stop and nothing below runs.
            boolean isNotified = viewModelController.reportStop(from, forceStop, callback);
            if (isNotified) {
                return;
            }
            // These course types end in mode 50 here without calling the callback.
            if (courseInfo.isSingleSerialized() || courseInfo.isInteraction()) {
                trainingState.mode.set(50);
                return;
            }
            reportStop(actualCallback);
            if (aiController != null && isAiRequired()) {
                extraReportParams.put("ai_state", String.valueOf(aiController.getState().isCameraOk()));
            }
            if (courseInfo.isSupportRecordScoreDetail()) {
                trainingReporter.reportTrainScoreDetail();
            }
            if (rankModel != null) {
                rankModel.exit();
            }
            if (roomModel != null) {
                roomModel.exit();
            }
        }
    }

    /**
     * Sends the stop report behind a loading overlay, using the upload variant unless
     * effectiveness is DEFICIENT. Failure moves to mode 40, and a DEFICIENT session queues a later
     * upload instead of notifying. Success stores the response and moves to 50. Both paths send an
     * immediate sync and dismiss the overlay.
     */
    private void reportStop(final DataResultCallback<Void> callback) {
        if ("DEFICIENT".equals(trainingStats.effectiveness)) {
            LoadingOverlay.show();
        } else {
            LoadingOverlay.showUpload();
        }
        trainingReporter.reportTrainStop(trainingStats, new DataResultCallback<TrainingStopResponse>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                trainingState.mode.set(40);
                if ("DEFICIENT".equals(trainingStats.effectiveness)) {
                    uploadRecordLater();
                } else {
                    trainingState.notifyChange();
                }
                notifyPlayProgressAsync(true);
                callback.onError(errorCode, errorMsg);
                LoadingOverlay.dismiss();
            }

            @Override
            public void onSuccess(TrainingStopResponse response) {
                trainingStats.stopResponse = response;
                trainingState.mode.set(50);
                trainingState.notifyChange();
                notifyPlayProgressAsync(true);
                callback.onSuccess(null);
                LoadingOverlay.dismiss();
            }
        });
    }

    /**
     * Adds the elapsed tick time to the train time and marks the current whole second as played; a
     * position of 61500 marks second 61.
     */
    protected void recordTrainTime(long position) {
        trainingStats.addTrainTime(tickElapsed());
        trainingStats.playPosition = position;
        int second = (int) (position / 1000L);
        if (second >= 0) {
            trainingStats.playedSeconds.put(second, 1);
        }
    }

    /**
     * Copies the training score into the self ranking. It notifies when the ranking name is null
     * or changed, or when the score moved by 0.1 or more.
     */
    protected void updateRanking() {
        float score = trainingStats.getScore();
        boolean scoreChanged = Math.abs(score - selfRanking.score) >= 0.1F;
        selfRanking.score = score;
        if (courseInfo.isKeyFrameAiEnable()) {
            selfRanking.keyFrameScore = trainingStats.keyFrameScore.get();
        }
        String rankingName = getRankingName(selfRanking.score);
        if (rankingName == null || !TextUtils.equals(rankingName, selfRanking.rankingName) || scoreChanged) {
            selfRanking.rankingName = rankingName;
            selfRanking.notifyChange();
        }
    }

    /**
     * Per-tick work. Preparation modes (10, 15, 16, 19) and reporting modes (30, 40) only sync
     * progress, and modes other than 20 do nothing. In mode 20, progress and the sub-section are
     * updated first, and an automatic stop returns before any stats for that position are
     * recorded. After that come buffering, train time, heart rate and ranking (only while
     * "playing" past 0), the segment result, segment changes, retry, music and sync, and last the
     * learning entrance check outside together sessions.
     */
    @Override
    protected void onTick() {
        long playPosition = getCurrentPosition();

        if (trainingState.mode.get() == 10
                || trainingState.mode.get() == 19
                || trainingState.mode.get() == 15
                || trainingState.mode.get() == 16) {
            notifyPlayProgressAsync(false);
            return;
        } else if (trainingState.mode.get() == 30 || trainingState.mode.get() == 40) {
            notifyPlayProgressAsync(false);
            return;
        }
        if (trainingState.mode.get() != 20) {
            return;
        }
        // Progress is computed first, so the segment pair below reflects this position.
        Pair<Integer, CourseInfo.Segment> targetPair = trainingState.calculateProgress(playPosition);
        updateSubSection(playPosition);
        if (stopAutomaticallyIfNeeded(playPosition)) {
            return;
        }

        CourseInfo.Segment targetSegment = targetPair.second;
        int targetSegmentIndex = targetPair.first;
        trainingStats.segment = targetSegment;
        updateVideoBuffer();
        String newPlayState = getPlayStateName();
        trainingState.playStateHash.set(newPlayState.hashCode());

        if ("playing".equals(newPlayState) && playPosition > 0) {
            PowerStateManager.getInstance().userActivity(false);
            recordTrainTime(playPosition);
            trainingStats.heartRateRecord.record(trainingStats.getTrainTime());
            if (trainingStats.courseInfo.isSupportScore()) {
                updateRanking();
            }
            trainingStats.notifyChange();
        }

        SegmentResult segmentResult = trainingStats.segmentStats.get(targetSegment.id);
        if (segmentResult == null) {
            segmentResult = new SegmentResult(targetSegment, trainingStats);
            segmentResult.startMillis = System.currentTimeMillis();
            segmentResult.pauseMillis = trainingStats.getTrainTime();
            trainingStats.segmentStats.put(segmentResult.id, segmentResult);
        }
        // Segment changes found during normal playback are handled here; seeks handle theirs in
        // jumpToJumpPoint and setSegment.
        if (targetSegmentIndex != trainingState.segmentIndex.get()) {
            updateSegmentPair(trainingState.segmentIndex.get(), targetSegmentIndex);
        }
        trainingState.notifyChange();
        retryPlayIfNeeded();
        handleSegmentMusic(targetSegment, targetSegmentIndex);
        notifyPlayProgressAsync(false);

        if (!isTogether()) {
            learningViewModel.handleLearningEntrance(subSectionState, playPosition);
        }
    }

    /**
     * A new segment is flagged only while trainingState.playTime is under 5000 and the sub-section
     * has no play rule. It is new when the next segment's tag differs, and the last segment
     * compares against null. Example: with tags A, A, B, index 1 is flagged because the next tag
     * is B.
     */
    private void handleSegmentMusic(CourseInfo.Segment targetSegment, int targetSegmentIndex) {
        final CourseInfo.SubSection targetSubSection = subSectionState.subSection;
        boolean isNewSegment = false;
        if (trainingState.playTime.get() < 5000 && (targetSubSection == null || targetSubSection.playRule == null)) {
            String nextTag = targetSegmentIndex >= courseInfo.segments.size() - 1
                    ? null : courseInfo.segments.get(targetSegmentIndex + 1).tag;
            isNewSegment = !TextUtils.equals(targetSegment.tag, nextTag);
        }
        musicController.onPlayingOn(trainingState.playTime.get(), isNewSegment);
    }

    @Override
    public String getRoomType() {
        // Null when the course has no usable classroom.
        return courseInfo.getUsefullyClassroomEntity() == null ? null : courseInfo.getUsefullyClassroomEntity().getAvailableClassroom().getClassroomCode();
    }

    @Override
    public long getTrainTime() {
        return trainingStats.getTrainTime();
    }

    @Override
    public void initComponents(ViewGroup rootView) {
        // Components are created once; a second call does nothing while the list is non-empty.
        if (!releasables.isEmpty()) {
            return;
        }
        releasables.add(new KeyFrameComponent(rootView, this));
        releasables.add(new TimeCountComponent(rootView, this));
    }

    @Override
    public String getTrainingType() {
        return courseInfo.getTrainingType();
    }

    /**
     * Decides whether a stop report should be skipped. Continuous and interaction courses and
     * sessions without a record id always skip, while the user-type check and the reporter can
     * require a report. Otherwise it skips before mode 20, when the session is unfinished, not
     * live and below the minimum training standard, and for unfinished evaluation courses.
     */
    @Override
    public boolean needIgnoreTrainingStopReport() {
        if (courseInfo.isContinuous() || courseInfo.isInteraction()) {
            return true;
        }
        if (TextUtils.isEmpty(trainingReporter.getRecordId())) {
            return true;
        }
        if (isWechatUser()) {
            return false;
        }
        if (!trainingReporter.needIgnoreTrainingStopReport()) {
            return false;
        }

        if (trainingState.mode.get() < 20) {
            return true;
        }
        if (!trainingStats.finished && !courseInfo.isLive() && !isReachedLowestTrainingCompletedStandard()) {
            return true;
        }
        return courseInfo.evaluation && !trainingStats.finished;
    }

    @Override
    public void onStateChanged(NetworkInfo info, NetworkInfo.DetailedState state) {
        // A reachable network restores the user's own play state unless an AI pause is in force;
        // losing the network sets status 30.
        if (WifiConnectionManager.getInstance().isReachable()) {
            if (!isPausedByAi()) {
                applyPlayStatus(userPaused ? 10 : 0, false, "onStateChanged_on");
            }
        } else {
            applyPlayStatus(30, false, "onStateChanged_off");
        }
    }

    /**
     * Fires change notifications on each observable the UI reads, recomputing the ranking name
     * before notifying the ranking.
     */
    public void notifyDataChanged() {
        courseInfo.notifyChange();
        trainingState.notifyChange();
        trainingStats.notifyChange();
        personalBest.notifyChange();
        encouragementChecker.notifyChange();
        trainingState.progress.notifyChange();
        selfRanking.rankingName = getRankingName(selfRanking.score);
        selfRanking.notifyChange();
        trainingState.mode.notifyChange();
    }
}

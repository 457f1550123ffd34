/*
 * Runs one movement-learning scene layered over a course: show() loads a LearnConfig, builds one
 * LearnPoseEntity per configured pose with a time window, and moves mode from IDLE to ENTERING. A
 * 2000 ms animator then switches to PLAYING, which builds a two-item playlist (learn video, then a
 * looping practice video), starts background music and AI, and enters the learn segment. While
 * PLAYING, progressTask polls every 40 ms to start pose sessions at their times in the learn video
 * and to switch to practice once the playlist reaches its second item. In practice, each pose
 * session's onExit calls nextPose to chain to the next pose, until all poses pass or three
 * attempts are used; then the finish segment schedules finish(). setAiController and
 * setPlayController2 must be called before show, because entering and exiting use both objects
 * directly.
 */
package com.sysato.virgo.training.movementlearning;

import static com.sysato.emptyailibrary.algorithm.proto.App.BuriedPointType.FOLLOW_UP_END;
import static com.sysato.emptyailibrary.algorithm.proto.App.BuriedPointType.FOLLOW_UP_START;
import static com.sysato.emptyailibrary.algorithm.proto.App.BuriedPointType.TEACHING_END;
import static com.sysato.emptyailibrary.algorithm.proto.App.BuriedPointType.TEACHING_START;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.IntDef;
import androidx.annotation.Keep;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.sysato.digital.player.MediaManager;
import com.sysato.digital.player.PlayController2;
import com.sysato.emptyailibrary.algorithm.proto.App;
import com.sysato.virgo.R;
import com.sysato.virgo.entity.ActionStudyBean;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.LearnPoseEntity;
import com.sysato.virgo.entity.Music;
import com.sysato.virgo.entity.SubSectionMovement;
import com.sysato.virgo.media.EffectAudioFadeInOut;
import com.sysato.virgo.training.musicstation.MusicStation;
import com.sysato.virgo.training.widget.SinglePoseView;
import com.sysato.virgo.training2.BaseTrainingViewModel;
import com.sysato.virgo.training2.SubSectionAiHandler;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.dortenia.gpadc.ssddemo.AiController;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AppContext;
import unnamed.BaseSceneViewModel;
import unnamed.ActionStudyAiDelegate;
import unnamed.FeedbackOverlay;
import unnamed.SysatoLog;
import unnamed.LogUtil;
import unnamed.MediaItem;
import unnamed.PageTrackBuilder;
import unnamed.PlayerPoseSession;
import unnamed.PoseLearningViewModel;
import unnamed.PoseSession;
import unnamed.PoseTracker;
import unnamed.UserInfoRepository;

/**
 * UI状态 <br>
 * <pre>
 *    0       50        100    200     0
 *    +-------+---------+------+------+
 *  idle   entering   playing exiting idle
 *    |       |         |       |     |
 *    +-------+---------+-------+-----+
 * </pre>
 * 动作生命周期 <br>
 * <pre>
 *                [  autoEnter  ]     [ Exit ]   [ Auto Exit ]
 *    +-----------+-------+------------+------------+---------------+
 *    |entering visible entering end playing(enter) exiting(start) exited
 *    +-----------+-------+------------+------------+---------------+
 * </pre>
 */
public class LearningViewModel extends BaseSceneViewModel implements Player.Listener {

    private static final String TAG = "LearningViewModel";

    /**
     * Allowed values of mode. setMode runs its hooks only when the value actually changes, and
     * isPlaying, isVisible and isInteractive all compare against these constants.
     */
    @IntDef({States.IDLE, States.ENTERING, States.PLAYING, States.EXITING})
    @Retention(RetentionPolicy.SOURCE)
    @interface States {
        int IDLE = 0;
        int ENTERING = 50;
        int PLAYING = 100;
        int EXITING = 200;
    }

    // UI状态
    public final ObservableInt mode = new ObservableInt(0);
    // 0未开始，1学习视频，2练习视频，3结束
    public final ObservableInt segment = new ObservableInt(0);
    //动作学习流程
    public final List<LearnPoseEntity> poseEntities = new ArrayList<>();
    //练习姿势跟踪
    public final PoseTracker poseTracker = new PoseTracker();
    /**
     * Set to 1 by updateProgress once the learn video is within its last 5000 ms, and reset to 0
     * by onSegmentChanged on every segment change; while it is 1, nextJumpPoint ignores skip
     * requests.
     */
    public ObservableInt jumpBusy = new ObservableInt();
    //学习跟练阶段的捕获姿势
    public PoseSession poseSession;
    //学习入口控制
    public ObservableBoolean learnEntranceVisible = new ObservableBoolean(false);
    /**
     * Passed to onExited when mode reaches IDLE. onPause clears it before forcing IDLE, and
     * onEntered sets it again.
     */
    private boolean active = true;
    //几次进入跟练阶段
    private int practiseCount;
    //背景音乐
    private MusicStation music;
    //点击效果音
    private ExoPlayer soundPlayer;
    //AI识别
    private AiController aiController;
    //视频播放
    private PlayController2 playController;
    /**
     * Assigned by show and read by nearly every step afterwards, so none of the scene methods may
     * run before show.
     */
    private LearnConfig learnConfig;
    /**
     * Fade of the video player's volume started on exit; any previous fade is released before a
     * new one is created, and the fade is released again in onExited.
     */
    private EffectAudioFadeInOut fadeAudio;
    /**
     * Kept so onExitStarted can cancel the entering animation when the scene leaves before it
     * completes.
     */
    private ObjectAnimator enterAnimator;
    /**
     * Segment value seen by the previous onSegmentChanged, which recordAiEvent uses to choose the
     * end event. It is initialised from segment, which is declared above it, so it starts at 0.
     */
    private int lastSegment = segment.get();
    private boolean enabled;
    /**
     * Its id is recorded in playedActions on entering, and its name is sent with every
     * detect-state report.
     */
    private SubSectionMovement subSectionMovement;
    //入口展现次数
    private int entranceCount;
    //已进入过学习的动作id
    private final List<String> playedActions = new ArrayList<>();
    /**
     * Adds an id only once; handleLearningEntrance keeps the entrance hidden for any listed id.
     */
    private void addToPlayedList(String movementId) {
        if (!playedActions.contains(movementId)) {
            playedActions.add(movementId);
        }
    }

    // 进入跟练阶段，重置所有姿势状态
    public void enterSegmentPractise(String from) {
        // Counted before the segment switch, so onPractiseEnd sees this attempt included; after
        // the third attempt onPractiseEnd finishes instead of retrying. onEntered resets the count
        // to 0.
        practiseCount++;
        SysatoLog.debug3(TAG, "[enterSegmentPractise] from: " + from);

        final int oldSegment = segment.get();
        segment.set(2);
        // ObservableInt.set does not notify when the value is unchanged, so a repeat attempt (2 to
        // 2) forces a notification. Without it, onSegmentChanged would not release the old session
        // and recordAiEvent would not log FOLLOW_UP_END and FOLLOW_UP_START.
        if (oldSegment == 2) {
            segment.notifyChange();
        }
        // Every entity goes back to READY, so onPractiseEnd counts only the successes from this
        // attempt.
        for (LearnPoseEntity poseEntity : poseEntities) {
            poseEntity.setState(SinglePoseView.PoseState.POSE_READY);
        }
        poseTracker.reset("enterSegmentPractise");

        // nextPose with segment already at 2 starts a PoseLearningViewModel session for the entry
        // after poseTracker's current index.
        nextPose(false);

        // Plays playlist item 1, the practice video, muted from position 0; it repeats because
        // setupVideo marked its window as looping.
        playController.setMute(true);
        playController.seekTo(1, 0);
        playController.setPlayWhenReady(true);
    }

    private void enterSegmentFinish(boolean success, String from) {
        // Pauses AI checks and moves to segment 3. It clears every pending handler task (progress
        // polling and any scheduled practice retry), then sends message 1000, which calls finish()
        // after 5500 ms.
        SysatoLog.debug2(TAG, "[enterSegmentFinish] success: %s, from: %s", success, from);

        aiDelegate.pauseCheck("enterSegmentFinish");
        aiController.addAiDelegate(aiDelegate);
        segment.set(3);
        handler.removeCallbacksAndMessages(null);

        handler.sendEmptyMessageDelayed(1000, 5500);
    }

    private void enterSegmentLearn(String from) {
        // Switches to segment 1 and replays playlist item 0, the learn video, from its start with
        // sound on.
        SysatoLog.debug3(TAG, "[enterSegmentLearn] from: " + from);
        segment.set(1);
        poseTracker.reset("enterSegmentLearn from: " + from);
        FeedbackOverlay.INSTANCE.hide("LearningViewModel" + "enterSegmentLearn");

        playController.setMute(false);
        playController.seekTo(0, 0);
        playController.setPlayWhenReady(true);
    }

    /**
     * Keeps the current session while it still matches the player position. Otherwise it releases
     * that session and looks for the first entity whose window contains the position, but only
     * after the tutorial start_time, given in seconds and scaled by 1000. For example, with
     * start_time 3, positions below 3000 ms never start a session.
     */
    private void handlePose(long currentPosition) {
        if ((poseSession != null) && poseSession.match(currentPosition)) {
            poseSession.onPlayerPosition(currentPosition);
            return;
        } else if (poseSession != null) {
            poseSession.release();
            poseSession = null;
        }

        int index = -1;
        if (currentPosition >= (1000L * learnConfig.getActionStudyBean().getLearn_mode_cfg().getTutorial().getStart_time())) {
            for (int i = 0; i < poseEntities.size(); i++) {
                if (poseEntities.get(i).match(currentPosition)) {
                    index = i;
                    break;
                }
            }
        }
        if (index == -1) {
            return;
        }

        // In the learn segment, onExit leads to nextPose, which only resumes the learn video.
        poseSession = new PlayerPoseSession(learnConfig, poseTracker, aiController, aiDelegate, playController) {
            @Override
            public void onExit(boolean success) {
                nextPose(success);
            }
        };
        poseSession.start(poseEntities.get(index), index, "handlePose");
        poseSession.onPlayerPosition(currentPosition);

    }

    private boolean isInteractive() {
        return mode.get() == States.PLAYING;
    }

    private void onPractiseEnd() {
        // Counts entities that ended in POSE_SUCCESS_FINISH. For example, with 4 poses and 3
        // passes on the first attempt, the scene pauses AI checks and retries practice after 3000
        // ms; on the third attempt it finishes whatever the count.
        int passed = 0;
        for (LearnPoseEntity entity : poseEntities) {
            passed += entity.getState() == SinglePoseView.PoseState.POSE_SUCCESS_FINISH ? 1 : 0;
        }
        boolean success = (passed == poseEntities.size());
        SysatoLog.debug2(TAG, "[onPractiseEnd] passedCount: %s, success: %s", passed, success);
        if (success || (practiseCount >= 3)) {
            enterSegmentFinish(success, "onPractiseEnd");
        } else {
            aiDelegate.pauseCheck("onPractiseEnd");
            // Posted on the same handler, so enterSegmentFinish or onExited cancels this retry if
            // either runs before it fires.
            handler.postDelayed(() -> enterSegmentPractise("onPractiseEnd"), 3000);
        }
    }

    private void onSegmentChanged() {
        // Runs from the segment callback set up in the instance initializer, for every real change
        // and for the forced notification on a repeated practice. The delegate is reset in learn
        // mode only for segment 1.
        if (poseSession != null) {
            poseSession.release();
            poseSession = null;
        }
        jumpBusy.set(0);
        aiDelegate.reset(segment.get() == 1);
        aiDelegate.pauseCheck("onSegmentChanged");

        recordAiEvent();
        lastSegment = segment.get();
    }

    private void recordAiEvent() {
        // Maps the move from lastSegment to the current segment onto events. From 1 to 2 it logs
        // TEACHING_END then FOLLOW_UP_START; from 2 to 2, FOLLOW_UP_END then FOLLOW_UP_START;
        // moving to 0 or 3 logs only the end event of the previous segment.
        if (segment.get() == 1) {
            if (lastSegment == 2) {
                recordAIBuriedPoint(FOLLOW_UP_END);
            }
            recordAIBuriedPoint(TEACHING_START);
        } else if (segment.get() == 2) {
            if (lastSegment == 1) {
                recordAIBuriedPoint(TEACHING_END);
            } else if (lastSegment == 2) {
                recordAIBuriedPoint(FOLLOW_UP_END);
            }
            recordAIBuriedPoint(FOLLOW_UP_START);
        } else if (lastSegment == 1) {
            recordAIBuriedPoint(TEACHING_END);
        } else if (lastSegment == 2) {
            recordAIBuriedPoint(FOLLOW_UP_END);
        }
    }

    private void recordAIBuriedPoint(App.BuriedPointType buriedPointType) {
    }

    private void setupMusic() {
        // The MusicStation is created even when there is no URL, so later calls such as setVolume,
        // play and pause always have an object. With a URL it repeats the single track and seeks
        // to the main training player's position so the music lines up with the course.
        music = new MusicStation(0.66f);
        music.setPlayerRepeatIfNeeded(true);
        if (TextUtils.isEmpty(learnConfig.bgAudioUrl)) {
            SysatoLog.error(TAG, "[setupMusic] failed no music");
        } else {
            SysatoLog.debug3(TAG, "[setupMusic] success");
            List<Music> musics = new ArrayList<>();
            Music music = new Music();
            music.url = learnConfig.bgAudioUrl;
            musics.add(music);
            this.music.setPlayerRepeatIfNeeded(true);
            this.music.setMusics(musics, true);
            this.music.seekTo(BaseTrainingViewModel.mainInstance.getCurrentPosition());
        }
    }

    private void setupVideo() {
        // The learn video is item 0 and the practice video is item 1, which loops. Repeat is off,
        // so the learn video ends by moving into item 1, and updateProgress treats that as the end
        // of learning. The listener registered here is removed in onExited.
        List<MediaItem> mediaItems = new ArrayList<>();
        mediaItems.add(new MediaItem(learnConfig.getLearnVideo()));
        mediaItems.add(new MediaItem(learnConfig.getPracticeVideo()).loopFirstWindow(true));
        playController.prepare(
                new PlayController2.PrepareParams.Builder(mediaItems).setRepeatMode(ExoPlayer.REPEAT_MODE_OFF).setPlayWhenReady(false).setMute(false).build()
        );
        playController.addPlayEventListener(this);
    }

    private void trackDetectState(String detectState) {
        // Sends an empty sub_section_id when the main training view model has no current
        // subsection.
        final CourseInfo.SubSection subSection = BaseTrainingViewModel.mainInstance.subSectionState.subSection;
        PageTrackBuilder.Companion.create("trigger", "virgo_movement_tutorial", detectState)
                .put("sub_section_id", subSection == null ? "" : subSection.id)
                .put("record_id", BaseTrainingViewModel.mainInstance.courseInfo.recordId)
                .put("pose_name", subSectionMovement.name)
                .report();
    }

    private void updateProgress() {
        // Works only in the learn segment while the learn video, window 0, has a known duration.
        // For example, with duration 60000, any poll after 55000 sets jumpBusy once.
        if (segment.get() == 1) {
            int currentWindowIndex = playController.getCurrentWindowIndex();
            if (playController.getCurrentWindowIndex() == 0) {
                long duration = playController.getExoPlayer() == null ? 0 : playController.getExoPlayer().getDuration();
                if (duration > 0) {
                    long currentPosition = playController.getCurrentPosition();
                    handlePose(currentPosition);
                    if ((currentPosition > (duration - 5000)) && (jumpBusy.get() == 0)) {
                        jumpBusy.set(1);
                    }
                }
            } else if (currentWindowIndex == 1) {
                // Reaching window 1 means the learn video played through; switching segment to 2
                // stops this branch on later polls.
                enterSegmentPractise("learnFinished");
            }
        }

        // The callback is removed before it is posted again, so at most one poll stays queued.
        // Polling stops as soon as mode leaves PLAYING.
        handler.removeCallbacks(progressTask);
        if (mode.get() == States.PLAYING) {
            handler.postDelayed(progressTask, 40);
        }
    }

    @Override
    public void finish() {
        // Ignored in any mode other than PLAYING; in ENTERING this also applies to the delayed
        // finish message and to player errors.
        if (mode.get() == States.PLAYING) {
            LogUtil.logInfo(TAG, "[finish]");
            setMode(States.EXITING);
        }
    }

    /* package */ void setMode(@States final int mode) {
        // The new mode is stored before any hook runs, so hooks and animator callbacks already see
        // it. PLAYING runs onEntered, which sets up players and AI, before starting the learn
        // segment. A jump to IDLE that skips EXITING still runs onExitStarted, so the animator is
        // cancelled and fades start before onExited.
        LogUtil.logInfoFormat(TAG, "[setMode] %s -> %s", modeName(this.mode.get()), modeName(mode));
        final int oldMode = this.mode.get();
        this.mode.set(mode);
        if (oldMode != mode) {
            if (mode == States.ENTERING) {
                onEnterStarted();
            } else if (mode == States.PLAYING) {
                onEntered();
                enterSegmentLearn("setMode");
            } else if (mode == States.EXITING) {
                onExitStarted();
            }
            if (mode == States.IDLE) {
                if (oldMode != States.EXITING) {
                    onExitStarted();
                }
                onExited(active);
            }
        }
    }

    public LearnConfig getData() {
        return learnConfig;
    }

    @Override
    public String getPeriodNameForSync() {
        return null;
    }

    @Override
    public Map<String, Object> getDataForSync() {
        Map<String, Object> map;
        // While visible, index is 1 for the practice segment and 0 for every other segment, with a
        // matching localized description.
        if (isVisible()) {
            map = new ArrayMap<>(4);
            map.put("actionName", learnConfig.name);
            map.put("index", segment.get() == 2 ? 1 : 0);
            map.put("indexDes", segment.get() == 2 ? AppContext.getContext().getString(R.string.learn_segment_practise) : AppContext.getContext().getString(R.string.learn_segment_learn));
            map.put("learning", true);
        } else {
            map = new ArrayMap<>(1);
            map.put("learning", false);
        }
        return map;
    }

    @Override
    public String getSceneType() {
        return "Learning";
    }

    @Override
    public String getStateName() {
        // Based on isPlaying, so entering and exiting report as playing.
        return isPlaying() ? "playing" : "paused";
    }

    public int getPractiseCount() {
        return practiseCount;
    }

    public void handleLearningEntrance(SubSectionAiHandler.SubSectionState subSectionState, long playerPosition) {

        if (UserInfoRepository.getInstance().getUserInfo().versionCode < 30600) {
            learnEntranceVisible.set(false);
            return;
        }
        CourseInfo.SubSection subSection = subSectionState.subSection;
        // Offered only for a subsection that has learning, is not a loop, and while the camera is
        // working; otherwise it is hidden.
        if ((subSection != null) && subSection.hasLearn() && !subSection.isLoop() && aiController.getState().isCameraOk()) {
            // end uses the same time base as playerPosition. For example, start 60000 and duration
            // 30000 give end 90000, so the entrance can show from position 80000 onward.
            final long end = subSection.start + subSection.duration;
            if (((end - playerPosition) <= 10000)  && !playedActions.contains(subSection.subSectionMovement.id)) {
                if (subSectionState.resultState.get() <= 2) {
                    // entranceCount rises on each qualifying call made while the entrance is
                    // hidden, and it is shown only while the count is at most 2. The first two
                    // showings work; from the third the entrance stays hidden and the count keeps
                    // rising.
                    if (!learnEntranceVisible.get()) {
                        entranceCount++;
                    }
                    if (entranceCount <= 2) {
                        learnEntranceVisible.set(true);
                    }
                }
            } else {
                learnEntranceVisible.set(false);
            }
        } else {
            learnEntranceVisible.set(false);
        }
    }

    @Override
    public boolean isEnable() {
        return enabled;
    }

    @Override
    public boolean isPlaying() {
        // ENTERING and EXITING count as playing. In PLAYING with the video paused, it still counts
        // as playing while a pose session is running.
        if (mode.get() == States.ENTERING) {
            return true;
        } else if (mode.get() == States.EXITING) {
            return true;
        } else if (playController == null) {
            return false;
        } else if (mode.get() != States.PLAYING) {
            return false;
        } else {
            final boolean canPlay = playController.getPlayWhenReady();
            if (canPlay) {
                return true;
            }
            return poseSession != null && poseSession.isRunning();
        }
    }

    public boolean isSuccess() {
        // Returns true for an empty pose list and stops at the first entity that is not in
        // POSE_SUCCESS_FINISH.
        boolean success = true;
        for (LearnPoseEntity entity : poseEntities) {
            success = entity.getState() == SinglePoseView.PoseState.POSE_SUCCESS_FINISH;
            if (!success) {
                break;
            }
        }
        return success;
    }

    @Override
    public boolean isVisible() {
        return mode.get() != States.IDLE;
    }

    @Override
    public boolean nextJumpPoint() {
        // Always returns true, so the caller treats the request as handled even when it is
        // ignored. Only a learn segment moves forward to practice.
        if (!isInteractive()) {
            LogUtil.logInfo(TAG, "[nextJumpPoint] ignore");
            return true;
        }
        if (jumpBusy.get() == 1) {
            LogUtil.logInfo(TAG, "[nextJumpPoint] ignore, doing");
            return true;
        }
        if (segment.get() >= 2) {
            LogUtil.logInfo(TAG, "[nextJumpPoint] ignore, current practise");
        } else {
            LogUtil.logInfo(TAG, "[nextJumpPoint]");
            enterSegmentPractise("nextJumpPoint");
        }
        return true;
    }

    public void nextPose(boolean success) {
        // In the learn segment this resumes the video after a pose session ends. In practice it
        // ends the attempt when the tracker is at the last index; otherwise it starts a session at
        // index+1. For example, with 3 poses, index 2 calls onPractiseEnd.
        if (segment.get() == 1) {
            playController.setPlayWhenReady(true);
        } else {
            if (poseTracker.index.get() == (poseEntities.size() - 1)) {
                onPractiseEnd();
            } else {
                if (poseSession != null) {
                    poseSession.release();
                    poseSession = null;
                }
                poseSession = new PoseLearningViewModel(learnConfig, poseTracker, aiController, aiDelegate, playController) {
                    @Override
                    public void onExit(boolean success) {
                        nextPose(success);
                    }
                };
                final int currentIndex = poseTracker.index.get() + 1;
                poseSession.start(poseEntities.get(currentIndex), currentIndex, "nextPose");
            }
        }
    }

    public void onEnterStarted() {
        LogUtil.logInfo(TAG, "[onEnterStarted]");
        // The animator calls setEnteringProgress through the property name, going from 0 to 1 over
        // 2000 ms.
        final ObjectAnimator anim = ObjectAnimator.ofFloat(this, "enteringProgress", 0.0f, 1.0f).setDuration(2000);
        enterAnimator = anim;
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cancelling the animator also calls onAnimationEnd; this check stops a cancelled
                // entry from moving to PLAYING after exiting has begun.
                if (mode.get() == States.ENTERING) {
                    setMode(States.PLAYING);
                }
            }
        });
        anim.start();

        // Marks the movement as played, so handleLearningEntrance no longer offers it.
        addToPlayedList(subSectionMovement.id);
    }

    @Override
    public void onEntered() {
        LogUtil.logInfo(TAG, "[onEntered]");
        // Resets pose tracking and the attempt count, then attaches the AI delegate with checks
        // paused. The video is set up before updateProgress, which starts polling and reads
        // playController. The music is set up before it is faded in from silence over 2000 ms.
        active = true;
        poseTracker.reset("onEnter");
        practiseCount = 0;

        aiController.addAiDelegate(this.aiDelegate);
        aiDelegate.reset(false);
        aiDelegate.pauseCheck("onEnter");

        setupVideo();
        setupMusic();

        updateProgress();

        music.setVolume(0, "startFading");
        music.fadeToVolume(1, 2000);

        aiController.resume();
    }

    public void onEnteringProgressChanged(float progress) {
    }

    /**
     * Cancels entering, releases any earlier video fade, and fades both the video and the music to
     * 0 over 2000 ms.
     */
    public void onExitStarted() {
        LogUtil.logInfo(TAG, "[onExitStarted]");
        FeedbackOverlay.INSTANCE.hide("LearningViewModel [onExitStarted]");
        if (enterAnimator != null) {
            enterAnimator.cancel();
        }
        if (fadeAudio != null) {
            fadeAudio.release();
        }
        fadeAudio = new EffectAudioFadeInOut(playController).fadeTo(1f, 0f, 2000);
        if (music != null) {
            music.fadeToVolume(0f, 2000);
        }
    }

    @Override
    public void onExited(boolean fromPause) {
        LogUtil.logInfo(TAG, "[onExited] playTrainWhenExit: " + fromPause);
        // Setting segment to 0 runs onSegmentChanged, which releases any session and logs the end
        // event for the segment being left. After that, the AI, the sound player, the fades, the
        // player listener and the music are torn down.
        segment.set(0);
        aiController.pause();
        aiController.removeAiDelegate(aiDelegate);
        poseTracker.reset("onExit");

        if (poseSession != null) {
            poseSession.release();
            poseSession = null;
        }

        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
        if (fadeAudio != null) {
            fadeAudio.release();
        }

        playController.removePlayEventListener(this);
        playController.setPlayWhenReady(false);
        if (music != null) {
            music.release();
        }
        aiController.resumeCheck("onExit");

        // Drops the progress poll, any practice retry and the pending finish message.
        handler.removeCallbacksAndMessages(null);
        FeedbackOverlay.INSTANCE.hide("onExit");
    }

    @Override
    public void onPause() {
        LogUtil.logInfo(TAG, "[onPause] exit immediately");
        // Exits at once without an EXITING phase; setMode(IDLE) still runs onExitStarted and then
        // onExited(false).
        active = false;
        setMode(States.IDLE);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        LogUtil.logErrorThrowable(TAG, "onPlayerError", error);
        finish();
    }

    @Override
    public void onResume() {
        LogUtil.logInfo(TAG, "[onResume]");
    }

    @Override
    public boolean pause() {
        // Acts only in PLAYING. In segment 3 nothing is paused, so the scheduled finish still
        // fires.
        if (!isInteractive()) {
            LogUtil.logInfo(TAG, "[pause] ignore");
            return true;
        }
        LogUtil.logInfo(TAG, "[pause]");
        FeedbackOverlay.INSTANCE.hide("LearningViewModel [pause]");
        if (segment.get() == 3) {
            // no pause for fail or success
            return true;
        }
        playController.setPlayWhenReady(false);
        aiController.pause();
        if (poseSession != null) {
            poseSession.pauseCheck("pause");
        }
        this.music.pause();
        return true;
    }

    @Override
    public boolean play() {
        if (!isInteractive()) {
            LogUtil.logInfo(TAG, "[play] ignore");
            return true;
        }
        LogUtil.logInfo(TAG, "[play]");
        aiController.resume();
        // Relies on PoseState declaration order. Before a check starts, the learn video resumes;
        // during POSE_CHECKING the session resumes its check and the video stays paused.
        if (segment.get() == 1) {
            if (poseTracker.getPoseState().ordinal() < SinglePoseView.PoseState.POSE_CHECKING.ordinal()) {
                playController.setPlayWhenReady(true);
            } else if (poseTracker.getPoseState() == SinglePoseView.PoseState.POSE_CHECKING) {
                if (poseSession != null) {
                    poseSession.resumeCheck("play");
                }
            }
        } else {
            playController.setPlayWhenReady(true);
            if (segment.get() == 2) {
                if (poseSession != null) {
                    poseSession.resumeCheck("play");
                }
            }
        }
        this.music.play();
        return true;
    }

    public void playSound(int resId) {
        // A single ExoPlayer is created on first use and reused. Each call prepares a new source
        // that replaces the previous sound, and onExited releases the player. It reads music, so
        // it needs onEntered to have run.
        if (soundPlayer == null) {
            soundPlayer = new ExoPlayer.Builder(AppContext.getContext()).build();
        }

        final float musicVolumeRatio;
        if (music.isPlaying()) {
            musicVolumeRatio = 1.0f;
        } else {
            musicVolumeRatio = 0.66f;
        }
        SysatoLog.debug2(TAG, "[playSound] name: %s, volumeWeight: %s", AppContext.getContext().getResources().getResourceName(resId), musicVolumeRatio);
        soundPlayer.prepare(MediaManager.getInstance().buildMediaSource(RawResourceDataSource.buildRawResourceUri(resId), null));
        soundPlayer.setPlayWhenReady(true);
    }

    @Override
    public boolean preJumpPoint() {
        if (!isInteractive()) {
            LogUtil.logInfo(TAG, "[preJumpPoint] ignore");
            return true;
        }
        if (segment.get() == 1) {
            LogUtil.logInfo(TAG, "[preJumpPoint] ignore, current learn");
        } else {
            LogUtil.logInfo(TAG, "[preJumpPoint]");
            enterSegmentLearn("preJumpPoint");
        }
        return true;
    }

    /**
     * The delegate gets the same controller, so this must be called before show and entering.
     */
    public void setAiController(AiController aiController) {
        this.aiController = aiController;
        aiDelegate.setAiController(aiController);
    }

    public void setEnable(boolean enable) {
        enabled = enable;
    }

    // 由进入动画通过属性名 "enteringProgress" 调用
    @Keep
    public final void setEnteringProgress(float progress) {
        onEnteringProgressChanged(progress);
    }

    public void setPlayController2(PlayController2 playController) {
        this.playController = playController;
    }

    /**
     * Replaces the pose list, then builds entities in the order of the config poses.
     */
    public void show(LearnConfig learnConfig, SubSectionMovement subSectionMovement) {
        this.learnConfig = learnConfig;
        poseEntities.clear();
        this.subSectionMovement = subSectionMovement;
        aiDelegate.setActionJsonStr(this.learnConfig.learnCfg);
        aiDelegate.setActionStudyBean(learnConfig.getActionStudyBean());
        final List<ActionStudyBean.LearnModeCfgBean.PosesBean> poses =
                learnConfig
                        .getActionStudyBean()
                        .getLearn_mode_cfg()
                        .getPoses();
        for (int i = 0; i < poses.size(); ++i) {
            final ActionStudyBean.LearnModeCfgBean.PosesBean poseBean = poses.get(i);
            poseEntities.add(new LearnPoseEntity(
                    poseBean.getName(),
                    poseBean.getPic(),
                    SinglePoseView.PoseState.POSE_READY,
                    poseBean.getFeedback_lottie(),
                    poseBean.getKey_feedback())
            );
        }
        // pose_pause_time gives cumulative end times in seconds. For example, [4.5, 9, 15] gives
        // windows 0–4500, 4500–9000 and 9000–15000 ms.
        long startTime = 0L;
        final List<Double> timeSecsConfig = learnConfig.getActionStudyBean().getLearn_mode_cfg().getTutorial().getPose_pause_time();
        for (int i = 0; i < timeSecsConfig.size(); i++) {
            long endTime = (long) (1000L * timeSecsConfig.get(i));
            poseEntities.get(i).setStartTime(startTime);
            poseEntities.get(i).setEndTime(endTime);
            startTime = endTime;
        }

        setMode(States.ENTERING);
    }

    public void testCheckSuccess() {
        if (poseSession != null) {
            poseSession.testCheckSuccess();
        }
    }

    String modeName(@States final int mode) {
        switch (mode) {
            case States.IDLE:
                return "IDLE";
            case States.ENTERING:
                return "ENTERING";
            case States.PLAYING:
                return "PLAYING";
            case States.EXITING:
                return "EXITING";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Runs on the main looper; message 1000 is the delayed finish sent by enterSegmentFinish.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1000) {
                finish();
            }
        }
    };
    /**
     * One Runnable instance, so that removeCallbacks in updateProgress finds the queued poll.
     */
    private final Runnable progressTask = this::updateProgress;
    private final ActionStudyAiDelegate aiDelegate = new ActionStudyAiDelegate(null,null);

    {
        // Declared after segment and poseTracker are created, so both callbacks can be registered
        // on them here.
        segment.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                onSegmentChanged();
            }
        });
        poseTracker.poseState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Copies the tracker state into the entity being checked; a negative index means
                // no pose is active. Failure and success while running are also reported for
                // tracking.
                final int index = poseTracker.index.get();
                if (index >= 0) {
                    poseEntities.get(index).setState(poseTracker.getPoseState());
                }
                if (poseTracker.getPoseState() == SinglePoseView.PoseState.POSE_FAILED_RUNNING) {
                    trackDetectState("movement_detect_overtime");
                } else if (poseTracker.getPoseState() == SinglePoseView.PoseState.POSE_SUCCESS_RUNNING) {
                    trackDetectState("pose_completed");
                }
            }
        });
    }
}

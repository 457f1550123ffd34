/*
 * Holds the shared state and behaviour of one training session: course data, a player controller,
 * observable training state, and static slots that track which instance currently controls
 * training. startTrain marks the session started once, reports a lifecycle event and may build
 * rank and room models. Seek requests flow from forwardOrBackward through seekRelative, which
 * checks isPlayable, finds the target subsection and either jumps to a subsection start or calls
 * setProgress. A main-thread handler runs a self-rescheduling tick that calls the onTick hook, and
 * tickElapsed measures the gap between ticks. destroy releases components, the player, handler
 * posts and subscriptions, and subclasses supply play, pause, stop, jump and position logic
 * through the abstract methods.
 */
package com.sysato.virgo.training2;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import com.sysato.digital.player.PlayController2;
import com.sysato.extension.ContextExKt;
import com.sysato.virgo.R;
import com.sysato.virgo.ai.AiEventRecordUtil;
import com.sysato.virgo.app.VirgoApplication;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.CourseRanking;
import com.sysato.virgo.entity.Feedback;
import com.sysato.virgo.entity.SubSectionMovement;
import com.sysato.virgo.external.audio.BltDevice;
import com.sysato.virgo.settings.AudioManager;
import com.sysato.virgo.sli.TrainingExitUnExpectedSLI;
import com.sysato.virgo.training.model.stats.TrainingStats;
import com.sysato.virgo.training.train.TrainingRecordCache;
import com.sysato.virgo.training2.rankview.v3.RankViewModel;
import com.sysato.virgo.training2.rankview.v4.RoomViewModel;
import com.sysato.virgo.utils.CameraErrorView;
import com.sysato.virgo.utils.Formatter;
import com.sysato.virgo.widgets.boxing.BoxingViewModel;
import com.google.android.exoplayer2.Player;
import com.dortenia.gpadc.ssddemo.AiController;
import com.dortenia.gpadc.ssddemo.PoseWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.DoubleClickPowerKeyHandler;
import unnamed.EventLiveData;
import unnamed.EventBus;
import unnamed.AiDataRecordInfo;
import unnamed.ClientSession;
import unnamed.AlgorithmState;
import unnamed.AppContainer;
import unnamed.Exitable;
import unnamed.WifiConnectionManager;
import unnamed.CollectionUtils;
import unnamed.MetricReporter;
import unnamed.LiveSpecialConfig;
import unnamed.TrainingReporter;
import unnamed.NextPageTimer;
import unnamed.HandControlResult;
import unnamed.TrainingSessionData;
import unnamed.TrainingViewState;
import unnamed.AiDelegateController;
import unnamed.ScorePositionHolder;
import unnamed.TrainingListener;
import unnamed.PlaybackConfig;
import unnamed.DebugLog;
import unnamed.AudioBluetoothManager;
import unnamed.TrainingState;
import unnamed.PauseDelegate;
import unnamed.TrainingController;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.LogUtil;
import unnamed.FeedbackOverlay;
import unnamed.Navigator;
import unnamed.MusicController;
import unnamed.TrainingComponent;
import unnamed.BrightnessUtils;
import unnamed.ObservableCounter;
import unnamed.DisposableHolder;
import unnamed.AiDelegate;
import unnamed.VideoControlEvent;
import unnamed.FromArgument;
import io.reactivex.disposables.Disposable;
import unnamed.DataResultCallback;
import unnamed.UserSettingManager;
import unnamed.UserInfoRepository;

/**
 * Abstract base that subclasses complete; it acts as the training listener, a Wi-Fi state
 * listener, an ExoPlayer Player.Listener and its own PauseDelegate, and inherits power-key
 * double-click handling.
 */
public abstract class BaseTrainingViewModel extends DoubleClickPowerKeyHandler
        implements TrainingListener, LifecycleObserver, SubSectionAiHandler.TrainingCallback, WifiConnectionManager.WifiStateListener, Player.Listener, PauseDelegate {


    /**
     * Observable mirror of mainInstance, set only by setInstance; assigning overrideInstance does
     * not update it.
     */
    public static final ObservableField<BaseTrainingViewModel> INSTANCE_OBSERVER = new ObservableField<>();
    private final AiDelegateController aiDelegate;
    public final TrainingState trainingState;
    /**
     * Tracks the active subsection and previousCount, which seekRelative, trackContentEnd and
     * checkFirstOrLastSubsection read.
     */
    public final SubSectionAiHandler.SubSectionState subSectionState = new SubSectionAiHandler.SubSectionState();
    public ObservableField<CourseInfo.SubSection> currentSubSection = new ObservableField<>();
    public ObservableLong trainingDuration = new ObservableLong(0L);
    /**
     * Old/new subsection pair published by refreshSubSectionObservable whenever
     * onSubSectionChanged runs; it is also handed to the rank and room models.
     */
    public ObservableField<Pair<CourseInfo.SubSection, CourseInfo.SubSection>> subSectionPair = new ObservableField<>();
    public ObservableField<Pair<CourseInfo.Segment, CourseInfo.Segment>> segmentPair = new ObservableField<>();
    /**
     * Gates onDoubleClickPowerKey: when false, a double click does nothing.
     */
    public ObservableBoolean stoppable = new ObservableBoolean();
    public ObservableBoolean pending = new ObservableBoolean();
    public ObservableBoolean videoBuffering = new ObservableBoolean(false);
    /**
     * Fired by seekRelative only for seeks that stay in the same subsection or land outside every
     * subsection.
     */
    public EventLiveData<Void> seekEvent = new EventLiveData<>();
    /**
     * Concurrent map merged into the content_end event by trackContentEnd, so entries put here
     * from any thread end up in that report.
     */
    protected final Map<String, String> extraReportParams = new ConcurrentHashMap<>();
    public ObservableCounter encouragementChecker;
    public RedEnvelopesServices redEnvelopesServices = RedEnvelopesServices.INSTANCE;
    public ObservableField<RedEnvelopesServices.RedPointResult> redPointResult = new ObservableField<>();
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final List<Exitable> exitables = new ArrayList<>();
    public TrainingSessionData sessionData = new TrainingSessionData();
    /**
     * Default control slot; getControlInstance returns it only when overrideInstance is null.
     */
    public static BaseTrainingViewModel mainInstance;
    protected static BaseTrainingViewModel overrideInstance;
    protected MusicController timerHandle;
    protected long startTime;
    /**
     * Zero means no earlier tick is recorded; tickElapsed sets it, and the tick loop clears it
     * whenever onTick did not call tickElapsed.
     */
    protected long lastTickTime = 0;
    public CourseInfo courseInfo = new CourseInfo();
    public MutableLiveData<TrainingViewState> stateLiveData = new MutableLiveData<>();
    public ObservableFloat personalBest = new ObservableFloat(0.0F);
    /**
     * Subscriptions created in initDisposables, registered with DisposableHolder there and removed
     * from it in destroy.
     */
    private final List<Disposable> disposables = new ArrayList<>();
    protected TrainingController viewModelController;
    public ClientSession networkState;
    /**
     * Components released in destroy before the exitables run; the list is cleared afterwards.
     */
    protected final List<TrainingComponent> releasables = new ArrayList<>();
    /**
     * Wall-clock time in ms of the last seekPlayer call.
     */
    public long lastSeekTime = 0;
    public RankViewModel rankModel;
    public RoomViewModel roomModel;
    /** The training UI items (score, ranking tip) on screen now. */
    public final ScorePositionHolder stateHolder = new ScorePositionHolder();
    public BoxingViewModel boxingModel;
    public BaseTrainingViewModel linkedModel;
    public AiController aiController;
    /**
     * Makes startTrain run only once; destroy clears it, and trackContentEnd reports nothing
     * unless it is set.
     */
    protected final ObservableBoolean started = new ObservableBoolean();
    /**
     * Set by onPause and cleared by onResume; this class does not read it otherwise.
     */
    protected boolean pagePaused;

    /**
     * Returns false and changes nothing when already started. Otherwise it sets started before
     * onTrainStart runs, notifies the unexpected-exit tracker, reports a start event and builds
     * the optional models. player, trainingStats and courseInfo must already be set, because the
     * models take them at construction.
     */
    public boolean startTrain(String cmd) {
        if (this.started.get()) {
            LogUtil.logError(logTag, "[startTrain] error_started");
            return false;
        }
        LogUtil.logInfoFormat(logTag, "[startTrain] id: %s, name: %s, recordId: %s", courseInfo.contentId, courseInfo.name, cmd);
        started.set(true);
        onTrainStart();
        TrainingExitUnExpectedSLI.INSTANCE.onNewTrain(courseInfo, cmd);
        MetricReporter.newMonitorEvent("training_lifecycle").put("action", "start")
                .put("user_agent", UserInfoRepository.getInstance().getUserInfo().userAgent)
                .put("content_type", courseInfo.getContentType())
                .report();

        // Both models can be created for the same course, since each condition is checked on its
        // own; each needs roomDetailEntity.
        if (courseInfo.isSupportRealTimeRank() && courseInfo.roomDetailEntity != null) {
            this.rankModel = new RankViewModel(courseInfo, player, trainingStats, trainingDuration, subSectionPair);
        }

        if (courseInfo.isAsyncPK() && courseInfo.roomDetailEntity != null) {
            this.roomModel = new RoomViewModel(courseInfo, player, trainingStats, trainingDuration, subSectionPair, courseInfo.roomDetailEntity.isOneToOne());
        }
        return true;
    }

    /**
     * Reports content_begin with seven course fields and returns silently when courseInfo is null.
     */
    protected void trackContentBegin() {
        if (courseInfo == null) {
            return;
        }
        Map<String, String> params = new ArrayMap<>(4);
        params.put("content_type", "course");
        params.put("train_type", courseInfo.getTrainingType());
        params.put("ai_type", courseInfo.getType());
        params.put("content_id", courseInfo.contentId);
        params.put("course_id", courseInfo.id);
        params.put("record_id", courseInfo.recordId);
        params.put("from", courseInfo.from);
        MetricReporter.newTrackEvent("content_begin")
                .put(params)
                .report();
    }

    protected boolean isWechatUser() {
        return UserInfoRepository.getInstance().getUserInfo().isWechatLogin();
    }

    /**
     * When isPlayable fails, the requested position is only logged and then dropped; it is not
     * stored for later.
     */
    public void setProgress(long progress) {
        if (!isPlayable()) {
            DebugLog.debug3(logTag, "[setProgress] " + progress);
        } else {
            seekPlayer(progress);
        }

    }

    private final String logTag;
    protected long enterTime;
    protected boolean destroyed;
    protected PlayController2 player;
    protected TrainingReporter trainingReporter;
    public TrainingStats trainingStats;
    /**
     * Receives every playState change from the constructor's callback, supplies extra fields to
     * content_end and is released in destroy.
     */
    private final TrainingExperience experience;
    public CourseRanking courseRanking;
    /**
     * Rebuilt by setCourseRanking, with the top entries first and the segment entries after them.
     */
    public List<CourseRankingView.Ranking> rankingList;
    protected boolean seeking;
    protected long tickInterval;
    public CourseRankingView.Ranking selfRanking;
    /**
     * Caps the target at the player duration but not below zero; callers such as seekRelative
     * clamp the low end themselves.
     */
    protected void seekPlayer(long progress) {
        lastSeekTime = System.currentTimeMillis();
        player.seekTo(Math.min(progress, player.getDuration()));
    }

    /**
     * True only when getPlayStateName returns loading, which covers buffering while not paused and
     * also the unpaused case where lastPlayMode equals playMode.
     */
    public void updateVideoBuffer() {
        videoBuffering.set(getPlayStateName().equals("loading"));
    }

    /**
     * A seek is allowed only when no seek is in progress, the player knows its duration and the
     * mode is 20, the same mode canReuse requires.
     */
    protected boolean isPlayable() {
        if (seeking || player.getDuration() <= 0 || trainingState.mode.get() != 20) {
            return false;
        }
        // 2: buffering
        if (player.getCurrentPosition() <= 0 && player.getPlaybackState() == 2) {
            return false;
        }
        return true;
    }

    /**
     * Half-open range: with start 10000 and duration 5000, position 14999 matches but 15000
     * belongs to whatever follows.
     */
    protected boolean containsPosition(CourseInfo.SubSection subSection, long position) {
        long start = subSection.start;
        long end = subSection.start + subSection.duration;
        return position >= start && position < end;
    }

    public boolean isLiveSpecial() {
        return LiveSpecialConfig.INSTANCE.isLiveSpecial(this.courseInfo.contentId);
    }

    /**
     * Setting tickPending tells the tick loop to keep lastTickTime. The first call after a reset
     * only records the base time and returns 0. Calls at elapsedRealtime 1000 and then 1200 return
     * 0 and then 200.
     */
    protected long tickElapsed() {
        tickPending = true;
        if (lastTickTime <= 0) {
            lastTickTime = SystemClock.elapsedRealtime();
            return 0;
        } else {
            long e = SystemClock.elapsedRealtime() - lastTickTime;
            lastTickTime = SystemClock.elapsedRealtime();
            return e;
        }
    }


    /**
     * The three collaborators come from AppContainer. viewModelController.init(this) runs before
     * trainingState and experience are assigned, so init must not touch them. The property
     * callbacks are attached right after trainingState exists, so every later change to paused,
     * mode or playState reaches them.
     */
    public BaseTrainingViewModel(String tag, ClientSession c) {
        AppContainer.Companion container = AppContainer.Companion;
        this.trainingReporter = container.resolve().trainingReporter();
        this.aiDelegate = container.resolve().aiDelegateController();

        viewModelController = container.resolve().trainingViewModelController();
        viewModelController.init(this);
        logTag = tag;
        networkState = c;
        if (networkState != null) {
            networkState.isWanLink();
        }
        tickInterval = 1000;
        trainingState = new TrainingState(this);
        experience = new TrainingExperience(this);
        // A paused value of 0 resumes AI recognition. Any other value pauses it and hides the
        // feedback overlay under the coursePaused key.
        trainingState.paused.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                if (trainingState.paused.get() == 0) {
                    AiController.INSTANCE.resume();
                } else {
                    AiController.INSTANCE.pause();
                    FeedbackOverlay.INSTANCE.hide("coursePaused");
                }
            }

        });
        // Mode changes are routed to the overridable onStateModeChanged, so subclasses react
        // without adding their own callback.
        trainingState.mode.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                onStateModeChanged();
            }

        });
        // Forwards each play state to experience.
        trainingState.playState.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                experience.onPlayStateChanged(trainingState.playState.get());
            }

        });
        initDisposables();

        LogUtil.logInfo(logTag, "Lifecycle-create " + this);
    }


    /**
     * Each instance subscribes, but only the current control instance reacts to a FromArgument
     * event; it stops training with reporting and no callback. Events are delivered on the main
     * thread.
     */
    private void initDisposables() {
        disposables.add(EventBus.getDefault()
                .toObservable(FromArgument.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (this == getControlInstance()) {
                        stopTrain("StopTrainEvent", true, null);
                    }
                }));

        // Registers the subscriptions with DisposableHolder; destroy removes them again with
        // DisposableHolder::remove.
        disposables.forEach(DisposableHolder::add);
    }

    private void refreshSubSectionObservable(CourseInfo.SubSection oldSubSection, CourseInfo.SubSection newSubSection) {
        subSectionPair.set(new Pair<>(oldSubSection, newSubSection));
    }

    /**
     * A subsection with no score yet, or no subsection at all, may be replayed. seekRelative uses
     * this to allow a backward seek inside the same subsection only before it has scored.
     */
    public static boolean canRestartSubSectionAfterEnter(CourseInfo.SubSection subSection) {
        return subSection == null || subSection.score <= 0;
    }

    /**
     * Returns true when a seek was issued. The target is the current position plus offset, clamped
     * to stay at least 5000 ms before the course end, and the result depends on whether the target
     * lies in a different subsection.
     */
    protected boolean seekRelative(long offset) {
        if (!isPlayable() || 0 == offset) {
            return false;
        }
        long currentPosition = player.getCurrentPosition();
        long duration = getCourseDuration();

        // Forward seeks are refused inside the last 5000 ms of getCourseDuration, while backward
        // seeks there are still allowed.
        if (offset > 0 && currentPosition > duration - 5000) {
            // last 5 seconds
            return false;
        }

        // Clamp to [0, duration - 5000]. With duration 600000, position 580000 and offset 30000,
        // 610000 becomes 595000. With position 10000 and offset -30000, -20000 becomes 0.
        long progress = currentPosition + offset;
        progress = Math.min(progress, duration - 5000);
        progress = Math.max(progress, 0);
        // For example, a backward seek at position 0 clamps back to 0 and is reported as no seek.
        if (progress == currentPosition) {
            return false;
        }


        CourseInfo.SubSection subSectionAtNewPosition = findSubSectionAt(progress);

        // Stays false when the target falls outside every subsection, so such seeks take the
        // same-subsection path below.
        boolean isSegmentChanged = false;
        if (subSectionAtNewPosition != null) {
            // 根据当前播放位置找到对应的大节，判断：
            // 这个大节和期望跳转到的大节是不是同一个
            CourseInfo.SubSection current = subSectionState.subSection;
            isSegmentChanged = current == null || !TextUtils.equals(subSectionAtNewPosition.id, current.id);
        }

        // Rewinding inside a subsection that already has a score is not done as a plain seek.
        // doJumpPoint(false) is tried instead, and the method reports false.
        if (progress < currentPosition && !isSegmentChanged && !canRestartSubSectionAfterEnter(subSectionState.subSection)) {
            doJumpPoint(false);
            return false;
        }
        if (isSegmentChanged) {
            // A forward seek into another subsection starting at 120000 lands on 120000 whatever
            // the offset was, and seekEvent is not fired.
            if (offset > 0) {
                // 前进时直接跳到新小节的开始
                seekPlayer(subSectionAtNewPosition.start);
                return true;
            }
        } else {
            seekEvent.call();
        }
        // Backward seeks into another subsection land at the exact clamped position. setProgress
        // checks isPlayable again before seeking.
        setProgress(progress);
        return true;
    }

    /**
     * Linear scan in getSubSections order that returns the first match, or null when no subsection
     * contains the position.
     */
    protected CourseInfo.SubSection findSubSectionAt(long position) {
        for (CourseInfo.SubSection subSection : courseInfo.getSubSections()) {
            if (containsPosition(subSection, position)) {
                return subSection;
            }
        }
        return null;
    }


    public boolean forwardOrBackward(long offset) {
        return forwardOrBackward(offset, true);
    }

    /**
     * Boxing courses refuse any relative seek with a toast. With pingback false the seek still
     * runs, but the method returns false even when it succeeded. With pingback true a
     * VideoControlEvent is posted and true is returned.
     */
    public boolean forwardOrBackward(long offset, boolean pingback) {
        if (this.courseInfo.isBoxingCourse()) {
            Context context = VirgoApplication.getContext();
            ContextExKt.showOutLineToast(context, context.getResources().getString(R.string.boxing_forbid_back_forward));
            return false;
        }

        if (seekRelative(offset) && pingback) {
            if (offset > 0) {

                String k = ""; //快进

                // Only exactly 30000 ms gets the _30 key; any other positive offset is reported as
                // a timed fast-forward.
                if (offset == 30000) {
                    k = "FAST_FORWARD_WITH_30";
                } else {
                    k = "FAST_FORWARD_WITH_TIME";
                }

                EventBus.getDefault().post(
                        new VideoControlEvent(k,
                                courseInfo.recordId,
                                courseInfo.contentId,
                                currentSubSection.get() != null ? currentSubSection.get().id : "")
                );

            } else {

                String k = "";//快退
                // Mirrors the forward branch: only exactly -30000 ms maps to the _30 key.
                if (offset == -30000) {
                    k = "FAST_BACKWARD_WITH_30";
                } else {
                    k = "FAST_BACKWARD_WITH_TIME";
                }

                EventBus.getDefault().post(
                        new VideoControlEvent(k,
                                courseInfo.recordId,
                                courseInfo.contentId,
                                currentSubSection.get() != null ? currentSubSection.get().id : "")
                );
            }
            return true;
        }
        return false;
    }

    /**
     * Adds course, plan, calendar, score and sensor fields to the caller's map. selfRanking is
     * assigned only in setCourseRanking, so with ranking enabled that must have run first, and
     * trainingStats must be set.
     */
    protected void putCourseParams(Map<String, Object> params) {
        params.put("cid", courseInfo.id);
        params.put("cntId", courseInfo.contentId);
        params.put("name", courseInfo.name);
        params.put("courseType", courseInfo.getContentType());
        params.put("cntT", courseInfo.getRawContentType());
        if (courseInfo.evaluation) {
            params.put("type", "measure");
            params.put("measureType", courseInfo.measureType);
        } else {
            params.put("type", "train");
        }
        if (courseInfo.trainingPlanData != null) {
            Map<String, Object> planMap = new HashMap<>();
            planMap.put("scheduleId", courseInfo.trainingPlanData.scheduleId);
            planMap.put("id", courseInfo.trainingPlanData.id);
            params.put("plan", planMap);
        }
        params.put("specialTopicID", courseInfo.specialTopicID);
        if (courseInfo.calendar != null) {
            Map<String, Object> planMap = new HashMap<>();
            planMap.put("id", courseInfo.calendar.id);
            params.put("cal", planMap);
        }

        params.put("isExperienceContent", courseInfo.isExperienceContent);

        if (courseInfo.canRanking()) {
            params.put("rankName", selfRanking.rankingName);
        }
        if (courseInfo.isSupportScore()) {
            params.put("score", trainingStats.getScore());
        }

        // The sensor status is added only when CameraErrorView reports a nonzero error.
        int sensorStatus = CameraErrorView.currentError;
        if (sensorStatus != 0) {
            params.put("sensorStatus", sensorStatus);
        }
        params.put("speech_toggle", UserSettingManager.INSTANCE.getBoolean("priVoiceControl"));
        params.put("recordId", trainingReporter.getRecordId());
        params.put("hasHrb", trainingStats.dataSource.hasHrb);
    }

    /**
     * Uses the shorter of the course length and the player length. When the course has been
     * appraised, the course length is cut to the appraise subsection start. With a course of
     * 600000, an appraise start of 540000 and a player length of 605000, the result is 540000; a
     * negative player length gives 0.
     */
    public long getCourseDuration() {
        long duration = courseInfo.duration;
        CourseInfo.SubSection appraiseSubSection = courseInfo.getAppraiseSubSection();
        if (appraiseSubSection != null && courseInfo.hasAppraised()) {
            duration = appraiseSubSection.start;
        }
        long playerDuration = player.getDuration();
        return Math.min(Math.max(0, playerDuration), duration);
    }

    /**
     * Hook run on the main thread by tickRunnable about every 200 ms after startTicker; subclasses
     * call tickElapsed here to get the real gap.
     */
    protected void onTick() {
    }

    @Override
    public CourseInfo getCourseInfo() {
        return courseInfo;
    }

    /**
     * Returns the declared course length, unlike getCourseDuration, which clamps it by the player
     * and the appraise cut.
     */
    @Override
    public long getDuration() {
        return courseInfo.duration;
    }

    public long getEnterTime() {
        return enterTime;
    }

    @Override
    public String getPauseTitle() {
        return courseInfo.name;
    }

    public PlayController2 getPlayController() {
        return player;
    }

    /**
     * ExoPlayer state 2 is buffering and 4 is ended, and a paused value of 0 means running. For
     * any other player state while running, the name is loading when lastPlayMode still equals
     * playMode, and playing otherwise.
     */
    public String getPlayStateName() {
        int state = player.getPlaybackState();
        // 2: buffering, 4: ended
        if (state == 2) {
            if (trainingState.paused.get() == 0) {
                return "loading";
            } else {
                return "paused";
            }
        } else if (state == 4) {
            return "stopped";
        }
        if (trainingState.paused.get() == 0) {
            if (trainingState.lastPlayMode == trainingState.playMode.get()) {
                return "loading";
            } else {
                return "playing";
            }
        } else {
            return "paused";
        }
    }

    @Override
    public long getPosition() {
        return getCurrentPosition();
    }

    /**
     * Returns "1" when there is no weekly world segment data or nothing below matches. Segments
     * are checked from last to first, and the first one whose score is at least newScore gives its
     * position plus "+". Otherwise the descendTop list decides.
     */
    public String getRankingName(float newScore) {
        if (courseRanking.getThisWeekWorldSegment() == null) {
            return "1";
        }
        List<CourseRanking.SegmentScore> segments = courseRanking.getThisWeekWorldSegment().getSegments();

        if (segments != null && !segments.isEmpty()) {
            for (int i = segments.size() - 1; i >= 0; i--) {
                if (newScore <= segments.get(i).getScore()) {
                    return segments.get(i).getPosition() + "+";
                }
            }
        }

        List<CourseRanking.UserScore> descendTop = courseRanking.getThisWeekWorldSegment().getDescendTop();

        if (descendTop != null && !descendTop.isEmpty()) {
            // A score above the first entry returns the position after the first entry scoring at
            // least as much. Position 5 gives "6", because the int addition happens before the
            // string append.
            if (newScore > descendTop.get(0).getScore()) {

                for (CourseRanking.UserScore noteScore : descendTop) {
                    if (newScore <= noteScore.getScore()) {
                        return noteScore.getPosition() + 1 + "";
                    }
                }
            } else {

                // A score not above the first entry is ranked after the whole list: 40 entries
                // give "41", while 100 or more give the size plus "+", such as "100+".
                if (descendTop.size() < 100) {
                    return descendTop.size() + 1 + "";
                } else {
                    return descendTop.size() + "+";
                }
            }
        }

        return "1";
    }

    @Override
    public PoseWrapper.FitnessType getSecondFitnessType() {
        return aiDelegate.getSecondFitnessType();
    }

    @Override
    public String getTimeOverview() {
        return trainingState.getTimeOverview();
    }

    public TrainingReporter getTrainingReporter() {
        return trainingReporter;
    }

    /**
     * Needs trainingStats and encouragementChecker to be set already. trainingStats.position is
     * reset to 0 and then set from the matching top entry, where the last match wins. selfRanking
     * starts at score 0 and is shared with trainingStats.rank, so later score updates through
     * either reference are seen by both. Encouragement checkers are initialised last, once the
     * ranking data exists.
     */
    public void setCourseRanking(CourseRanking courseRanking) {
        this.personalBest.set(courseRanking.getPersonalBestOfAllTime());
        this.courseRanking = courseRanking;
        this.rankingList = new ArrayList<>();
        String userId = UserInfoRepository.getInstance().getUserInfo().accountId;
        trainingStats.position = 0;
        if (courseRanking.getThisWeekWorldSegment() != null) {
            List<CourseRanking.UserScore> top = courseRanking.getThisWeekWorldSegment().getTop();
            List<CourseRanking.SegmentScore> segments = courseRanking.getThisWeekWorldSegment().getSegments();
            if (!CollectionUtils.isEmpty(top)) {
                for (CourseRanking.UserScore noteScore : top) {
                    if (userId.equals(noteScore.getAccountId())) {
                        trainingStats.position = noteScore.getPosition();
                    }
                    CourseRankingView.Ranking ranking = new CourseRankingView.Ranking();
                    ranking.score = noteScore.getScore();
                    ranking.name = noteScore.getUsername();
                    ranking.avatarUrl = noteScore.getAvatar();
                    // The key is built from the display name and position, for example name@3, so
                    // two entries with the same name and position collide.
                    ranking.userId = noteScore.getUsername() + "@" + noteScore.getPosition();
                    ranking.setPosition(noteScore.getPosition());
                    rankingList.add(ranking);
                }
            }
            if (!CollectionUtils.isEmpty(segments)) {
                for (CourseRanking.SegmentScore segmentScore : segments) {
                    CourseRankingView.Ranking ranking = new CourseRankingView.Ranking();
                    ranking.score = segmentScore.getScore();
                    ranking.name = segmentScore.getUsername();
                    ranking.avatarUrl = segmentScore.getAvatar();
                    ranking.userId = segmentScore.getUsername() + "@" + segmentScore.getPosition();
                    ranking.setPosition(segmentScore.getPosition());

                    rankingList.add(ranking);
                }
            }
        }

        selfRanking = new CourseRankingView.Ranking();
        trainingStats.rank = selfRanking;
        selfRanking.name = UserInfoRepository.getInstance().getUserInfo().username;
        selfRanking.avatarUrl = UserInfoRepository.getInstance().getUserInfo().avatarUrl;
        selfRanking.score = 0;
        selfRanking.rankingName = getRankingName(0);

        encouragementChecker.initEncouragementCheckers(BaseTrainingViewModel.this);
    }

    public boolean isMagicGroupClass() {
        return courseInfo.isMagicGroupClass();
    }

    public boolean isOfficialGroupClass() {
        return courseInfo.isOfficialGroupClass();
    }

    public boolean isTogether() {
        return courseInfo.isTogether();
    }

    public Boolean havingRedEnvelopes(String courseId) {
        return redEnvelopesServices.havingRedEnvelopes(courseId);
    }

    public RedEnvelopesServices.RedPointResult triggerRedEnvelopes(String recordId, Long progress) {
        return redEnvelopesServices.trigger(recordId, progress);
    }

    public boolean isFirstSegment() {
        return trainingState.segmentIndex.get() <= 0;
    }

    public PlayController2 getPlayer() {
        return player;
    }

    /**
     * Registers this as the player's event listener; destroy removes it again before releasing the
     * player.
     */
    public void setPlayer(PlayController2 player) {
        this.player = player;
        this.player.addPlayEventListener(this);
    }

    /**
     * Reuse needs a control instance in mode 20 and a non-empty id equal to its course id, room id
     * or content id; empty ids never match.
     */
    private static boolean canReuse(String roomId, String courseId, String contentId) {
        BaseTrainingViewModel instance = getControlInstance();
        if (instance != null && instance.trainingState.mode.get() == 20) {
            return (!TextUtils.isEmpty(courseId) && TextUtils.equals(instance.courseInfo.id, courseId))
                    || (!TextUtils.isEmpty(roomId) && TextUtils.equals(instance.courseInfo.roomId, roomId))
                    || (!TextUtils.isEmpty(contentId) && TextUtils.equals(instance.courseInfo.contentId, contentId));
        }
        return false;
    }

    public static BaseTrainingViewModel getControlInstance() {
        if (overrideInstance != null) {
            return overrideInstance;
        }
        return mainInstance;
    }

    /**
     * Reports the reuse and returns true but changes no state; the caller must go on using the
     * existing control instance.
     */
    public static boolean reuse(String roomId, String courseId, String contentId, String cmd) {
        BaseTrainingViewModel instance = getControlInstance();
        if (instance != null && canReuse(roomId, courseId, contentId)) {
            final CourseInfo courseInfo = instance.courseInfo;
            MetricReporter.newMonitorEvent("train_reuse")
                    .put("type", courseInfo.getType())
                    .put("content_type", courseInfo.getContentType())
                    .put("progress", String.valueOf(instance.trainingState.progress))
                    .put("user_agent", UserInfoRepository.getInstance().getUserInfo().userAgent)
                    .put("cmd", cmd)
                    .report();
            return true;
        }
        return false;
    }

    /**
     * Changes only the main slot; if overrideInstance is set, getControlInstance keeps returning
     * it.
     */
    public static void setInstance(BaseTrainingViewModel instance) {
        mainInstance = instance;
        INSTANCE_OBSERVER.set(instance);
    }


    /**
     * An out-of-range newIndex is ignored. A negative old index publishes null as the old segment,
     * as when entering the first segment. old is only checked for being negative, so it must be
     * below segments.size().
     */
    protected void updateSegmentPair(int old, int newIndex) {
        if (newIndex < 0 || newIndex >= courseInfo.segments.size()) {
            return;
        }
        CourseInfo.Segment oldSegment = null;
        if (old >= 0) {
            oldSegment = courseInfo.segments.get(old);
        }
        CourseInfo.Segment newSegment = courseInfo.segments.get(newIndex);
        segmentPair.set(new Pair<>(oldSegment, newSegment));
    }

    /**
     * For boxing courses, boxingModel must be set: the subsection being left gets detail frame
     * data and the one being entered gets sub frame data.
     */
    protected void onSubSectionChanged(CourseInfo.SubSection oldSubSection, CourseInfo.SubSection newSubSection, Map<String, Object> segment) {
        refreshSubSectionObservable(oldSubSection, newSubSection);
        if (courseInfo.isBoxingCourse()) {


            if (oldSubSection != null) {
                boxingModel.setBoxingAiDetailFrameData(oldSubSection);
            }
            if (newSubSection != null) {
                boxingModel.setBoxingAiSubFrameData(newSubSection);
            }
        }

    }

    /**
     * The emitter receives onError or onSuccess only through stopTrain's callback; when stoppable
     * is false it is never notified.
     */
    @Override
    public void onDoubleClickPowerKey(NextPageTimer emitter) {
        if (stoppable.get()) {
            stopTrain("doubleClickPowerKey", true, new DataResultCallback<Map<String, Object>>() {
                @Override
                public void onError(String code, String msg) {
                    emitter.onNext("onError");
                }

                @Override
                public void onSuccess(Map<String, Object> map) {
                    emitter.onNext("onSuccess");
                }
            });
        }
    }

    /**
     * Retries the stop with reporting on and no callback.
     */
    public void retryStopTrain() {
        stopTrain("USER_RETRY", true, null);
    }

    public abstract void stopTrain(String cmd, boolean report, DataResultCallback<Map<String, Object>> callback);

    public void playExplain(DataResultCallback<Boolean> listener) {
    }

    public abstract void stopExplain();

    public void initComponents(ViewGroup group) {
    }

    @Override
    public abstract boolean isDisable();

    @Override
    public abstract boolean isPausedByAi();

    @Override
    public abstract boolean isPlaying();

    @Override
    public abstract long getTrainTime();

    public abstract void play(String cmd);

    public abstract void pausePlay(String cmd);

    @Override
    public abstract void jumpOut();

    /**
     * The effective flag must be set before markEnd, which closes the stats; it is false whenever
     * the subclass says the stop report should be ignored.
     */
    public void markTrainingEnd(String cmd) {
        trainingStats.setEffective(!needIgnoreTrainingStopReport());
        trainingStats.markEnd();
    }

    @Override
    public abstract String getTrainingType();

    @Override
    public abstract long getCurrentPosition();

    public abstract void setSegment(int index);

    @Override
    public abstract boolean needIgnoreTrainingStopReport();

    @Override
    public abstract void onStateChanged(NetworkInfo networkInfo, NetworkInfo.DetailedState detailedState);

    @Override
    public abstract void showResult(SubSectionAiHandler.SubSectionState subSectionState);

    @Override
    public abstract void showReplacement(CourseInfo.ReplaceMovement replacement);

    @Override
    public abstract void showFeedback(CourseInfo.SubSection subSection, AlgorithmState algorithmState, Feedback feedback);

    /**
     * Reads the recognizing flag kept on trainingState.
     */
    @Override
    public boolean isAiRecognizing() {
        return trainingState.aiRecognizing;
    }

    /**
     * Playback control needs a course and the global switch on, and is refused for onboarding,
     * live and experience content.
     */
    protected boolean canControlPlayback() {
        if (courseInfo == null) {
            return false;
        }
        if (!PlaybackConfig.isPlaybackControlEnable()) {
            return false;
        }
        return !(courseInfo.isOnBoarding() ||
                courseInfo.isLive() ||
                courseInfo.isExperienceContent);
    }

    /**
     * The destroy event is reported only if training had started, and clearing started also makes
     * trackContentEnd return early, so trackContentEnd must run before destroy.
     */
    @Override
    public void destroy(String cmd) {
        super.destroy(cmd);

        // Releasables run before exitables, and both lists are cleared so their entries are not
        // released again.
        for (TrainingComponent releasable : releasables) {
            releasable.release();
        }
        for (Exitable exitable : exitables) {
            exitable.exit();
        }
        exitables.clear();
        releasables.clear();
        viewModelController.destroy();
        destroyed = true;

        // player stays null when setPlayer was never called.
        if (player != null) {
            player.removePlayEventListener(this);
            player.release();
        }
        aiDelegate.exit();
        LogUtil.logInfoFormat(logTag, "Lifecycle-destroy: %s, from: %s", this, cmd);

        // Removing every pending post also stops the tick loop, since tickRunnable reschedules
        // itself through mainHandler.
        mainHandler.removeCallbacksAndMessages(null);
        if (timerHandle != null) {
            timerHandle.release();
        }

        experience.release();
        if (started.get()) {
            started.set(false);
            MetricReporter.newMonitorEvent("training_lifecycle").put("action", "destroy")
                    .put("from", cmd)
                    .put("user_agent", UserInfoRepository.getInstance().getUserInfo().userAgent)
                    .put("state", trainingState.getModeName())
                    .put("content_type", courseInfo.getContentType())
                    .put("progress", String.valueOf(trainingState.progress))
                    .put("autoFinish", String.valueOf(trainingStats.autoFinished))
                    .report();
        }
        // Undoes the DisposableHolder registration made in initDisposables.
        disposables.forEach(DisposableHolder::remove);
    }

    /**
     * Reports content_end_auto or content_end_manual. A manual end also records the current
     * subsection, its movement and the progress. When that subsection has no movement, the method
     * returns before reporting anything.
     */
    protected void trackContentEnd() {
        if (courseInfo == null || !started.get()) {
            return;
        }
        Map<String, String> params = new ArrayMap<>(7);
        params.put("content_type", "course");
        params.put("train_type", courseInfo.getTrainingType());
        params.put("completeness", Formatter.formatNumber(trainingStats.getCompleteness(), 2));
        params.put("ai_type", courseInfo.getType());
        params.put("content_id", courseInfo.contentId);
        params.put("course_id", courseInfo.id);
        params.put("record_id", courseInfo.recordId);
        params.put("duration", String.valueOf(trainingStats.getTrainTime()));
        params.put("course_duration", String.valueOf(courseInfo.duration));
        if (!trainingStats.autoFinished) {
            CourseInfo.SubSection subSection = subSectionState.subSection;
            if (subSection != null) {
                params.put("subsection_id", subSection.id);
                SubSectionMovement subSectionMovement = subSection.subSectionMovement;
                if (subSectionMovement == null) {
                    return;
                }
                params.put("movement_id", subSectionMovement.id);
            }
            params.put("progress", String.valueOf(trainingState.progress));
        }
        long effectivePlayTime = trainingStats.getEffectivePlayTime();
        long wearHrmEffectiveDuration = trainingStats.getWearHrmEffectiveDuration();
        // Integer percentage of effective play time that had heart-rate wear: 45000 out of 60000
        // gives 75, and zero effective time gives 0.
        params.put("wear_hrb_ratio", String.valueOf((int) (effectivePlayTime == 0 ? 0 : wearHrmEffectiveDuration * 100f / effectivePlayTime)));
        BltDevice device = AudioBluetoothManager.getInstance().getConnectedAudioBluetoothDevice();
        params.put("bt_audio", String.valueOf(device != null));
        params.put("volume", String.valueOf(AudioManager.getInstance().getVolume("system")));
        params.put("f_volume", String.valueOf(AudioManager.getInstance().getVolume("fg")));
        params.put("b_volume", String.valueOf(AudioManager.getInstance().getVolume("bg")));
        params.put("brightness", String.valueOf(BrightnessUtils.getBrightness()));
        // Extra params override the device and volume keys put above them, while the course keys
        // and experience data put afterwards override the extra params.
        params.putAll(extraReportParams);
        params.put("from", courseInfo.from);
        params.put("coach", courseInfo.getCoachName());
        params.put("category", courseInfo.getCategoryCode());
        params.put("plan", String.valueOf(courseInfo.trainingPlanData != null && courseInfo.trainingPlanData.isValid()));
        params.put("calender", String.valueOf(courseInfo.calendar != null && courseInfo.calendar.isValid()));
        params.put("ai_effective", String.valueOf(courseInfo.needAiEffective()));
        params.put("ranking", String.valueOf(courseInfo.canRanking()));
        params.put("activity_pro", String.valueOf(courseInfo.needActivityBar()));
        params.put("score", String.valueOf(courseInfo.isSupportScore()));
        params.put("invite", String.valueOf(courseInfo.hasInvitee()));
        params.put("accompany", String.valueOf(courseInfo.needShowAccompany()));
        params.putAll(experience.getReportData());
        MetricReporter.newTrackEvent(trainingStats.autoFinished ? "content_end_auto" : "content_end_manual")
                .put(params)
                .report();
    }

    /**
     * Posts the FAST_FORWARD event only when the subclass's doJumpPoint reports that it jumped.
     */
    public void preJumpPoint(boolean can) {
        if (doJumpPoint(can)) {
            EventBus.getDefault().post(new VideoControlEvent("FAST_FORWARD",
                    courseInfo.recordId,
                    courseInfo.contentId,
                    currentSubSection.get() != null ? currentSubSection.get().id : ""));
        }
    }


    /**
     * Posts the FAST_BACKWARD event only when doNextJumpPoint reports success.
     */
    public void nextJumpPoint() {
        if (doNextJumpPoint()) {
            EventBus.getDefault().post(new VideoControlEvent("FAST_BACKWARD",
                    courseInfo.recordId,
                    courseInfo.contentId,
                    currentSubSection.get() != null ? currentSubSection.get().id : ""));

        }
    }

    protected abstract boolean doJumpPoint(boolean force);

    protected abstract boolean doNextJumpPoint();

    /**
     * Needs a signed-in account id and training stats. It closes the stats, caches the record for
     * a later upload and then returns to the welcome page.
     */
    public void uploadRecordLater() {
        String uid = UserInfoRepository.getInstance().getUserInfo().accountId;
        if (TextUtils.isEmpty(uid)) {
            LogUtil.logInfo(logTag, "uploadRecordLater uid is null");
            return;
        }
        if (trainingStats == null) {
            LogUtil.logInfo(logTag, "uploadRecordLater trainingStats is null");
            return;
        }

        markTrainingEnd("udpateRecordLater");
        TrainingRecordCache.INSTANCE.addTrainRecord(trainingStats,
                "api_record_cache", "uploadRecordLater");
        Navigator.enterWelcome(logTag, false);
    }

    /**
     * Returns -1 at the first subsection, 1 at the last and 0 otherwise. With one segment,
     * previousCount is compared with the whole course; otherwise it is compared within the current
     * segment, so with 3 segments, index 2, 4 subsections there and previousCount 3 it returns 1.
     * A course with a single subsection returns -1, because that check comes first.
     */
    @Override
    public int checkFirstOrLastSubsection() {
        int currentIndex = trainingState.segmentIndex.get();
        if (courseInfo.segments.size() == 1) {
            if (subSectionState.previousCount == 0) {
                return -1;
            } else if (subSectionState.previousCount == courseInfo.getSubSections().size() - 1) {
                return 1;
            }
        } else {
            if (currentIndex == 0 && subSectionState.previousCount == 0) {
                return -1;
            } else if (currentIndex == courseInfo.segments.size() - 1
                    && subSectionState.previousCount == courseInfo.segments.get(currentIndex).getSubSections().size() - 1) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * The aiDelegate parameter shadows the field: the parameter is added to the given controller,
     * and this.aiDelegate, the delegate controller, is told about it along with the current course
     * and subsection.
     */
    @Override
    public void setAiDelegate(AiController aiController, AiDelegate aiDelegate) {
        aiController.addAiDelegate(aiDelegate);
        this.aiDelegate.onSetAiDelegate(aiController, aiDelegate, courseInfo, currentSubSection.get());
    }

    public void onPause() {
        pagePaused = true;
    }

    public void onResume() {
        pagePaused = false;
    }

    public PauseDelegate getPauseDelegate() {
        return this;
    }

    void onCheckPerson(int from) {
        aiDelegate.onCheckPerson(from);
    }

    @Override
    public void onHandControlResult(HandControlResult result) {
        aiDelegate.onHandControlResult(result);
    }

    /**
     * Base behaviour only logs the mode name; subclasses override it to react to mode changes from
     * the constructor's callback.
     */
    protected void onStateModeChanged() {
        int state = trainingState.mode.get();
        LogUtil.logInfoFormat(logTag, "trainingState mode changed: %s", TrainingState.getModeName(state));
    }

    protected void onTrainStart() {
    }

    protected void stopDataWrite() {
        AiEventRecordUtil.stopDataWrite(AiEventRecordUtil.DataWriteType.COURSE);
    }

    /**
     * Starts recording AI event data for this course and account; stopDataWrite ends the COURSE
     * recording.
     */
    protected void startDataWrite() {
        AiDataRecordInfo recordInfo = new AiDataRecordInfo();
        recordInfo.courseId = courseInfo.id;
        recordInfo.courseType = courseInfo.getType();
        recordInfo.remark = "todo";
        recordInfo.recordId = courseInfo.recordId;
        recordInfo.courseName = courseInfo.name;
        recordInfo.accountId = UserInfoRepository.getInstance().getUserInfo().accountId;
        AiEventRecordUtil.startDataWrite(recordInfo);
    }

    /**
     * Removing first keeps repeated calls from starting a second loop; the first tick runs on the
     * next main-loop pass.
     */
    protected void startTicker() {
        mainHandler.removeCallbacks(tickRunnable);
        mainHandler.post(tickRunnable);
    }

    protected void stopTicker() {
        mainHandler.removeCallbacks(tickRunnable);
    }

    /**
     * Set by tickElapsed during onTick and cleared before each tick.
     */
    private boolean tickPending;

    // 每 200ms 调用一次 onTick
    private final Runnable tickRunnable = new Runnable() {
        // The delay subtracts the time onTick took: a 50 ms onTick schedules the next run after
        // 150 ms, and one over 200 ms posts it at once.
        @Override
        public void run() {
            tickPending = false;
            long start = SystemClock.elapsedRealtime();
            onTick();
            // If onTick did not measure this tick, the base time is dropped, so the next
            // tickElapsed returns 0 instead of a gap that spans untimed ticks.
            if (!tickPending) {
                lastTickTime = 0;
            }
            long elapse = SystemClock.elapsedRealtime() - start;
            mainHandler.postDelayed(this, Math.max(0, 200L - elapse));
        }
    };

}

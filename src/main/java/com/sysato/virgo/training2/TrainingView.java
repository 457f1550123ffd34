/*
 * Runs the screen for one training session: it adds an already inflated layout, finds its child
 * views by id, and on each onEnterTrain swaps in a TrainingViewModel and wires it to those views,
 * the voice packet player, the video player and the AI controller. One shared property callback
 * watches many observable fields of the model and posts each change to the UI thread, where the
 * source object picks the handler. The integer training state drives the main flow: prepare
 * panels, the accompany step, countdowns, the start of training and, at state 50, the complete
 * page. Setup runs in a fixed order: release the old model, choose the new one, set up views and
 * players, bind listeners, then call notifyDataChanged so every handler sees the current values.
 * releaseViewModel undoes every registration and destroys the model; exit and the next
 * onEnterTrain both call it.
 */
package com.sysato.virgo.training2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.Observable;

import com.sysato.digital.player.PlayController2;
import com.sysato.digital.player.PlayerView2;
import com.sysato.extension.ViewExKt;
import com.sysato.virgo.R;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.CourseRanking;
import com.sysato.virgo.training.continuous.stage.StageView;
import com.sysato.virgo.training.continuous.viewmodel.StageViewModel;
import com.sysato.virgo.training.couple.TrainingCoupleDancePrepareView;
import com.sysato.virgo.training.movementlearning.LearningView;
import com.sysato.virgo.training.widget.AppraiseView;
import com.sysato.virgo.training2.model.RxEvent;
import com.sysato.virgo.training2.rankview.TrainingRankPreView;
import com.sysato.virgo.training2.rankview.TrainingRankView;
import com.sysato.virgo.training2.subsection.LearningEntranceView;
import com.sysato.virgo.training2.subsection.TrainingSegmentWrapperView;
import com.sysato.virgo.training2.together.TrainingTogetherPrepareView;
import com.sysato.virgo.utils.TrainingUITools;
import com.sysato.virgo.widgets.ActivityBarProV2;
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView;
import com.sysato.virgo.widgets.StarView;
import com.sysato.virgo.widgets.TrainingIPSubscribeView;
import com.sysato.virgo.widgets.TrainingUserDataView;
import com.sysato.virgo.widgets.YogaBallView;
import com.sysato.virgo.widgets.accompany.AccompanyView;
import com.sysato.virgo.widgets.boxing.BoxingKeyFrameView;
import com.sysato.virgo.widgets.complete.model.CompleteViewModel;
import com.dortenia.gpadc.ssddemo.AiController;

import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.DeviceCapability;
import unnamed.SysatoLog;
import unnamed.Navigator;
import unnamed.ThreadUtils2;
import unnamed.TrainingState;
import unnamed.TrainingViewProvider;
import unnamed.VoicePacketPlayer;

/**
 * Holds one session at a time; every callback registered here is tied to the model that was
 * current when it was added, so the same model must be used when removing them.
 */
public class TrainingView extends BaseTrainingView {

    /**
     * Null until the first onEnterTrain, which is why exit, onPause and onResume check it before
     * use.
     */
    protected TrainingViewModel trainingViewModel;
    protected PlayerView2 playerView;
    private final RelativeLayout playerContainer;
    private final FontDelegateLottieAnimationView encouragementView;
    private final AiFeedbackView aiFeedbackView;
    private final FrameLayout completeContainer;
    private final LearningView sceneView;
    private final StarView starView;
    private final AccompanyView accompanyView;
    private final TrainingUserDataView userDataView;
    private final TrainingSegmentWrapperView segmentWrapperView;
    private final FrameLayout prepareContainer;
    private final TrainingRankPreView asyncPkPreView;
    private final VoicePacketPlayer voicePacketPlayer = new VoicePacketPlayer();
    private final Observable.OnPropertyChangedCallback propertyListener;
    private final TrainingRankView rankView;
    private ActivityBarProV2 activityBar;
    private YogaBallView yogaBallView;

    /**
     * The state last handled by onTrainingStateChanged, used to skip repeated notifications;
     * setupViews puts it back to -1 so the first state of a new course is not taken for a repeat
     * of the previous course's last state.
     */
    private int lastTrainingState = -1;
    private StageView stageView;
    private Observable.OnPropertyChangedCallback syncPkListener;
    private Observable.OnPropertyChangedCallback rankStateListener;
    private BoxingKeyFrameView keyFrameView;
    private LearningEntranceView learningEntranceView;
    private TrainingIPSubscribeView subscribeView;
    private AppraiseView appraiseView;
    private ChallengePrepareView challengePrepareView;
    private TrainingTogetherPrepareView togetherPrepareView;
    private TrainingCoupleDancePrepareView coupleDancePrepareView;
    /**
     * Read from the "start_directly" event entry; when true the trailer preview is skipped and
     * training starts at once, otherwise a content preview is tracked instead.
     */
    private boolean startDirectly = false;

    /**
     * Every id looked up here must exist in the given layout, because the fields are used without
     * null checks (aiFeedbackView.init runs right away, for example).
     */
    public TrainingView(View view) {
        super(view.getContext());
        addView(view);
        subController = new TrainingViewProvider();
        encouragementView = findViewById(R.id.viewEncouragement);
        playerContainer = findViewById(R.id.rl_training);

        playerViewWrap = findViewById(R.id.ll_player_view_container);
        playerView = findViewById(R.id.player_view);
        // Hidden until the base class player setup takes over; exit hides it again when a session
        // ends.
        playerView.setVisibility(GONE);
        aiFeedbackView = findViewById(R.id.aiFeedbackView);
        pauseView = findViewById(R.id.trainingPauseView);
        // When a subclass turns the pause view off it is only detached from its parent; the field
        // still points at it, so later setDelegate and refresh calls reach a view that is not on
        // screen.
        if (!shouldShowPauseView()) ((ViewGroup) pauseView.getParent()).removeView(pauseView);

        completeContainer = findViewById(R.id.fl_training_complete_container);
        loadingView = findViewById(R.id.video_loading_view);
        qualityToast = findViewById(R.id.tv_video_quality_toast);
        sceneView = findViewById(R.id.sceneView);

        starView = findViewById(R.id.starView);
        aiFeedbackView.init("DEFAULT");
        accompanyView = findViewById(R.id.view_accompany);
        userDataView = findViewById(R.id.v_time_calories);
        segmentWrapperView = findViewById(R.id.v_announce);
        prepareContainer = findViewById(R.id.fl_prepare_view);
        asyncPkPreView = findViewById(R.id.v_async_pk_pre);
        rankView = findViewById(R.id.rank_view);
        stageView = findViewById(R.id.stageView);
        // Hides the animation when playback ends or is cancelled, so setEncouragement can show it
        // again for the next message.
        encouragementView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                encouragementView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                encouragementView.setVisibility(View.INVISIBLE);
            }
        });
        userDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDebug();
            }
        });
        // Compares the source by reference with fields of the model that is current when the
        // posted runnable runs, and the first match wins; a field added to bindListeners needs a
        // branch here or its changes are dropped silently.
        Observable.OnPropertyChangedCallback callback1 = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable s, int i) {
                // Each handler touches views, so the work is posted to the UI thread whatever
                // thread set the property.
                ThreadUtils2.runOnUiThread(() -> {
                    if (s == trainingViewModel.courseInfo) {
                        onCourseInfoChanged();
                    } else if (s == trainingViewModel.trainingState.musicInfo) {
                        onMusicInfoChanged();
                    } else if (s == trainingViewModel.trainingState) {
                        onTrainingStateChanged();
                    } else if (s == trainingViewModel.trainingStats) {
                        onTrainingStatsChanged();
                    } else if (s == trainingViewModel.encouragementChecker) {
                        onEncouragementChanged();
                    } else if (s == trainingViewModel.subSectionState) {
                        onSubSectionResultChanged();
                    } else if (s == trainingViewModel.trainingStats.dataSource) {
                        onHeartRateStatusChanged();
                    } else if (s == trainingViewModel.trainingState.segmentIndex) {
                        onSegmentChanged();
                    } else if (s == trainingViewModel.subSectionPair) {
                        onSubSectionChanged();
                    } else if (s == trainingViewModel.tipChangeCounter) {
                        onPrepareStatusChanged();
                    } else if (s == trainingViewModel.aiSupported) {
                        onExpectSubSectionChanged();
                    } else if (s == trainingViewModel.trainingStats.currentIndex) {
                        onStarChanged();
                    } else if (s == trainingViewModel.learningViewModel.learnEntranceVisible) {
                        onLearningEntranceStateChanged();
                    }
                });
            }
        };
        // Kept so releaseViewModel can remove the very same callback instance that bindListeners
        // added.
        this.propertyListener = callback1;
        ViewExKt.enableKeyEvent(this);
    }

    private void showDebug() {
    }

    /**
     * Subclass hook read once in the constructor; returning false detaches the pause view for the
     * life of this view.
     */
    protected boolean shouldShowPauseView() {
        return true;
    }

    /**
     * Subclass hook passed to the voice packet player's mute setting in initVoicePacketPlayer.
     */
    protected boolean isMuted() {
        return false;
    }

    /**
     * Only makes the player container visible again; state 0 sets it INVISIBLE, and the
     * start-of-training branch of onTrainingStateChanged calls this.
     */
    private void changePlayerSize() {
        if (playerContainer.getVisibility() != View.VISIBLE) {
            playerContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers a callback on the room model's mode; a mode value of 1 opens the async PK preview
     * for the current model and every other value is ignored. The callback is not posted to the UI
     * thread, unlike propertyListener.
     */
    private void initSyncPk() {
        if (syncPkListener != null) {
            trainingViewModel.roomModel.getMode().removeOnPropertyChangedCallback(syncPkListener);
        }
        syncPkListener = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable s, int i) {
                if (s == trainingViewModel.roomModel.getMode()) {
                    if (trainingViewModel.roomModel.getMode().get() == 1) {
                        asyncPkPreView.show(trainingViewModel);
                    }
                }

            }
        };
        trainingViewModel.roomModel.getMode().addOnPropertyChangedCallback(syncPkListener);
    }

    /**
     * The complete page is shown only for courses that are none of continuous, together or
     * interaction; for a together course this returns false and onStop builds no complete view.
     */
    private boolean needShowComplete() {
        return !trainingViewModel.courseInfo.isContinuous() && !trainingViewModel.courseInfo.isTogether() && !trainingViewModel.courseInfo.isInteraction();
    }

    /**
     * Encouragement changes are ignored unless the course enables key-frame AI.
     */
    private void onEncouragementChanged() {
        if (!trainingViewModel.courseInfo.isKeyFrameAiEnable()) {
            return;
        }
        setEncouragement(trainingViewModel.encouragementChecker.encouragement);
    }

    /**
     * Hiding calls exit(false) only while the view is attached. Showing creates the view once,
     * attaches it at the bottom-end of the player container 180 dp above the bottom, and calls
     * show only when it was detached, so a repeated true notification does nothing.
     */
    private void onLearningEntranceStateChanged() {
        if (!trainingViewModel.learningViewModel.learnEntranceVisible.get()) {
            if (learningEntranceView != null && learningEntranceView.getParent() != null) {
                learningEntranceView.exit(false);
            }
            return;
        }

        if (learningEntranceView == null) {
            learningEntranceView = new LearningEntranceView(getContext());
        }

        if (learningEntranceView.getParent() == null) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp.addRule(RelativeLayout.ALIGN_PARENT_END);
            lp.bottomMargin = AutoSizeUtils.dp2px(getContext(), 180);
            playerContainer.addView(learningEntranceView, lp);
            learningEntranceView.show(trainingViewModel);
        }
    }

    /**
     * Triggered by tipChangeCounter; only the challenge prepare view gets the tip, and it exists
     * only between state 10 (non async PK) and the start of training, which sets it back to null.
     */
    private void onPrepareStatusChanged() {
        if (challengePrepareView != null) {
            challengePrepareView.setStatus(trainingViewModel.prepareListener.getTip(), false);
        }
    }

    /**
     * Applies only to live special courses: the rank view is offered on score segments other than
     * the first, and hidden otherwise.
     */
    private void onSegmentChanged() {
        if (trainingViewModel.isLiveSpecial()) {
            if (trainingViewModel.trainingState.getCurrentSegment().isScoreSegment() && !trainingViewModel.isFirstSegment()) {
                showRankView(trainingViewModel.courseInfo.focusStatus);
            } else {
                rankView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The stats index is shown as a star count: 0 hides the star view, while 3 calls setStar(3)
     * and makes it visible.
     */
    private void onStarChanged() {
        int starSize = trainingViewModel.trainingStats.currentIndex.get();
        if (starSize == 0) {
            starView.setVisibility(View.GONE);
        } else {
            starView.setStar(starSize);
            starView.setVisibility(View.VISIBLE);
        }
    }

    private void onExpectSubSectionChanged() {
    }

    /**
     * Appraisal is handled only for courses that are not group classes, not single serialized and
     * not together courses.
     */
    private void onSubSectionChanged() {
        SysatoLog.verbose("TrainingView", "onSubSectionChanged");
        CourseInfo.SubSection subSection = trainingViewModel.subSectionState.subSection;
        if (!trainingViewModel.courseInfo.isGroupClass() &&
                !trainingViewModel.courseInfo.isSingleSerialized() &&
                !trainingViewModel.courseInfo.isTogether()) {
            updateAppraiseView(subSection);
        }
    }

    private void onSubSectionResultChanged() {
        SysatoLog.verbose("TrainingView", "onSubSectionResultChanged");
    }

    protected void onHeartRateStatusChanged() {

    }

    /**
     * Called on every notification while the state is 20, so the pause view always has the current
     * delegate and data.
     */
    private void refreshPauseView() {
        pauseView.setDelegate(trainingViewModel.getPauseDelegate());
        pauseView.refresh(trainingViewModel);
    }

    private void releaseVoicePacketPlayer() {
        voicePacketPlayer.release();
    }

    /**
     * An empty or null message hides the view at once. A non-empty message that arrives while an
     * animation is still playing is dropped, not queued; for example a second message sent during
     * the first one's playback is never shown.
     */
    private void setEncouragement(String encouragement) {
        if (TextUtils.isEmpty(encouragement)) {
            encouragementView.setVisibility(INVISIBLE);
        } else {
            if (encouragementView.isAnimating()) {
                return;
            }
            TrainingUITools.Companion.setEncourageLottie(encouragementView, encouragement);
            encouragementView.setVisibility(View.VISIBLE);
            encouragementView.playAnimation();
        }
    }

    /**
     * The bar is shown only when the course needs it and DeviceCapability.isUsable() holds; it is
     * created once, placed at the bottom-left (131 dp left, 15 dp bottom margin) and reused, and
     * its view model is handed to the training model. Otherwise the bar is removed and the model's
     * reference is set to null.
     */
    private void setupActivityBar(CourseInfo courseInfo) {
        if (courseInfo.needActivityBar() && DeviceCapability.isUsable()) {
            if (activityBar == null) {
                activityBar = new ActivityBarProV2(getContext());
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                lp.leftMargin = AutoSizeUtils.dp2px(getContext(), 131f);
                lp.bottomMargin = AutoSizeUtils.dp2px(getContext(), 15f);
                playerContainer.addView(activityBar, lp);
            }
            activityBar.preloadResource(trainingViewModel.courseInfo);
            trainingViewModel.setActivityBarProViewModel(activityBar.getMViewModel());
        } else {
            if (activityBar != null) {
                playerContainer.removeView(activityBar);
                activityBar = null;
            }
            trainingViewModel.setActivityBarProViewModel(null);
        }
    }

    /**
     * For boxing courses a new key-frame view is built on each call, bound to the boxing model and
     * added to this view itself rather than to the player container.
     */
    private void setupKeyFrameView() {
        if (trainingViewModel.courseInfo.isBoxingCourse()) {
            keyFrameView = new BoxingKeyFrameView(getContext(), null);
            keyFrameView.init(trainingViewModel.boxingModel);
            addView(keyFrameView);
        }
    }

    /**
     * Same pattern as the activity bar, sized and placed from dimension resources; bind runs on
     * every call for the current model, and removal unbinds before the field is cleared.
     */
    private void setupYogaView(CourseInfo courseInfo) {
        if (courseInfo.needYogaBall()) {
            if (yogaBallView == null) {
                YogaBallView.YogaBallViewModel ballViewModel = new YogaBallView.YogaBallViewModel();
                yogaBallView = new YogaBallView(getContext(), ballViewModel);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        getResources().getDimensionPixelOffset(R.dimen.yoga_ball_size),
                        getResources().getDimensionPixelOffset(R.dimen.yoga_ball_size));
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                lp.leftMargin = getResources().getDimensionPixelOffset(R.dimen.yoga_ball_margin_left);
                lp.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.yoga_ball_margin_bottom);
                playerContainer.addView(yogaBallView, lp);
            }
            yogaBallView.getViewModel().bind(trainingViewModel);
        } else {
            if (yogaBallView != null) {
                playerContainer.removeView(yogaBallView);
                yogaBallView.getViewModel().unbind();
                yogaBallView = null;
            }
        }
    }

    private void showRankView(boolean focusStatus) {
        rankView.setVisibility(View.GONE);
    }

    private void initSportRisk() {
    }

    /**
     * For live special courses the time/calorie and segment views stay INVISIBLE (layout space
     * kept) during the first segment and become visible after it.
     */
    protected void onTrainingStatsChanged() {
        if (trainingViewModel.isLiveSpecial()) {
            if (trainingViewModel.isFirstSegment()) {
                userDataView.setVisibility(View.INVISIBLE);
                segmentWrapperView.setVisibility(View.INVISIBLE);

            } else {
                userDataView.setVisibility(View.VISIBLE);
                segmentWrapperView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Resets per-course UI before listeners are bound: it forgets the last state, hides the pause
     * view and clears children left in the complete container by the previous course. It reads the
     * model's learning and pause parts, so it must run after trainingViewModel.onEnterTrain;
     * interaction courses do not bind the user data view.
     */
    protected void setupViews(CourseInfo courseInfo) {
        lastTrainingState = -1;
        pauseView.setVisibility(GONE);
        pauseView.setDelegate(trainingViewModel.getPauseDelegate());

        completeContainer.setVisibility(GONE);
        completeContainer.removeAllViews();

        loadingView.setVisibility(View.GONE);
        qualityToast.setVisibility(View.GONE);

        sceneView.setViewModel(trainingViewModel.learningViewModel);
        starView.setVisibility(View.GONE);
        asyncPkPreView.exit();
        setupActivityBar(courseInfo);
        setupYogaView(courseInfo);
        if (!courseInfo.isInteraction()) {
            userDataView.setViewModel(trainingViewModel);
        }
        segmentWrapperView.setViewModel(trainingViewModel);
    }

    /**
     * Every registration here has a matching removal in releaseViewModel; a new observed field
     * needs an entry in both lists and a branch in the constructor's dispatch.
     */
    protected void bindListeners() {
        trainingViewModel.courseInfo.addOnPropertyChangedCallback(propertyListener);
        trainingViewModel.trainingState.musicInfo.addOnPropertyChangedCallback(propertyListener);
        trainingViewModel.trainingState.addOnPropertyChangedCallback(propertyListener);
        trainingViewModel.trainingStats.addOnPropertyChangedCallback(propertyListener);
        trainingViewModel.encouragementChecker.addOnPropertyChangedCallback(propertyListener);
        trainingViewModel.subSectionState.addOnPropertyChangedCallback(propertyListener);
        trainingViewModel.subSectionPair.addOnPropertyChangedCallback(propertyListener);
        trainingViewModel.trainingStats.dataSource.addOnPropertyChangedCallback(propertyListener);
        trainingViewModel.trainingState.segmentIndex.addOnPropertyChangedCallback(propertyListener);
        trainingViewModel.tipChangeCounter.addOnPropertyChangedCallback(propertyListener);
        trainingViewModel.aiSupported.addOnPropertyChangedCallback(propertyListener);
        trainingViewModel.trainingStats.currentIndex.addOnPropertyChangedCallback(propertyListener);
        trainingViewModel.learningViewModel.learnEntranceVisible.addOnPropertyChangedCallback(propertyListener);
    }

    /**
     * Model, player, feedback, rank view and voice player are released whatever the visibility;
     * the exit animation runs only when this view is visible, and the first child of the complete
     * container gets its own exit animation when it is showing.
     */
    @Override
    public void exit(String scene) {
        super.exit(scene);
        if (trainingViewModel != null) {
            releaseViewModel(scene);
        }
        if (playerView != null) {
            playerView.setVisibility(GONE);
            playerView.setVideoQualityChangedDelegate(null);
            playerView.setPlayController(null);
        }
        aiFeedbackView.exit(scene);
        rankView.exit();
        releaseVoicePacketPlayer();

        if (getVisibility() != View.VISIBLE) {
            return;
        }
        if (completeContainer.getChildCount() > 0) {
            View completeView = completeContainer.getChildAt(0);
            if (completeView.getVisibility() == VISIBLE) {
                completeView.setVisibility(INVISIBLE);
                completeView.startAnimation(PageView.newExitAnimation());
            }
        }
        setVisibility(INVISIBLE);
        startAnimation(PageView.newExitAnimation());
    }

    /**
     * Needs trainingViewModel to be set; onEnterTrain calls it after setupViews.
     */
    protected void initVoicePacketPlayer() {
        voicePacketPlayer.init(trainingViewModel);
        voicePacketPlayer.setMute(isMuted());
    }

    /**
     * A missing "course_rank" entry becomes an empty CourseRanking, and a missing "start_directly"
     * means false; a non-Boolean value there throws a ClassCastException. Any previous model is
     * released with the scene "reNew-" plus the event command before the next one is chosen.
     */
    @Override
    public void onEnterTrain(RxEvent event, PlayController2 player, AiController aiController) {
        Map<String, Object> data = event.getData();
        CourseRanking courseRanking = (CourseRanking) data.get("course_rank");
        if (courseRanking == null) {
            courseRanking = new CourseRanking();
        }
        Object o = data.get("start_directly");
        startDirectly = o != null && (boolean) o;
        if (trainingViewModel != null) {
            releaseViewModel("reNew-" + event.command);
        }

        // A model held by the base class's viewModelRef is reused; otherwise a new one is made
        // whose mute setting follows isFreeTraining.
        if (viewModelRef != null && viewModelRef.get() != null) {
            trainingViewModel = viewModelRef.get();
        } else {
            trainingViewModel = new TrainingViewModel() {

                @Override
                protected boolean isMuted() {
                    return TrainingView.this.isFreeTraining();
                }

            };
        }

        // Attached before trainingViewModel.onEnterTrain(info), so state changes made during setup
        // already reach it. On state 20 it sets up the rank view when the course shows ranking
        // during training, and calls initSportRisk when real-time rank is supported.
        rankStateListener = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable s, int i) {
                if (s == trainingViewModel.trainingState.state) {
                    if (trainingViewModel.trainingState.state.get() == 20 && trainingViewModel.courseInfo.needShowRankingInTraining()) {
                        rankView.init(trainingViewModel);
                        showRankView(trainingViewModel.courseInfo.focusStatus);
                    }
                    if (trainingViewModel.trainingState.state.get() == 20) {
                        if (trainingViewModel.courseInfo.isSupportRealTimeRank()) {
                            initSportRisk();
                        }
                    }
                }
            }
        };
        trainingViewModel.trainingState.state.addOnPropertyChangedCallback(rankStateListener);
        // Made the shared instance here; releaseViewModel clears it again.
        BaseTrainingViewModel.setInstance(trainingViewModel);
        subController.onEnterTrain(trainingViewModel, findViewById(R.id.fl_training_top_container));
        // The "train" entry must be a non-null CourseInfo: setupViews calls its methods, and
        // startTrain reads its recordId.
        CourseInfo info = (CourseInfo) data.get("train");
        trainingViewModel.onEnterTrain(info);
        setupViews(info);
        initVoicePacketPlayer();
        setupPlayer(player, startDirectly);
        setupAi(aiController);
        this.trainingViewModel.setCourseRanking(courseRanking);
        // Bound only after all setup, and followed by notifyDataChanged, so each handler runs once
        // with the new course's values instead of missing changes made during setup.
        bindListeners();
        trainingViewModel.notifyDataChanged();
        setVisibility(VISIBLE);
        trainingViewModel.initComponents(playerContainer);
        // Starting directly begins training with the record id; otherwise only a content preview
        // is tracked while the trailer plays.
        if (startDirectly) {
            trainingViewModel.startTrain(info.recordId);
        } else {
            trackContentPreview(trainingViewModel.courseInfo);
        }
        // A closed camera is reported as AI error 40 after setup completes.
        if (AiController.INSTANCE.isCameraClose()) {
            DeviceCapability.onAiError(40);
        }
    }

    /**
     * Stores the focus state in the course info so later segment changes pass the same value to
     * showRankView.
     */
    public void onFocusStatusChanged(boolean status) {
        trainingViewModel.courseInfo.focusStatus = status;
        showRankView(status);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (trainingViewModel != null) {
            trainingViewModel.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (trainingViewModel != null) {
            trainingViewModel.onResume();
        }
    }

    protected boolean isFreeTraining() {
        return false;
    }

    /**
     * Runs only while this view is visible, when state 50 is reached. It shows and empties the
     * complete container, then sends health measures that ignore the stop report back to the
     * welcome page; otherwise subController fills the container with a complete page built from
     * the stop response and course info, if needShowComplete allows it.
     */
    protected void onStop() {
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        accompanyView.setVisibility(View.GONE);
        // The same id as completeContainer, so this is the same container.
        ViewGroup vp = findViewById(R.id.fl_training_complete_container);
        vp.setVisibility(VISIBLE);
        vp.removeAllViews();
        // All children of playerContainer are removed, including the activity bar, yoga ball and
        // learning entrance; the activity bar and yoga ball fields are cleared so the next course
        // adds them again, and the learning entrance is re-added when found detached.
        playerContainer.removeAllViews();
        activityBar = null;
        if (yogaBallView != null) yogaBallView.getViewModel().unbind();
        yogaBallView = null;
        if (keyFrameView != null) keyFrameView.exit();
        if (needShowComplete()) {
            if (trainingViewModel.isHealthMeasure() && trainingViewModel.needIgnoreTrainingStopReport()) {
                Navigator.enterWelcome("measure-no-reached", false);
            } else {
               subController.onStop(vp, new CompleteViewModel(trainingViewModel.trainingStats.stopResponse, trainingViewModel.courseInfo));
            }
        }
    }

    /**
     * State 20 refreshes the pause view before the repeat check, so repeated notifications at 20
     * still refresh it; every other handling runs only when the state value differs from
     * lastTrainingState.
     */
    protected void onTrainingStateChanged() {
        TrainingState trainingState = trainingViewModel.trainingState;
        if (trainingState.state.get() == 20) {
            refreshPauseView();
        }
        if (lastTrainingState == trainingState.state.get()) {
            return;
        }
        // The complete container is hidden on every new state; only onStop at state 50 shows it
        // again.
        completeContainer.setVisibility(GONE);
        if (trainingState.state.get() == 0) {
            playerContainer.setVisibility(INVISIBLE);
        } else if (trainingState.state.get() == 15) {
            if (togetherPrepareView == null) {
                togetherPrepareView = new TrainingTogetherPrepareView(getContext());
                prepareContainer.addView(togetherPrepareView);
            }
            prepareContainer.setVisibility(View.VISIBLE);
            togetherPrepareView.show(trainingViewModel.togetherHelper, () -> trainingViewModel.doCheckAfterPrepare());
        } else if (trainingState.state.get() == 16) {
            if (coupleDancePrepareView == null) {
                coupleDancePrepareView = new TrainingCoupleDancePrepareView(getContext());
                prepareContainer.addView(coupleDancePrepareView);
            }
            prepareContainer.setVisibility(View.VISIBLE);
            coupleDancePrepareView.show(trainingViewModel.courseInfo, () -> trainingViewModel.doCheckAfterPrepare());
        } else if (trainingState.state.get() == 10) {
            if (trainingViewModel.courseInfo.isAsyncPK()) {
                // A new syncPkListener replaces the previous one each time state 10 is entered;
                // releaseViewModel removes the current one.
                initSyncPk();
                trainingViewModel.roomModel.startAsyncPK();
            } else {
                if (challengePrepareView == null) {
                    challengePrepareView = new ChallengePrepareView(getContext());
                    prepareContainer.addView(challengePrepareView);
                }
                prepareContainer.setVisibility(View.VISIBLE);
            }
        } else if (trainingState.state.get() == 50) {
            onStop();
        } else if (trainingState.state.get() == 19) {
            accompanyView.setVisibility(VISIBLE);
            accompanyView.show(trainingViewModel.courseInfo, trainingViewModel);
            accompanyView.registerListener(code -> {
                if (code == 48 && trainingState.state.get() == 19) {
                    trainingViewModel.doStartTrain("STEP_DROP_DOWN_END");
                }
            });
        } else if (!(trainingState.state.get() == 30 || trainingState.state.get() == 40)) {
            changePlayerSize();
            prepareContainer.removeAllViews();
            challengePrepareView = null;
            togetherPrepareView = null;
            coupleDancePrepareView = null;
            prepareContainer.setVisibility(GONE);

            setupKeyFrameView();
            subController.onStartTrain();
        } else {
            // States 30 and 40 are passed to the base class countdown with the player container.
            updateCountDown(playerContainer, trainingState.state.get());
        }
        // Recorded only after a change was handled; repeats return earlier.
        lastTrainingState = trainingState.state.get();
    }

    /**
     * Modeless courses are skipped. The view is shown while the subsection is appraisable and not
     * yet appraised; it is created once with a delegate that forwards the answer to the model,
     * attached full width at the top of this view, and released and detached otherwise.
     */
    private void updateAppraiseView(CourseInfo.SubSection subSection) {
        if (trainingViewModel.courseInfo.isModeless()) {
            return;
        }
        if (subSection != null && subSection.isAppraise() && !subSection.hasAppraised()) {
            if (appraiseView == null) {
                appraiseView = new AppraiseView(getContext());
                appraiseView.setDelegate((appraised) -> trainingViewModel.appraise(appraised));
            }
            if (appraiseView.getParent() == null) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.topMargin = 0;
                addView(appraiseView, lp);
            }
            appraiseView.show(trainingViewModel.subSectionState.handsUpState,
                    trainingViewModel.trainingState.currentTime,
                    trainingViewModel.subSectionState.progress,
                    subSection.duration);
        } else {
            if (appraiseView != null && appraiseView.getParent() != null) {
                appraiseView.release();
                removeView(appraiseView);
            }
        }
    }

    /**
     * With no subscribe subsection the existing view is exited and dropped, so the next subscribe
     * subsection gets a new instance; otherwise the view is shown with this view as its host.
     */
    private void updateSubscribeView(CourseInfo.SubSection subSection) {
        if (!(subSection != null && subSection.isSubscribe())) {
            if (subscribeView != null) {
                subscribeView.exit(true);
                subscribeView = null;
            }
            return;
        }

        if (subscribeView == null) {
            subscribeView = new TrainingIPSubscribeView(getContext());
        }
        subscribeView.show(this, trainingViewModel);
    }

    /**
     * Requires a non-null trainingViewModel. It removes the sync PK and rank listeners and every
     * registration made in bindListeners from this same model, then destroys the model with the
     * given scene and clears the shared instance.
     */
    protected void releaseViewModel(String scene) {
        if (syncPkListener != null) {
            trainingViewModel.roomModel.getMode().removeOnPropertyChangedCallback(syncPkListener);
        }
        if (rankStateListener != null) {
            trainingViewModel.trainingState.state.removeOnPropertyChangedCallback(rankStateListener);
        }
        trainingViewModel.courseInfo.removeOnPropertyChangedCallback(propertyListener);
        trainingViewModel.trainingState.musicInfo.removeOnPropertyChangedCallback(propertyListener);
        trainingViewModel.trainingState.removeOnPropertyChangedCallback(propertyListener);
        trainingViewModel.trainingStats.removeOnPropertyChangedCallback(propertyListener);
        trainingViewModel.encouragementChecker.removeOnPropertyChangedCallback(propertyListener);
        trainingViewModel.subSectionState.removeOnPropertyChangedCallback(propertyListener);
        trainingViewModel.subSectionPair.removeOnPropertyChangedCallback(propertyListener);
        trainingViewModel.trainingStats.dataSource.removeOnPropertyChangedCallback(propertyListener);
        trainingViewModel.trainingState.segmentIndex.removeOnPropertyChangedCallback(propertyListener);
        trainingViewModel.tipChangeCounter.removeOnPropertyChangedCallback(propertyListener);
        trainingViewModel.aiSupported.removeOnPropertyChangedCallback(propertyListener);
        trainingViewModel.trainingStats.currentIndex.removeOnPropertyChangedCallback(propertyListener);
        trainingViewModel.learningViewModel.learnEntranceVisible.removeOnPropertyChangedCallback(propertyListener);
        trainingViewModel.destroy(scene);
        BaseTrainingViewModel.setInstance(null);
    }

    /**
     * A null controller leaves the model's AI controller unchanged.
     */
    protected void setupAi(AiController aiController) {
        if (aiController == null) {
            return;
        }
        trainingViewModel.setAiController(aiController);
    }

    /**
     * When training does not start directly and the course has a trailer, the trailer plays muted
     * as soon as it is ready, with repeat mode 2, and caching is turned off for live courses.
     */
    protected void setupPlayer(PlayController2 player, boolean startDirectly) {
        setupPlayer2(player, playerView, loadingView);
        trainingViewModel.setPlayer(player);
        applyLayoutMode(trainingViewModel.courseInfo.video.videoDirection);
        if (!startDirectly && trainingViewModel.courseInfo.trailer != null) {
            Uri videoUrl = trainingViewModel.courseInfo.trailer.getUri();
            PlayController2.PrepareParams prepareParams = new PlayController2.PrepareParams.Builder(videoUrl)
                    .setRepeatMode(2)
                    .setPlayWhenReady(true)
                    .enableCaching(!trainingViewModel.courseInfo.isLive())
                    .setMute(true)
                    .build();
            playerView.prepare(prepareParams);
        }
    }

    /**
     * Guarded because the stage view comes from the layout and may be absent.
     */
    public void showStageView(StageViewModel viewModel) {
        if (stageView != null) stageView.init(viewModel);
    }

    private void onCourseInfoChanged() {

    }

    private void onMusicInfoChanged() {
    }

}

/*
 * Builds the movement-training screen on top of an inflated layout and keeps its widgets in step
 * with a MovementTrainingViewModel. onEnterTrain creates a fresh view model for each course,
 * resets the views, prepares the player and AI, then registers one shared property callback on
 * twelve observables. The callback sends each change to an on…Changed handler, which reads the
 * view model and updates preview, countdown, pause, scoring, star, heart-rate, calorie, appraisal
 * and animation widgets. A main-thread Handler message plays the bottom segment animation. exit
 * and releaseViewModel undo this wiring in reverse, and bindListeners and releaseViewModel must
 * always list the same observables.
 */
package com.sysato.virgo.training.movement;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.sysato.digital.player.PlayController2;
import com.sysato.digital.player.PlayerView2;
import com.sysato.virgo.R;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.CourseRanking;
import com.sysato.virgo.entity.Video;
import com.sysato.virgo.test.TestPlaybackControlView;
import com.sysato.virgo.training.combination.PrepareRestView;
import com.sysato.virgo.training.combination.widget.score.CombinationScoreWrapper;
import com.sysato.virgo.training.widget.AppraiseView;
import com.sysato.virgo.training2.AiFeedbackView;
import com.sysato.virgo.training2.BaseTrainingViewModel;
import com.sysato.virgo.training2.ChallengePrepareView;
import com.sysato.virgo.training2.PageView;
import com.sysato.virgo.training2.TrainingPreviewView;
import com.sysato.virgo.training2.model.RxEvent;
import com.sysato.virgo.utils.Formatter;
import com.sysato.virgo.utils.TrainingUITools;
import com.sysato.virgo.widgets.CaloriesComponentV2;
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView;
import com.sysato.virgo.widgets.HeartRateComponentV2;
import com.sysato.virgo.widgets.StarView;
import com.sysato.virgo.widgets.complete.model.CompleteViewModel;
import com.dortenia.gpadc.ssddemo.AiController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AppLog;
import unnamed.VirgoDebugHelper;
import unnamed.MediaItem;
import unnamed.ResourceHolder;
import unnamed.ThreadUtils2;
import unnamed.TrainingState;
import unnamed.UserSession;
import unnamed.VoicePacketPlayer;

/**
 * Also serves as the Handler.Callback for its own main-looper handler, which uses message code
 * 1000 to play the bottom segment animation.
 */
public class MovementTrainingView extends HiltMovementTrainingView implements Handler.Callback {

    /**
     * Null until the first onEnterTrain, so the lifecycle methods check it. Each later
     * onEnterTrain replaces it after releasing the old instance.
     */
    protected MovementTrainingViewModel viewModel;

    private final VoicePacketPlayer voicePacketPlayer = new VoicePacketPlayer();

    /**
     * Bound to the main looper, so handleMessage and every widget call it makes run on the UI
     * thread. exit and resetViewsForCourse clear its queue so that a pending message cannot reach
     * a released or replaced view model.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    private final RelativeLayout trainingLayout;
    private final HeartRateComponentV2 heartRateView;
    private final CombinationScoreWrapper scoreWrapper;
    private final TextView trainTimeText;
    private final TextView subSectionNameText;
    protected CaloriesComponentV2 caloriesView;
    private final FontDelegateLottieAnimationView smallForecastController;
    private final FontDelegateLottieAnimationView bottomController;
    private final FontDelegateLottieAnimationView encouragementView;
    protected TrainingPreviewView trainingPreviewView;
    protected PlayerView2 playerView;
    private final AiFeedbackView aiFeedbackView;
    private AppraiseView appraiseView;
    private ChallengePrepareView challengePrepareView;
    private final FrameLayout completeContainer;
    private final StarView starView;

    private final PrepareRestView prepareRestView;

    /**
     * One instance is registered on every observable, so the sender identity is the only way to
     * tell which property changed.
     */
    private final Observable.OnPropertyChangedCallback propertyChangedCallback;

    /**
     * Every view lookup here depends on root already being attached by addView. The player view
     * starts hidden.
     */
    public MovementTrainingView(View root) {
        super(root.getContext());
        addView(root);
        trainingPreviewView = findViewById(R.id.trainingPreviewView);
        smallForecastController = findViewById(R.id.viewTrainingSmallForecastController);
        bottomController = findViewById(R.id.viewTrainingBottomController);
        encouragementView = findViewById(R.id.viewEncouragement);
        trainingLayout = findViewById(R.id.rl_training);
        playerViewWrap = findViewById(R.id.ll_player_view_container);
        playerView = findViewById(R.id.player_view);
        playerView.setVisibility(View.GONE);
        aiFeedbackView = findViewById(R.id.aiFeedbackView);
        pauseView = findViewById(R.id.trainingPauseView);
        completeContainer = findViewById(R.id.fl_training_complete_container);
        subSectionNameText = findViewById(R.id.tv_sub_section_name);
        loadingView = findViewById(R.id.video_loading_view);
        heartRateView = findViewById(R.id.v_heart);
        caloriesView = findViewById(R.id.v_calories);
        scoreWrapper = findViewById(R.id.v_score_wrapper);
        starView = findViewById(R.id.starView);

        aiFeedbackView.init("DEFAULT");
        prepareRestView = findViewById(R.id.prepareRestView);
        trainTimeText = findViewById(R.id.tv_train_time);

        // Ending the bottom animation sets currentSegmentIndex to 1. The property callback then
        // runs onWindowModeChanged, which cancels and hides this animation. Index 0 queues it
        // again through the handler.
        bottomController.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                viewModel.currentSegmentIndex.set(1);
            }
        });

        // The forecast and encouragement animations hide themselves on both end and cancel, so a
        // cancelled animation does not stay frozen on screen.
        smallForecastController.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                smallForecastController.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                smallForecastController.setVisibility(INVISIBLE);
            }
        });

        encouragementView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                encouragementView.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                encouragementView.setVisibility(INVISIBLE);
            }
        });

        // Each branch compares the sender by reference against the current viewModel's fields, and
        // the first match wins. Observing a new property needs a branch here, a line in
        // bindListeners and a line in releaseViewModel.
        propertyChangedCallback = new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The dispatch is handed to ThreadUtils2.runOnUiThread, so a notification raised
                // off the main thread still touches views only from the runnable.
                ThreadUtils2.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (sender == viewModel.courseInfo) {
                            onCourseInfoChanged();
                        } else if (sender == viewModel.trainingState.musicItem) {
                            onMusicInfoChanged();
                        } else if (sender == viewModel.currentSegmentIndex) {
                            onWindowModeChanged();
                        } else if (sender == viewModel.trainingState) {
                            onTrainingStateChanged();
                        } else if (sender == viewModel.trainingStats) {
                            onTrainingStatsChanged();
                        } else if (sender == viewModel.encouragementChecker) {
                            onEncouragementChanged();
                        } else if (sender == viewModel.subSectionState) {
                            onSubSectionResultChanged();
                        } else if (sender == viewModel.trainingStats.heartRateStatus) {
                            onHeartRateStatusChanged();
                        } else if (sender == viewModel.subSectionPair) {
                            onSubSectionChanged();
                        } else if (sender == viewModel.tipVersion) {
                            onPrepareStatusChanged();
                        } else if (sender == viewModel.trainingStats.currentIndex) {
                            onStarChanged();
                        } else if (sender == viewModel.jumpTipVisible) {
                            showSubSectionChangeEffect();
                        }
                    }
                });
            }
        };

        // Adds a debug playback overlay only when the debug helper asks for it.
        if (VirgoDebugHelper.showPlaybackControl()) {
            addView(new TestPlaybackControlView(root.getContext()));
        }
    }

    private void onCourseInfoChanged() {
        trainingPreviewView.setCourseInfo(viewModel.courseInfo);
    }

    private void onEncouragementChanged() {
        // Encouragement is shown only for courses with key-frame AI enabled, so changes are
        // ignored for other courses.
        if (!viewModel.courseInfo.isKeyFrameAiEnable()) return;
        setEncouragement(viewModel.encouragementChecker.text);
    }

    private void onMusicInfoChanged() {
        // Music changes are ignored while an appraisal view is attached or the small forecast is
        // showing, because both of those also call hideMusicBar.
        if ((appraiseView != null && appraiseView.getParent() != null) || smallForecastController.getVisibility() == VISIBLE) {
            return;
        }
        if (TextUtils.isEmpty(viewModel.trainingState.musicItem.name)) {
            hideMusicBar();
        }
    }

    private void hideMusicBar() {
    }

    private void onPrepareStatusChanged() {
        // The prepare view is created lazily in onTrainingStateChanged, so tip updates that arrive
        // earlier are dropped.
        if (challengePrepareView != null) {
            challengePrepareView.setStatus(viewModel.prepareCallback.getTip(), false);
        }
    }

    private void onStarChanged() {
        int star = viewModel.trainingStats.currentIndex.get();
        // A star value of 0 hides the star view. Any other value is passed to setStar and shown.
        if (star == 0) {
            starView.setVisibility(GONE);
        } else {
            starView.setStar(star);
            starView.setVisibility(VISIBLE);
        }
    }

    private void onSubSectionChanged() {
        AppLog.verbose("MovementTrainingView", "onSubSectionChanged");
        CourseInfo.SubSection sub = viewModel.subSectionState.subSection;
        // The appraisal view is updated before the null check, so a null sub-section also detaches
        // any appraisal view that is showing.
        updateAppraiseView(sub);
        if (sub == null) {
            subSectionNameText.setText(null);
            scoreWrapper.setSubSection(null);
            scoreWrapper.setVisibility(View.GONE);
        } else {
            subSectionNameText.setText(sub.getDisplayName());
            // The score wrapper gets the sub-section state only when the course says to show
            // timing or counts for it. Otherwise the wrapper is hidden.
            if (viewModel.courseInfo.needShowTimingOrCount(sub)) {
                scoreWrapper.setSubSection(viewModel.subSectionState, viewModel.isNoTargetMode());
            } else {
                scoreWrapper.setVisibility(View.GONE);
            }
        }
    }

    private void onSubSectionResultChanged() {
        AppLog.verbose("MovementTrainingView", "onSubSectionResultChanged");
    }

    private void onWindowModeChanged() {
        // Index 0 queues message 1000 at most once, which stops a burst of changes from replaying
        // the bottom animation. It also stops any forecast. Any other index cancels and hides the
        // bottom animation.
        if (viewModel.currentSegmentIndex.get() == 0) {
            if (!handler.hasMessages(1000)) {
                handler.sendEmptyMessage(1000);
            }
            smallForecastController.cancelAnimation();
            smallForecastController.setVisibility(INVISIBLE);
        } else {
            bottomController.cancelAnimation();
            bottomController.setVisibility(INVISIBLE);
        }
    }

    private void refreshPauseView() {
        // The delegate is set before refresh so that the refresh already uses the current view
        // model's pause handling.
        pauseView.setDelegate(viewModel.getPauseDelegate());
        pauseView.refresh(viewModel);
    }

    protected void initVoicePacketPlayer() {
        voicePacketPlayer.init(viewModel);
    }

    /**
     * 释放语音包播放器
     */
    private void releaseVoicePacketPlayer() {
        voicePacketPlayer.release();
    }

    /**
     * Tears down in a fixed order. Queued messages go first, then the view-model callbacks, the
     * player binding, AI feedback and the voice player. The exit animations and the ResourceHolder
     * release happen only if this view is visible.
     */
    @Override
    public void exit(String tag) {
        super.exit(tag);

        // Dropping queued messages first keeps handleMessage from reading viewModel after
        // releaseViewModel destroys it.
        handler.removeCallbacksAndMessages(null);

        if (viewModel != null) {
            releaseViewModel(tag);
        }
        if (playerView != null) {
            playerView.setVisibility(GONE);
            playerView.setPlayController(null);
        }
        aiFeedbackView.exit(tag);

        releaseVoicePacketPlayer();

        // An exit on a view that is already hidden skips the animations and the shared resource
        // release.
        if (getVisibility() != VISIBLE)
            return;
        // A visible completion page inside the container is faded out with its own exit animation,
        // along with the whole view.
        if (completeContainer.getChildCount() > 0) {
            View completeView = completeContainer.getChildAt(0);
            if (completeView.getVisibility() == View.VISIBLE) {
                completeView.setVisibility(View.INVISIBLE);
                completeView.startAnimation(PageView.newExitAnimation());
            }
        }
        setVisibility(INVISIBLE);
        startAnimation(PageView.newExitAnimation());
        ResourceHolder.instance.release();
    }

    private void setTrainingSmallForecastControllerInfo(String content) {
        // Shows the forecast only for non-null content that the view model does not ask to hide.
        if (content != null && !viewModel.needHideSmallController()) {
            smallForecastController.setVisibility(VISIBLE);
            smallForecastController.setText("ContentText", content);
            smallForecastController.playAnimation();
            hideMusicBar();
        }
    }

    /**
     * Each call passes a fixed key string together with the value to show. The last call pairs two
     * fixed strings.
     */
    private void setTrainingBottomControllerInfo(String time, String group, String index) {
        bottomController.setText("04:30", time);
        bottomController.setText("下肢拉伸的小环节", group);
        bottomController.setText("2/23环节", index);
        bottomController.setText("难度:", "强度:");
    }

    private void setEncouragement(String message) {
        // An empty or null message hides the view at once.
        if (TextUtils.isEmpty(message)) {
            encouragementView.setVisibility(INVISIBLE);
            return;
        }
        // A new message that arrives while an animation is running is dropped instead of
        // restarting the animation.
        if (encouragementView.isAnimating()) return;
        TrainingUITools.Companion.setEncourageLottie(encouragementView, message);
        encouragementView.setVisibility(VISIBLE);
        encouragementView.playAnimation();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Picks a Lottie file from the current segment's intensity, with no segment counting as 0.
        // For example, 3 or more selects high, 2 selects medium, and 1 or 0 selects low. It then
        // plays the file and fills in the remaining time, name and count.
        if (msg.what == 1000) {
            String resAnim;
            int levelStrength;
            if (viewModel.trainingState.segment == null) {
                levelStrength = 0;
            } else {
                levelStrength = viewModel.trainingState.segment.intensity;
            }
            if (levelStrength >= 3) {
                // high
                resAnim = "lottie/training_bottom_controller_level_high.json";
            } else if (levelStrength == 2) {
                // medium
                resAnim = "lottie/training_bottom_controller_level_medium.json";
            } else {
                // low
                resAnim = "lottie/training_bottom_controller_level_low.json";
            }

            bottomController.setAnimation(resAnim);
            bottomController.setVisibility(VISIBLE);
            bottomController.playAnimation();
            String time = viewModel.trainingState.getSegmentLeftTimeForDisplay();
            setTrainingBottomControllerInfo(time, viewModel.trainingState.segmentName, viewModel.trainingState.segmentCountText);
        }
        // Returning false reports the message as not handled. The Handler then passes it to its
        // own handleMessage.
        return false;
    }

    private void setupPlayer(PlayController2 player, boolean start) {
        // The player is bound to the view before the view model receives it, and the layout
        // follows the course video's direction.
        setupPlayer2(player, playerView, loadingView);
        viewModel.setPlayer(player);
        applyLayoutMode(viewModel.courseInfo.video.videoDirection);

        // When training does not start at once, a muted looping preview is prepared with repeat
        // mode 2. This is the trailer if there is one, otherwise every sub-section video.
        if (!start) {
            List<MediaItem> items = new ArrayList<>();
            Video trailer = viewModel.courseInfo.trailer;
            if (trailer == null) {
                List<CourseInfo.SubSection> subSections = viewModel.courseInfo.getSubSections();
                for (CourseInfo.SubSection subSection : subSections) {
                    // Each preview clip plays for at most 5000 ms. A 12000 ms video plays its
                    // first 5000 ms, and a 3000 ms video plays in full.
                    items.add(new MediaItem(subSection.subSectionVideo.videoUrl).resourceDuration(subSection.subSectionVideo.videoDuration).playDuration(Math.min(subSection.subSectionVideo.videoDuration, 5000L)));
                }
            } else {
                items.add(new MediaItem(trailer.getUri()));
            }
            playerView.prepare(new PlayController2.PrepareParams.Builder(items).setRepeatMode(2).setPlayWhenReady(true).setMute(true).build());
        }
    }

    protected void setupAi(AiController aiController) {
        // A null controller leaves the view model without AI. Training still goes on.
        if (aiController == null) return;
        viewModel.setAiController(aiController);
    }

    /**
     * Returns every course-specific widget to its hidden or empty state. It also empties the
     * completion container and clears queued handler messages, so nothing from the previous course
     * shows.
     */
    protected void resetViewsForCourse(CourseInfo info) {
        subSectionNameText.setText(null);
        trainingPreviewView.setVisibility(GONE);
        pauseView.setVisibility(GONE);
        completeContainer.setVisibility(GONE);
        completeContainer.removeAllViews();
        loadingView.setVisibility(GONE);
        scoreWrapper.setVisibility(GONE);
        scoreWrapper.setSubSection(null);
        starView.setVisibility(GONE);
        handler.removeCallbacksAndMessages(null);
        // The calories view is inflated only for courses that show calories, and its visibility is
        // set for every course.
        if (info.showCalories) {
            caloriesView.inflate();
        }
        caloriesView.setVisibility(info.showCalories ? VISIBLE : GONE);
    }

    /**
     * Registration must come after the view model and its course are set up. It must also come
     * before notifyDataChanged so that the first notifications reach the handlers.
     */
    protected void bindListeners() {
        viewModel.courseInfo.addOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.trainingState.musicItem.addOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.currentSegmentIndex.addOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.trainingState.addOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.trainingStats.addOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.encouragementChecker.addOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.subSectionState.addOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.subSectionPair.addOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.trainingStats.heartRateStatus.addOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.tipVersion.addOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.trainingStats.currentIndex.addOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.jumpTipVisible.addOnPropertyChangedCallback(propertyChangedCallback);
    }

    private void showSubSectionChangeEffect() {
        // Looks the effect view up on each call and animates its alpha. A positive jumpTipDuration
        // fades in and out, and any other value gives a short fade-out.
        findViewById(R.id.v_sub_section_change_effect).setVisibility(View.VISIBLE);
        ObjectAnimator animator;
        if (viewModel.jumpTipDuration > 0) {
            // Runs for twice jumpTipDuration. The interpolator rises over the first third, holds
            // at 1, then falls over the last third. For example, fraction 0.2 gives 0.6, 0.5 gives
            // 1, and 0.8 gives about 0.6.
            animator = ObjectAnimator.ofFloat(findViewById(R.id.v_sub_section_change_effect), "alpha", 0f, 1f).setDuration(viewModel.jumpTipDuration * 2L);
            animator.setInterpolator(value -> {
                if (value < 0.33333334f) {
                    return 3 * value;
                }
                if (value > 0.6666667f) {
                    return 1 - 3 * (value - 0.6666667f);
                }
                return 1;
            });
        } else {
            animator = ObjectAnimator.ofFloat(findViewById(R.id.v_sub_section_change_effect), "alpha", 1f, 0f).setDuration(400);
            // Over 400 ms the output stays 0, so alpha stays 1, until 90 percent. It then falls
            // linearly. For example, fraction 0.95 gives 0.5, which is alpha 0.5, and 1 gives
            // alpha 0.
            animator.setInterpolator(value -> {
                if (value < 0.9f) {
                    return 0;
                }
                return (value - 0.9f) / 0.1f;
            });
        }
        animator.start();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (viewModel != null) {
            viewModel.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    /**
     * The order matters. The old view model is released first, then the new one is built and
     * published as mainInstance, then given the course. Views are reset, player and AI are set up,
     * listeners are bound and notified, and the screen is shown. Training then starts or a preview
     * is tracked.
     */
    @Override
    public void onEnterTrain(RxEvent event, PlayController2 player, AiController aiController) {
        Map<String, Object> data = event.getData();
        CourseRanking courseRanking = (CourseRanking) data.get("course_rank");
        if (courseRanking == null) courseRanking = new CourseRanking();
        // A missing start_directly entry counts as false, which selects the preview path.
        boolean start = data.get("start_directly") != null && (boolean) data.get("start_directly");

        // Unregisters the callbacks and destroys the previous model before the field is
        // overwritten. Otherwise the old observables would keep calling into this view.
        if (viewModel != null) {
            releaseViewModel("reNew-" + event.command);
        }

        viewModel = new MovementTrainingViewModel();
        viewModel.initPrepareRestSceneViewModel(prepareRestView);
        BaseTrainingViewModel.mainInstance = viewModel;

        subController.onEnterTrain(viewModel);

        CourseInfo courseInfo = (CourseInfo) data.get("train");
        // Must run before resetViewsForCourse and setupPlayer, which read viewModel.courseInfo and
        // its video.
        viewModel.onEnterTrain(courseInfo);
        viewModel.setCourseRanking(courseRanking);

        resetViewsForCourse(courseInfo);
        initVoicePacketPlayer();

        setupPlayer(player, start);
        setupAi(aiController);

        bindListeners();
        viewModel.notifyDataChanged();

        setVisibility(VISIBLE);

        // Components are set up after the screen becomes visible.
        viewModel.initComponents(trainingLayout);

        if (start) {
            viewModel.startTrain(courseInfo.recordId);
        } else {
            trackContentPreview(viewModel.courseInfo);
        }

        // The score wrapper starts with the current play state.
        scoreWrapper.setPlayState(viewModel.trainingState.playState);
    }

    protected void onHeartRateStatusChanged() {
        boolean hasHeartRate = viewModel.trainingStats.heartRateStatus.hasHeartRate();
        // With no heart rate the component gets 0. The user's age is always passed along with the
        // value.
        heartRateView.setValue(hasHeartRate ? viewModel.trainingStats.heartRateStatus.getHeartRate() : 0, UserSession.getInstance().getUserInfo().getAge());
    }

    protected void onStop() {
        // Runs only while visible. It shows the completion container, clears any earlier page and
        // lets subController fill it from the stop response.
        if (getVisibility() != VISIBLE) {
            return;
        }
        trainingPreviewView.setVisibility(GONE);
        ViewGroup completeContainer = (ViewGroup) findViewById(R.id.fl_training_complete_container);
        completeContainer.setVisibility(VISIBLE);
        completeContainer.removeAllViews();
        subController.onStop(completeContainer, new CompleteViewModel(viewModel.trainingStats.stopResponse, viewModel.courseInfo));
    }

    /**
     * Removes the callback from the same twelve observables that bindListeners registers, then
     * destroys the model and clears the shared mainInstance.
     */
    protected void releaseViewModel(String tag) {
        viewModel.courseInfo.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.trainingState.musicItem.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.currentSegmentIndex.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.trainingState.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.trainingStats.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.encouragementChecker.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.subSectionState.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.subSectionPair.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.trainingStats.heartRateStatus.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.tipVersion.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.trainingStats.currentIndex.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.jumpTipVisible.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.destroy(tag);
        BaseTrainingViewModel.mainInstance = null;
    }

    /**
     * Hides the completion container, then branches on the status code. 0 shows the preview, and
     * 10 lazily adds a ChallengePrepareView. 50 runs onStop, 30 and 40 update the countdown, and
     * any other code shows the training layout and refreshes the pause view.
     */
    protected void onTrainingStateChanged() {
        TrainingState state = viewModel.trainingState;
        FrameLayout prepareView = findViewById(R.id.fl_prepare_view);
        completeContainer.setVisibility(GONE);
        if (state.status.get() == 0) {
            trainingPreviewView.setVisibility(VISIBLE);
            trainingLayout.setVisibility(INVISIBLE);
        } else if (state.status.get() == 10) {
            trainingPreviewView.setVisibility(GONE);
            if (challengePrepareView == null) {
                challengePrepareView = new ChallengePrepareView(getContext());
                prepareView.addView(challengePrepareView);
            }
            prepareView.setVisibility(VISIBLE);
        } else if (state.status.get() == 50) {
            onStop();
        } else if (state.status.get() != 30 && state.status.get() != 40) {
            if (trainingLayout.getVisibility() != VISIBLE) {
                trainingLayout.setVisibility(VISIBLE);
            }
            trainingPreviewView.setVisibility(GONE);
            prepareView.setVisibility(GONE);
            refreshPauseView();
        } else {
            updateCountDown(trainingLayout, state.status.get());
        }

        // At segment index 0 the bottom texts are refreshed on every state change. Otherwise the
        // forecast check runs.
        if (viewModel.currentSegmentIndex.get() == 0) {
            setTrainingBottomControllerInfo(state.getSegmentLeftTimeForDisplay(), state.segmentName, state.segmentCountText);
        } else {
            // shown once when the remaining time crosses 9.4 s
            if (state.previousPosition > 9400 && state.currentPosition <= 9400) {
                // For example, a change from 9500 to 9300 shows the forecast. The next change,
                // from 9300 to 9100, does not.
                setTrainingSmallForecastControllerInfo(state.forecastText);
            }
        }
        // No-target mode shows the elapsed training time. Integer division turns 95400 ms into 95
        // s before formatting.
        if (viewModel.isNoTargetMode()) {
            trainTimeText.setVisibility(VISIBLE);
            long leftTime = viewModel.trainingStats.getTrainTime() / 1000;
            trainTimeText.setText(Formatter.formatLeftMSTime(leftTime));
        } else {
            trainTimeText.setVisibility(GONE);
        }
    }

    protected void onTrainingStatsChanged() {
        caloriesView.setValue(viewModel.trainingStats.getCalories());
    }

    private void updateAppraiseView(CourseInfo.SubSection subSection) {
        // The appraisal view is created once and reused. It is attached only when detached, so
        // repeated sub-section updates never add it twice. It is released and removed once a
        // sub-section needs no appraisal.
        if (subSection != null && subSection.isAppraise() && !subSection.hasAppraised()) {
            if (appraiseView == null) {
                appraiseView = new AppraiseView(getContext());
                appraiseView.setDelegate(success -> viewModel.appraise(success));
            }
            if (appraiseView.getParent() == null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = getResources().getDimensionPixelOffset(R.dimen.appraise_view_margin_top);
                addView(appraiseView, params);
            }
            appraiseView.show(
                    viewModel.subSectionState.handsUpState,
                    viewModel.trainingState.appraiseFlag,
                    viewModel.subSectionState.progress,
                    subSection.duration);
            hideMusicBar();
        } else {
            if (appraiseView != null && appraiseView.getParent() != null) {
                appraiseView.release();
                removeView(appraiseView);
            }
        }
    }
}

/*
 * Runs a combination training screen off a CombinationTrainingViewModel. onEnterTrain releases any
 * previous model, builds a new one, resets the child views, prepares the player, binds one shared
 * property callback to the model's observables and shows the screen. Each property change is run
 * through ThreadUtils2.runOnUiThread and routed by reference comparison to a handler that updates
 * one widget group: preview, countdown, score, stars, heart rate, calories, encouragement or
 * appraisal. A main-looper Handler queues the bottom controller animation. exit and
 * releaseViewModel undo the bindings and release the player-side helpers.
 */
package com.sysato.virgo.training.combination;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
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
import com.sysato.virgo.test.TestPlaybackControlView;
import com.sysato.virgo.training.combination.widget.CombinationCourseCountDownView;
import com.sysato.virgo.training.combination.widget.score.CombinationScoreWrapper;
import com.sysato.virgo.training.widget.AppraiseView;
import com.sysato.virgo.training2.AiFeedbackView;
import com.sysato.virgo.training2.BaseTrainingViewModel;
import com.sysato.virgo.training2.ChallengePrepareView;
import com.sysato.virgo.training2.PageView;
import com.sysato.virgo.training2.TrainingPreviewView;
import com.sysato.virgo.training2.model.RxEvent;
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

import unnamed.SysatoLog;
import unnamed.MediaItem;
import unnamed.ResourceHolder;
import unnamed.ThreadUtils2;
import unnamed.TrainingState;
import unnamed.UserInfoRepository;
import unnamed.VirgoDebugHelper;
import unnamed.VoicePacketPlayer;

public class CombinationTrainingView extends InjectableTrainingView
        implements Handler.Callback {

    /**
     * Message code for playing the bottom controller animation. onWindowModeChanged queues it with
     * a hasMessages guard, so at most one is pending. handleMessage consumes it, and exit and
     * resetViews drop it.
     */
    private final static int MSG_SMALL_FORECAST_WHAT = 1000;
    private final VoicePacketPlayer voicePacketPlayer = new VoicePacketPlayer();
    /**
     * Bound to the main looper with this class as callback, so handleMessage always runs on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    protected CombinationTrainingViewModel viewModel;
    protected TrainingPreviewView trainingPreviewView;
    protected CombinationCourseCountDownView courseCountDownView;
    private final FontDelegateLottieAnimationView smallForecastController;
    private final FontDelegateLottieAnimationView bottomController;
    private final FontDelegateLottieAnimationView encouragementView;
    private final RelativeLayout trainingLayout;
    protected PlayerView2 playerView;
    private final AiFeedbackView aiFeedbackView;
    private AppraiseView appraiseView;
    private final FrameLayout completeContainer;
    private final TextView subSectionNameView;
    private final HeartRateComponentV2 heartRateView;
    protected CaloriesComponentV2 caloriesView;
    private ChallengePrepareView challengePrepareView;
    private final CombinationScoreWrapper scoreWrapper;
    private final StarView starView;
    private final PrepareRestView prepareRestView;

    /**
     * One instance is registered on every observable, so the dispatch inside must tell sources
     * apart by identity, and removeOnPropertyChangedCallback can detach it with the same
     * reference.
     */
    private final Observable.OnPropertyChangedCallback propertyChangedCallback;
    public CombinationTrainingView(View view) {
        super(view.getContext());
        // The inflated layout is attached first so the findViewById calls below can resolve its
        // children.
        addView(view);
        trainingPreviewView = findViewById(R.id.trainingPreviewView);
        courseCountDownView = findViewById(R.id.v_count_down_time);
        smallForecastController = findViewById(R.id.viewTrainingSmallForecastController);
        bottomController = findViewById(R.id.viewTrainingBottomController);
        encouragementView = findViewById(R.id.viewEncouragement);
        trainingLayout = findViewById(R.id.rl_training);
        playerViewWrap = findViewById(R.id.ll_player_view_container);
        playerView = findViewById(R.id.player_view);
        // The player starts hidden, and exit hides it again.
        playerView.setVisibility(View.GONE);
        aiFeedbackView = findViewById(R.id.aiFeedbackView);
        pauseView = findViewById(R.id.trainingPauseView);
        completeContainer = findViewById(R.id.fl_training_complete_container);
        subSectionNameView = findViewById(R.id.tv_sub_section_name);
        loadingView = findViewById(R.id.video_loading_view);
        heartRateView = findViewById(R.id.v_heart);
        caloriesView = findViewById(R.id.v_calories);
        scoreWrapper = findViewById(R.id.v_score_wrapper);
        starView = findViewById(R.id.starView);

        aiFeedbackView.init("DEFAULT");

        prepareRestView = findViewById(R.id.prepareRestView);

        // When the bottom controller finishes, setting currentSegmentIndex to 1 fires
        // onWindowModeChanged's else branch, which hides the controller. That closes the cycle
        // begun when the index is 0.
        bottomController.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                viewModel.currentSegmentIndex.set(1);
            }
        });

        // Hiding on both cancel and end keeps the view from staying on screen at its last frame,
        // whichever way the animation stops.
        smallForecastController.addAnimatorListener(
                new AnimatorListenerAdapter() {
                    @Override public void onAnimationCancel(Animator animation) {
                        smallForecastController.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        smallForecastController.setVisibility(View.INVISIBLE);
                    }
                });

        encouragementView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationCancel(Animator animation) {
                encouragementView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                encouragementView.setVisibility(View.INVISIBLE);
            }
        });

        propertyChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                // viewModel is read when the runnable runs, not when the change fires. A change
                // from a model replaced in the meantime matches no branch below and is dropped.
                ThreadUtils2.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (observable == viewModel.courseInfo) {
                            onCourseInfoChanged();
                        } else if (observable == viewModel.trainingState.musicInfo) {
                            onMusicInfoChanged();
                        } else if (observable == viewModel.currentSegmentIndex) {
                            onWindowModeChanged();
                        } else if (observable == viewModel.trainingState) {
                            onTrainingStateChanged();
                        } else if (observable == viewModel.trainingStats) {
                            onTrainingStatsChanged();
                        } else if (observable == viewModel.encouragementChecker) {
                            onEncouragementChanged();
                        } else if (observable == viewModel.subSectionState) {
                            onSubSectionResultChanged();
                        } else if (observable == viewModel.trainingStats.heartRateStatus) {
                            onHeartRateStatusChanged();
                        } else if (observable == viewModel.subSectionPair) {
                            onSubSectionChanged();
                        } else if (observable == viewModel.subSectionRefresh) {
                            onSubSectionRestarted();
                        } else if (observable == viewModel.prepareProgress) {
                            onPrepareStatusChanged();
                        } else if (observable == viewModel.trainingStats.currentIndex) {
                            onStarChanged();
                        } else if (observable == viewModel.jumpTipState) {
                            showSubSectionChangeEffect();
                        }
                    }
                });
            }
        };

        // The debug playback control is added after the layout so it draws above it.
        if (VirgoDebugHelper.showPlaybackControl()) {
            TestPlaybackControlView playbackControlView = new TestPlaybackControlView(view.getContext());
            addView(playbackControlView);
        }
    }

    private void onCourseInfoChanged() {
        trainingPreviewView.setCourseInfo(viewModel.courseInfo);
    }

    private void onEncouragementChanged() {
        // Encouragement is shown only for courses with key-frame AI enabled. Otherwise changes are
        // ignored and the last state stays.
        if (!viewModel.courseInfo.isKeyFrameAiEnable()) {
            return;
        }
        setEncouragement(viewModel.encouragementChecker.encouragementText);
    }

    private void onMusicInfoChanged() {
        if (appraiseView == null || appraiseView.getParent() == null) {
            smallForecastController.getVisibility();
        }
    }

    private void onPrepareStatusChanged() {
        // challengePrepareView exists only after onTrainingStateChanged has seen state 10. Tips
        // arriving earlier are dropped.
        if (challengePrepareView != null) {
            challengePrepareView.setStatus(viewModel.prepareListener.getTip(), false);
        }
    }

    private void onStarChanged() {
        int index = viewModel.trainingStats.currentIndex.get();
        // Index 0 hides the stars. Any other value goes to setStar as it is, for example 3 shows
        // setStar(3).
        if (index == 0) {
            starView.setVisibility(GONE);
        } else {
            starView.setStar(index);
            starView.setVisibility(VISIBLE);
        }
    }

    private void onSubSectionChanged() {
        SysatoLog.verbose("CombinationTrainingView", "onSubSectionChanged");

        CourseInfo.SubSection subSection = viewModel.subSectionState.subSection;
        // Appraisal is updated before the null check so its overlay is also removed when the
        // subsection becomes null.
        updateAppraiseView(subSection);
        if (subSection == null) {
            subSectionNameView.setText(null);
            scoreWrapper.setSubSection(null);
            scoreWrapper.setVisibility(View.GONE);
        } else {
            subSectionNameView.setText(subSection.getDisplayName());
            // When the subsection needs no timing or count, the wrapper is hidden but keeps
            // whatever subsection it was last given.
            if (viewModel.courseInfo.needShowTimingOrCount(subSection)) {
                scoreWrapper.setSubSection(viewModel.subSectionState);
            } else {
                scoreWrapper.setVisibility(View.GONE);
            }
        }
    }

    private void onSubSectionRestarted() {
        scoreWrapper.subSectionRestarted();
    }

    private void onSubSectionResultChanged() {
        SysatoLog.verbose("CombinationTrainingView", "onSubSectionResultChanged");
    }

    private void onWindowModeChanged() {
        // Index 0 queues the bottom controller and hides the small forecast. Any other index hides
        // the bottom controller. Together with the end listener on bottomController, the two
        // controllers never stay visible at once.
        if (viewModel.currentSegmentIndex.get() == 0) {
            if (!handler.hasMessages(MSG_SMALL_FORECAST_WHAT)) {
                handler.sendEmptyMessage(MSG_SMALL_FORECAST_WHAT);
            }
            smallForecastController.cancelAnimation();
            smallForecastController.setVisibility(View.INVISIBLE);
        } else {
            bottomController.cancelAnimation();
            bottomController.setVisibility(View.INVISIBLE);
        }
    }

    private void refreshPauseView() {
        pauseView.setDelegate(viewModel.getPauseDelegate());
        pauseView.refresh(viewModel);
    }

    private void releaseVoicePacketPlayer() {
        voicePacketPlayer.release();
    }

    private void setEncouragement(String encouragementStr) {
        // Empty text hides at once. A running animation is never interrupted, so new text arriving
        // mid-play is dropped rather than queued. Otherwise the text is loaded, played and then
        // hidden by the end listener.
        if (TextUtils.isEmpty(encouragementStr)) {
            encouragementView.setVisibility(View.INVISIBLE);
        } else if (encouragementView.isAnimating()) {
            return;
        } else {
            TrainingUITools.Companion.setEncourageLottie(encouragementView, encouragementStr);
            encouragementView.setVisibility(View.VISIBLE);
            encouragementView.playAnimation();
        }
    }

    private void setTrainingBottomControllerInfo(String progress,
                                                 String type, String count) {
        bottomController.setText("04:30", progress);
        bottomController.setText("下肢拉伸的小环节",  type);
        bottomController.setText("2/23环节", count);
        bottomController.setText("难度:", "强度:");
    }

    private void setTrainingSmallForecastControllerInfo(String forecastText) {
        // Skips when there is no forecast text or when the model asks for the small controller to
        // stay hidden.
        if (forecastText == null || viewModel.needHideSmallController()) {
            return;
        }
        smallForecastController.setVisibility(View.VISIBLE);
        smallForecastController.setText("ContentText", forecastText);
        smallForecastController.playAnimation();
        hideMusicBar();
    }

    private void setupPlayer(PlayController2 playController, boolean startDirectly) {
        // The base player setup runs before the model receives the controller, and the layout is
        // chosen from the course video's direction.
        super.setupPlayer2(playController, playerView, loadingView);

        viewModel.setPlayer(playController);
        applyLayoutMode(viewModel.courseInfo.video.videoDirection);

        // Without a direct start, a muted preview playlist is prepared with repeat mode 2. With no
        // trailer it has one item per subsection, each played for at most 5000 ms. For example, a
        // 12000 ms video plays 5000 ms and a 3000 ms one plays in full. A trailer, when present,
        // replaces the whole list.
        if (!startDirectly) {
            List<MediaItem> mediaItems = new ArrayList<>();
            CourseInfo courseInfo = viewModel.courseInfo;
            if (courseInfo.trailer == null) {
                for (CourseInfo.SubSection subSection : courseInfo.getSubSections()) {
                    MediaItem mediaItem = new MediaItem(subSection.subSectionVideo.videoUrl)
                            .resourceDuration(subSection.subSectionVideo.videoDuration)
                            .playDuration(Math.min(subSection.subSectionVideo.videoDuration, 5000L));
                    mediaItems.add(mediaItem);
                }
            } else {
                MediaItem mediaItem = new MediaItem(courseInfo.trailer.getUri());
                mediaItems.add(mediaItem);
            }

            playerView.prepare(new PlayController2.PrepareParams.Builder(mediaItems)
                    .setRepeatMode(2)
                    .setPlayWhenReady(true)
                    .setMute(true)
                    .build());
        }
    }

    private void showSubSectionChangeEffect() {
        View effect = findViewById(R.id.v_sub_section_change_effect);
        // The view is left VISIBLE, and only its alpha hides it afterwards.
        effect.setVisibility(VISIBLE);
        // jumpTipRemaining sets the timing. With 1000: fade-in runs 0–800 ms, the view is opaque
        // until fade-out starts at 1200 ms, and it is clear at 2200 ms. With 150: fade-in takes
        // 150 ms and fade-out runs 350–500 ms.
        long duration = viewModel.jumpTipRemaining;
        Animator animator;
        if (duration > 0) {
            long prepareDuration = 200;
            long showDuration = duration > prepareDuration ? duration - prepareDuration : duration;
            ObjectAnimator animatorIn = ObjectAnimator.ofFloat(effect, "alpha",
                    0, 1).setDuration(showDuration);
            ObjectAnimator animatorOut = ObjectAnimator.ofFloat(effect, "alpha",
                    1, 0).setDuration(duration);
            animatorOut.setStartDelay(duration + prepareDuration);
            animator = new AnimatorSet();
            ((AnimatorSet) animator).play(animatorIn).with(animatorOut);

            animator.start();
        } else {
            // With no remaining time, a 400 ms fade-out is used.
            animator = ObjectAnimator.ofFloat(effect, "alpha", 1, 0).setDuration(400);
            // stays opaque for the first 90% of the animation, then fades out
            animator.setInterpolator(interval -> {
                if (interval < 0.9f) {
                    return 0;
                } else {
                    // At interval 0.95 this returns 0.5, so alpha is halfway down. At 1.0 it
                    // returns 1 and alpha reaches 0.
                    return (interval - 0.9f) / 0.1f;
                }
            });
            animator.start();
        }
    }

    private void updateAppraiseView(CourseInfo.SubSection subSection) {
        // The overlay is shown only for appraisal subsections not yet appraised. It is created
        // once, with a delegate forwarding the choice to viewModel.appraise, and reused
        // afterwards.
        if (subSection != null && subSection.isAppraise() && !subSection.hasAppraised()) {
            if (appraiseView == null) {
                appraiseView = new AppraiseView(getContext());
                appraiseView.setDelegate(keep -> viewModel.appraise(keep));
            }
            // It is attached only when detached, so repeated subsection changes never add it
            // twice. It spans the width, with the configured top margin.
            if (appraiseView.getParent() == null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin =
                        getResources().getDimensionPixelOffset(R.dimen.appraise_view_margin_top);
                addView(appraiseView, params);
            }
            appraiseView.show(viewModel.subSectionState.handsUpState,
                    viewModel.trainingState.trainingMode, viewModel.subSectionState.progress,
                    subSection.duration);
            hideMusicBar();
        } else {
            // Release and removal happen only while it is attached. The instance is kept for reuse
            // by a later appraisal subsection.
            if (appraiseView != null && appraiseView.getParent() != null) {
                appraiseView.release();
                removeView(appraiseView);
            }
        }
    }

    /**
     * Registers the shared callback on the same thirteen observables that releaseViewModel
     * detaches from. Both lists must change together, or a callback would stay on a discarded
     * model. viewModel must already be set.
     */
    protected void bindListeners() {
        CombinationTrainingViewModel viewModel = this.viewModel;
        viewModel.courseInfo.addOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.trainingState.musicInfo.addOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.currentSegmentIndex.addOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.trainingState.addOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.trainingStats.addOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.encouragementChecker.addOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.subSectionState.addOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.subSectionPair.addOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.subSectionRefresh.addOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.trainingStats.heartRateStatus.addOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.prepareProgress.addOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.trainingStats.currentIndex.addOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.jumpTipState.addOnPropertyChangedCallback(propertyChangedCallback);
    }

    @Override
    public void exit(String exitReason) {
        // Base teardown runs first, then pending bottom controller messages are dropped before the
        // model is released so handleMessage cannot touch it.
        super.exit(exitReason);

        handler.removeCallbacksAndMessages(null);
        if (viewModel != null) {
            releaseViewModel(exitReason);
        }
        if (playerView != null) {
            playerView.setVisibility(GONE);
            playerView.setPlayController(null);
        }

        aiFeedbackView.exit(exitReason);
        releaseVoicePacketPlayer();
        scoreWrapper.exit();
        ResourceHolder.INSTANCE.release();

        // All releases above run even when the screen is already hidden. The exit animation, and
        // the hiding of a visible completion page, run only while the screen is visible.
        if (getVisibility() != View.VISIBLE) {
            return;
        }

        if (completeContainer.getChildCount() > 0) {
            View childAt = completeContainer.getChildAt(0);
            if (childAt.getVisibility() == View.VISIBLE) {
                childAt.setVisibility(View.INVISIBLE);
                childAt.startAnimation(PageView.newExitAnimation());
            }
        }
        setVisibility(View.INVISIBLE);
        startAnimation(PageView.newExitAnimation());
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Intensity picks the animation: 3 and above is high, 2 is medium, and anything else,
        // including no segment (taken as 0), is low. Returning false reports the message as not
        // consumed.
        if (msg.what == MSG_SMALL_FORECAST_WHAT) {
            CourseInfo.Segment segment = viewModel.trainingState.segment;
            int level = segment == null ?  0 : segment.intensity;
            String anim;
            if (level >= 3) {
                anim = "lottie/training_bottom_controller_level_high.json";
            } else if (level == 2) {
                anim = "lottie/training_bottom_controller_level_medium.json";
            } else {
                anim = "lottie/training_bottom_controller_level_low.json";
            }
            bottomController.setAnimation(anim);
            bottomController.setVisibility(View.VISIBLE);
            bottomController.playAnimation();

            TrainingState trainingState = viewModel.trainingState;
            String segmentLeftTimeForDisplay = trainingState.getSegmentLeftTimeForDisplay();
            setTrainingBottomControllerInfo(segmentLeftTimeForDisplay,
                    trainingState.segmentName, trainingState.segmentCountText);
        }
        return false;
    }

    protected void initVoicePacketPlayer() {
        voicePacketPlayer.init(viewModel);
    }

    @Override
    public void onEnterTrain(RxEvent rxEvent, PlayController2 playController, AiController aiController) {
        Map<String, Object> data = rxEvent.getData();
        // A missing rank falls back to an empty CourseRanking. A missing start_directly reads as
        // false.
        CourseRanking courseRanking = (CourseRanking) data.get("course_rank");
        if (courseRanking == null) {
            courseRanking = new CourseRanking();
        }
        Object startDirectlyObj = data.get("start_directly");
        boolean startDirectly = startDirectlyObj != null && (Boolean) startDirectlyObj;

        // A previous model is unbound and destroyed first, with a reason prefixed "reNew-" and the
        // event command.
        if (viewModel != null) {
            releaseViewModel("reNew-" + rxEvent.command);
        }
        viewModel = new CombinationTrainingViewModel();
        viewModel.initPrepareRestSceneViewModel(prepareRestView);
        // The new model becomes the shared main instance before subController sees it, and it
        // receives the course before the views reset and the player and AI are wired.
        BaseTrainingViewModel.mainInstance = viewModel;
        subController.onEnterTrain(viewModel);

        CourseInfo courseInfo = (CourseInfo) data.get("train");
        viewModel.onEnterTrain(courseInfo);
        viewModel.setCourseRanking(courseRanking);
        resetViews(courseInfo);

        initVoicePacketPlayer();
        setupPlayer(playController, startDirectly);
        setupAi(aiController);

        // Listeners are bound after setup and before notifyDataChanged, so the callback is in
        // place when the model notifies.
        bindListeners();
        viewModel.notifyDataChanged();
        setVisibility(View.VISIBLE);

        viewModel.initComponents(trainingLayout);
        // A direct start begins training with the course's record id. Otherwise only the content
        // preview is tracked.
        if (startDirectly) {
            viewModel.startTrain(courseInfo.recordId);
        } else {
            trackContentPreview(viewModel.courseInfo);
        }
        scoreWrapper.setPlayState(viewModel.trainingState.playState);
    }

    protected void onHeartRateStatusChanged() {
        boolean hasHeartRate = viewModel.trainingStats.heartRateStatus.hasHeartRate();
        // Without a heart rate the view gets 0, always together with the current user's age.
        int rate = hasHeartRate ? viewModel.trainingStats.heartRateStatus.getHeartRate() : 0;
        heartRateView.setValue(rate, UserInfoRepository.getInstance().getUserInfo().getAge());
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

    protected void onStop() {
        // Runs only while the screen is visible. It hides the preview and hands a freshly cleared
        // completion container to subController, along with a CompleteViewModel built from the
        // stop response and course.
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        trainingPreviewView.setVisibility(GONE);
        ViewGroup completeView = findViewById(R.id.fl_training_complete_container);
        completeView.setVisibility(VISIBLE);
        completeView.removeAllViews();
        subController.onStop(completeView, new CompleteViewModel(viewModel.trainingStats.stopResponse, viewModel.courseInfo));
    }

    protected void onTrainingStateChanged() {
        TrainingState trainingState = viewModel.trainingState;

        FrameLayout prepareContainer = findViewById(R.id.fl_prepare_view);
        // The completion container is hidden on every state change. Only state 50, through onStop,
        // shows it again.
        completeContainer.setVisibility(View.GONE);
        // States map to screens: 0 shows the preview over a hidden training layout, 10 shows the
        // challenge prepare view (created once), 50 stops, and 30 or 40 drive the countdown. Any
        // other value shows the training layout and refreshes the pause view.
        if (trainingState.state.get() == 0) {
            trainingPreviewView.setVisibility(View.VISIBLE);
            trainingLayout.setVisibility(View.INVISIBLE);
        } else if (trainingState.state.get() == 10) {
            trainingPreviewView.setVisibility(GONE);
            if (challengePrepareView == null){
                challengePrepareView = new ChallengePrepareView(getContext());
                prepareContainer.addView(challengePrepareView);
            }
            prepareContainer.setVisibility(View.VISIBLE);
        } else if (trainingState.state.get() == 50) {
            onStop();
        } else if (trainingState.state.get() == 30
                || trainingState.state.get() == 40) {
            updateCountDown(trainingLayout, trainingState.state.get());
        } else {
            if (trainingLayout.getVisibility() != VISIBLE) {
                trainingLayout.setVisibility(View.VISIBLE);
            }
            trainingPreviewView.setVisibility(GONE);
            prepareContainer.setVisibility(View.GONE);
            refreshPauseView();
        }
        // The countdown is refreshed after every state, whichever branch ran.
        updateCountDown();
        if (viewModel.currentSegmentIndex.get() == 0) {
            setTrainingBottomControllerInfo(trainingState.getSegmentLeftTimeForDisplay(),
                    trainingState.segmentName, trainingState.segmentCountText);
        } else {
            // The forecast fires only on the update where the position crosses 9400. For example,
            // 9300 then 9500 triggers it, and the next update from 9500 to 9600 does not.
            if (trainingState.currentPosition >= 9400 && trainingState.previousPosition < 9400) {
                setTrainingSmallForecastControllerInfo(trainingState.forecastText);
            }
        }
    }

    protected void onTrainingStatsChanged() {
        caloriesView.setValue(viewModel.trainingStats.getCalories());
    }

    /**
     * Reads the field without a null check, so callers check viewModel first, as exit and
     * onEnterTrain do. It detaches from the thirteen observables bound in bindListeners, destroys
     * the model and clears the main instance.
     */
    protected void releaseViewModel(String reason) {
        CombinationTrainingViewModel viewModel = this.viewModel;
        viewModel.courseInfo.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.trainingState.musicInfo.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.currentSegmentIndex.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.trainingState.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.trainingStats.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.encouragementChecker.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.subSectionState.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.subSectionPair.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.subSectionRefresh.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.trainingStats.heartRateStatus.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.prepareProgress.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.trainingStats.currentIndex.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.jumpTipState.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.destroy(reason);
        BaseTrainingViewModel.mainInstance = null;
    }

    protected void setupAi(AiController aiController) {
        // A null controller leaves the model without AI.
        if (aiController == null) {
            return;
        }

        viewModel.setAiController(aiController);
    }

    protected void resetViews(CourseInfo courseInfo) {
        subSectionNameView.setText(null);
        trainingPreviewView.setVisibility(View.GONE);
        pauseView.setVisibility(View.GONE);
        completeContainer.setVisibility(View.GONE);
        completeContainer.removeAllViews();
        loadingView.setVisibility(View.GONE);
        scoreWrapper.setVisibility(View.GONE);
        scoreWrapper.setSubSection(null);
        starView.setVisibility(GONE);

        // Pending bottom controller messages from an earlier course are dropped.
        handler.removeCallbacksAndMessages(null);
        // The calories component is inflated only for courses that show calories, and hidden
        // otherwise.
        if (courseInfo.showCalories) {
            caloriesView.inflate();
        }
        caloriesView.setVisibility(courseInfo.showCalories ? View.VISIBLE : View.GONE);
    }

    protected void updateCountDown() {
        // The countdown is left untouched while there is no current segment.
        if (viewModel.trainingState.segment != null) {
            courseCountDownView.update(viewModel);
        }
    }

    private void hideMusicBar() {

    }
}

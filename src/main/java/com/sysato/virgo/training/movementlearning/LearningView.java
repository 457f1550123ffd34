/*
 * Shows the movement tutorial overlay, driven by the observable fields of a LearningViewModel and
 * its pose tracker. setViewModel registers one callback on those fields, and the callback sends
 * each change to a handler by its sender. Mode drives the enter and exit fade animations and the
 * release. Segment switches between the learn, practice and finish screens. The tracker fields
 * update per-pose states, guides and tips on LearnPoseView. A PlayController2 is created on each
 * attach, handed to the view model, and released on detach or when mode returns to 0. Mode changes
 * are ignored while the controller is null.
 */
package com.sysato.virgo.training.movementlearning;

import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.sysato.digital.player.PlayController2;
import com.sysato.digital.player.PlayerView2;
import com.sysato.virgo.R;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.training.widget.LearnPoseView;
import com.sysato.virgo.training.widget.PoseListView;
import com.sysato.virgo.training.widget.SinglePoseView;
import com.sysato.virgo.training2.BaseTrainingViewModel;
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView;

import java.util.ArrayList;

import unnamed.AppLog;
import unnamed.BuildUtils;
import unnamed.LogUtil;
import unnamed.PageTrackBuilder;
import unnamed.PlayerConfig;
import unnamed.PlayerFactory;
import unnamed.ThreadUtils2;

public class LearningView extends RelativeLayout {
    /**
     * Runs the delayed steps of the finish segment; onRelease clears every pending message on it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TextView bigTipView;
    private final TextView smallTipView;
    private final RelativeLayout contentLayout;
    /**
     * Built in code rather than from the layout, and reused by both the enter and exit animations,
     * which re-add it each time.
     */
    private final View blackOverlay;
    private final FontDelegateLottieAnimationView lottieComplete;
    private final LearnPoseView learnPoseView;
    private final PlayerView2 playerView;
    private final Observable.OnPropertyChangedCallback propertyChangedCallback;
    /**
     * Replaced on each attach and set to null on detach.
     */
    private PlayController2 playController;
    private LearningViewModel viewModel;

    public LearningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_learning, this);
        playerView = findViewById(R.id.player_view_2);
        playerView.setZOrderMediaOverlay(true);
        playerView.setAnimateVideoIn(true);

        learnPoseView = findViewById(R.id.learn_pose_view);
        lottieComplete = findViewById(R.id.lottie_complete);
        smallTipView = findViewById(R.id.tv_small_tip);
        bigTipView = findViewById(R.id.tv_big_tip);
        contentLayout = findViewById(R.id.rl_content);
        blackOverlay = new View(context);
        blackOverlay.setBackgroundColor(Color.BLACK);

        // One shared callback serves every observed field. It picks the handler by comparing the
        // sender reference, so each branch matches only the exact field instance of the current
        // view model.
        propertyChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (sender == viewModel.mode) {
                    onModeChanged();
                } else if (sender == viewModel.segment) {
                    onSegmentChanged();
                } else if (sender == viewModel.poseTracker.index) {
                    onPoseIndexChanged();
                } else if (sender == viewModel.poseTracker.poseState) {
                    onPoseStateChanged();
                } else if (sender == viewModel.poseTracker.guideState) {
                    onGuideChanged();
                } else if (sender == viewModel.poseTracker.ruleChanged) {
                    onCheckResultChanged();
                } else if (sender == viewModel.poseTracker.scaleGuideState) {
                    onScaleGuideChanged();
                } else if (sender == viewModel.jumpBusy) {
                    onPrepareToPractise();
                }
            }
        };

        // Debug builds only: shows a panel whose button calls testCheckSuccess on the view model.
        if (BuildUtils.INSTANCE.isDebug()) {
            findViewById(R.id.ll_debug).setVisibility(VISIBLE);
            findViewById(R.id.btn_check_success).setOnClickListener(v -> {
                viewModel.testCheckSuccess();
            });
        }
    }

    private void onCheckResultChanged() {
        // Check results are redrawn only while guideState is 1; a null rule list is shown as an
        // empty one.
        if (viewModel.poseTracker.guideState.get() == 1) {
            learnPoseView.freshCheck(viewModel.poseTracker.ruleList == null ? new ArrayList<>() : viewModel.poseTracker.ruleList);
        }
    }

    private void onEnterFinishSegment() {
        learnPoseView.hideTitle();
        learnPoseView.getPoseListView().highlightPoses();
        // An AutoTransition with a target animates only that view's visibility change, while the
        // others switch instantly.
        TransitionManager.beginDelayedTransition(this, new AutoTransition().addTarget(bigTipView));
        bigTipView.setVisibility(VISIBLE);
        if (viewModel.isSuccess()) {
            bigTipView.setText(getResources().getString(R.string.learn_finish_success, viewModel.getData().name));
        } else {
            bigTipView.setText(R.string.learn_finish_failed);
        }

        // Timeline after the finish tip: at 1000 ms the pose list folds, and once it is folded the
        // completion sound and Lottie animation replace it. At 2500 ms the small tip appears. Both
        // posts are dropped by onRelease if mode returns to 0 first.
        mainHandler.postDelayed(() -> {
            learnPoseView.playFoldAnimation(new PoseListView.ExpandFoldListener() {
                @Override
                public void onExpandEnd() {

                }

                @Override
                public void onFoldEnd() {
                    viewModel.playSound(R.raw.sound_training_learn_complete);
                    learnPoseView.setVisibility(GONE);
                    lottieComplete.setVisibility(VISIBLE);
                    lottieComplete.setAnimation(R.raw.lottie_training_learn_complete);
                    lottieComplete.playAnimation();
                }
            });
        }, 1000);

        mainHandler.postDelayed(() -> {
            TransitionManager.beginDelayedTransition(this, new AutoTransition().addTarget(smallTipView));
            smallTipView.setVisibility(VISIBLE);
            smallTipView.setText(getResources().getString(R.string.learn_back_to_train_tip, 3));
        }, 2500);
    }

    private void onEnterLearnSegment() {
        LogUtil.logInfo("LearningView", "[onEnterLearnSegment]");
        learnPoseView.enterStage1();

        // Learning restarts every pose from the normal state.
        for (int i = 0; i < viewModel.poseEntities.size(); i++) {
            setPoseState(i, SinglePoseView.PoseState.POSE_NORMAL);
        }
    }

    private void onEnterPracticeSegment() {
        LogUtil.logInfo("LearningView", "[onEnterPracticeSegment]");
        TransitionManager.beginDelayedTransition(this, new AutoTransition().addTarget(bigTipView));
        bigTipView.setVisibility(GONE);

        for (int i = 0; i < viewModel.poseEntities.size(); i++) {
            setPoseState(i, SinglePoseView.PoseState.POSE_READY);
        }

        // Stage 2 of the pose view is entered only on the first practice pass. Later passes keep
        // the current stage and only reset the poses to ready.
        if (viewModel.getPractiseCount() == 1) {
            learnPoseView.enterStage2();
        }
    }

    private void onEnterStarted() {
        // Alpha is reset because the exit animation fades this whole view to 0.
        setAlpha(1f);
        setVisibility(VISIBLE);
        playerView.setVisibility(GONE);
        learnPoseView.setVisibility(GONE);
        lottieComplete.clearAnimation();
        lottieComplete.setVisibility(GONE);
        smallTipView.setVisibility(GONE);
        bigTipView.setVisibility(GONE);
        // The child views stay hidden here; playEnterAnimation reveals the player and the pose
        // view as its animators run.
        playEnterAnimation();
    }

    private void onEntered() {
        learnPoseView.enterStage1();
        learnPoseView.getPoseListView().startExpand(null);
    }

    private void onExitStared() {
        playExitAnimation();
        // The tracking event falls back to an empty sub-section id when none is set.
        CourseInfo.SubSection section = BaseTrainingViewModel.mainInstance.subSectionState.subSection;
        PageTrackBuilder.Companion.create("trigger", "virgo_movement_tutorial", "tutorial_completed")
                .put("sub_section_id", section == null ? "" : section.id)
                .put("record_id", BaseTrainingViewModel.mainInstance.courseInfo.recordId)
                .report();
    }

    private void onGuideChanged() {
        if (viewModel.poseTracker.guideState.get() == 0) {
            learnPoseView.hideGuide();
        } else {
            // The guide is hidden first, so only the guide for the current index stays shown.
            learnPoseView.hideGuide();
            learnPoseView.showPoseGuide(viewModel.poseTracker.index.get());
        }
    }

    private void onModeChanged() {
        LogUtil.logInfo("LearningView", "[onModeChanged] " + viewModel.modeName(viewModel.mode.get()));

        // Before attach or after detach there is no controller, so mode changes are ignored and
        // onRelease never runs with a null controller.
        if (playController == null) {
            return;
        }

        int mode = viewModel.mode.get();
        // Mode values: 0 releases, 50 starts the enter animation, 100 expands the pose list, and
        // 200 starts the exit animation and reports a tracking event. Other values are ignored.
        if (mode == 0) {
            onRelease();
        } else if (mode == 50) {
            onEnterStarted();
        } else if (mode == 100) {
            onEntered();
        } else if (mode == 200) {
            onExitStared();
        }
    }

    private void onPoseIndexChanged() {
        // Only a return to the first pose matters. It clears both tips and, in the learning
        // segment, sets poses 1 onward to ready; pose 0 is left as it is.
        if (viewModel.poseTracker.index.get() != 0) {
            return;
        }
        bigTipView.setVisibility(GONE);
        smallTipView.setVisibility(GONE);
        // set all following poses to ready
        if (viewModel.segment.get() != 1) {
            return;
        }
        for (int i = 1; i < viewModel.poseEntities.size(); i++) {
            setPoseState(i, SinglePoseView.PoseState.POSE_READY);
        }
    }

    private void onPoseStateChanged() {
        int state = viewModel.poseTracker.poseState.get();
        // Index -1 is skipped, so none of the steps below run for it.
        if (viewModel.poseTracker.index.get() == -1) {
            return;
        }

        setPoseState(viewModel.poseTracker.index.get(), viewModel.poseTracker.getPoseState());
        // Retry tip: this applies in practice, at the last pose, with fewer than 3 passes. A
        // finished but unsuccessful run shows the last-time text when the count is 2 and the again
        // text otherwise. For example, count 1 gives again, count 2 gives last time, and count 3
        // shows no tip.
        if (viewModel.segment.get() == 2
                && viewModel.poseTracker.index.get() == viewModel.poseEntities.size() - 1
                && viewModel.getPractiseCount() < 3) {
            if (state == SinglePoseView.PoseState.POSE_SUCCESS_FINISH.ordinal()
                    || state == SinglePoseView.PoseState.POSE_FAILED_FINISH.ordinal()) {
                if (!viewModel.isSuccess()) {
                    learnPoseView.getPoseListView().highlightPoses();
                    TransitionManager.beginDelayedTransition(this, new AutoTransition()
                            .addTarget(bigTipView)
                            .addTarget(smallTipView));
                    bigTipView.setVisibility(VISIBLE);
                    if (viewModel.getPractiseCount() == 2) {
                        bigTipView.setText(R.string.learn_practise_last_time);
                    } else {
                        bigTipView.setText(R.string.learn_practise_again);
                    }
                    smallTipView.setVisibility(VISIBLE);
                    smallTipView.setText(getResources().getString(R.string.learn_practise_restart_tip, 3));
                }
            }
        }

        // In the learning segment, finishing the last pose highlights the whole list, whatever the
        // result.
        if (viewModel.segment.get() == 1
                && viewModel.poseTracker.index.get() == viewModel.poseEntities.size() - 1) {
            if (state == SinglePoseView.PoseState.POSE_SUCCESS_FINISH.ordinal()
                    || state == SinglePoseView.PoseState.POSE_FAILED_FINISH.ordinal()) {
                learnPoseView.getPoseListView().highlightPoses();
            }
        }
        // Each pose that reaches success-running plays a sound; the last pose uses the segment
        // sound instead of the per-pose one.
        if (SinglePoseView.PoseState.POSE_SUCCESS_RUNNING.ordinal() == state) {
            if (viewModel.poseTracker.index.get() == viewModel.poseEntities.size() - 1) {
                viewModel.playSound(R.raw.sound_training_learn_segment_success);
            } else {
                viewModel.playSound(R.raw.sound_training_learn_pose_success);
            }
        }
    }

    private void onPrepareToPractise() {
        // Acts only when jumpBusy becomes 1. The later set to 2 re-enters this handler and returns
        // here.
        if (viewModel.jumpBusy.get() != 1) {
            return;
        }
        TransitionManager.beginDelayedTransition(this, new AutoTransition().addTarget(bigTipView));
        bigTipView.setVisibility(VISIBLE);
        bigTipView.setText(R.string.learn_practise_try);
        learnPoseView.getPoseListView().highlightPoses();
        // The list is folded, and once it is folded every pose is reset to normal for the practice
        // run.
        learnPoseView.playFoldAnimation(new PoseListView.ExpandFoldListener() {
            @Override
            public void onExpandEnd() {

            }

            @Override
            public void onFoldEnd() {
                for (int i = 0; i < viewModel.poseEntities.size(); i++) {
                    setPoseState(i, SinglePoseView.PoseState.POSE_NORMAL);
                }
            }
        });

        // After 2000 ms, jumpBusy moves to 2 and the list expands again. This post goes through
        // ThreadUtils2, not mainHandler.
        ThreadUtils2.postToUiThreadDelayed(() -> {
            viewModel.jumpBusy.set(2);
            learnPoseView.playExpandAnimation(new PoseListView.ExpandFoldListener() {
                @Override
                public void onExpandEnd() {

                }

                @Override
                public void onFoldEnd() {

                }
            });
        }, 2000);
    }

    private void onRelease() {
        playController.release();
        setVisibility(GONE);
        playerView.setVisibility(GONE);
        // Pending finish-segment steps on mainHandler are removed so they cannot run after the
        // release.
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void onScaleGuideChanged() {
        int poseIndex = viewModel.poseTracker.index.get();
        if (viewModel.poseTracker.scaleGuideState.get() == 0) {
            // Leaving the scale guide restores the tracker's state for the pose; entering it marks
            // the pose failed-running while the scale view is shown.
            setPoseState(poseIndex, viewModel.poseTracker.getPoseState());
            learnPoseView.hideScaleView(viewModel.poseTracker.isSuccess());
        } else {
            setPoseState(poseIndex, SinglePoseView.PoseState.POSE_FAILED_RUNNING);
            learnPoseView.showScaleView(poseIndex);
        }
    }

    private void onSegmentChanged() {
        if (viewModel.segment.get() == 1) {
            onEnterLearnSegment();
        } else if (viewModel.segment.get() == 2) {
            onEnterPracticeSegment();
        } else if (viewModel.segment.get() == 3) {
            onEnterFinishSegment();
        } else {
            // Any other segment value pauses playback without touching the pose views.
            playController.setPlayWhenReady(false);
        }
    }

    private void playEnterAnimation() {
        // The overlay may still be attached from an earlier animation. Adding a view that already
        // has a parent throws, so it is removed first.
        if (blackOverlay.getParent() != null) {
            removeView(blackOverlay);
        }
        // Index 0 puts the overlay behind the other children, so it darkens the background while
        // the content fades in over it.
        addView(blackOverlay, 0);

        // The overlay fades in for 1000 ms, then the player is shown and playback starts. The
        // content fades in over the next 1000 ms, and at its start the pose view is filled and
        // shown.
        ObjectAnimator blackAnimation = ObjectAnimator.ofFloat(blackOverlay, "alpha", 0f, 1f);
        blackAnimation.setDuration(1000);
        blackAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                playerView.setVisibility(VISIBLE);
                playController.setPlayWhenReady(true);
            }
        });
        blackAnimation.start();

        ObjectAnimator transparentAnimation = ObjectAnimator.ofFloat(contentLayout, ALPHA, 0f, 1f)
                .setDuration(1000);
        transparentAnimation.setStartDelay(1000);
        transparentAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                learnPoseView.setVisibility(VISIBLE);
                learnPoseView.setPoseName(viewModel.getData().name);
                learnPoseView.initPoses(viewModel.poseEntities);
                learnPoseView.showTitle();
            }
        });
        transparentAnimation.start();
    }

    private void playExitAnimation() {
        if (blackOverlay.getParent() != null) {
            removeView(blackOverlay);
        }
        // Added last so that it covers every child while the whole view fades out.
        addView(blackOverlay);

        ObjectAnimator blackAnimation = ObjectAnimator.ofFloat(blackOverlay, "alpha", 0f, 1f);
        blackAnimation.setDuration(1000);
        blackAnimation.start();

        // Starts after the 1000 ms overlay fade. At its end mode is set to 0, which reaches
        // onRelease through the property callback.
        ObjectAnimator transparentAnimation = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0f)
                .setDuration(1000);
        transparentAnimation.setStartDelay(1000);
        transparentAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                playerView.setVisibility(GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                AppLog.debug3("LearningView", "exiting animation ends, change to IDLE");
                viewModel.setMode(0);
            }
        });
        transparentAnimation.start();
    }

    private void removeOnPropertyChangedCallback() {
        // Returns at once when no view model has been set yet.
        if (viewModel == null) {
            return;
        }

        viewModel.mode.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.segment.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.mode.removeOnPropertyChangedCallback(propertyChangedCallback);

        viewModel.poseTracker.index.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.poseTracker.poseState.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.poseTracker.guideState.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.poseTracker.scaleGuideState.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.poseTracker.ruleChanged.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.jumpBusy.removeOnPropertyChangedCallback(propertyChangedCallback);
    }

    private void setPoseState(int index, SinglePoseView.PoseState state) {
        // Negative indexes are ignored, so callers may pass the tracker's index unchecked.
        if (index < 0) {
            return;
        }
        learnPoseView.setPoseState(index, state);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A fresh controller is made on each attach, because detach releases and drops the
        // previous one. The view model gets it if one is already set; otherwise setViewModel hands
        // it over later.
        playController = new PlayController2(getContext(), PlayerFactory::createPlayer, new PlayerConfig());
        playerView.setPlayController(playController);
        if (viewModel != null) {
            viewModel.setPlayController2(playController);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (playController != null) {
            playController.release();
            playController = null;
        }
        if (blackOverlay.getParent() != null) {
            removeView(blackOverlay);
        }
        // Unregistering keeps the view model from driving a detached view. A later attach does not
        // register again; only setViewModel does.
        removeOnPropertyChangedCallback();
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
    }

    public void setViewModel(LearningViewModel viewModel) {
        // The controller passed here is null if the view is not yet attached; onAttachedToWindow
        // supplies it later.
        viewModel.setPlayController2(playController);
        // Unregisters from the previous view model first, so only the new one drives this view.
        removeOnPropertyChangedCallback();
        this.viewModel = viewModel;
        this.viewModel.mode.addOnPropertyChangedCallback(propertyChangedCallback);
        this.viewModel.segment.addOnPropertyChangedCallback(propertyChangedCallback);
        this.viewModel.poseTracker.index.addOnPropertyChangedCallback(propertyChangedCallback);
        this.viewModel.poseTracker.poseState.addOnPropertyChangedCallback(propertyChangedCallback);
        this.viewModel.poseTracker.guideState.addOnPropertyChangedCallback(propertyChangedCallback);
        this.viewModel.poseTracker.scaleGuideState.addOnPropertyChangedCallback(propertyChangedCallback);
        this.viewModel.poseTracker.ruleChanged.addOnPropertyChangedCallback(propertyChangedCallback);
        this.viewModel.jumpBusy.addOnPropertyChangedCallback(propertyChangedCallback);
    }
}

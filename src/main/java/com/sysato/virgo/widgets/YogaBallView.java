/*
 * Shows a training ball made of three parts: a Lottie figure, a ring of posture dots and a
 * circular water-wave fill, all driven by the nested view model. The view model listens to a
 * TrainingViewModel for play state, AI camera state, segment and sub-section changes and elapsed
 * time. It turns those into its own observable fields. The outer view registers one callback on
 * those six fields and applies each change on the UI thread: it fades the ball, moves the dots,
 * fills the wave or plays a satisfied animation. The view model produces nothing until bind is
 * called, and unbind drops its listeners.
 */
package com.sysato.virgo.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Property;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.sysato.virgo.R;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.training2.TrainingViewModel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ThreadUtils2;
import unnamed.AiStateController;

public class YogaBallView extends FrameLayout {

    private final FontDelegateLottieAnimationView yogaPeopleView;
    private final YogaStepView stepView;
    private final YogaBallWaveView waveView;
    private final View waveMaskView;

    /**
     * Setting this changes the alpha of both the figure and the wave, while reading it returns
     * only the wave's alpha.
     */
    private static final Property<YogaBallView, Float> BALL_ALPHA =
            new Property<YogaBallView, Float>(Float.class, "ballAlpha") {
                @Override
                public Float get(YogaBallView view) {
                    return view.getBallAlpha();
                }

                @Override
                public void set(YogaBallView view, Float value) {
                    view.setBallAlpha(value);
                }
            };

    /**
     * Held so a new fade can cancel the one still running, instead of two animators writing alpha
     * at once.
     */
    private ObjectAnimator ballAlphaAnimator;
    private final YogaBallViewModel viewModel;
    /**
     * One callback is shared by all six view-model fields, and it tells them apart by comparing
     * the sender's identity.
     */
    private Observable.OnPropertyChangedCallback propertyCallback;

    public YogaBallView(Context context, YogaBallViewModel viewModel) {
        super(context);
        inflate(context, R.layout.view_yoga_ball, this);
        this.viewModel = viewModel;
        yogaPeopleView = findViewById(R.id.lottie_yoga_people);
        stepView = findViewById(R.id.yogaStepView);
        waveView = findViewById(R.id.progress_wave_view);
        waveMaskView = findViewById(R.id.v_progress_wave_view_mask);
        // Loads the single-posture animation and parks it on its first frame until a satisfied
        // event plays it.
        yogaPeopleView.setAnimation(R.raw.lottie_yoga_posture_satisfied);
        yogaPeopleView.setProgress(0);

        // Only later changes reach the child views; values the view model already holds are not
        // pushed here.
        bindViewModel();
    }

    private void active() {
        doBallAlphaAnimation(1f);
    }

    private void bindViewModel() {
        propertyCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // All view updates are posted to the UI thread, because the view-model fields
                // change from whichever thread notifies the training state.
                ThreadUtils2.runOnUiThread(() -> {
                    if (sender == viewModel.ballActive) {
                        if (viewModel.ballActive.get()) {
                            active();
                        } else {
                            deactive();
                        }
                    } else if (sender == viewModel.currentPosture) {
                        switchPosture(viewModel.currentPosture.get());
                    } else if (sender == viewModel.postureCount) {
                        onPostureCountChanged(viewModel.postureCount.get());
                    } else if (sender == viewModel.waterProgress) {
                        onWaterProgressChanged(viewModel.waterProgress.get());
                    } else if (sender == viewModel.postureSatisfied) {
                        // postureSatisfied and allPostureSatisfied carry no meaningful value;
                        // their notifyChange works as a one-shot event.
                        showPostureSatisfied();
                    } else if (sender == viewModel.allPostureSatisfied) {
                        showAllPostureSatisfied();
                    }
                });
            }
        };
        viewModel.ballActive.addOnPropertyChangedCallback(propertyCallback);
        viewModel.postureCount.addOnPropertyChangedCallback(propertyCallback);
        viewModel.currentPosture.addOnPropertyChangedCallback(propertyCallback);
        viewModel.waterProgress.addOnPropertyChangedCallback(propertyCallback);
        viewModel.postureSatisfied.addOnPropertyChangedCallback(propertyCallback);
        viewModel.allPostureSatisfied.addOnPropertyChangedCallback(propertyCallback);
    }

    private void deactive() {
        // When inactive, the ball stays faintly visible at a quarter of full opacity rather than
        // hidden.
        doBallAlphaAnimation(0.25f);

    }

    private void doBallAlphaAnimation(float target) {
        if (ballAlphaAnimator != null) {
            ballAlphaAnimator.cancel();
        }
        float cur = getBallAlpha();
        // Time scales with distance, so a full swing between 0.25 and 1 takes 800 ms; going from
        // 0.5 to 1 takes 0.5 * 800 / 0.75, about 533 ms.
        long duration = (long) (Math.abs(target - cur) * 800f / 0.75f);
        // BALL_ALPHA forwards to getBallAlpha and setBallAlpha, so the animation reaches them
        // without reflection.
        ballAlphaAnimator = ObjectAnimator.ofFloat(this, BALL_ALPHA, cur, target)
                .setDuration(duration);
        ballAlphaAnimator.setInterpolator(new DecelerateInterpolator(2));
        ballAlphaAnimator.start();
    }

    /**
     * The wave's alpha stands for the whole ball, since setBallAlpha keeps it equal to the
     * figure's.
     */
    private float getBallAlpha() {
        return waveView.getAlpha();
    }

    private void onPostureCountChanged(int count) {
        stepView.setStepCount(count);
        // A single posture, or none, needs no ring, so the dots are hidden; the count is still
        // stored first.
        if (count <= 1) {
            stepView.setVisibility(View.GONE);
        } else {
            stepView.setVisibility(View.VISIBLE);
        }
    }

    private void onWaterProgressChanged(float progress) {
        // Zero or negative progress hides the wave and its mask; ObservableFloat only notifies on
        // a real change, so setting 0 again does nothing.
        if (progress <= 0) {
            waveView.setVisibility(View.GONE);
            waveMaskView.setVisibility(View.GONE);
        } else {
            waveView.setVisibility(View.VISIBLE);
            waveView.setProgress(progress);
            // The mask fades in over the first half of the fill: progress 0.25 gives alpha 0.5,
            // and anything from 0.5 up gives 1.
            waveMaskView.setAlpha(Math.min(1f, progress / 0.5f));
            waveMaskView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Kept from shrinking; ObjectAnimator reaches this setter through BALL_ALPHA.
     */
    @Keep
    private void setBallAlpha(float alpha) {
        yogaPeopleView.setAlpha(alpha);
        waveView.setAlpha(alpha);
    }

    private void showAllPostureSatisfied() {
        // Makes sure the figure is shown before switching to the all-postures animation.
        yogaPeopleView.setVisibility(View.VISIBLE);
        yogaPeopleView.setAnimation(R.raw.lottie_yoga_all_posture_satisfied);
        yogaPeopleView.playAnimation();
    }

    private void showPostureSatisfied() {
        yogaPeopleView.setAnimation(R.raw.lottie_yoga_posture_satisfied);
        yogaPeopleView.playAnimation();
    }

    private void switchPosture(int index) {
        stepView.setCurrentStep(index);
    }

    public YogaBallViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Listens to one TrainingViewModel at a time as its property callback and exposes derived
     * observables. YogaBallView reads these protected fields directly.
     */
    public static class YogaBallViewModel extends Observable.OnPropertyChangedCallback {
        protected final ObservableBoolean ballActive = new ObservableBoolean(true);
        protected final ObservableInt postureCount = new ObservableInt();
        protected final ObservableInt currentPosture = new ObservableInt();
        /**
         * Holds the current segment's sub-sections that pass supportYogaBall, in segment order;
         * currentPosture is an index into this list.
         */
        protected final List<CourseInfo.SubSection> postureSections = new CopyOnWriteArrayList<>();
        protected final ObservableInt postureSatisfied = new ObservableInt();
        protected final ObservableInt allPostureSatisfied = new ObservableInt();
        protected final ObservableFloat waterProgress = new ObservableFloat();

        protected TrainingViewModel trainingViewModel;

        /**
         * These flags are latched while a sub-section runs and consumed by showSatisfiedEffect
         * when the next sub-section starts.
         */
        protected boolean postureDone;
        protected boolean allPosturesDone;

        /**
         * Runs on each elapsed-time change to recompute the fill for the running sub-section and
         * latch the completion flags.
         */
        private void onPostureTimeChanged() {
            CourseInfo.SubSection curSubSection = trainingViewModel.subSectionState.subSection;
            if (!supportYogaBall(curSubSection)) {
                waterProgress.set(0);
                return;
            }
            long duration = curSubSection.duration;
            // A non-positive duration becomes Long.MAX_VALUE, so the rate stays near 0 instead of
            // dividing by zero.
            duration = duration <= 0 ? Long.MAX_VALUE : duration;
            // 0.9 duration
            float rate = trainingViewModel.subSectionState.durationMillis.get() / (duration * 0.9f);
            waterProgress.set(rate);
            // Once true, postureDone stays true until showSatisfiedEffect consumes it.
            if (!postureDone) {
                postureDone = rate >= 1f;
            }
            // check if all postures are done
            if (postureSections.size() > 1) {
                if (curSubSection == postureSections.get(postureSections.size() - 1)) {
                    boolean allDone = false;
                    for (CourseInfo.SubSection section : postureSections) {
                        float proportion = 0.6f; // 0.6 duration
                        // Every posture needs effective time above 54% of its duration (0.9 ×
                        // 0.6), which is over 5400 for a 10000 posture. The first miss leaves
                        // allDone false and ends the loop.
                        allDone = section.getSubSectionStats().effectiveTime.get() >
                                section.duration * 0.9f * proportion;
                        if (!allDone) {
                            break;
                        }
                    }
                    if (allDone) {
                        allPosturesDone = true;
                    }
                }
            }
        }

        /**
         * Rebuilds the posture list for the new segment, publishes its size, then handles the
         * current sub-section as if it had just changed.
         */
        private void onSegmentChanged() {
            List<CourseInfo.SubSection> subSectionList = trainingViewModel.trainingState.segment.getSubSections();
            postureSections.clear();
            for (CourseInfo.SubSection subSection : subSectionList) {
                if (supportYogaBall(subSection)) {
                    postureSections.add(subSection);
                }
            }
            postureCount.set(postureSections.size());
            onSubSectionChanged();
        }

        private void onSubSectionChanged() {
            CourseInfo.SubSection subSection = trainingViewModel.subSectionState.subSection;
            // A sub-section that is not in the list leaves currentPosture at its old value.
            int index = subSection != null ? postureSections.indexOf(subSection) : -1;
            if (index >= 0) {
                currentPosture.set(index);
            }
            waterProgress.set(0);
            // Flags latched during the posture just left fire now, so the satisfied animation
            // plays at the switch.
            showSatisfiedEffect();
        }

        private void showSatisfiedEffect() {
            // The all-done event takes precedence and clears both flags, so a single-posture event
            // never follows it.
            if (allPosturesDone) {
                allPosturesDone = false;
                postureDone = false;
                allPostureSatisfied.notifyChange();
            } else if (postureDone) {
                postureDone = false;
                postureSatisfied.notifyChange();
            }
        }

        /**
         * Only non-null, AI-enabled, time-based sub-sections with no play rule and a duration of
         * at least 5000 get the ball.
         */
        public static boolean supportYogaBall(CourseInfo.SubSection subSection) {
            return subSection != null
                    && subSection.isSupportAi()
                    && subSection.isTimeType()
                    && subSection.playRule == null
                    && subSection.duration >= 5000L;
        }

        private void updateState() {
            // The ball is active only while playState is 0; when an AI controller exists, the
            // camera must also be working and a person detected.
            boolean active = trainingViewModel.trainingState.playState.get() == 0;
            if (active) {
                if (trainingViewModel.getAiController() != null) {
                    AiStateController state = trainingViewModel.getAiController().getState();
                    active = state.isCameraOk() && state.isHasPerson();
                }
            }
            ballActive.set(active);
        }

        public void bind(TrainingViewModel viewModel) {
            // Unbinding first keeps a second bind from leaving callbacks registered on the
            // previous TrainingViewModel.
            unbind();
            this.trainingViewModel = viewModel;
            viewModel.trainingState.playState.addOnPropertyChangedCallback(this);
            viewModel.subSectionPair.addOnPropertyChangedCallback(this);
            viewModel.trainingState.segmentIndex.addOnPropertyChangedCallback(this);
            if (viewModel.getAiController() != null) {
                viewModel.getAiController().getState().addOnPropertyChangedCallback(this);
            }
            viewModel.subSectionState.durationMillis.addOnPropertyChangedCallback(this);
            // Only ballActive is synced now; the posture list and fill arrive with the next
            // segment, sub-section or time change.
            updateState();
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Dispatches by the identity of the notifying observable; AI state is compared only
            // when a controller exists.
            if (sender == trainingViewModel.trainingState.playState
                    || (trainingViewModel.getAiController() != null
                    && sender == trainingViewModel.getAiController().getState())) {
                updateState();
            } else if (sender == trainingViewModel.trainingState.segmentIndex) {
                onSegmentChanged();
            } else if (sender == trainingViewModel.subSectionPair) {
                onSubSectionChanged();
            } else if (sender == trainingViewModel.subSectionState.durationMillis) {
                onPostureTimeChanged();
            }
        }

        public void unbind() {
            // Does nothing if bind was never called. trainingViewModel is not cleared, so the
            // field still refers to the old model after unbinding.
            if (trainingViewModel == null) {
                return;
            }
            trainingViewModel.trainingState.playState.removeOnPropertyChangedCallback(this);
            trainingViewModel.subSectionPair.removeOnPropertyChangedCallback(this);
            trainingViewModel.trainingState.segmentIndex.removeOnPropertyChangedCallback(this);
            if (trainingViewModel.getAiController() != null) {
                trainingViewModel.getAiController().getState().removeOnPropertyChangedCallback(this);
            }
            trainingViewModel.subSectionState.durationMillis.removeOnPropertyChangedCallback(this);
        }


    }
}

/*
 * Shows the live count panel for the current sub-section and plays a score animation when a
 * superset or pyramid segment finishes. The view model's segment pair is watched through a soft
 * reference, and each change compares the current segment with the next one. setSubSection swaps
 * in a fresh AiTimeCountView inside an animated transition. Visibility is driven by
 * VisibilityEvent messages from the event bus while the view is attached.
 */
package com.sysato.virgo.training.trainingscore;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.sysato.virgo.R;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.training2.BaseTrainingViewModel;
import com.sysato.virgo.training2.SubSectionAiHandler;
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView;

import java.lang.ref.SoftReference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import unnamed.CubicBezierInterpolator;
import unnamed.EventBus;
import unnamed.ThreadUtils2;

public class TrainingScoreWrapperView extends FrameLayout {
    private final FrameLayout countContainer;
    private SoftReference<ObservableField<Pair<CourseInfo.Segment, CourseInfo.Segment>>> segmentsRef;
    private final FontDelegateLottieAnimationView resultAnimation;
    /**
     * Time of the last segment change that reached the end of onSectionChange; changes arriving
     * within 4500 ms of it show no result.
     */
    private long lastChangeTime = SystemClock.elapsedRealtime();

    public TrainingScoreWrapperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout.inflate(context, R.layout.view_training_score_wrapper, this);
        countContainer = findViewById(R.id.fl_time_count);
        resultAnimation = findViewById(R.id.lottie_section_result);
        setVisibility(INVISIBLE);
    }

    private final Observable.OnPropertyChangedCallback propertyCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int propertyId) {
            // The soft reference can be cleared, or the pair can hold null, and in either case the
            // change is ignored.
            if (segmentsRef == null || segmentsRef.get() == null || segmentsRef.get().get() == null) {
                return;
            }

            Pair<CourseInfo.Segment, CourseInfo.Segment> segment = segmentsRef.get().get();
            onSectionChange(segment.first, segment.second);
        }
    };

    private void onSectionChange(CourseInfo.Segment curSegment, CourseInfo.Segment netSegment) {
        if (curSegment != null) {
            // For example, changes at 0 ms and 3000 ms show nothing for the second one and move
            // the timestamp to 3000 ms; a change at 8000 ms would pass this check.
            if ((SystemClock.elapsedRealtime() - lastChangeTime) > 4500 && netSegment != null) {
                // The animation only plays when the current segment ends at or before the next one
                // starts.
                if (curSegment.start + curSegment.duration <= netSegment.start) {
                    boolean superSet = "SUPERSET".equals(curSegment.mode);
                    boolean pyramid = "PYRAMID".equals(curSegment.mode);
                    // Other modes return here without updating lastChangeTime, so only superset
                    // and pyramid changes, or those failing the earlier checks, restart the 4500
                    // ms window.
                    if (!superSet && !pyramid) {
                        return;
                    }
                    // The total is the sum of the score of every sub-section in the finished
                    // segment; a segment with no sub-sections shows 0.
                    ThreadUtils2.postToUiThread(() -> {
                        int totalScore = 0;
                        for (CourseInfo.SubSection subSection : curSegment.getSubSections()) {
                            totalScore += subSection.score;
                        }
                        // Both modes write the same animation text key, and since mode matches
                        // only one string, only one label is set.
                        if (superSet) {
                            resultAnimation.setText("本次超级组", getContext().getString(R.string.section_super_set));
                        }
                        if (pyramid) {
                            resultAnimation.setText("本次超级组", getContext().getString(R.string.section_pyramid));
                        }
                        // Alpha is reset to 1 each time because the fade below leaves the
                        // animation at 0.
                        resultAnimation.setAlpha(1);
                        resultAnimation.setText("378", String.valueOf(totalScore));
                        resultAnimation.playAnimation();
                        // The result stays fully visible for 3000 ms, then fades out over 500 ms.
                        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(resultAnimation, View.ALPHA, 1f, 0f);
                        objectAnimator2.setDuration(500);
                        objectAnimator2.setStartDelay(3000);
                        objectAnimator2.setInterpolator(new CubicBezierInterpolator(0.02f, 0f, 0.41f, 1f));
                        objectAnimator2.start();
                    });
                }
            }
        }

        lastChangeTime = SystemClock.elapsedRealtime();
    }

    private Disposable visibilityEvents;

    /** Other parts of the page hide or show the count panel through VisibilityEvent on the bus. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The subscription lives only between attach and detach; events are handled on the main
        // thread and applied directly as this view's visibility.
        visibilityEvents = EventBus.getDefault().toObservable(VisibilityEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> setVisibility(event.visibility));
    }

    @Override
    protected void onDetachedFromWindow() {
        if (visibilityEvents != null) {
            visibilityEvents.dispose();
            visibilityEvents = null;
        }
        // The callback is removed before the reference is cleared, because segmentsRef.get()
        // returns null once clear() has run.
        if (segmentsRef != null) {
            segmentsRef.get().removeOnPropertyChangedCallback(propertyCallback);
            segmentsRef.clear();
            segmentsRef = null;
        }
        super.onDetachedFromWindow();
    }


    /**
     * Keeps only a soft reference to the view model's segmentPair field and subscribes to its
     * changes.
     */
    public void setTrainingStats(BaseTrainingViewModel baseTrainingViewModel) {
        segmentsRef = new SoftReference<>(baseTrainingViewModel.segmentPair);
        segmentsRef.get().addOnPropertyChangedCallback(propertyCallback);
    }

    public void setSubSection(SubSectionAiHandler.SubSectionState subSection) {
        // The transition targets only AiTimeCountView instances, so removing the old panel and
        // adding the new one are animated.
        Transition transition = new AutoTransition().addTarget(AiTimeCountView.class);
        TransitionManager.beginDelayedTransition(countContainer, transition);
        countContainer.removeAllViews();
        if (subSection != null && subSection.subSection != null && subSection.subSection.isCountOrTimeType()) {
            // onSubSectionChanged must come before setSubSection, since it clears any bound state.
            AiTimeCountView countView = new AiTimeCountView(getContext());
            countView.onSubSectionChanged(subSection.subSection);
            countView.setSubSection(subSection);
            countContainer.addView(countView);
        }
    }

    @Deprecated
    public void reset(boolean shouldRemove) {

    }

    /** Asks the count panel to take this visibility (View.VISIBLE, INVISIBLE or GONE). */
    public static class VisibilityEvent {
        public final int visibility;

        public VisibilityEvent(int visibility) {
            this.visibility = visibility;
        }
    }

    public static class IntHolder {
        int value;

        public IntHolder(int value) {
            this.value = value;
        }
    }
}

/*
 * Hosts the count or timer panel for one AI-scored sub-section and keeps it in step with that
 * sub-section's live state. onSubSectionChanged picks and builds the child view from the static
 * sub-section definition, and setSubSection then subscribes one shared callback to the state's
 * observable fields. Each change is posted to the UI thread and routed either to the multi-hit
 * display or to a general onChange refresh. Call onSubSectionChanged before setSubSection: it
 * unbinds and clears the stored state, so the reverse order leaves nothing bound.
 */
package com.sysato.virgo.training.trainingscore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.databinding.Observable;

import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.training2.SubSectionAiHandler;
import com.sysato.virgo.training2.subsection.TrainingSubSectionLimitCount;
import com.sysato.virgo.training2.subsection.TrainingSubSectionPaceView;
import com.sysato.virgo.training2.subsection.TrainingSubSectionScoreBase;

import unnamed.ThreadUtils2;

public class AiTimeCountView extends FrameLayout {

    /**
     * True while propertyCallback is registered on the current subSection's five fields; it keeps
     * the callback from being added twice.
     */
    private boolean bound;
    private TrainingSubSectionScoreBase sectionView;
    private SubSectionAiHandler.SubSectionState subSection;

    public AiTimeCountView(Context context) {
        this(context, null);
    }

    public AiTimeCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private final Observable.OnPropertyChangedCallback propertyCallback = new Observable.OnPropertyChangedCallback() {

        @Override
        public void onPropertyChanged(Observable observable, int propertyId) {

            // Changes can be raised on any thread, so the view work is posted to the UI thread.
            // The null checks run inside the posted block because unbindListeners may clear
            // subSection before it executes.
            ThreadUtils2.runOnUiThread(() -> {
                if (subSection != null && subSection.subSection != null && sectionView != null) {
                    // The child view decides whether an update for this sub-section id still
                    // applies, so an update for an id the child rejects is dropped.
                    if (sectionView.canUpdate(subSection.subSection.id)) {
                        if (observable == subSection.multiHitCount) {
                            sectionView.showMultiHit(subSection.multiHitCount.get());
                        }else {
                            sectionView.onChange(subSection);
                        }
                    }
                }
            });
        }
    };

    /**
     * Requires subSection to be set; setSubSection assigns it just before calling this.
     */
    private void bindListeners() {
        synchronized (this) {
            if (!bound) {
                bound = true;
                subSection.completionRatio.addOnPropertyChangedCallback(propertyCallback);
                subSection.progress.addOnPropertyChangedCallback(propertyCallback);
                subSection.count.addOnPropertyChangedCallback(propertyCallback);
                subSection.durationMillis.addOnPropertyChangedCallback(propertyCallback);
                subSection.multiHitCount.addOnPropertyChangedCallback(propertyCallback);
            }
        }
    }

    private void unbindListeners() {
        synchronized (this) {
            // A null subSection or an unbound state makes this a no-op, so it is harmless from
            // both onDetachedFromWindow and onSubSectionChanged.
            if (subSection != null && bound) {
                bound = false;
                subSection.completionRatio.removeOnPropertyChangedCallback(propertyCallback);
                subSection.progress.removeOnPropertyChangedCallback(propertyCallback);
                subSection.durationMillis.removeOnPropertyChangedCallback(propertyCallback);
                subSection.count.removeOnPropertyChangedCallback(propertyCallback);
                subSection.multiHitCount.removeOnPropertyChangedCallback(propertyCallback);
                // Clearing the reference means a later bind needs a fresh setSubSection call.
                subSection = null;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unbindListeners();
    }

    public void onSubSectionChanged(CourseInfo.SubSection subSection) {
        unbindListeners();
        // Sub-sections that are neither count nor time type get no panel, and any previous child
        // is dropped.
        if (subSection == null || !subSection.isCountOrTimeType()) {
            sectionView = null;
            removeAllViews();
        } else {
            removeAllViews();
            // Pace sub-sections get the pace view; every other count or time type uses the
            // limit-count view.
            if (subSection.isPace()) {
                sectionView = new TrainingSubSectionPaceView(getContext());
            } else {
                sectionView = new TrainingSubSectionLimitCount(getContext());
            }
            // -1 is MATCH_PARENT, so the child fills this frame in both directions.
            addView(sectionView, new LayoutParams(-1, -1));
            sectionView.init(subSection);
            setVisibility(VISIBLE);
        }
    }

    /**
     * A state without a count or time sub-section tears everything down, the same as a non-count
     * type in onSubSectionChanged.
     */
    public void setSubSection(SubSectionAiHandler.SubSectionState subSection) {
        if (subSection == null || subSection.subSection == null || !subSection.subSection.isCountOrTimeType()) {
            removeAllViews();
            unbindListeners();
            sectionView = null;
        } else {
            this.subSection = subSection;
            bindListeners();
        }
    }
}

/*
 * Binds one SummaryPerformance to a course summary result layout. setSummaryPerformance or
 * setVariable stores the value, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings takes and clears the flags under the lock. When either bit is set, it
 * derives every text and visibility from the performance, its course summary, training result and
 * training record, then writes them all to the views in one pass. When an object along that chain
 * is null, the defaults stay: tvScore and tvCalories show "0", and the score, record, new-record,
 * transcendental and grade-score views are hidden.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.CourseSummary;
import com.sysato.taurus.entity.SummaryPerformance;
import com.sysato.taurus.entity.TrainingRecord;
import com.sysato.taurus.entity.TrainingResult;
import com.sysato.taurus_base.widget.SysatoNumberView;

public class SummaryPerformanceBindingImpl extends LayoutCourseSummaryTabAiScoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views are found by id rather than by binding tag, and each is mapped to its slot
        // in the 19-entry bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_result_score, 13);
        sViewsWithIds.put(R.id.tv_result_font, 14);
        sViewsWithIds.put(R.id.tv_share_use_time_title, 15);
        sViewsWithIds.put(R.id.tv_share_exercise_title, 16);
        sViewsWithIds.put(R.id.tv_share_calories_title, 17);
        sViewsWithIds.put(R.id.tv_share_coin_title, 18);
    }

    @Nullable
    private final ConstraintLayout containerLayout;
    @Nullable
    private final Group recordGroup;
    @Nullable
    private final Group scoreGroup;

    private long dirtyFlags = -1L;

    public SummaryPerformanceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private SummaryPerformanceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Passes the views in the base constructor's parameter order, not slot order, so each
        // index here must match the view that parameter stands for.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[13], (ImageView) bindings[1]
                , (LinearLayout) bindings[10], (SysatoNumberView) bindings[11], (TextView) bindings[12]
                , (TextView) bindings[16], (SysatoNumberView) bindings[9], (TextView) bindings[18], (TextView) bindings[14]
                , (SysatoNumberView) bindings[8], (TextView) bindings[17], (TextView) bindings[3], (SysatoNumberView) bindings[2]
                , (TextView) bindings[15], (TextView) bindings[4], (View) bindings[7]);

        // Clears the binding tags that mapBindings used to locate these views.
        this.ivGradeIcon.setTag(null);
        this.nonAiDanceLayout.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.scoreGroup = (Group) bindings[5];
        this.scoreGroup.setTag(null);
        this.recordGroup = (Group) bindings[6];
        this.recordGroup.setTag(null);
        this.tvTotalData.setTag(null);
        this.tvDescribeTip.setTag(null);
        this.tvCalories.setTag(null);
        this.tvDuration.setTag(null);
        this.newRecordView.setTag(null);
        this.tvScore.setTag(null);
        this.tvTranscendental.setTag(null);
        this.gradeScoreView.setTag(null);

        setRootTag(root);

        // Starts with bit 0x2 set, so the first executeBindings fills every view even before a
        // performance is set.
        this.invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Any non-zero bit, including the initial full-invalidate bit, means the views are stale.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.summaryPerformance == variableId) {
            // Any other variable id returns false, so the caller knows it was not handled.
            setSummaryPerformance((SummaryPerformance) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSummaryPerformance(@Nullable SummaryPerformance summaryPerformance) {
        this.summaryPerformance = summaryPerformance;
        synchronized (this) {
            // Bit 0x1 marks the variable as changed; together with bit 0x2 it forms the 0x3 mask
            // that every step of executeBindings tests.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.summaryPerformance);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter call during binding sets
            // new bits for the next pass instead of being lost.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }

        final SummaryPerformance summaryPerformance = this.summaryPerformance;

        int aiDanceHiddenVisibility = 0;
        String recordCoursePerformance = null;
        boolean boolRecordCoursePerformance = false;
        TrainingResult trainingResult = null;
        boolean hasGradeIcon = false;
        String caloriesText = null;
        String describeTip = null;
        String caloriesTotal = null;
        Drawable gradeIcon = null;
        int scoreGroupVisibility = 0;
        int newLabelVisibility = 0;
        SpannableStringBuilder transcendental = null;
        String totalCourseTime = null;
        int recordGroupVisibility = 0;

        // Any change, to the variable or by a full invalidate, recomputes all derived values; of
        // the bits OR-ed into the local copy below, only 0x200 is tested later.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            boolean isAIDance = false;
            CourseSummary courseSummary = null;
            int scoreDataIntValue = 0;
            int scoreForVisibility = 0;
            if (summaryPerformance != null) {
                isAIDance = summaryPerformance.isAIDance();
                courseSummary = summaryPerformance.getCourseSummary();
                scoreDataIntValue = summaryPerformance.score();
                scoreForVisibility = summaryPerformance.score();
            }
            if ((dirtyFlagsLocal & 0x3L) != 0) {
                if (isAIDance) {
                    dirtyFlagsLocal |= 0x2000L;
                } else {
                    dirtyFlagsLocal |= 0x1000L;
                }
            }
            // AI dance results hide the non-AI-dance layout; all other results show it.
            aiDanceHiddenVisibility = isAIDance ? View.GONE : View.VISIBLE;
            recordCoursePerformance = String.valueOf(scoreDataIntValue);
            // Only a positive score counts as a performance: a score of 0 still shows "0" in
            // tvScore but hides the score group.
            boolRecordCoursePerformance = scoreForVisibility > 0;
            if ((dirtyFlagsLocal & 0x3L) != 0) {
                if (boolRecordCoursePerformance) {
                    // 0x200 is set only for a positive score, and it gates the transcendental text
                    // check below.
                    dirtyFlagsLocal |= 0x20L | 0x200L | 0x8000L;
                } else {
                    dirtyFlagsLocal |= 0x10L | 0x100L | 0x4000L;
                }
            }

            TrainingRecord trainingRecord = null;
            if (courseSummary != null) {
                trainingResult = courseSummary.getTrainingGrade();
                describeTip = courseSummary.describeTip();
                caloriesTotal = courseSummary.totalData();

                gradeIcon = courseSummary.getGradeIcon();
                trainingRecord = courseSummary.getTrainingRecord();
            }

            scoreGroupVisibility = boolRecordCoursePerformance ? View.VISIBLE : View.GONE;
            // A grade icon from the course summary shows the record group; without one the group
            // is hidden.
            hasGradeIcon = gradeIcon != null;
            if ((dirtyFlagsLocal & 0x3L) != 0) {
                if (hasGradeIcon) {
                    dirtyFlagsLocal |= 0x80L;
                } else {
                    dirtyFlagsLocal |= 0x40L;
                }
            }

            boolean newRecord = false;
            if (trainingResult != null) {
                newRecord = trainingResult.getNewRecord();
                // convertTranscendental supplies the displayed text, while the separate
                // getTranscendental string decides visibility further down.
                transcendental = trainingResult.convertTranscendental();
            }
            if ((dirtyFlagsLocal & 0x3L) != 0) {
                if (newRecord) {
                    dirtyFlagsLocal |= 0x8L;
                } else {
                    dirtyFlagsLocal |= 0x4L;
                }
            }

            long exercisedTime = 0;
            int calories = 0;
            if (trainingRecord != null) {
                exercisedTime = trainingRecord.getEffectiveDuration();
                calories = trainingRecord.getCalories();
            }
            recordGroupVisibility = hasGradeIcon ? View.VISIBLE : View.GONE;
            newLabelVisibility = newRecord ? View.VISIBLE : View.GONE;
            // With no training record, the duration is formatted from 0 and calories show "0".
            totalCourseTime = TimeFormatUtils.formatToHourMin(exercisedTime);
            caloriesText = String.valueOf(calories);
        }

        // shown when there is a grade icon or a positive score
        int gradeScoreVisibility = 0;
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            // Example: a score of 0 with a grade icon still shows gradeScoreView, while a score of
            // 0 with no icon hides it.
            boolean showGradeOrScore = hasGradeIcon || boolRecordCoursePerformance;
            if ((dirtyFlagsLocal & 0x3L) != 0) {
                if (showGradeOrScore) {
                    dirtyFlagsLocal |= 0x20000L;
                } else {
                    dirtyFlagsLocal |= 0x10000L;
                }
            }
            gradeScoreVisibility = showGradeOrScore ? View.VISIBLE : View.GONE;
        }

        boolean scoreCKUngradedVisibility = false;
        if ((dirtyFlagsLocal & 0x200L) != 0) {
            // Checked only when bit 0x200 was set, that is, for a positive score; a null training
            // result counts as empty.
            scoreCKUngradedVisibility = !TextUtils.isEmpty(trainingResult != null ? trainingResult.getTranscendental() : null);
        }

        int transcendentalVisibility = 0;
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            // Forces false again for a non-positive score, so the transcendental text shows only
            // when the score is above 0 and getTranscendental is non-empty; for example, score 90
            // with text shows it, while score 0 with text hides it.
            if (!boolRecordCoursePerformance) {
                scoreCKUngradedVisibility = false;
            }
            if ((dirtyFlagsLocal & 0x3L) != 0) {
                if (scoreCKUngradedVisibility) {
                    dirtyFlagsLocal |= 0x800L;
                } else {
                    dirtyFlagsLocal |= 0x400L;
                }
            }
            transcendentalVisibility = scoreCKUngradedVisibility ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlagsLocal & 0x3L) != 0) {
            // All view writes run together under the same 0x3 test, so a rebind always refreshes
            // every bound view.
            ImageBindingAdapter.setImageDrawable(this.ivGradeIcon, gradeIcon);
            this.nonAiDanceLayout.setVisibility(aiDanceHiddenVisibility);
            this.scoreGroup.setVisibility(scoreGroupVisibility);
            this.recordGroup.setVisibility(recordGroupVisibility);

            TextViewBindingAdapter.setText(this.tvTotalData, caloriesTotal);
            TextViewBindingAdapter.setText(this.tvDescribeTip, describeTip);
            TextViewBindingAdapter.setText(this.tvCalories, caloriesText);
            TextViewBindingAdapter.setText(this.tvDuration, totalCourseTime);
            this.newRecordView.setVisibility(newLabelVisibility);
            TextViewBindingAdapter.setText(this.tvScore, recordCoursePerformance);
            // The text is set even when the visibility set on the next line hides it.
            TextViewBindingAdapter.setText(this.tvTranscendental, transcendental);
            this.tvTranscendental.setVisibility(transcendentalVisibility);
            this.gradeScoreView.setVisibility(gradeScoreVisibility);
        }
    }
}

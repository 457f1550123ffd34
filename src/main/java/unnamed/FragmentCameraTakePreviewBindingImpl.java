/*
 * Binds a ContentViewModel's responseField, an observable CourseSummary, to a panel of text and
 * number views showing a finish time, durations, a hit count, a result or calorie figure, an
 * achievement text and labels. Changes are tracked as dirty bits: 0x1 when the observed field is
 * replaced, 0x2 when a view model is set, and 0x4 on invalidateAll. executeBindings takes and
 * clears these bits under the lock, adds branch bits from the challenge and multi-movement state,
 * and then pushes every value to its view in one pass. A challenge record shows its result, any
 * other record shows its calorie total, and a null multi-movement hit count decides which group of
 * views is visible.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.CourseSummary;
import com.sysato.taurus.entity.TrainingRecord;
import com.sysato.taurus.entity.TrainingResult;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.CustomSpannableTextView;
import com.sysato.taurus_common.widget.ImageOverlapView;

public class FragmentCameraTakePreviewBindingImpl extends FirstPanelView {

    /**
     * No included layouts are mapped, so every view comes from this layout's own bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 12 to 30 of the bindings array, so that views found only by id land
     * in fixed slots for the constructor's casts.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_panel_center_guideline, 12);
        sViewsWithIds.put(R.id.first_panel_bkg, 13);
        sViewsWithIds.put(R.id.first_panel_bkg_shadow, 14);
        sViewsWithIds.put(R.id.first_panel_content_view, 15);
        sViewsWithIds.put(R.id.container_second_panel, 16);
        sViewsWithIds.put(R.id.first_line, 17);
        sViewsWithIds.put(R.id.coach_image_view, 18);
        sViewsWithIds.put(R.id.v_line_1, 19);
        sViewsWithIds.put(R.id.v_line_2, 20);
        sViewsWithIds.put(R.id.v_line_3, 21);
        sViewsWithIds.put(R.id.v_line_4, 22);
        sViewsWithIds.put(R.id.v_line_5, 23);
        sViewsWithIds.put(R.id.v_line_a1, 24);
        sViewsWithIds.put(R.id.v_line_a2, 25);
        sViewsWithIds.put(R.id.v_line_a3, 26);
        sViewsWithIds.put(R.id.v_line_a4, 27);
        sViewsWithIds.put(R.id.v_line_a5, 28);
        sViewsWithIds.put(R.id.h_line_1, 29);
        sViewsWithIds.put(R.id.h_line_a, 30);
    }

    // views
    private final SysatoNumberView mboundView3;
    private final SysatoNumberView mboundView4;
    private final TextView mboundView5;
    private final SysatoNumberView mboundView6;
    private final TextView mboundView7;
    private final SysatoNumberView mboundView8;
    private final TextView mboundView9;

    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills an array of 31 slots, indices 0 to 30, which the private constructor then
     * casts view by view.
     */
    public FragmentCameraTakePreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    /**
     * The 1 passed to the superclass is the count of observed local fields. Only responseField,
     * registered as local field 0, is observed.
     */
    private FragmentCameraTakePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (CustomSpannableTextView) bindings[14]
            , (Guideline) bindings[19]
            , (Guideline) bindings[29]
            , (Guideline) bindings[30]
            , (Guideline) bindings[24]
            , (Guideline) bindings[20]
            , (Guideline) bindings[21]
            , (Guideline) bindings[22]
            , (Guideline) bindings[23]
            , (Guideline) bindings[25]
            , (Guideline) bindings[26]
            , (Guideline) bindings[27]
            , (Guideline) bindings[28]
            , (ImageOverlapView) bindings[13]
            , (LinearLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[15]
            , (SysatoNumberView) bindings[10]
            , (TextView) bindings[18]
            , (TextView) bindings[9]
            );
        // Each view is found through its binding tag, and the tag is cleared once the view is
        // stored.
        this.titleText.setTag(null);
        this.leftBadgeRow.setTag(null);
        this.mboundView3 = (SysatoNumberView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (SysatoNumberView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (SysatoNumberView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (SysatoNumberView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.contentContainerLayout.setTag(null);
        this.countView.setTag(null);
        this.countViewActual.setTag(null);
        setRootTag(root);
        // invalidateAll runs here, so the first executeBindings fills every view even before any
        // view model is set.
        invalidateAll();
    }

    /**
     * Replaces, rather than adds to, the pending bits with 0x4. That bit alone is enough to make
     * executeBindings recompute everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit, whether a change bit or a branch bit, is still
     * set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the viewModel variable is accepted. Any other id returns false, and a value of the
     * wrong type fails with a ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((ContentViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Marks bit 0x2 and requests a rebind. The new model's responseField is read and registered
     * during the next executeBindings.
     */
    @Override
    public void setViewModel(ContentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Local field 0 is the responseField registered in executeBindings. Changes from any other
     * local id are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResponseField((ObservableField<CourseSummary>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all, meaning the field's value was replaced, sets bit 0x1.
     * Returning true makes the framework schedule a rebind.
     */
    private boolean onChangeViewModelResponseField(ObservableField<CourseSummary> ViewModelResponseField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty bits are copied and cleared under the lock, so a change that arrives during binding
     * sets fresh bits and triggers another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentViewModel viewModel = this.viewModel;
        // Bits 0x1, 0x2 and 0x4 are the change bits. If none of them is set, every value stays
        // null or 0 and no view is touched.
        long responseDirty = dirtyFlags & 0x7L;
        TrainingRecord viewModelResponseTrainingRecord;
        boolean viewModelResponseRecordChallenge;
        String viewModelAchievement;
        String hitCountText;
        String dateTimeText;
        String labelTextView5;
        String durationText;
        String labelTextView9;
        int multiMovementVisibility;
        int noMultiMovementVisibility;
        if (responseDirty != 0) {
            ObservableField<CourseSummary> viewModelResponse1;
            if (viewModel != null) {
                // read viewModel.responseField
                viewModelResponse1 = viewModel.getResponseField();
            } else {
                viewModelResponse1 = null;
            }
            // Moves the listener to the current responseField. Passing null when there is no view
            // model drops the old listener.
            updateRegistration(0, viewModelResponse1);
            CourseSummary viewModelResponse;
            if (viewModelResponse1 != null) {
                viewModelResponse = viewModelResponse1.get();
            } else {
                viewModelResponse = null;
            }
            TrainingResult viewModelResponseTrainingGrade;
            if (viewModelResponse != null) {
                viewModelResponseTrainingRecord = viewModelResponse.getTrainingRecord();
                viewModelResponseTrainingGrade = viewModelResponse.getTrainingGrade();
            } else {
                viewModelResponseTrainingGrade = null;
                viewModelResponseTrainingRecord = null;
            }
            int aiHitCount;
            Integer multiMovementHitCount;
            long effectiveDuration;
            long finishTime;
            // A missing record yields zero counts and times, no challenge and a null
            // multi-movement count. This makes the multi-movement view group hidden and the others
            // visible.
            if (viewModelResponseTrainingRecord != null) {
                aiHitCount = viewModelResponseTrainingRecord.getAiHitCount();
                multiMovementHitCount = viewModelResponseTrainingRecord.getMultiMovementHitCount();
                finishTime = viewModelResponseTrainingRecord.getFinishTime();
                viewModelResponseRecordChallenge = viewModelResponseTrainingRecord.isChallenge();
                effectiveDuration = viewModelResponseTrainingRecord.getEffectiveDuration();
            } else {
                effectiveDuration = 0L;
                aiHitCount = 0;
                viewModelResponseRecordChallenge = false;
                multiMovementHitCount = null;
                finishTime = 0L;
            }
            // Records which text is needed: for a challenge, bit 0x1000 selects the result, and
            // otherwise bit 0x800 selects calories. Example: invalidateAll with a challenge record
            // gives 0x4 | 0x10 | 0x100 | 0x1000 = 0x1114.
            if (responseDirty != 0) {
                if (viewModelResponseRecordChallenge) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x100L | 0x1000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x80L | 0x800L;
                }
            }
            viewModelAchievement = viewModelResponseTrainingGrade != null
                    ? viewModelResponseTrainingGrade.getRareAchievement() : null;
            hitCountText = String.valueOf(aiHitCount);
            boolean multiMovementHitCountNull = multiMovementHitCount == null;
            // Formats finishTime with a year, month, day, hour and minute pattern. A missing
            // record formats the value 0L.
            dateTimeText = DateFormatter.format(finishTime, "yyyy年MM月dd日 HH:mm");
            Resources resources = mboundView9.getResources();
            // Views 9 and 5 get the same label, one of two string resources chosen by the
            // challenge flag.
            labelTextView9 = viewModelResponseRecordChallenge
                    ? resources.getString(2132018053) : resources.getString(2132017885);
            labelTextView5 = viewModelResponseRecordChallenge
                    ? mboundView5.getResources().getString(2132018053)
                    : mboundView5.getResources().getString(2132017885);
            durationText = DateFormatter.formatToHourMin(effectiveDuration);
            // These branch bits are recorded but not read again in this method. Visibility comes
            // from the two values computed below.
            if ((dirtyFlags & 0x7L) != 0) {
                if (multiMovementHitCountNull) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x400L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x200L;
                }
            }
            // A null multi-movement count shows the single-movement group and hides leftBadgeRow.
            // A non-null count does the reverse.
            noMultiMovementVisibility = multiMovementHitCountNull ? View.VISIBLE : View.GONE;
            multiMovementVisibility = multiMovementHitCountNull ? View.GONE : View.VISIBLE;
        } else {
            viewModelAchievement = null;
            hitCountText = null;
            dateTimeText = null;
            labelTextView5 = null;
            durationText = null;
            labelTextView9 = null;
            viewModelResponseTrainingRecord = null;
            viewModelResponseRecordChallenge = false;
            noMultiMovementVisibility = 0;
            multiMovementVisibility = 0;
        }
        String resultText;
        // Only challenge records set 0x1000, so the result is turned into text only for them. A
        // null record would give "0".
        if ((dirtyFlags & 0x1000L) != 0) {
            // read String.valueOf(viewModel.response.trainingRecord.result)
            resultText = String.valueOf(viewModelResponseTrainingRecord != null
                    ? viewModelResponseTrainingRecord.getResult() : 0);
        } else {
            resultText = null;
        }
        // read NumberFormatUtils.getThousandsFormat(viewModel.response.trainingRecord.calories)
        String caloriesText = (dirtyFlags & 0x800L) != 0
                ? NumberFormatUtils.getThousandsFormat(viewModelResponseTrainingRecord != null
                        ? viewModelResponseTrainingRecord.getCalories() : 0) : null;
        // The low three bits are unchanged by the branch bits, so this matches responseDirty
        // above.
        long bindDirty = dirtyFlags & 0x7L;
        if (bindDirty != 0) {
            // Non-challenge records have a null resultText, because bit 0x1000 was not set, and
            // show the calorie text instead. Example: flags 0x88C compute calories only, and that
            // text goes to views 4 and countViewActual.
            if (!viewModelResponseRecordChallenge) {
                resultText = caloriesText;
            }
        } else {
            resultText = null;
        }
        // Every view is written in one pass whenever any change bit was set, whichever field
        // actually changed.
        if (bindDirty != 0) {
            TextViewBindingAdapter.setText(this.titleText, dateTimeText);
            this.leftBadgeRow.setVisibility(multiMovementVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, durationText);
            TextViewBindingAdapter.setText(this.mboundView4, resultText);
            TextViewBindingAdapter.setText(this.mboundView5, labelTextView5);
            TextViewBindingAdapter.setText(this.mboundView6, hitCountText);
            // Views 7, 8, 9 and countViewActual share one visibility, the opposite of
            // leftBadgeRow's.
            this.mboundView7.setVisibility(noMultiMovementVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, durationText);
            this.mboundView8.setVisibility(noMultiMovementVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, labelTextView9);
            this.mboundView9.setVisibility(noMultiMovementVisibility);
            TextViewBindingAdapter.setText(this.countView, viewModelAchievement);
            TextViewBindingAdapter.setText(this.countViewActual, resultText);
            this.countViewActual.setVisibility(noMultiMovementVisibility);
        }
    }


}

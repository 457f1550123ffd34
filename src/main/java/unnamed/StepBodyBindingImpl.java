/*
 * Binds a body-data page to its view model. It fills BMI, body fat, muscle, weight and update time
 * from the view model, and takes level labels and colours from the first weight record. It fills
 * the birthday and height entries from the observed personal info and routes three clicks back to
 * the view model. Setters, observer callbacks and invalidateAll set bits in mDirtyFlags under this
 * object's lock and request a rebind. executeBindings takes and clears the mask and refreshes only
 * the groups whose bits are set. Bits 0x1 and 0x2 track the PersonalInfo value and its
 * ObservableField, 0x4 a new view model, and 0x8 a full rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysato.taurus.ui.planindividuation.model.StepBodyModel;
import com.sysato.taurus.widget.FunctionEntryView;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.datasource.entity.WeightPage;
import com.sysato.taurus_common.widget.SafeClickListenerKtKt;
import com.sysato.taurus_common.widget.TaurusTextView;

import kotlin.Pair;

public class StepBodyBindingImpl extends StepBodyBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by id fill slots 16 to 24 of the 25 passed to mapBindings; slot 0 is the
        // root and slots 1 to 15 are the bound views.
        sViewsWithIds.put(R.id.page_bg, 16);
        sViewsWithIds.put(R.id.page_first_light, 17);
        sViewsWithIds.put(R.id.first_title, 18);
        sViewsWithIds.put(R.id.digital_first_entry, 19);
        sViewsWithIds.put(R.id.second_title, 20);
        sViewsWithIds.put(R.id.digital_second_entry, 21);
        sViewsWithIds.put(R.id.digital_group, 22);
        sViewsWithIds.put(R.id.label_bmi, 23);
        sViewsWithIds.put(R.id.tv_manual, 24);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bound views kept only in this class instead of being passed to the base constructor.
     */
    @NonNull
    private final TextView updateFatTimeView;
    @NonNull
    private final TextView exitView;
    @NonNull
    private final TaurusTextView fatPercentageView;
    @NonNull
    private final TaurusTextView muscleView;
    // click listeners
    @Nullable
    private final View.OnClickListener birthClickListener;
    /**
     * Created once in the constructor and attached only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener heightClickListener;
    @Nullable
    private final View.OnClickListener measureClickListener;

    public StepBodyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The public constructor maps the view tree into 25 slots, and the private one casts and
        // hands them out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private StepBodyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the PersonalInfo value and slot
        // 1 for the ObservableField holding it.
        super(bindingComponent, root, 2
            , (FunctionEntryView) bindings[14]
            , (FunctionEntryView) bindings[15]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[20]
            , (SysatoNumberView) bindings[6]
            , (SysatoNumberView) bindings[3]
            , (SysatoNumberView) bindings[8]
            , (SysatoNumberView) bindings[1]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[11]
            , (TextView) bindings[19]
            , (TextView) bindings[7]
            , (TextView) bindings[17]
            , (TextView) bindings[5]
            , (TaurusTextView) bindings[2]
            , (TextView) bindings[23]
            , (TextView) bindings[21]
            , (TextView) bindings[10]
            , (TextView) bindings[24]
            );
        this.firstEntry.setTag(null);
        this.secondEntry.setTag(null);
        this.firstNumber.setTag(null);
        this.secondNumber.setTag(null);
        this.thirdNumber.setTag(null);
        this.fourthNumber.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.updateFatTimeView = (TextView) bindings[12];
        this.updateFatTimeView.setTag(null);
        this.exitView = (TextView) bindings[13];
        this.exitView.setTag(null);
        this.fatPercentageView = (TaurusTextView) bindings[4];
        this.fatPercentageView.setTag(null);
        this.muscleView = (TaurusTextView) bindings[9];
        this.muscleView.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.actionText.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        // The bound views' tags are cleared once mapped, and setRootTag marks the root so the
        // binding can be found from it.
        setRootTag(root);
        // listeners
        birthClickListener = new ClickHandler(this, 2);
        heightClickListener = new ClickHandler(this, 3);
        measureClickListener = new ClickHandler(this, 1);
        // 0x8 falls inside the 0xf and 0xc masks, so the first executeBindings reads every value
        // and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask, pending personal-info bits included, because 0x8
                // already triggers every group.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whatever group it belongs to.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((StepBodyModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StepBodyModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 refreshes the metric views and the personal-info entries, since a new view
            // model may hold a different personal-info field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        // notifyPropertyChanged informs observers of this binding, then requestRebind schedules
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPersonalInfoGet((PersonalInfo) object, fieldId);
            case 1 :
                return onChangeViewModelPersonalInfo((ObservableField<PersonalInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPersonalInfoGet(PersonalInfo ViewModelPersonalInfoGet, int fieldId) {
        // Only a whole-object notification, field id 0, marks the entries dirty; a change reported
        // under a single property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class a rebind is needed.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPersonalInfo(ObservableField<PersonalInfo> ViewModelPersonalInfo, int fieldId) {
        // Setting a new PersonalInfo on the ObservableField lands here; bit 0x2 makes the next
        // pass re-read birthday and height and observe the new object in slot 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock; bits set while this pass runs wait in the field for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StepBodyModel viewModel = this.mViewModel;
        java.lang.String viewModelGetMuscle = null;
        boolean hasFatValue = false;
        java.lang.String viewModelPersonalInfoGetUserHeight = null;
        java.lang.String fatLevelText = null;
        java.lang.String viewModelPersonalInfoGetBirthDay = null;
        java.lang.String viewModelGetUpdateFatTime = null;
        java.lang.String viewModelGetBodyFatPercentage = null;
        java.lang.String viewModelGetBMI = null;
        int muscleLevelColor = 0;
        java.lang.String viewModelGetDifferenceWeight = null;
        java.lang.String viewModelGetWeight = null;
        int fatLevelColor = 0;
        int bmiLevelColor = 0;
        java.lang.String bmiLevelText = null;
        java.lang.String muscleLevelText = null;
        int fatPercentageVisibility = 0;
        int muscleVisibility = 0;
        boolean hasMuscleValue = false;
        int noDataVisibility = 0;

        // Any of the four bits rebuilds the personal-info entries, but only 0x4 or 0x8 re-reads
        // the metrics, so a personal-info notification alone leaves the metric views untouched.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                WeightPage.Record viewModelGetRecordByIndex0 = null;
                // With a null view model every metric string and the record stay null.
                if (viewModel != null) {
                    // read viewModel
                    viewModelGetMuscle = viewModel.getMuscle();
                    viewModelGetUpdateFatTime = viewModel.getUpdateFatTime();
                    viewModelGetBodyFatPercentage = viewModel.getBodyFatPercentage();
                    viewModelGetBMI = viewModel.getBMI();
                    // Level labels and colours come from this first record, while the numbers
                    // shown come from the view model's own getters.
                    viewModelGetRecordByIndex0 = viewModel.getRecordByIndex(0);
                    viewModelGetDifferenceWeight = viewModel.getDifferenceWeight();
                    viewModelGetWeight = viewModel.getWeight();
                }

                WeightPage.Record.MetricItem fatMetricItem = null;
                WeightPage.Record.MetricItem bmiMetricItem = null;
                WeightPage.Record.MetricItem muscleMetricItem = null;
                // A missing record or metric leaves its value and level null, giving a null label
                // and a text colour of 0.
                if (viewModelGetRecordByIndex0 != null) {
                    fatMetricItem = viewModelGetRecordByIndex0.getBodyFatPercentage();
                    bmiMetricItem = viewModelGetRecordByIndex0.getBMI();
                    muscleMetricItem = viewModelGetRecordByIndex0.getMuscle();
                }

                java.lang.Float fatMetricValue = null;
                Pair<java.lang.String, java.lang.Integer> fatMetricLevel = null;
                if (fatMetricItem != null) {
                    fatMetricValue = fatMetricItem.getValue();
                    fatMetricLevel = fatMetricItem.convertLevel();
                }
                Pair<java.lang.String, java.lang.Integer> bmiMetricLevel = null;
                if (bmiMetricItem != null) {
                    bmiMetricLevel = bmiMetricItem.convertLevel();
                }
                java.lang.Float muscleMetricValue = null;
                Pair<java.lang.String, java.lang.Integer> muscleMetricLevel = null;
                if (muscleMetricItem != null) {
                    muscleMetricValue = muscleMetricItem.getValue();
                    muscleMetricLevel = muscleMetricItem.convertLevel();
                }

                // A metric counts as present only when its value is non-null; a level alone does
                // not make its view visible.
                hasFatValue = fatMetricValue != null;
                hasMuscleValue = muscleMetricValue != null;

                if((dirtyFlags & 0xcL) != 0) {
                    if((hasFatValue)) {
                            dirtyFlags |= 0x80L | 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L | 0x100L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if((hasMuscleValue)) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                java.lang.Integer fatLevelColorValue = null;
                if (fatMetricLevel != null) {
                    fatLevelText = fatMetricLevel.getFirst();
                    fatLevelColorValue = fatMetricLevel.getSecond();
                }
                java.lang.Integer bmiLevelColorValue = null;
                if (bmiMetricLevel != null) {
                    bmiLevelText = bmiMetricLevel.getFirst();
                    bmiLevelColorValue = bmiMetricLevel.getSecond();
                }
                java.lang.Integer muscleLevelColorValue = null;
                if (muscleMetricLevel != null) {
                    muscleLevelText = muscleMetricLevel.getFirst();
                    muscleLevelColorValue = muscleMetricLevel.getSecond();
                }

                // Example: a fat value with no muscle value gives fatPercentageView VISIBLE,
                // muscleView GONE, and titleText GONE since one value exists.
                fatPercentageVisibility = hasFatValue ? View.VISIBLE : View.GONE;
                muscleVisibility = hasMuscleValue ? View.VISIBLE : View.GONE;
                // safeUnbox maps a null colour to 0.
                fatLevelColor = safeUnbox(fatLevelColorValue);
                bmiLevelColor = safeUnbox(bmiLevelColorValue);
                muscleLevelColor = safeUnbox(muscleLevelColorValue);
            }

            ObservableField<PersonalInfo> viewModelGetPersonalInfo = null;
            if (viewModel != null) {
                // read viewModel.getPersonalInfo
                viewModelGetPersonalInfo = viewModel.getPersonalInfo();
            }
            // Re-registering slot 1 moves the observer to the current ObservableField, or drops it
            // when that is null.
            updateRegistration(1, viewModelGetPersonalInfo);

            PersonalInfo viewModelPersonalInfoGet = null;
            if (viewModelGetPersonalInfo != null) {
                // read viewModel.getPersonalInfo.get
                viewModelPersonalInfoGet = viewModelGetPersonalInfo.get();
            }
            // The held object is re-registered on every pass, as the ObservableField may now hold
            // a different PersonalInfo.
            updateRegistration(0, viewModelPersonalInfoGet);

            if (viewModelPersonalInfoGet != null) {
                viewModelPersonalInfoGetBirthDay = viewModelPersonalInfoGet.getBirthDay();
                viewModelPersonalInfoGetUserHeight = viewModelPersonalInfoGet.getUserHeight();
            }
        }
        // The no-data visibility is recomputed only with 0x4 or 0x8; the fat and muscle flags it
        // uses were set in the metric block above under the same mask.
        if ((dirtyFlags & 0xcL) != 0) {
            // the placeholder is hidden as soon as either the fat or the muscle value exists
            boolean hasBodyData = hasFatValue || hasMuscleValue;
            if((dirtyFlags & 0xcL) != 0) {
                if((hasBodyData)) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // With neither value present titleText turns VISIBLE, and with either it turns GONE.
            noDataVisibility = hasBodyData ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The click callback reads mViewModel when a click arrives, so a new view model needs
            // no reattachment.
            SafeClickListenerKtKt.onSafeClick(this.firstEntry, this.birthClickListener);
            SafeClickListenerKtKt.onSafeClick(this.secondEntry, this.heightClickListener);
            SafeClickListenerKtKt.onSafeClick(this.exitView, this.measureClickListener);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // A null view model or PersonalInfo passes null birthday and height to setTipContent.
            FunctionEntryView.setTipContent(this.firstEntry, viewModelPersonalInfoGetBirthDay);
            FunctionEntryView.setTipContent(this.secondEntry, viewModelPersonalInfoGetUserHeight);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null view model every text here is null, every colour 0, both metric views
            // GONE and titleText VISIBLE.
            TextViewBindingAdapter.setText(this.firstNumber, viewModelGetBMI);
            TextViewBindingAdapter.setText(this.secondNumber, viewModelGetBodyFatPercentage);
            TextViewBindingAdapter.setText(this.thirdNumber, viewModelGetMuscle);
            TextViewBindingAdapter.setText(this.fourthNumber, viewModelGetWeight);
            TextViewBindingAdapter.setText(this.updateFatTimeView, viewModelGetUpdateFatTime);
            // The visibility locals start at 0, which is VISIBLE, but this block runs only when
            // the metric block above has set them.
            this.fatPercentageView.setVisibility(fatPercentageVisibility);
            this.muscleView.setVisibility(muscleVisibility);
            this.titleText.setVisibility(noDataVisibility);
            TextViewBindingAdapter.setText(this.descriptionText, bmiLevelText);
            // Each label's colour is paired with its text: BMI on descriptionText, fat on
            // actionText, muscle on statusText.
            this.descriptionText.setTextColor(bmiLevelColor);
            TextViewBindingAdapter.setText(this.actionText, fatLevelText);
            this.actionText.setTextColor(fatLevelColor);
            TextViewBindingAdapter.setText(this.nameText, viewModelGetDifferenceWeight);
            TextViewBindingAdapter.setText(this.statusText, muscleLevelText);
            this.statusText.setTextColor(muscleLevelColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        StepBodyModel viewModel = this.mViewModel;



        // A null view model makes every click a no-op. Source ids: 1 is exitView, 2 is firstEntry,
        // 3 is secondEntry, as set in the constructor.
        switch(sourceId) {
            // clickHeight and clickBirth receive the clicked view; clickMeasure takes no argument.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.clickHeight(it)
                    viewModel.clickHeight(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.clickMeasure()
                    viewModel.clickMeasure();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.clickBirth(it)
                    viewModel.clickBirth(callbackArg_0);
                }
                break;
            }
        }
        return;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Keeps a layout of thirteen switch rows under a title bar in step with a PrivacySettingViewModel
 * through Android data binding. The view model and twenty-six ObservableFields are watched. Each
 * field change goes through onFieldChange to a per-field handler that sets one bit in mDirtyFlags
 * under the instance lock. setViewModel and invalidateAll instead set bits that force every value
 * to be reread. The framework then runs executeBindings, which takes and clears the bits, rereads
 * only the values whose bits are set, re-registers each observed field, and pushes checked states,
 * click listeners, description commands and visibility onto the switches through ViewAdapter.
 */
package unnamed;

import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.adapter.ViewAdapter;

/**
 * Binding for the privacy switch layout. The switch fields and the viewModel field it assigns are
 * declared in ActivityPrivacyRightsBinding, so this class adds only the root view and the
 * dirty-bit word as instance state.
 */
public class SwitchItemsBindingImpl extends ActivityPrivacyRightsBinding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has nothing to expand
     * for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that mapBindings finds by resource id rather than by binding tag, each paired
     * with its slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title bar takes slot 14, the last of the fifteen slots requested in the public
        // constructor. It is handed to the base class but gets no bindings in executeBindings.
        sViewsWithIds.put(R.id.bodyshape_title_bar, 14);
    }

    // views
    @NonNull
    private final LinearLayout mRoot;

    // one dirty bit per observed field (bits 0-25), bit 26 for the view model, bit 27 for invalidateAll
    private long mDirtyFlags = -1L;

    /**
     * Inflation entry point. mapBindings walks the view tree under root and returns an array of 15
     * views, which the private constructor unpacks by index.
     */
    public SwitchItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 must be larger than every index read below, which runs from 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the mapped views. Each cast assumes a slot holds the type the layout put there, so
     * a mismatch fails here with a ClassCastException.
     */
    private SwitchItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 26 is the number of local observable slots this binding tracks, matching ids 0 to 25 in
        // onFieldChange and updateRegistration. The views follow the base constructor's parameter
        // order, which differs from their array slots; for example slot 1 is passed eleventh.
        super(bindingComponent, root, 26
              , (com.sysato.taurus.widget.SwitchItemView) bindings[6]
              , (com.sysato.taurus.widget.SwitchItemView) bindings[10]
              , (com.sysato.taurus.widget.SwitchItemView) bindings[9]
              , (com.sysato.taurus.widget.SwitchItemView) bindings[2]
              , (com.sysato.taurus.widget.SwitchItemView) bindings[7]
              , (com.sysato.taurus.widget.SwitchItemView) bindings[3]
              , (com.sysato.taurus.widget.SwitchItemView) bindings[5]
              , (com.sysato.taurus.widget.SwitchItemView) bindings[8]
              , (com.sysato.taurus.widget.SwitchItemView) bindings[12]
              , (com.sysato.taurus.widget.SwitchItemView) bindings[13]
              , (com.sysato.taurus.widget.SwitchItemView) bindings[1]
              , (com.sysato.taurus.widget.SwitchItemView) bindings[4]
              , (com.sysato.taurus.widget.SwitchItemView) bindings[11]
              , (com.sysato.taurus_common.widget.TaurusTitleBar) bindings[14]
        );
        // Slot 0 is the root LinearLayout that holds every row.
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the tags mapBindings read to locate each view, once the view has been captured.
        // The title bar is not cleared, since it was found by id rather than by tag.
        this.mRoot.setTag(null);
        this.firstSwitch.setTag(null);
        this.secondSwitch.setTag(null);
        this.thirdSwitch.setTag(null);
        this.fourthSwitch.setTag(null);
        this.fifthSwitch.setTag(null);
        this.sixthSwitch.setTag(null);
        this.seventhSwitch.setTag(null);
        this.eighthSwitch.setTag(null);
        this.ninthSwitch.setTag(null);
        this.tenthSwitch.setTag(null);
        this.eleventhSwitch.setTag(null);
        this.twelfthSwitch.setTag(null);
        this.thirteenthSwitch.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the start value -1L with bit 27 alone. The first executeBindings therefore
        // reads every value and registers every observed field.
        invalidateAll();
    }

    /**
     * Reports true while any dirty bit is set, including the start value -1L before invalidateAll
     * runs. Reading under the lock keeps the check consistent with writers on other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the viewModel variable is accepted. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // An object that is not a PrivacySettingViewModel throws ClassCastException here; null
            // passes through as a valid value.
            setViewModel((PrivacySettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Swapping the view model sets bit 26, which every read mask in executeBindings includes. The
     * next pass therefore rereads all values and moves every field registration onto the new
     * model's fields. A null model is allowed and clears the screen state, as traced at the apply
     * step for visibility.
     */
    @Override
    public void setViewModel(@Nullable PrivacySettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000000L;
        }
        // Tells observers of this binding that its viewModel property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings rather than running it now. Bits set by several calls before
        // it runs are handled in one pass.
        super.requestRebind();
    }

    /**
     * Assigns instead of ORing. Bit 27 alone is enough because every mask in executeBindings
     * contains it, so any older per-field bits are covered anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8000000L;
        }
        // The pass runs later; until then hasPendingBindings returns true.
        requestRebind();
    }

    /**
     * Called when a registered ObservableField reports a change. localFieldId is the slot given to
     * updateRegistration, and each cast relies on slot i always being registered with the same
     * field type. A true result makes the framework schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMImageSwitchClickEvent((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
            case 1 :
                return onChangeViewModelMNickNameEvent((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
            case 2 :
                return onChangeViewModelMPhoneVale((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelMAssessmentPhysicalField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelMHeartShareSwitchClickEvent((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
            case 5 :
                return onChangeViewModelMRankInfoShareSwitchClickEvent((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
            case 6 :
                return onChangeViewModelMCheckedSwitchClickEvent((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
            case 7 :
                return onChangeViewModelGetImageCheckedEvent((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelMActivityShareSwitchClickEvent((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
            case 9 :
                return onChangeViewModelMSensorSwitchClickEvent((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
            case 10 :
                return onChangeViewModelMAiInfoShareEvent((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelMPhoneEvent((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
            case 12 :
                return onChangeViewModelMAssessmentPhysicalEvent((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
            case 13 :
                return onChangeViewModelMShadowSwitchClickEvent((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
            case 14 :
                return onChangeViewModelGetCheckedEvent((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelMHeartShareShareEvent((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelMTrainRoomSwitchClickEvent((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
            case 17 :
                return onChangeViewModelMTrainRoomShareEvent((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelMRankInfoShareEvent((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelGetShadowEvent((androidx.databinding.ObservableField<android.util.Pair<java.lang.Boolean, java.lang.Boolean>>) object, fieldId);
            case 20 :
                return onChangeViewModelGetShareMineTrainDataEvent((androidx.databinding.ObservableField<android.util.Pair<java.lang.Boolean, java.lang.Boolean>>) object, fieldId);
            case 21 :
                return onChangeViewModelMNickNameVale((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeViewModelMShareMineTrainSwitchClickEvent((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
            case 23 :
                return onChangeViewModelGetSensorEvent((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeViewModelMActivityShareEvent((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeViewModelMAiInfoShareSwitchClickEvent((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
        }
        // An unknown slot id marks nothing and triggers no rebind.
        return false;
    }

    /**
     * Slot 0 (imageClick) sets bit 0, but only for property id 0, which ObservableField reports
     * when its value is set. Any other id returns false and leaves the flags alone. Every handler
     * below follows this pattern with bit 1 << slot.
     */
    private boolean onChangeViewModelMImageSwitchClickEvent(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelMImageSwitchClickEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0 drives both the read block for imageClick and the click listener of
                    // sixthSwitch.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (nickNameClick) sets 0x2, which drives the click listener of ninthSwitch.
     */
    private boolean onChangeViewModelMNickNameEvent(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelMNickNameEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (phoneNumSwitch) sets 0x4, which drives the checked state of tenthSwitch.
     */
    private boolean onChangeViewModelMPhoneVale(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMPhoneVale, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (bodySurveySwitch) sets 0x8, which drives the checked state of thirdSwitch.
     */
    private boolean onChangeViewModelMAssessmentPhysicalField(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMAssessmentPhysicalField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 (heartRateClick) sets 0x10, which drives the click listener of fifthSwitch.
     */
    private boolean onChangeViewModelMHeartShareSwitchClickEvent(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelMHeartShareSwitchClickEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 (rankInfoClick) sets 0x20, which drives the click listener of eighthSwitch.
     */
    private boolean onChangeViewModelMRankInfoShareSwitchClickEvent(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelMRankInfoShareSwitchClickEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 (poseDataClick) sets 0x40, which drives the click listener of fourthSwitch.
     */
    private boolean onChangeViewModelMCheckedSwitchClickEvent(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelMCheckedSwitchClickEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 (getImageCheckedEvent) sets 0x80, which drives the checked state of sixthSwitch.
     */
    private boolean onChangeViewModelGetImageCheckedEvent(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelGetImageCheckedEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 (shadowModeClick) sets 0x100, which drives the click listener of firstSwitch.
     */
    private boolean onChangeViewModelMActivityShareSwitchClickEvent(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelMActivityShareSwitchClickEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 (sensorClick) sets 0x200, which drives the click listener of eleventhSwitch.
     */
    private boolean onChangeViewModelMSensorSwitchClickEvent(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelMSensorSwitchClickEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 (aiMappingSwitch) sets 0x400, which drives the checked state of secondSwitch.
     */
    private boolean onChangeViewModelMAiInfoShareEvent(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMAiInfoShareEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 (phoneNumClick) sets 0x800, which drives the click listener of tenthSwitch.
     */
    private boolean onChangeViewModelMPhoneEvent(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelMPhoneEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 (bodySurveyClick) sets 0x1000, which drives the click listener of thirdSwitch.
     */
    private boolean onChangeViewModelMAssessmentPhysicalEvent(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelMAssessmentPhysicalEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 (shadowClick) sets 0x2000, which drives the click listener of twelfthSwitch.
     */
    private boolean onChangeViewModelMShadowSwitchClickEvent(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelMShadowSwitchClickEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 (getCheckedEvent) sets 0x4000, which drives the checked state of fourthSwitch.
     */
    private boolean onChangeViewModelGetCheckedEvent(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelGetCheckedEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 (heartRateSwitch) sets 0x8000, which drives the checked state of fifthSwitch.
     */
    private boolean onChangeViewModelMHeartShareShareEvent(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMHeartShareShareEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 (multiplayerAiClick) sets 0x10000, which drives the click listener of
     * thirteenthSwitch.
     */
    private boolean onChangeViewModelMTrainRoomSwitchClickEvent(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelMTrainRoomSwitchClickEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 (multiplayerAiSwitch) sets 0x20000, which drives the checked state of
     * thirteenthSwitch.
     */
    private boolean onChangeViewModelMTrainRoomShareEvent(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMTrainRoomShareEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 (rankInfoSwitch) sets 0x40000 (1 << 18 = 262144), which drives the checked state of
     * eighthSwitch.
     */
    private boolean onChangeViewModelMRankInfoShareEvent(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMRankInfoShareEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 (getShadowEvent) sets 0x80000. The whole Pair is watched, so a new Pair marks the
     * slot even when only its unused second half differs.
     */
    private boolean onChangeViewModelGetShadowEvent(androidx.databinding.ObservableField<android.util.Pair<java.lang.Boolean, java.lang.Boolean>> ViewModelGetShadowEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 (getShareMineTrainDataEvent) sets 0x100000, which drives the checked state of
     * seventhSwitch.
     */
    private boolean onChangeViewModelGetShareMineTrainDataEvent(androidx.databinding.ObservableField<android.util.Pair<java.lang.Boolean, java.lang.Boolean>> ViewModelGetShareMineTrainDataEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 (nickNameSwitch) sets 0x200000, which drives the checked state of ninthSwitch.
     */
    private boolean onChangeViewModelMNickNameVale(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMNickNameVale, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 (shareTrainDataClick) sets 0x400000, which drives the click listener of
     * seventhSwitch.
     */
    private boolean onChangeViewModelMShareMineTrainSwitchClickEvent(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelMShareMineTrainSwitchClickEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23 (getSensorEvent) sets 0x800000, which drives the checked state of eleventhSwitch.
     */
    private boolean onChangeViewModelGetSensorEvent(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelGetSensorEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24 (shadowModeSwitch) sets 0x1000000, which drives the checked state of firstSwitch.
     */
    private boolean onChangeViewModelMActivityShareEvent(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMActivityShareEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25 (aiMappingClick) sets 0x2000000, the highest slot bit, which drives the click
     * listener of secondSwitch.
     */
    private boolean onChangeViewModelMAiInfoShareSwitchClickEvent(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelMAiInfoShareSwitchClickEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: read the values whose bits are set, then apply each one under the same
     * mask. For example, after only rankInfoSwitch changes, dirtyFlags is 0x40000. Only the test
     * against 0xc040000 is nonzero, so only rankInfoSwitch is read and only eighthSwitch's checked
     * state is updated.
     */
    @Override
    protected void executeBindings() {
        // Takes the bits and clears them under the lock. A change arriving during this pass sets a
        // fresh bit and schedules another pass, so it is not lost, and this pass works only from
        // its own copy.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so a concurrent setViewModel cannot swap the model midway. A null
        // model leaves every value below at its default.
        PrivacySettingViewModel viewModel = this.viewModel;
        // Defaults for skipped reads or a null model are false, null and 0. A value whose read
        // block is skipped is not applied either, because the apply step uses the same mask.
        boolean viewModelIsGrayUser = false;
        boolean viewModelIsShowImageAnalysis = false;
        // 0 equals View.VISIBLE, but these two values are only applied under the mask that also
        // computes them.
        int viewModelIsGrayUserVisibility = 0;
        int viewModelIsShowImageAnalysisVisibility = 0;
        BindingCommand viewModelmPoseRuleOnClickCommand = null;
        BindingCommand viewModelmImageAnalysisOnClickCommand = null;
        BindingCommand viewModelmImageAnalysisOnClick = null;
        BindingCommand viewModelmEvaluationDescOnClickCommand = null;
        View.OnClickListener viewModelMImageSwitchClickEventGet = null;
        View.OnClickListener viewModelMNickNameEventGet = null;
        boolean viewModelMPhoneValeGet = false;
        boolean viewModelMAssessmentPhysicalFieldGet = false;
        View.OnClickListener viewModelMHeartShareSwitchClickEventGet = null;
        View.OnClickListener viewModelMRankInfoShareSwitchClickEventGet = null;
        View.OnClickListener viewModelMCheckedSwitchClickEventGet = null;
        boolean viewModelGetImageCheckedEventGet = false;
        View.OnClickListener viewModelMActivityShareSwitchClickEventGet = null;
        View.OnClickListener viewModelMSensorSwitchClickEventGet = null;
        boolean viewModelMAiInfoShareEventGet = false;
        View.OnClickListener viewModelMPhoneEventGet = null;
        View.OnClickListener viewModelMAssessmentPhysicalEventGet = null;
        View.OnClickListener viewModelMShadowSwitchClickEventGet = null;
        boolean viewModelGetCheckedEventGet = false;
        boolean viewModelMHeartShareShareEventGet = false;
        View.OnClickListener viewModelMTrainRoomSwitchClickEventGet = null;
        boolean viewModelMTrainRoomShareEventGet = false;
        boolean viewModelMRankInfoShareEventGet = false;
        boolean viewModelGetShadowEventGetFirst = false;
        boolean viewModelGetShareMineTrainDataEventGetSecond = false;
        boolean viewModelMNickNameValeGet = false;
        View.OnClickListener viewModelMShareMineTrainSwitchClickEventGet = null;
        boolean viewModelGetSensorEventGet = false;
        boolean viewModelMActivityShareEventGet = false;
        View.OnClickListener viewModelMAiInfoShareSwitchClickEventGet = null;

        // 0xfffffff covers bits 0 to 27: every slot plus the view-model and invalidate bits. If
        // none is set there is nothing to read.
        if ((dirtyFlags & 0xfffffffL) != 0) {


            // 0xc000000 is bits 26 and 27. The plain getters and command fields read here are not
            // observable, so they refresh only on setViewModel or invalidateAll. A change to any
            // other field leaves them as they were.
            if ((dirtyFlags & 0xc000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isGrayUser
                        viewModelIsGrayUser = viewModel.isGrayUser();
                        // read viewModel.poseRuleCommand
                        viewModelmPoseRuleOnClickCommand = viewModel.poseRuleCommand;
                        // read viewModel.sensorRuleCommand
                        viewModelmImageAnalysisOnClickCommand = viewModel.sensorRuleCommand;
                        // read viewModel.isShowImageAnalysis
                        viewModelIsShowImageAnalysis = viewModel.isShowImageAnalysis();
                        // read viewModel.imageAnalysisCommand
                        viewModelmImageAnalysisOnClick = viewModel.imageAnalysisCommand;
                        // read viewModel.evaluationRuleCommand
                        viewModelmEvaluationDescOnClickCommand = viewModel.evaluationRuleCommand;
                    }
                // Records in the local copy which way the gray-user flag went: bit 29 for true,
                // bit 28 for false. These high bits are never written back to mDirtyFlags.
                if((dirtyFlags & 0xc000000L) != 0) {
                    if(viewModelIsGrayUser) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // Does the same for isShowImageAnalysis with bits 31 and 30. 0x80000000L is a long
                // constant, so ORing it leaves the long positive.
                if((dirtyFlags & 0xc000000L) != 0) {
                    if(viewModelIsShowImageAnalysis) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read viewModel.isGrayUser ? View.VISIBLE : View.GONE
                    viewModelIsGrayUserVisibility = ((viewModelIsGrayUser) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isShowImageAnalysis ? View.VISIBLE : View.GONE
                    viewModelIsShowImageAnalysisVisibility = ((viewModelIsShowImageAnalysis) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Each block's mask is its slot bit ORed with 0xc000000. Here 0xc000001 fires for a
            // change in slot 0 or for a full rebind.
            if ((dirtyFlags & 0xc000001L) != 0) {
                    ObservableField<View.OnClickListener> viewModelMImageSwitchClickEvent = null;

                    if (viewModel != null) {
                        // read viewModel.imageClick
                        viewModelMImageSwitchClickEvent = viewModel.imageClick;
                    }
                    // Moves the slot-0 subscription to the current field object. With a null model
                    // it passes null, which drops the earlier registration so an old model's field
                    // stops triggering rebinds.
                    updateRegistration(0, viewModelMImageSwitchClickEvent);


                    // A null field or a null model leaves the listener null, which is then applied
                    // to sixthSwitch as-is.
                    if (viewModelMImageSwitchClickEvent != null) {
                        // read viewModel.imageClick.get()
                        viewModelMImageSwitchClickEventGet = viewModelMImageSwitchClickEvent.get();
                    }
            }
            if ((dirtyFlags & 0xc000002L) != 0) {
                    ObservableField<View.OnClickListener> viewModelMNickNameEvent = null;

                    if (viewModel != null) {
                        // read viewModel.nickNameClick
                        viewModelMNickNameEvent = viewModel.nickNameClick;
                    }
                    updateRegistration(1, viewModelMNickNameEvent);


                    if (viewModelMNickNameEvent != null) {
                        // read viewModel.nickNameClick.get()
                        viewModelMNickNameEventGet = viewModelMNickNameEvent.get();
                    }
            }
            if ((dirtyFlags & 0xc000004L) != 0) {
                    ObservableField<Boolean> viewModelMPhoneVale = null;

                    if (viewModel != null) {
                        // read viewModel.phoneNumSwitch
                        viewModelMPhoneVale = viewModel.phoneNumSwitch;
                    }
                    // safeUnbox turns a missing field or a null Boolean into false, so tenthSwitch
                    // shows unchecked instead of failing on unboxing.
                    updateRegistration(2, viewModelMPhoneVale);


                    // read viewModel.phoneNumSwitch.get()
                    viewModelMPhoneValeGet = ViewDataBinding.safeUnbox(viewModelMPhoneVale != null ? viewModelMPhoneVale.get() : null);
            }
            if ((dirtyFlags & 0xc000008L) != 0) {
                    ObservableField<Boolean> viewModelMAssessmentPhysicalField = null;

                    if (viewModel != null) {
                        // read viewModel.bodySurveySwitch
                        viewModelMAssessmentPhysicalField = viewModel.bodySurveySwitch;
                    }
                    updateRegistration(3, viewModelMAssessmentPhysicalField);


                    // read viewModel.bodySurveySwitch.get()
                    viewModelMAssessmentPhysicalFieldGet = ViewDataBinding.safeUnbox(viewModelMAssessmentPhysicalField != null ? viewModelMAssessmentPhysicalField.get() : null);
            }
            if ((dirtyFlags & 0xc000010L) != 0) {
                    ObservableField<View.OnClickListener> viewModelMHeartShareSwitchClickEvent = null;

                    if (viewModel != null) {
                        // read viewModel.heartRateClick
                        viewModelMHeartShareSwitchClickEvent = viewModel.heartRateClick;
                    }
                    updateRegistration(4, viewModelMHeartShareSwitchClickEvent);


                    if (viewModelMHeartShareSwitchClickEvent != null) {
                        // read viewModel.heartRateClick.get()
                        viewModelMHeartShareSwitchClickEventGet = viewModelMHeartShareSwitchClickEvent.get();
                    }
            }
            if ((dirtyFlags & 0xc000020L) != 0) {
                    ObservableField<View.OnClickListener> viewModelMRankInfoShareSwitchClickEvent = null;

                    if (viewModel != null) {
                        // read viewModel.rankInfoClick
                        viewModelMRankInfoShareSwitchClickEvent = viewModel.rankInfoClick;
                    }
                    updateRegistration(5, viewModelMRankInfoShareSwitchClickEvent);


                    if (viewModelMRankInfoShareSwitchClickEvent != null) {
                        // read viewModel.rankInfoClick.get()
                        viewModelMRankInfoShareSwitchClickEventGet = viewModelMRankInfoShareSwitchClickEvent.get();
                    }
            }
            if ((dirtyFlags & 0xc000040L) != 0) {
                    ObservableField<View.OnClickListener> viewModelMCheckedSwitchClickEvent = null;

                    if (viewModel != null) {
                        // read viewModel.poseDataClick
                        viewModelMCheckedSwitchClickEvent = viewModel.poseDataClick;
                    }
                    updateRegistration(6, viewModelMCheckedSwitchClickEvent);


                    if (viewModelMCheckedSwitchClickEvent != null) {
                        // read viewModel.poseDataClick.get()
                        viewModelMCheckedSwitchClickEventGet = viewModelMCheckedSwitchClickEvent.get();
                    }
            }
            // This field is reached through a getter and fetched again each pass. If the getter
            // hands back a different object, updateRegistration moves the subscription to it.
            if ((dirtyFlags & 0xc000080L) != 0) {
                    ObservableField<Boolean> viewModelGetImageCheckedEvent = null;

                    if (viewModel != null) {
                        // read viewModel.getImageCheckedEvent()
                        viewModelGetImageCheckedEvent = viewModel.getImageCheckedEvent();
                    }
                    updateRegistration(7, viewModelGetImageCheckedEvent);


                    // read viewModel.getImageCheckedEvent().get()
                    viewModelGetImageCheckedEventGet = ViewDataBinding.safeUnbox(viewModelGetImageCheckedEvent != null ? viewModelGetImageCheckedEvent.get() : null);
            }
            // The local names here do not match the field read. This block takes shadowModeClick
            // from slot 8 and feeds firstSwitch.
            if ((dirtyFlags & 0xc000100L) != 0) {
                    ObservableField<View.OnClickListener> viewModelMActivityShareSwitchClickEvent = null;

                    if (viewModel != null) {
                        // read viewModel.shadowModeClick
                        viewModelMActivityShareSwitchClickEvent = viewModel.shadowModeClick;
                    }
                    updateRegistration(8, viewModelMActivityShareSwitchClickEvent);


                    if (viewModelMActivityShareSwitchClickEvent != null) {
                        // read viewModel.shadowModeClick.get()
                        viewModelMActivityShareSwitchClickEventGet = viewModelMActivityShareSwitchClickEvent.get();
                    }
            }
            if ((dirtyFlags & 0xc000200L) != 0) {
                    ObservableField<View.OnClickListener> viewModelMSensorSwitchClickEvent = null;

                    if (viewModel != null) {
                        // read viewModel.sensorClick
                        viewModelMSensorSwitchClickEvent = viewModel.sensorClick;
                    }
                    updateRegistration(9, viewModelMSensorSwitchClickEvent);


                    if (viewModelMSensorSwitchClickEvent != null) {
                        // read viewModel.sensorClick.get()
                        viewModelMSensorSwitchClickEventGet = viewModelMSensorSwitchClickEvent.get();
                    }
            }
            // aiMappingSwitch (slot 10) becomes secondSwitch's checked state, with null read as
            // false.
            if ((dirtyFlags & 0xc000400L) != 0) {
                    ObservableField<Boolean> viewModelMAiInfoShareEvent = null;

                    if (viewModel != null) {
                        // read viewModel.aiMappingSwitch
                        viewModelMAiInfoShareEvent = viewModel.aiMappingSwitch;
                    }
                    updateRegistration(10, viewModelMAiInfoShareEvent);


                    // read viewModel.aiMappingSwitch.get()
                    viewModelMAiInfoShareEventGet = ViewDataBinding.safeUnbox(viewModelMAiInfoShareEvent != null ? viewModelMAiInfoShareEvent.get() : null);
            }
            if ((dirtyFlags & 0xc000800L) != 0) {
                    ObservableField<View.OnClickListener> viewModelMPhoneEvent = null;

                    if (viewModel != null) {
                        // read viewModel.phoneNumClick
                        viewModelMPhoneEvent = viewModel.phoneNumClick;
                    }
                    updateRegistration(11, viewModelMPhoneEvent);


                    if (viewModelMPhoneEvent != null) {
                        // read viewModel.phoneNumClick.get()
                        viewModelMPhoneEventGet = viewModelMPhoneEvent.get();
                    }
            }
            if ((dirtyFlags & 0xc001000L) != 0) {
                    ObservableField<View.OnClickListener> viewModelMAssessmentPhysicalEvent = null;

                    if (viewModel != null) {
                        // read viewModel.bodySurveyClick
                        viewModelMAssessmentPhysicalEvent = viewModel.bodySurveyClick;
                    }
                    updateRegistration(12, viewModelMAssessmentPhysicalEvent);


                    if (viewModelMAssessmentPhysicalEvent != null) {
                        // read viewModel.bodySurveyClick.get()
                        viewModelMAssessmentPhysicalEventGet = viewModelMAssessmentPhysicalEvent.get();
                    }
            }
            if ((dirtyFlags & 0xc002000L) != 0) {
                    ObservableField<View.OnClickListener> viewModelMShadowSwitchClickEvent = null;

                    if (viewModel != null) {
                        // read viewModel.shadowClick
                        viewModelMShadowSwitchClickEvent = viewModel.shadowClick;
                    }
                    updateRegistration(13, viewModelMShadowSwitchClickEvent);


                    if (viewModelMShadowSwitchClickEvent != null) {
                        // read viewModel.shadowClick.get()
                        viewModelMShadowSwitchClickEventGet = viewModelMShadowSwitchClickEvent.get();
                    }
            }
            if ((dirtyFlags & 0xc004000L) != 0) {
                    ObservableField<Boolean> viewModelGetCheckedEvent = null;

                    if (viewModel != null) {
                        // read viewModel.getCheckedEvent()
                        viewModelGetCheckedEvent = viewModel.getCheckedEvent();
                    }
                    updateRegistration(14, viewModelGetCheckedEvent);


                    // read viewModel.getCheckedEvent().get()
                    viewModelGetCheckedEventGet = ViewDataBinding.safeUnbox(viewModelGetCheckedEvent != null ? viewModelGetCheckedEvent.get() : null);
            }
            if ((dirtyFlags & 0xc008000L) != 0) {
                    ObservableField<Boolean> viewModelMHeartShareShareEvent = null;

                    if (viewModel != null) {
                        // read viewModel.heartRateSwitch
                        viewModelMHeartShareShareEvent = viewModel.heartRateSwitch;
                    }
                    updateRegistration(15, viewModelMHeartShareShareEvent);


                    // read viewModel.heartRateSwitch.get()
                    viewModelMHeartShareShareEventGet = ViewDataBinding.safeUnbox(viewModelMHeartShareShareEvent != null ? viewModelMHeartShareShareEvent.get() : null);
            }
            if ((dirtyFlags & 0xc010000L) != 0) {
                    ObservableField<View.OnClickListener> viewModelMTrainRoomSwitchClickEvent = null;

                    if (viewModel != null) {
                        // read viewModel.multiplayerAiClick
                        viewModelMTrainRoomSwitchClickEvent = viewModel.multiplayerAiClick;
                    }
                    updateRegistration(16, viewModelMTrainRoomSwitchClickEvent);


                    if (viewModelMTrainRoomSwitchClickEvent != null) {
                        // read viewModel.multiplayerAiClick.get()
                        viewModelMTrainRoomSwitchClickEventGet = viewModelMTrainRoomSwitchClickEvent.get();
                    }
            }
            if ((dirtyFlags & 0xc020000L) != 0) {
                    ObservableField<Boolean> viewModelMTrainRoomShareEvent = null;

                    if (viewModel != null) {
                        // read viewModel.multiplayerAiSwitch
                        viewModelMTrainRoomShareEvent = viewModel.multiplayerAiSwitch;
                    }
                    updateRegistration(17, viewModelMTrainRoomShareEvent);


                    // read viewModel.multiplayerAiSwitch.get()
                    viewModelMTrainRoomShareEventGet = ViewDataBinding.safeUnbox(viewModelMTrainRoomShareEvent != null ? viewModelMTrainRoomShareEvent.get() : null);
            }
            if ((dirtyFlags & 0xc040000L) != 0) {
                    ObservableField<Boolean> viewModelMRankInfoShareEvent = null;

                    if (viewModel != null) {
                        // read viewModel.rankInfoSwitch
                        viewModelMRankInfoShareEvent = viewModel.rankInfoSwitch;
                    }
                    updateRegistration(18, viewModelMRankInfoShareEvent);


                    // read viewModel.rankInfoSwitch.get()
                    viewModelMRankInfoShareEventGet = ViewDataBinding.safeUnbox(viewModelMRankInfoShareEvent != null ? viewModelMRankInfoShareEvent.get() : null);
            }
            // The shadow field holds a Pair, and only its first value drives twelfthSwitch. A null
            // field, a null Pair or a null first value all yield false.
            if ((dirtyFlags & 0xc080000L) != 0) {
                    ObservableField<Pair<Boolean, Boolean>> viewModelGetShadowEvent = null;
                    Pair<Boolean, Boolean> viewModelGetShadowEventGet = null;

                    if (viewModel != null) {
                        // read viewModel.getShadowEvent()
                        viewModelGetShadowEvent = viewModel.getShadowEvent();
                    }
                    updateRegistration(19, viewModelGetShadowEvent);


                    // Holding the Pair in a local lets one get() call serve the null check and the
                    // read of first.
                    if (viewModelGetShadowEvent != null) {
                        // read viewModel.getShadowEvent().get()
                        viewModelGetShadowEventGet = viewModelGetShadowEvent.get();
                    }


                    // read viewModel.getShadowEvent().get().first
                    viewModelGetShadowEventGetFirst = ViewDataBinding.safeUnbox(viewModelGetShadowEventGet != null ? viewModelGetShadowEventGet.first : null);
            }
            // Only the second value of this Pair drives seventhSwitch; its first value is not
            // read.
            if ((dirtyFlags & 0xc100000L) != 0) {
                    ObservableField<Pair<Boolean, Boolean>> viewModelGetShareMineTrainDataEvent = null;
                    Pair<Boolean, Boolean> viewModelGetShareMineTrainDataEventGet = null;

                    if (viewModel != null) {
                        // read viewModel.getShareMineTrainDataEvent()
                        viewModelGetShareMineTrainDataEvent = viewModel.getShareMineTrainDataEvent();
                    }
                    updateRegistration(20, viewModelGetShareMineTrainDataEvent);


                    if (viewModelGetShareMineTrainDataEvent != null) {
                        // read viewModel.getShareMineTrainDataEvent().get()
                        viewModelGetShareMineTrainDataEventGet = viewModelGetShareMineTrainDataEvent.get();
                    }


                    // read viewModel.getShareMineTrainDataEvent().get().second
                    viewModelGetShareMineTrainDataEventGetSecond = ViewDataBinding.safeUnbox(viewModelGetShareMineTrainDataEventGet != null ? viewModelGetShareMineTrainDataEventGet.second : null);
            }
            // nickNameSwitch (slot 21) becomes ninthSwitch's checked state.
            if ((dirtyFlags & 0xc200000L) != 0) {
                    ObservableField<Boolean> viewModelMNickNameVale = null;

                    if (viewModel != null) {
                        // read viewModel.nickNameSwitch
                        viewModelMNickNameVale = viewModel.nickNameSwitch;
                    }
                    updateRegistration(21, viewModelMNickNameVale);


                    // read viewModel.nickNameSwitch.get()
                    viewModelMNickNameValeGet = ViewDataBinding.safeUnbox(viewModelMNickNameVale != null ? viewModelMNickNameVale.get() : null);
            }
            if ((dirtyFlags & 0xc400000L) != 0) {
                    ObservableField<View.OnClickListener> viewModelMShareMineTrainSwitchClickEvent = null;

                    if (viewModel != null) {
                        // read viewModel.shareTrainDataClick
                        viewModelMShareMineTrainSwitchClickEvent = viewModel.shareTrainDataClick;
                    }
                    updateRegistration(22, viewModelMShareMineTrainSwitchClickEvent);


                    if (viewModelMShareMineTrainSwitchClickEvent != null) {
                        // read viewModel.shareTrainDataClick.get()
                        viewModelMShareMineTrainSwitchClickEventGet = viewModelMShareMineTrainSwitchClickEvent.get();
                    }
            }
            // getSensorEvent is reached through a getter like slots 7, 14, 19 and 20, so its
            // subscription follows whichever object the getter returns.
            if ((dirtyFlags & 0xc800000L) != 0) {
                    ObservableField<Boolean> viewModelGetSensorEvent = null;

                    if (viewModel != null) {
                        // read viewModel.getSensorEvent()
                        viewModelGetSensorEvent = viewModel.getSensorEvent();
                    }
                    updateRegistration(23, viewModelGetSensorEvent);


                    // read viewModel.getSensorEvent().get()
                    viewModelGetSensorEventGet = ViewDataBinding.safeUnbox(viewModelGetSensorEvent != null ? viewModelGetSensorEvent.get() : null);
            }
            // Slot 24's bit is 0x1000000, so its mask is 0xd000000. A change to shadowModeSwitch
            // lands here and sets firstSwitch's checked state.
            if ((dirtyFlags & 0xd000000L) != 0) {
                    ObservableField<Boolean> viewModelMActivityShareEvent = null;

                    if (viewModel != null) {
                        // read viewModel.shadowModeSwitch
                        viewModelMActivityShareEvent = viewModel.shadowModeSwitch;
                    }
                    updateRegistration(24, viewModelMActivityShareEvent);


                    // read viewModel.shadowModeSwitch.get()
                    viewModelMActivityShareEventGet = ViewDataBinding.safeUnbox(viewModelMActivityShareEvent != null ? viewModelMActivityShareEvent.get() : null);
            }
            // Slot 25's bit 0x2000000 gives the mask 0xe000000, which is reused for the
            // secondSwitch listener.
            if ((dirtyFlags & 0xe000000L) != 0) {
                    ObservableField<View.OnClickListener> viewModelMAiInfoShareSwitchClickEvent = null;

                    if (viewModel != null) {
                        // read viewModel.aiMappingClick
                        viewModelMAiInfoShareSwitchClickEvent = viewModel.aiMappingClick;
                    }
                    updateRegistration(25, viewModelMAiInfoShareSwitchClickEvent);


                    if (viewModelMAiInfoShareSwitchClickEvent != null) {
                        // read viewModel.aiMappingClick.get()
                        viewModelMAiInfoShareSwitchClickEventGet = viewModelMAiInfoShareSwitchClickEvent.get();
                    }
            }
        }
        // Apply phase. Each view property is set under the mask that read its value, so a view is
        // touched only when its source changed or a full rebind runs.
        if ((dirtyFlags & 0xd000000L) != 0) {
            ViewAdapter.setSwitchChecked(this.firstSwitch, viewModelMActivityShareEventGet);
        }
        // firstSwitch takes its checked state from slot 24 and its listener from slot 8, so either
        // can change without the other.
        if ((dirtyFlags & 0xc000100L) != 0) {
            ViewAdapter.setOnSwitchClickListener(this.firstSwitch, viewModelMActivityShareSwitchClickEventGet);
        }
        // secondSwitch takes its checked state from slot 10 and its listener from slot 25.
        if ((dirtyFlags & 0xc000400L) != 0) {
            ViewAdapter.setSwitchChecked(this.secondSwitch, viewModelMAiInfoShareEventGet);
        }
        if ((dirtyFlags & 0xe000000L) != 0) {
            ViewAdapter.setOnSwitchClickListener(this.secondSwitch, viewModelMAiInfoShareSwitchClickEventGet);
        }
        // Visibility and description commands depend only on bits 26 and 27. With a null model
        // both flags stay false, so thirdSwitch and sixthSwitch become GONE and all four
        // description commands become null.
        if ((dirtyFlags & 0xc000000L) != 0) {
            this.thirdSwitch.setVisibility(viewModelIsGrayUserVisibility);
            // thirdSwitch's description opens evaluationRuleCommand, and fourthSwitch's
            // description opens poseRuleCommand.
            ViewAdapter.setTvDescClickCommand(this.thirdSwitch, viewModelmEvaluationDescOnClickCommand);
            ViewAdapter.setTvDescClickCommand(this.fourthSwitch, viewModelmPoseRuleOnClickCommand);
            this.sixthSwitch.setVisibility(viewModelIsShowImageAnalysisVisibility);
            // sixthSwitch's description uses imageAnalysisCommand.
            ViewAdapter.setTvDescClickCommand(this.sixthSwitch, viewModelmImageAnalysisOnClick);
            // eleventhSwitch gets sensorRuleCommand, held here in a local whose name refers to
            // image analysis.
            ViewAdapter.setTvDescClickCommand(this.eleventhSwitch, viewModelmImageAnalysisOnClickCommand);
        }
        // thirdSwitch's checked state comes from slot 3 and its listener from slot 12.
        if ((dirtyFlags & 0xc000008L) != 0) {
            ViewAdapter.setSwitchChecked(this.thirdSwitch, viewModelMAssessmentPhysicalFieldGet);
        }
        if ((dirtyFlags & 0xc001000L) != 0) {
            ViewAdapter.setOnSwitchClickListener(this.thirdSwitch, viewModelMAssessmentPhysicalEventGet);
        }
        // fourthSwitch's checked state comes from getCheckedEvent (slot 14) and its listener from
        // poseDataClick (slot 6).
        if ((dirtyFlags & 0xc004000L) != 0) {
            ViewAdapter.setSwitchChecked(this.fourthSwitch, viewModelGetCheckedEventGet);
        }
        if ((dirtyFlags & 0xc000040L) != 0) {
            ViewAdapter.setOnSwitchClickListener(this.fourthSwitch, viewModelMCheckedSwitchClickEventGet);
        }
        // fifthSwitch uses heartRateSwitch (slot 15) for checked and heartRateClick (slot 4) for
        // clicks.
        if ((dirtyFlags & 0xc008000L) != 0) {
            ViewAdapter.setSwitchChecked(this.fifthSwitch, viewModelMHeartShareShareEventGet);
        }
        if ((dirtyFlags & 0xc000010L) != 0) {
            ViewAdapter.setOnSwitchClickListener(this.fifthSwitch, viewModelMHeartShareSwitchClickEventGet);
        }
        // sixthSwitch's checked state comes from slot 7 and its listener from slot 0.
        if ((dirtyFlags & 0xc000080L) != 0) {
            ViewAdapter.setSwitchChecked(this.sixthSwitch, viewModelGetImageCheckedEventGet);
        }
        if ((dirtyFlags & 0xc000001L) != 0) {
            ViewAdapter.setOnSwitchClickListener(this.sixthSwitch, viewModelMImageSwitchClickEventGet);
        }
        // seventhSwitch's checked state is the second value of the train-data Pair, and its
        // listener comes from slot 22.
        if ((dirtyFlags & 0xc100000L) != 0) {
            ViewAdapter.setSwitchChecked(this.seventhSwitch, viewModelGetShareMineTrainDataEventGetSecond);
        }
        if ((dirtyFlags & 0xc400000L) != 0) {
            ViewAdapter.setOnSwitchClickListener(this.seventhSwitch, viewModelMShareMineTrainSwitchClickEventGet);
        }
        // eighthSwitch uses rankInfoSwitch (slot 18) and rankInfoClick (slot 5).
        if ((dirtyFlags & 0xc040000L) != 0) {
            ViewAdapter.setSwitchChecked(this.eighthSwitch, viewModelMRankInfoShareEventGet);
        }
        if ((dirtyFlags & 0xc000020L) != 0) {
            ViewAdapter.setOnSwitchClickListener(this.eighthSwitch, viewModelMRankInfoShareSwitchClickEventGet);
        }
        // ninthSwitch uses nickNameSwitch (slot 21) and nickNameClick (slot 1).
        if ((dirtyFlags & 0xc200000L) != 0) {
            ViewAdapter.setSwitchChecked(this.ninthSwitch, viewModelMNickNameValeGet);
        }
        if ((dirtyFlags & 0xc000002L) != 0) {
            ViewAdapter.setOnSwitchClickListener(this.ninthSwitch, viewModelMNickNameEventGet);
        }
        // tenthSwitch uses phoneNumSwitch (slot 2) and phoneNumClick (slot 11).
        if ((dirtyFlags & 0xc000004L) != 0) {
            ViewAdapter.setSwitchChecked(this.tenthSwitch, viewModelMPhoneValeGet);
        }
        if ((dirtyFlags & 0xc000800L) != 0) {
            ViewAdapter.setOnSwitchClickListener(this.tenthSwitch, viewModelMPhoneEventGet);
        }
        // eleventhSwitch's checked state comes from getSensorEvent (slot 23) and its listener from
        // sensorClick (slot 9).
        if ((dirtyFlags & 0xc800000L) != 0) {
            ViewAdapter.setSwitchChecked(this.eleventhSwitch, viewModelGetSensorEventGet);
        }
        if ((dirtyFlags & 0xc000200L) != 0) {
            ViewAdapter.setOnSwitchClickListener(this.eleventhSwitch, viewModelMSensorSwitchClickEventGet);
        }
        // twelfthSwitch's checked state is the first value of the shadow Pair (slot 19), and its
        // listener comes from shadowClick (slot 13).
        if ((dirtyFlags & 0xc080000L) != 0) {
            ViewAdapter.setSwitchChecked(this.twelfthSwitch, viewModelGetShadowEventGetFirst);
        }
        if ((dirtyFlags & 0xc002000L) != 0) {
            ViewAdapter.setOnSwitchClickListener(this.twelfthSwitch, viewModelMShadowSwitchClickEventGet);
        }
        // thirteenthSwitch uses multiplayerAiSwitch (slot 17) for checked and multiplayerAiClick
        // (slot 16) for clicks.
        if ((dirtyFlags & 0xc020000L) != 0) {
            ViewAdapter.setSwitchChecked(this.thirteenthSwitch, viewModelMTrainRoomShareEventGet);
        }
        // This is the last apply step. After it, only bits set during the pass remain in
        // mDirtyFlags, and those belong to the next run.
        if ((dirtyFlags & 0xc010000L) != 0) {
            ViewAdapter.setOnSwitchClickListener(this.thirteenthSwitch, viewModelMTrainRoomSwitchClickEventGet);
        }
    }
}

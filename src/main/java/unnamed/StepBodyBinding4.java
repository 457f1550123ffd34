/*
 * Binds a layout showing a person's birthday and height to a StepBodyModel, and forwards taps on
 * the birth, height and measure views to that model. The binding observes two levels: the
 * ObservableField holding a PersonalInfo, and the PersonalInfo object itself. Replacing the value
 * or a notification from the object both set bits in mDirtyFlags, and executeBindings then
 * re-reads both strings. The constructor creates the click handlers before invalidateAll, whose
 * bit 0x8 attaches them on the first pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.planindividuation.model.StepBodyModel;
import com.sysato.taurus.widget.FunctionEntryView;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.widget.SafeClickListenerKtKt;

public class StepBodyBinding4 extends StepBodyBindingBase implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsingToolbar, 4);
        sViewsWithIds.put(R.id.statusLayout, 5);
        sViewsWithIds.put(R.id.nestedScrollView, 6);
        sViewsWithIds.put(R.id.main, 7);
    }
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener birthCallback;
    private final View.OnClickListener heightCallback;
    private final View.OnClickListener measureCallback;
    /**
     * Bits: 0x1 the PersonalInfo value, 0x2 the personalInfo field, 0x4 viewModel, 0x8 full
     * invalidation. -1 marks everything pending until invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public StepBodyBinding4(DataBindingComponent bindingComponent, View root) {
        // 8 slots: four views found by tag in slots 0 to 3, plus the four listed in sViewsWithIds
        // in slots 4 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private StepBodyBinding4(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 2 observable slots: id 0 for the PersonalInfo object and id 1 for the field that holds
        // it.
        super(bindingComponent, root, 2
                , (FunctionEntryView) bindings[2]
                , (FunctionEntryView) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                );
        this.birthView.setTag(null);
        this.heightView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.measureView.setTag(null);
        setRootTag(root);
        // The ids match the cases in _internalCallbackOnClick: 1 measure, 2 birth, 3 height.
        this.birthCallback = new ClickHandler(this, 2);
        this.heightCallback = new ClickHandler(this, 3);
        this.measureCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 also lies inside 0xf, so a full invalidation both re-reads personalInfo and
                // attaches the listeners.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((StepBodyModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x4 is inside 0xf, so a new model re-reads personalInfo and moves both registrations to the
     * new model's objects.
     */
    @Override
    public void setViewModel(StepBodyModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the PersonalInfo value and 1 the ObservableField around it; both react
        // only to fieldId 0, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPersonalInfoGet((com.sysato.taurus_common.datasource.entity.PersonalInfo) object, fieldId);
            case 1 :
                return onChangeViewModelPersonalInfo((ObservableField<com.sysato.taurus_common.datasource.entity.PersonalInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPersonalInfoGet(com.sysato.taurus_common.datasource.entity.PersonalInfo ViewModelPersonalInfoGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPersonalInfo(ObservableField<com.sysato.taurus_common.datasource.entity.PersonalInfo> ViewModelPersonalInfo, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StepBodyModel viewModel = this.viewModel;
        java.lang.String viewModelPersonalInfoGetBirthDay = null;
        com.sysato.taurus_common.datasource.entity.PersonalInfo viewModelPersonalInfoGet = null;
        androidx.databinding.ObservableField<com.sysato.taurus_common.datasource.entity.PersonalInfo> viewModelPersonalInfo = null;
        java.lang.String viewModelPersonalInfoGetUserHeight = null;

        // 0xf covers every bit, so any change reruns the full read chain; there is no per-field
        // mask here.
        if ((dirtyFlags & 0xfL) != 0) {


                if (viewModel != null) {
                    // read viewModel.personalInfo
                    viewModelPersonalInfo = viewModel.getPersonalInfo();
                }
                // Order matters: the field is registered first, then its current value under id 0,
                // so a replaced PersonalInfo has its id-0 registration moved to the new object on
                // this pass.
                updateRegistration(1, viewModelPersonalInfo);


                if (viewModelPersonalInfo != null) {
                    // read viewModel.personalInfo.get()
                    viewModelPersonalInfoGet = viewModelPersonalInfo.get();
                }
                updateRegistration(0, viewModelPersonalInfoGet);


                // If the view model, the field or its value is null, both strings stay null and
                // the entries get null tip content.
                if (viewModelPersonalInfoGet != null) {
                    // read viewModel.personalInfo.get().birthDay
                    viewModelPersonalInfoGetBirthDay = viewModelPersonalInfoGet.getBirthDay();
                    // read viewModel.personalInfo.get().userHeight
                    viewModelPersonalInfoGetUserHeight = viewModelPersonalInfoGet.getUserHeight();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            SafeClickListenerKtKt.onSafeClick(this.birthView, this.birthCallback);
            SafeClickListenerKtKt.onSafeClick(this.heightView, this.heightCallback);
            SafeClickListenerKtKt.onSafeClick(this.measureView, this.measureCallback);
        }
        // Same mask as the read block, so both tips are rewritten on every pass, including one
        // caused only by a new view model.
        if ((dirtyFlags & 0xfL) != 0) {

            com.sysato.taurus.widget.FunctionEntryView.setTipContent(this.birthView, viewModelPersonalInfoGetBirthDay);
            com.sysato.taurus.widget.FunctionEntryView.setTipContent(this.heightView, viewModelPersonalInfoGetUserHeight);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.sysato.taurus.ui.planindividuation.model.StepBodyModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // All three taps are ignored while no view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            switch(sourceId) {
                case 2: {

                    viewModel.clickBirth(callbackArg_0);
                    break;
                }
                case 3: {

                    viewModel.clickHeight(callbackArg_0);
                    break;
                }
                case 1: {

                    // clickMeasure takes no view, unlike clickBirth and clickHeight, which receive
                    // the tapped view.
                    viewModel.clickMeasure();
                    break;
                }
            }
        }
    }
}

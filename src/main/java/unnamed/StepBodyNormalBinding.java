package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout layout_step_body_normal, the assessment's manual body entry: the profile's birthday, height and
 * weight (the model's personalInfo, shown again after each edit), each entry opening its picker.
 */
public class StepBodyNormalBinding extends LayoutStepBodyNormalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_entry, 1);
        sViewsWithIds.put(R.id.second_entry, 2);
        sViewsWithIds.put(R.id.third_entry, 3);
    }

    private long mDirtyFlags = -1;

    public StepBodyNormalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StepBodyNormalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.sysato.taurus.widget.FunctionEntryView) bindings[1]
            , (com.sysato.taurus.widget.FunctionEntryView) bindings[2]
            , (com.sysato.taurus.widget.FunctionEntryView) bindings[3]
            );
        setRootTag(root);
        // The three entries are the birthday, height and weight; a tap opens the model's picker for it.
        firstEntry.setOnClickListener(v -> { if (viewModel != null) viewModel.clickBirth(v); });
        secondEntry.setOnClickListener(v -> { if (viewModel != null) viewModel.clickHeight(v); });
        thirdEntry.setOnClickListener(v -> { if (viewModel != null) viewModel.clickWeight(v); });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.sysato.taurus.ui.planindividuation.model.StepBodyModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.sysato.taurus.ui.planindividuation.model.StepBodyModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model's personalInfo field, which the pickers notify after an edit.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.sysato.taurus_common.datasource.entity.PersonalInfo> field =
                viewModel == null ? null : viewModel.getPersonalInfo();
        updateRegistration(0, field);
        com.sysato.taurus_common.datasource.entity.PersonalInfo info = field == null ? null : field.get();
        com.sysato.taurus.widget.FunctionEntryView.setTipContent(firstEntry, info == null ? null : info.getBirthDay());
        com.sysato.taurus.widget.FunctionEntryView.setTipContent(secondEntry, info == null ? null : info.getUserHeight());
        com.sysato.taurus.widget.FunctionEntryView.setTipContent(thirdEntry, info == null ? null : info.getUserWeight());
    }
}

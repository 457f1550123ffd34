package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout fragment_choose_body_fat_scale, written as the data-binding compiler writes it,
 * with the views that the code using this binding reaches and the variables it is given: the shared scale view model
 * feeds the device list.
 */
public class ChooseBodyFatScaleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_device, 1);
        sViewsWithIds.put(R.id.btn_confirm, 2);
    }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDevice;

    @NonNull
    public final android.view.View btnConfirm;

    @Bindable
    protected unnamed.ApplicationViewModel mViewModel;

    @Bindable
    protected com.sysato.taurus.ui.ble.accessory.BodyFatScaleViewModel mActivityViewModel;

    private long mDirtyFlags = -1;

    public ChooseBodyFatScaleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ChooseBodyFatScaleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rvDevice = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.btnConfirm = (android.view.View) bindings[2];
        setRootTag(root);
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
            setViewModel((unnamed.ApplicationViewModel) variable);
        }
        else if (BR.activityViewModel == variableId) {
            setActivityViewModel((com.sysato.taurus.ui.ble.accessory.BodyFatScaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable unnamed.ApplicationViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Nullable
    public unnamed.ApplicationViewModel getViewModel() {
        return mViewModel;
    }

    public void setActivityViewModel(@Nullable com.sysato.taurus.ui.ble.accessory.BodyFatScaleViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activityViewModel);
        super.requestRebind();
    }

    @Nullable
    public com.sysato.taurus.ui.ble.accessory.BodyFatScaleViewModel getActivityViewModel() {
        return mActivityViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysato.taurus.ui.ble.accessory.BodyFatScaleViewModel activityViewModel = mActivityViewModel;
        if ((dirtyFlags & 0x1L) != 0 && activityViewModel != null) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(rvDevice, activityViewModel.getItemBinding(), activityViewModel.getDeviceList(), activityViewModel.getAdapter(), null, null, null);
        }
    }
}

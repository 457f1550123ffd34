package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_device_confirm, written as the data-binding compiler writes it,
 * with the views that the code using this binding reaches and the variable it is given.
 */
public class DeviceConfirmBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_button, 1);
        sViewsWithIds.put(R.id.logout_button, 2);
        sViewsWithIds.put(R.id.next_button, 3);
        sViewsWithIds.put(R.id.shop_description, 4);
        sViewsWithIds.put(R.id.shop_layout, 5);
    }

    @NonNull
    public final android.view.View checkButton;

    @NonNull
    public final android.view.View logoutButton;

    @NonNull
    public final android.view.View nextButton;

    @NonNull
    public final android.widget.TextView shopDescription;

    @NonNull
    public final android.view.View shopLayout;

    @Bindable
    protected com.sysato.taurus_base.base.BaseViewModel mViewModel;

    private long mDirtyFlags = -1;

    public DeviceConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DeviceConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.checkButton = (android.view.View) bindings[1];
        this.logoutButton = (android.view.View) bindings[2];
        this.nextButton = (android.view.View) bindings[3];
        this.shopDescription = (android.widget.TextView) bindings[4];
        this.shopLayout = (android.view.View) bindings[5];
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
            setViewModel((com.sysato.taurus_base.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.sysato.taurus_base.base.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Nullable
    public com.sysato.taurus_base.base.BaseViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

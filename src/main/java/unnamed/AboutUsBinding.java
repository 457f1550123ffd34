package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_about_us, written as the data-binding compiler writes it,
 * with the views that the code using this binding reaches and the variable it is given.
 */
public class AboutUsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.build_text, 1);
        sViewsWithIds.put(R.id.certificate_entry, 2);
        sViewsWithIds.put(R.id.dev_button, 3);
        sViewsWithIds.put(R.id.dev_time_text, 4);
        sViewsWithIds.put(R.id.update_entry, 5);
        sViewsWithIds.put(R.id.version_text, 6);
    }

    @NonNull
    public final android.widget.TextView buildText;

    @NonNull
    public final android.view.View certificateEntry;

    @NonNull
    public final android.view.View devButton;

    @NonNull
    public final android.widget.TextView devTimeText;

    @NonNull
    public final android.view.View updateEntry;

    @NonNull
    public final android.widget.TextView versionText;

    @Bindable
    protected com.sysato.taurus_base.base.BaseViewModel mViewModel;

    private long mDirtyFlags = -1;

    public AboutUsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AboutUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.buildText = (android.widget.TextView) bindings[1];
        this.certificateEntry = (android.view.View) bindings[2];
        this.devButton = (android.view.View) bindings[3];
        this.devTimeText = (android.widget.TextView) bindings[4];
        this.updateEntry = (android.view.View) bindings[5];
        this.versionText = (android.widget.TextView) bindings[6];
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

package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_free_sport, written as the data-binding compiler writes it: the switch shows
 * the view model's checked state and hands its clicks to the view model's click listener.
 */
public class FreeSportBinding extends SwitchSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.switch_item, 2);
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.status_text, 4);
    }

    private long mDirtyFlags = -1;

    public FreeSportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FreeSportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (com.sysato.taurus.widget.SwitchItemView) bindings[2]
            , (com.sysato.taurus_common.widget.TaurusTitleBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
            setViewModel((unnamed.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable unnamed.PageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the view model's checked state, field 1 its click listener.
        if (fieldId == BR._all && (localFieldId == 0 || localFieldId == 1)) {
            synchronized(this) {
                mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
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
        unnamed.PageViewModel viewModel = this.viewModel;
        boolean checked = false;
        android.view.View.OnClickListener clickListener = null;
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> checkedEvent = viewModel != null ? viewModel.getCheckedEvent() : null;
                updateRegistration(0, checkedEvent);
                java.lang.Boolean checkedValue = checkedEvent != null ? checkedEvent.get() : null;
                checked = androidx.databinding.ViewDataBinding.safeUnbox(checkedValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.databinding.ObservableField<android.view.View.OnClickListener> listenerField = viewModel != null ? viewModel.clickListener : null;
                updateRegistration(1, listenerField);
                clickListener = listenerField != null ? listenerField.get() : null;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.sysato.taurus.widget.adapter.ViewAdapter.setSwitchChecked(this.switchItem, checked);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (clickListener != null) {
                com.sysato.taurus.widget.adapter.ViewAdapter.setOnSwitchClickListener(this.switchItem, clickListener);
            } else {
                this.switchItem.setOnSwitchClickListener(null);
            }
        }
    }
}

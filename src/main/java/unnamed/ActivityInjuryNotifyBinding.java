package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_injury_notify, written as the data-binding compiler writes it,
 * with the views that InjuryNotifyActivity reaches.
 */
public class ActivityInjuryNotifyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_warning_action, 1);
        sViewsWithIds.put(R.id.rv_injury_replace, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(R.id.edit_injury_button, 4);
    }

    @NonNull
    public final android.widget.TextView tvWarningAction;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvInjuryReplace;

    @NonNull
    public final com.sysato.taurus.widget.EmptyView emptyView;

    @NonNull
    public final android.widget.Button editInjuryButton;

    private long mDirtyFlags = -1;

    public ActivityInjuryNotifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityInjuryNotifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvWarningAction = (android.widget.TextView) bindings[1];
        this.rvInjuryReplace = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.emptyView = (com.sysato.taurus.widget.EmptyView) bindings[3];
        this.editInjuryButton = (android.widget.Button) bindings[4];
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
        return false;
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

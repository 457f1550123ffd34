package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout item_home_latest_project_view, written as the data-binding compiler writes it,
 * with the views that the code using this binding reaches and the variable that its list
 * adapter binds.
 */
public class ItemHomeLatestProjectViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_latest_project, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.title_view, 3);
    }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rlLatestProject;

    @NonNull
    public final com.sysato.taurus_common.widget.HorizontalReboundScrollView scrollView;

    @NonNull
    public final com.sysato.taurus.ui.main.widget.HomeCardTitleView titleView;

    @Bindable
    protected java.lang.Object mHomeLatestProjectItem;

    private long mDirtyFlags = -1;

    public ItemHomeLatestProjectViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemHomeLatestProjectViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rlLatestProject = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.scrollView = (com.sysato.taurus_common.widget.HorizontalReboundScrollView) bindings[2];
        this.titleView = (com.sysato.taurus.ui.main.widget.HomeCardTitleView) bindings[3];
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
        if (BR.homeLatestProjectItem == variableId) {
            setHomeLatestProjectItem((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHomeLatestProjectItem(@Nullable java.lang.Object HomeLatestProjectItem) {
        this.mHomeLatestProjectItem = HomeLatestProjectItem;
    }

    @Nullable
    public java.lang.Object getHomeLatestProjectItem() {
        return mHomeLatestProjectItem;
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

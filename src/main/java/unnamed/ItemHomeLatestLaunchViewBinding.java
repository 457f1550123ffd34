package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout item_home_latest_launch_view, written as the data-binding compiler writes it for a layout
 * whose views are bound by id; the variables are held for the code that reads them.
 */
public class ItemHomeLatestLaunchViewBinding extends HomeLatestLaunchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
    }

    private long mDirtyFlags = -1;

    public ItemHomeLatestLaunchViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemHomeLatestLaunchViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sysato.taurus.ui.main.widget.HomeCardTitleView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.sysato.taurus_common.widget.HorizontalReboundScrollView) bindings[3]
            );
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
        if (BR.homeLatestLaunchItem == variableId) {
            setHomeLatestLaunchItem((unnamed.HomeLatestLaunchItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHomeLatestLaunchItem(@Nullable unnamed.HomeLatestLaunchItem HomeLatestLaunchItem) {
        this.mHomeLatestLaunchItem = HomeLatestLaunchItem;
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

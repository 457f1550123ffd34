package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout item_home_immidiate_train_view, written as the data-binding compiler writes it,
 * with the views that the code using this binding reaches and the variable that its list
 * adapter binds.
 */
public class ItemHomeImmidiateTrainViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animation_view, 1);
        sViewsWithIds.put(R.id.load_more_view, 2);
        sViewsWithIds.put(R.id.rl_pending, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
    }

    @NonNull
    public final com.sysato.taurus_common.widget.DancingNumberView animationView;

    @NonNull
    public final android.view.View loadMoreView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rlPending;

    @NonNull
    public final com.sysato.taurus_common.widget.HorizontalReboundScrollView scrollView;

    @Bindable
    protected unnamed.HomeImmediateTrainCard mHomeImmediateTrainItem;

    private long mDirtyFlags = -1;

    public ItemHomeImmidiateTrainViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemHomeImmidiateTrainViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.animationView = (com.sysato.taurus_common.widget.DancingNumberView) bindings[1];
        this.loadMoreView = (android.view.View) bindings[2];
        this.rlPending = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.scrollView = (com.sysato.taurus_common.widget.HorizontalReboundScrollView) bindings[4];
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
        if (BR.homeImmediateTrainItem == variableId) {
            setHomeImmediateTrainItem((unnamed.HomeImmediateTrainCard) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHomeImmediateTrainItem(@Nullable unnamed.HomeImmediateTrainCard HomeImmediateTrainItem) {
        this.mHomeImmediateTrainItem = HomeImmediateTrainItem;
    }

    @Nullable
    public unnamed.HomeImmediateTrainCard getHomeImmediateTrainItem() {
        return mHomeImmediateTrainItem;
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

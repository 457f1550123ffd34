package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout item_home_recommend_view, written as the data-binding compiler writes it,
 * with the views that the code using this binding reaches and the variable that its list
 * adapter binds.
 */
public class ItemHomeRecommendViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_recommend, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.title_view, 3);
    }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRecommend;

    @NonNull
    public final com.sysato.taurus_common.widget.HorizontalReboundScrollView scrollView;

    @NonNull
    public final com.sysato.taurus.ui.main.widget.HomeCardTitleView titleView;

    @Bindable
    protected unnamed.HomeRecommendSource mHomeRecommendItem;

    private long mDirtyFlags = -1;

    public ItemHomeRecommendViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemHomeRecommendViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rvRecommend = (androidx.recyclerview.widget.RecyclerView) bindings[1];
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
        if (BR.homeRecommendItem == variableId) {
            setHomeRecommendItem((unnamed.HomeRecommendSource) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHomeRecommendItem(@Nullable unnamed.HomeRecommendSource HomeRecommendItem) {
        this.mHomeRecommendItem = HomeRecommendItem;
    }

    @Nullable
    public unnamed.HomeRecommendSource getHomeRecommendItem() {
        return mHomeRecommendItem;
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

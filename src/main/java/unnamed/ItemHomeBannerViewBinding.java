package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout item_home_banner_view, written as the data-binding compiler writes it,
 * with the views that the code using this binding reaches and the variable that its list
 * adapter binds.
 */
public class ItemHomeBannerViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_view, 1);
    }

    @NonNull
    public final com.sysato.taurus.ui.main.widget.HomeBanner bannerView;

    @Bindable
    protected unnamed.HomeBannerDataSource mHomeBannerItem;

    private long mDirtyFlags = -1;

    public ItemHomeBannerViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemHomeBannerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.bannerView = (com.sysato.taurus.ui.main.widget.HomeBanner) bindings[1];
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
        if (BR.homeBannerItem == variableId) {
            setHomeBannerItem((unnamed.HomeBannerDataSource) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHomeBannerItem(@Nullable unnamed.HomeBannerDataSource HomeBannerItem) {
        this.mHomeBannerItem = HomeBannerItem;
    }

    @Nullable
    public unnamed.HomeBannerDataSource getHomeBannerItem() {
        return mHomeBannerItem;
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

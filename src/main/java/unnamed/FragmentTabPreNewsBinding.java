package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout fragment_tab_pre_news, written as the data-binding compiler writes it,
 * with the views that NewsFragment reaches.
 */
public class FragmentTabPreNewsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.news_recycler_view, 2);
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.collapsed_title_image, 4);
        sViewsWithIds.put(R.id.expanded_header, 5);
        sViewsWithIds.put(R.id.collapsed_toolbar_image, 6);
    }

    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView newsRecyclerView;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final android.view.View collapsedTitleImage;

    @NonNull
    public final android.view.View expandedHeader;

    @NonNull
    public final android.view.View collapsedToolbarImage;

    private long mDirtyFlags = -1;

    public FragmentTabPreNewsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentTabPreNewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.refreshLayout = (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1];
        this.newsRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.appBarLayout = (com.google.android.material.appbar.AppBarLayout) bindings[3];
        this.collapsedTitleImage = (android.view.View) bindings[4];
        this.expandedHeader = (android.view.View) bindings[5];
        this.collapsedToolbarImage = (android.view.View) bindings[6];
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

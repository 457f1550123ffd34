package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout plan_activity_high_quality, written as the data-binding compiler writes it
 * for a layout whose views are bound by id.
 */
public class PlanActivityHighQualityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sysato.taurus.R.id.title_bar, 1);
        sViewsWithIds.put(com.sysato.taurus.R.id.magic_indicator, 2);
        sViewsWithIds.put(com.sysato.taurus.R.id.view_pager, 3);
        sViewsWithIds.put(com.sysato.taurus.R.id.skeleton_container, 4);
        sViewsWithIds.put(com.sysato.taurus.R.id.error_view, 5);
    }

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTitleBar titleBar;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull
    public final android.widget.FrameLayout skeletonContainer;
    @NonNull
    public final com.sysato.taurus_common.widget.ErrorRetryView errorView;

    private long mDirtyFlags = -1;

    public PlanActivityHighQualityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PlanActivityHighQualityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBar = (com.sysato.taurus_common.widget.TaurusTitleBar) bindings[1];
        this.magicIndicator = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2];
        this.viewPager = (androidx.viewpager.widget.ViewPager) bindings[3];
        this.skeletonContainer = (android.widget.FrameLayout) bindings[4];
        this.errorView = (com.sysato.taurus_common.widget.ErrorRetryView) bindings[5];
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

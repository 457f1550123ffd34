package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for layout activity_live_interaction, written as the data-binding compiler writes it,
 * with the views that the code using this binding reaches and the variable it is given.
 */
public class FragmentViewPagerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1;

    // The pager views FragmentViewPagerBindingImpl maps; activity_live_interaction has none of them.
    @Nullable public final android.widget.FrameLayout headerContainer;
    @Nullable public final MagicIndicator imageView;
    @Nullable public final android.widget.TextView tvTitle;
    @Nullable public final View statusBarMask;
    @Nullable public final ViewPager2 vp;

    @Nullable
    protected com.sysato.taurus_base.base.BaseViewModel viewModel;

    public void setViewModel(@Nullable com.sysato.taurus_base.base.BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public FragmentViewPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, 0, null, null, null, null, null);
        setRootTag(root);
        invalidateAll();
    }

    protected FragmentViewPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.FrameLayout headerContainer, MagicIndicator imageView, android.widget.TextView tvTitle,
            View statusBarMask, ViewPager2 vp) {
        super(bindingComponent, root, localFieldCount);
        this.headerContainer = headerContainer;
        this.imageView = imageView;
        this.tvTitle = tvTitle;
        this.statusBarMask = statusBarMask;
        this.vp = vp;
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

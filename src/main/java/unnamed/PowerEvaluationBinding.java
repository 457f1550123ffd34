package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_power_evaluation, written as the data-binding compiler writes it,
 * with the views that PowerEvaluationActivity reaches.
 */
public class PowerEvaluationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.header_view, 2);
        sViewsWithIds.put(R.id.light_header_view, 3);
        sViewsWithIds.put(R.id.dark_header_view, 4);
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.dark_title_view, 6);
    }

    @NonNull
    public final com.sysato.taurus_common.widget.ObservableScrollView scrollView;

    @NonNull
    public final android.widget.FrameLayout headerView;

    @NonNull
    public final android.view.View lightHeaderView;

    @NonNull
    public final android.view.View darkHeaderView;

    @NonNull
    public final android.widget.FrameLayout titleBar;

    @NonNull
    public final android.view.View darkTitleView;

    private long mDirtyFlags = -1;

    public PowerEvaluationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PowerEvaluationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.scrollView = (com.sysato.taurus_common.widget.ObservableScrollView) bindings[1];
        this.headerView = (android.widget.FrameLayout) bindings[2];
        this.lightHeaderView = (android.view.View) bindings[3];
        this.darkHeaderView = (android.view.View) bindings[4];
        this.titleBar = (android.widget.FrameLayout) bindings[5];
        this.darkTitleView = (android.view.View) bindings[6];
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

/*
 * Binds a layout whose root is a NestedScrollView and hands an ImageView and a TextView to the
 * SimpleViewModelBinding superclass. No view here depends on a variable. executeBindings only
 * clears the dirty flags, and setViewModel stores the ApplicationViewModel without marking
 * anything dirty or requesting a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NestedScrollBinding extends SimpleViewModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final NestedScrollView scrollView;
    private long dirtyFlags = -1L;

    public NestedScrollBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: index 0 is the root scroll view, and indices 1 and 2 come from
        // the ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int index) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Any id other than BR.viewModel returns false.
        if (BR.viewModel == variableId) {
            this.setViewModel((ApplicationViewModel)value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(@Nullable ApplicationViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    private NestedScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] and bindings[2] are the iv_shadow and tv_tips views, matching the indices
        // registered in the static block.
        super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[2]);
        this.scrollView = (NestedScrollView)bindings[0];
        this.scrollView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // Runs during class initialisation, before any constructor can pass sViewsWithIds to
        // mapBindings.
        SparseIntArray sv = new SparseIntArray();
        sv.put(R.id.iv_shadow, 1);
        sv.put(R.id.tv_tips, 2);
        sViewsWithIds = sv;
    }
}

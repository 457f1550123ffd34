/*
 * Concrete binding for a layout whose only captured view is the root FrameLayout, passed to the
 * superclass as container. It accepts a HomeLifecycleWrapperModel through setVariable or
 * setViewModel but only stores it. executeBindings writes nothing to any view and only clears the
 * pending flag set by invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerViewBinding extends FrameContainerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;

    private long dirtyFlags;

    public ContainerViewBinding(DataBindingComponent bindingComponent, View root) {
        // One binding slot: with no included layouts and no id map, mapBindings captures just the
        // root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    private ContainerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag this class sets; hasPendingBindings reports true while it is
            // set, until executeBindings resets the field to 0.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        if (BR.viewModel == variableId) {
            this.setViewModel((HomeLifecycleWrapperModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(HomeLifecycleWrapperModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localizeFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding that finds its root ConstraintLayout and four id-mapped views once through
 * mapBindings and hands them to the base class. It stores an ApplicationViewModel variable, but
 * executeBindings writes no views; it only clears the dirty flags that invalidateAll sets.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewModelLayoutBinding extends BaseLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers in this map index the array that mapBindings returns; slot 0 is the root, hence
     * the five slots requested below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_vs, 2);
        sViewsWithIds.put(R.id.tv_id, 3);
        sViewsWithIds.put(R.id.tv_my_name, 4);
    }

    private final ConstraintLayout rootLayout;

    public ViewModelLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewModelLayoutBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots go to the base constructor in the order 4, 1, 3, 2, which by the map above is
        // tv_my_name, tv_title, tv_id, tv_vs; changing the map means changing these indexes.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the full-refresh bit; hasPendingBindings reports true until
            // executeBindings resets it.
            dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 81: id of the viewModel variable
        if (BR.viewModel == variableId) {
            this.setViewModel((ApplicationViewModel) variable);
        } else {
            // Other ids return false so the caller knows this binding has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ApplicationViewModel viewModel) {
        // Only stores the field; no flag is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private long dirtyFlags = -1;
}

/*
 * Binds a layout whose RelativeLayout root holds a TextView, a refresh layout, a RecyclerView and
 * a plain View, handing all four to the base class. Setting the view model through setVariable or
 * setViewModel only stores it: no dirty bit is raised, and executeBindings only clears the flags,
 * so no view is updated from the model here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.personal.message.fragment.MessageViewModel;
import com.sysato.taurus_common.widget.refresh.TaurusRefreshLayout;

public class RefreshListBinding extends BaseRefreshBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Slot 0 of the five-entry bindings array is the root layout; slots 1 to 4 come from these
     * ids.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.tv_time, 1);
        viewsWithIds.put(R.id.refreshLayout, 2);
        viewsWithIds.put(R.id.recyclerView, 3);
        viewsWithIds.put(R.id.view_new, 4);
    }

    // views
    private final RelativeLayout rootLayout;

    public RefreshListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (TaurusRefreshLayout) bindings[2]
                , (TextView) bindings[1]
                , (View) bindings[4]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules one bind pass, which only
        // clears them.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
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
        // Accepts only variable id 81, casting the object to MessageViewModel; other ids return
        // false, and a mismatched object under id 81 throws ClassCastException.
        if (81 != variableId) {
            variableSet = false;
        } else {
            setViewModel((MessageViewModel) variable);
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }

    // setters
    @Override
    public void setViewModel(MessageViewModel ViewModel) {
        // Stores the model without touching dirtyFlags or requesting a rebind.
        this.viewModel = ViewModel;
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

}

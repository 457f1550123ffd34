/*
 * Binds a button bar of two text buttons split by a middle view, and holds no data variables. The
 * public constructor has mapBindings walk the inflated tree into a four-slot array. The private
 * constructor hands slots 1 to 3 to the base class and keeps slot 0 as the root bar. invalidateAll
 * then marks the binding dirty and requests a rebind, and the rebind pass only clears that flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;

public class DialogButtonsBinding extends DialogButtonsBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills. Slot 0 is kept for the root,
     * so the three ids take slots 1 to 3, and that is why 4 is passed as the array size.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_left_btn, 1);
        sViewsWithIds.put(R.id.v_middle, 2);
        sViewsWithIds.put(R.id.tv_right_btn, 3);
    }
    /**
     * Starts at -1 so every bit reads dirty before the first pass; hasPendingBindings reports true
     * for any nonzero value.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout buttonBar;

    public DialogButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (View) bindings[2]
            );
        this.buttonBar = (LinearLayout) bindings[0];
        // Clears the lookup tag the layout put on the root so it is not matched again as a bound
        // view.
        this.buttonBar.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id and stores nothing, since no field here is tied to a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0;
        }
    }
}

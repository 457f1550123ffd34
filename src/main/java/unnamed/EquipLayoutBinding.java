/*
 * Binds a fixed equipment layout that has no variables: the root views are mapped into six slots
 * and handed to the base class. The only state is the dirty flag mPendingFlags, which is guarded
 * by synchronizing on this and is only set and cleared, since there are no expressions to
 * evaluate.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.virgo.R;

public class EquipLayoutBinding extends EquipLayoutBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 3 to 5; mapBindings fills slots 0 to 2 from the remaining
     * views, matching the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_equip_divider, 3);
        sViewsWithIds.put(R.id.right_equip_divider, 4);
        sViewsWithIds.put(R.id.tv_challenge, 5);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mPendingFlags = -1L;
    public EquipLayoutBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mPendingFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mPendingFlags = 1L;
        }
        requestRebind();
    }
    private EquipLayoutBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0,
                (LinearLayout) bindings[2], (LinearLayout) bindings[1], (LinearLayout) bindings[0],
                (TextView) bindings[5], (View) bindings[3], (View) bindings[4]);
        this.contentLayout.setTag(null);
        this.equipLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

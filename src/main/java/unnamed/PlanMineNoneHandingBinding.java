/*
 * Data-binding class for a layout made of a root LinearLayout and one button. The views are
 * located by slot through mapBindings and a static id table. Pending work is tracked in a
 * dirtyFlags bitmask that is read and written under synchronized(this). No expressions are bound,
 * so executeBindings only clears the flags. setVariable accepts just the noneHanding variable and
 * stores it without marking anything dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.PlanMineNoneHanding;
import com.sysato.taurus_common.widget.TaurusButton;

public class PlanMineNoneHandingBinding extends NoneHandingBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * Starting at -1, all bits set, makes hasPendingBindings report true until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        // tv_none goes to slot 1, which the private constructor casts to TaurusButton, while slot
        // 0 holds the root.
        sViewIdMap.put(R.id.tv_none, 1);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    public PlanMineNoneHandingBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the size of the bindings array, matching root plus the one mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                PlanMineNoneHandingBinding.sIncludes, PlanMineNoneHandingBinding.sViewIdMap));
    }

    private PlanMineNoneHandingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TaurusButton) bindings[1]);
        layoutRoot.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and requests a rebind, so one executeBindings pass is scheduled after
        // construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setNoneHanding(PlanMineNoneHanding Handing) {
        // No flag is set and no rebind is requested, so assigning the variable changes nothing on
        // screen by itself.
        noneHanding = Handing;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.noneHanding == variableId) {

            setNoneHanding((PlanMineNoneHanding) variable);
        } else {
            // Any other id reports false so the caller knows this binding does not own that
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // No observables are registered, so field changes never mark this binding dirty.
        return false;
    }
}

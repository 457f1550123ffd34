/*
 * Generated binding for a layout whose only view is a CommonGuideContainer, with no variables and
 * no observed fields. The dirty-flag cycle still runs: invalidateAll sets flag 1 and requests a
 * rebind, and hasPendingBindings reports that flag. executeBindings just clears the flag, because
 * there is nothing to push into the view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.CommonGuideContainer;

public class GuideContainerBindingImpl extends CommonGuideBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    private long pendingFlags = -1L;


    public GuideContainerBindingImpl(DataBindingComponent component, View view) {
        // One view is mapped, the container at index 0, so no includes or id lookups are needed.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, sIncludes, sViewsWithIds));
    }
    private GuideContainerBindingImpl(DataBindingComponent component, View view, Object[] objs) {
        // Zero observed local fields, so onFieldChange never gets a slot to handle and returns
        // false.
        super(component, view, 0, (CommonGuideContainer) objs[0]);
        this.guideContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.pendingFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        return variableSet;
    }
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}

/*
 * Generated binding for a LinearLayout holding two TextViews, with no variables or observed
 * fields. invalidateAll sets flag 1 and requests a rebind. executeBindings only clears the flag,
 * so the views are never written to from here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TwoTextBindingImpl extends ItemScanDeviceListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 1.
     */
    private long pendingFlags = -1L;
    private final LinearLayout rootLayout;


    public TwoTextBindingImpl(DataBindingComponent component, View view) {
        // Three views are mapped: the root LinearLayout at 0 and the two TextViews, located by id
        // through sViewsWithIds, at 1 and 2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }
    private TwoTextBindingImpl(DataBindingComponent component, View view, Object[] objs) {
        super(component, view, 0, (TextView) objs[1],
                (TextView) objs[2]);
        this.rootLayout = (LinearLayout) objs[0];
        this.rootLayout.setTag(null);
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
        // These indexes decide the constructor's argument order: the view with R.id.original_text
        // is passed first and the view with R.id.tv_padding_exercise second.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.original_text, 1);
        sViewsWithIds.put(R.id.tv_padding_exercise, 2);
    }
}

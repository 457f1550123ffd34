/*
 * Concrete binding for a title bar layout that has no variables or observed fields. The static
 * block maps four view ids to slots 1 to 4, and the public constructor lets
 * ViewDataBinding.mapBindings fill a five-slot array from the view tree. The private constructor
 * then passes those views to TitleBarBaseBinding. A dirty flag is set during construction and
 * cleared by executeBindings, which writes nothing to the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.widget.TaurusTextView;

public class TaurusTitleBinding extends TitleBarBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    private final ConstraintLayout mboundView0;
    /**
     * A nonzero value means a rebind is pending; hasPendingBindings reads it under the same lock
     * that executeBindings uses to clear it.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray;
        (sparseIntArray = new SparseIntArray()).put(R.id.tv_main_title, 1);
        sparseIntArray.put(R.id.tv_sub_title, 2);
        sparseIntArray.put(R.id.tv_open, 3);
        sparseIntArray.put(R.id.v_close, 4);
        viewIdMap = sparseIntArray;
    }

    public TaurusTitleBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, TaurusTitleBinding.includedLayouts, TaurusTitleBinding.viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object value) {
        return true;
    }

    private TaurusTitleBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Slot numbers follow viewIdMap, so the superclass receives main title (1), open (3), sub
        // title (2) and close (4) in that argument order.
        super(dataBindingComponent, view, 0, (TextView) bindings[1], (TextView) bindings[3], (TaurusTextView) bindings[2], (View) bindings[4]);
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (ConstraintLayout) bindings[0]).setTag((Object) null);
        // Stores this binding as the root view's tag so later lookups on the same view find it;
        // the tag set on the root just before is cleared first so it does not conflict.
        this.setRootTag(view);
        this.invalidateAll();
    }
}

/*
 * Data-binding class for a layout whose single bound view becomes labelText, a field inherited
 * from AppraisalLabelBinding. A dirty-flag field tracks pending work: construction and
 * invalidateAll set it and request a rebind, and executeBindings clears it. setLabelInfo only
 * stores the label without marking anything dirty, and executeBindings writes nothing to the view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.AppraisalLabel;

public class LabelInfoBinding extends AppraisalLabelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits start set, so bindings count as pending until the first executeBindings;
     * invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public LabelInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into a one-slot array, whose slot 0 is cast to
        // TextView and becomes labelText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LabelInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag this class uses; any nonzero value makes hasPendingBindings
            // return true.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.labelInfo is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (BR.labelInfo == variableId) {
            setLabelInfo((AppraisalLabel.Label) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLabelInfo(@Nullable AppraisalLabel.Label labelInfo) {
        this.labelInfo = labelInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field change, for any id, is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

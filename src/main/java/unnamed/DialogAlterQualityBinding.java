/*
 * Binding for a dialog layout whose root is a LinearLayout and which declares no binding
 * variables, so it only resolves its views and tracks a single dirty bit. The constructor maps the
 * root plus three views by id, hands the three to the superclass, then marks itself dirty and
 * schedules a rebind; executeBindings has nothing to set and just clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.sysato.taurus_common.widget.TaurusButton;

public class DialogAlterQualityBinding extends BaseLayoutBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps three view ids to binding slots 1 to 3; slot 0 holds the root, which is why
        // mapBindings is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCancel, 1);
        sViewsWithIds.put(R.id.btnChange, 2);
        sViewsWithIds.put(R.id.bv_tab_quality, 3);
    }
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public DialogAlterQualityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogAlterQualityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (TagFlowLayout) bindings[1]
        , (TagFlowLayout) bindings[2]
        , (TaurusButton) bindings[3]
        );
        
        rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root so setRootTag can store this binding there for later
        // lookup.
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

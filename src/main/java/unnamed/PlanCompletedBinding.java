package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.main.datasource.entity.PlanCompleted;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binding for layout plan_detail_completed_card, written as the data-binding compiler writes it: the completed
 * plan's day tags and its item variable.
 */
public class PlanCompletedBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag_flow_layout, 1);
    }

    @NonNull
    public final TagFlowLayout tagFlowLayout;

    @Nullable
    protected PlanCompleted mItem;

    private long mDirtyFlags = -1;

    public PlanCompletedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PlanCompletedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tagFlowLayout = (TagFlowLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(@Nullable PlanCompleted item) {
        this.mItem = item;
    }

    @Nullable
    public PlanCompleted getItem() {
        return mItem;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((PlanCompleted) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

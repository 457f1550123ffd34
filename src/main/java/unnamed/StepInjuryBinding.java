package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout fragment_step_injury, written as the data-binding compiler writes it,
 * with the views that the code using this binding reaches and the variable it is given.
 */
public class StepInjuryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_injury_view, 1);
        sViewsWithIds.put(R.id.tv_injury_part, 2);
        sViewsWithIds.put(R.id.tvNo, 3);
        sViewsWithIds.put(R.id.tvYes, 4);
    }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvInjuryView;

    @NonNull
    public final android.widget.TextView tvInjuryPart;

    @NonNull
    public final android.widget.TextView tvNo;

    @NonNull
    public final android.widget.TextView tvYes;

    private long mDirtyFlags = -1;

    public StepInjuryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StepInjuryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rvInjuryView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.tvInjuryPart = (android.widget.TextView) bindings[2];
        this.tvNo = (android.widget.TextView) bindings[3];
        this.tvYes = (android.widget.TextView) bindings[4];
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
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

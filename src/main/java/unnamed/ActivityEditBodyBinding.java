package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_edit_body, written as the data-binding compiler writes it,
 * with the views that PersonalBodyInfoActivity reaches.
 */
public class ActivityEditBodyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.height_value, 1);
        sViewsWithIds.put(R.id.height_ruler, 2);
        sViewsWithIds.put(R.id.weight_ruler, 3);
        sViewsWithIds.put(R.id.weight_value, 4);
    }

    @NonNull
    public final android.widget.TextView heightValue;

    @NonNull
    public final com.sysato.taurus_common.widget.DecimalScaleRulerView heightRuler;

    @NonNull
    public final com.sysato.taurus_common.widget.DecimalScaleRulerView weightRuler;

    @NonNull
    public final android.widget.TextView weightValue;

    private long mDirtyFlags = -1;

    public ActivityEditBodyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityEditBodyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.heightValue = (android.widget.TextView) bindings[1];
        this.heightRuler = (com.sysato.taurus_common.widget.DecimalScaleRulerView) bindings[2];
        this.weightRuler = (com.sysato.taurus_common.widget.DecimalScaleRulerView) bindings[3];
        this.weightValue = (android.widget.TextView) bindings[4];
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

package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_update_weight, written as the data-binding compiler writes it,
 * with the views that UpdateWeightActivity reaches.
 */
public class ActivityUpdateWeightBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.weight_value_text, 1);
        sViewsWithIds.put(R.id.weight_slider, 2);
        sViewsWithIds.put(R.id.confirm_button, 3);
    }

    @NonNull
    public final android.widget.TextView weightValueText;
    @NonNull
    public final com.sysato.taurus_common.widget.DecimalScaleRulerView weightSlider;
    @NonNull
    public final android.widget.TextView confirmButton;

    private long mDirtyFlags = -1;

    public ActivityUpdateWeightBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityUpdateWeightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.weightValueText = (android.widget.TextView) bindings[1];
        this.weightSlider = (com.sysato.taurus_common.widget.DecimalScaleRulerView) bindings[2];
        this.confirmButton = (android.widget.TextView) bindings[3];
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

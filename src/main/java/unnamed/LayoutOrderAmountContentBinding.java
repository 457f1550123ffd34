package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout layout_order_amount_content, written as the data-binding compiler writes it,
 * with the views that OrderDetailActivity reaches.
 */
public class LayoutOrderAmountContentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_amount, 1);
        sViewsWithIds.put(R.id.tv_deposit_amount, 2);
        sViewsWithIds.put(R.id.tv_deduct_amount, 3);
        sViewsWithIds.put(R.id.tv_rest_amount, 4);
        sViewsWithIds.put(R.id.tv_rest_amount_decimal, 5);
    }

    @NonNull
    public final android.widget.TextView tvAmount;

    @NonNull
    public final android.widget.TextView tvDepositAmount;

    @NonNull
    public final android.widget.TextView tvDeductAmount;

    @NonNull
    public final android.widget.TextView tvRestAmount;

    @NonNull
    public final android.widget.TextView tvRestAmountDecimal;

    @NonNull
    public final android.widget.LinearLayout layoutContent;

    private long mDirtyFlags = -1;

    public LayoutOrderAmountContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutOrderAmountContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvAmount = (android.widget.TextView) bindings[1];
        this.tvDepositAmount = (android.widget.TextView) bindings[2];
        this.tvDeductAmount = (android.widget.TextView) bindings[3];
        this.tvRestAmount = (android.widget.TextView) bindings[4];
        this.tvRestAmountDecimal = (android.widget.TextView) bindings[5];
        this.layoutContent = (android.widget.LinearLayout) bindings[0];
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

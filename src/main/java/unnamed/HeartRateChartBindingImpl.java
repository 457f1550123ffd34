/*
 * Concrete binding for a layout whose only bound view is a heart rate chart view in slot 0. It
 * accepts a heart rate chart through setVariable or its setter and keeps it in the inherited
 * field. A dirty flag word tracks pending work: invalidateAll sets it and executeBindings clears
 * it, with no view property written there.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.HeartRateChart;
import com.sysato.taurus.widget.HeartRateChartView;

public class HeartRateChartBindingImpl extends HeartRateChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;
    @NonNull
    private final HeartRateChartView heartRateChartView;

    public HeartRateChartBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private HeartRateChartBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0);
        this.heartRateChartView = (HeartRateChartView) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.heartRateChartView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind and replaces the initial -1, so hasPendingBindings
            // reports true until executeBindings runs.
            dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the heartRateChart variable id is accepted; any other id returns false, so the
        // caller knows it was not handled.
        if (BR.heartRateChart == variableId) {
            setHeartRateChart((HeartRateChart) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeartRateChart(@Nullable HeartRateChart heartRateChart) {
        this.heartRateChart = heartRateChart;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for a ruler layout with several roots and no variables: it hands the ruler,
 * value and unit views to the base class and clears their tags, but writes nothing to them. The
 * dirty flag only records an invalidate; executeBindings clears it, so hasPendingBindings stays
 * false until invalidateAll runs again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.DecimalScaleRulerView;
import com.sysato.taurus_common.widget.TaurusTextView;

public class DecimalScaleRulerBinding extends RulerViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    private final View container;
    private final View spacer;

    private long dirtyFlags = -1L;

    public DecimalScaleRulerBinding(
            DataBindingComponent component,
            View[] roots
    ) {
        // mapBindings fills five slots from the roots' tags, with no includes or id lookups.
        this(component, roots, mapBindings(component, roots, 5, includes, viewIds));
    }

    private DecimalScaleRulerBinding(
            DataBindingComponent component,
            View[] roots,
            Object[] bindings
    ) {
        // The first root becomes the base class's root view; setRootTag below tags every root.
        super(component, roots[0], 0, (DecimalScaleRulerView) bindings[2], (TaurusTextView) bindings[0], (TextView) bindings[1]);

        this.container = (android.view.View) bindings[3];
        this.container.setTag(null);
        this.spacer = (android.view.View) bindings[4];
        this.spacer.setTag(null);
        this.rulerView.setTag(null);
        this.unitText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int variableAccess) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as handled without storing it.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}

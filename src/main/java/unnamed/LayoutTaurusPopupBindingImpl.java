/*
 * Concrete binding for a popup layout whose root LinearLayout holds a left icon, a content area
 * and three text views, found by id into binding slots. It has no variables: setVariable accepts
 * any id without storing it, and executeBindings only clears the flag set by invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;

public class LayoutTaurusPopupBindingImpl extends TaurusPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public LayoutTaurusPopupBindingImpl(
            DataBindingComponent component,
            View root
    ) {
        // Six slots: 0 is the root, and 1 to 5 come from viewIds in the static block.
        this(component, root, mapBindings(component, root, 6, includes, viewIds));
    }

    private LayoutTaurusPopupBindingImpl(
            DataBindingComponent component,
            View root,
            Object[] bindings
    ) {
        // The order here differs from slot order: slot 5, tv_right, comes before slots 3 and 4,
        // the two titles.
        super(component, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        // These ids come from the imported common-module R class.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_left, 1);
        viewIds.put(R.id.ll_content, 2);
        viewIds.put(R.id.tv_title, 3);
        viewIds.put(R.id.tv_title2, 4);
        viewIds.put(R.id.tv_right, 5);
    }
}

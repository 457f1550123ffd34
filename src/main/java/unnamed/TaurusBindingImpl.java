/*
 * Data-binding implementation for a RelativeLayout root holding a title bar, a button and a
 * SlidingConflictView. The constructor maps the views into a four-slot array, hands three of them
 * to the base class and tags the root. A dirty-flag long tracks pending bindings, and
 * executeBindings only clears it because there are no expressions to evaluate.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.widget.SlidingConflictView;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public class TaurusBindingImpl extends BaseBinding5  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slot 0 is the root, and the size 4 passed
        // to mapBindings covers slots 0 through 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_header_bar, 1);
        sViewsWithIds.put(2131362681, 2);
        sViewsWithIds.put(R.id.btn_next, 3);
    }
    // views
    private final RelativeLayout mboundView0;

    public TaurusBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TaurusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sysato.taurus_common.widget.TaurusButton) bindings[3]
            , (com.sysato.taurus_base.widget.SlidingConflictView) bindings[2]
            , (com.sysato.taurus_common.widget.TaurusTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to -1; invalidateAll replaces it with
        // 2 and schedules the first rebind.
        invalidateAll();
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings resets it
                // to 0.
                mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        return result;
    }
        @Override
        public boolean setVariable(int variableId, Object variable) {
            boolean variableSet = true;
                // Only the viewModel variable is accepted; any other id returns false, telling the
                // caller this layout does not declare it.
                if (BR.viewModel == variableId) {
                setViewModel((com.sysato.taurus_base.base.BaseViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }
    @Override
    public void setViewModel(BaseViewModel ViewModel) {
        // Storing the model sets no dirty flag and requests no rebind.
        this.mViewModel = ViewModel;
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

}

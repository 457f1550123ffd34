/*
 * Data-binding class for a screen with a title bar, a weight row and its value text, a ruler view,
 * and a next button. All six views are looked up once from the root. Nothing from the
 * BaseViewModel is ever bound to them. The dirty flag therefore exists only so that
 * hasPendingBindings reports a pending pass until the first executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.DecimalScaleRulerView;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public class RulerTitleBarBinding extends TitleBarBindingBase{
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs each key with the slot it gets in the bindings array passed to the private
     * constructor, covering slots 1 through 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final RelativeLayout rootView;

    static {
        sViewsWithIds.put(R.id.title_header_bar, 1);
        sViewsWithIds.put(R.id.ly_weight, 2);
        sViewsWithIds.put(R.id.tv_user_weight_value, 3);
        sViewsWithIds.put(2131363386, 4);
        sViewsWithIds.put(R.id.btn_next, 5);
    }

    public RulerTitleBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RulerTitleBarBinding(DataBindingComponent bindingComponent, View root, Object[]bindings) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (TaurusButton) bindings[5]
            , (DecimalScaleRulerView) bindings[4]
            , (LinearLayout) bindings[2]
            , (TaurusTitleBar) bindings[1]
            , (TaurusTextView) bindings[3]
        );
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets, and any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x2;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        // Stores the view model without marking anything dirty or requesting a rebind, because
        // executeBindings reads nothing from it.
        this.viewModel = viewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no view expressions to apply, so a bind just clears the flag and leaves
            // the views untouched.
            mDirtyFlags = 0;
        }
    }
}

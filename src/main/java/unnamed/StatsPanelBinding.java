/*
 * Data binding for a panel that finds 11 view slots and passes the ten non-root views to the
 * superclass. It keeps only the root LinearLayout. It accepts a view model variable but binds no
 * expressions, so a binding pass only clears the dirty bits.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusButton;

public class StatsPanelBinding extends ActionButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 10 are mapped from these ids; slot 0 is the root, read in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.voiceButton, 2);
        sViewsWithIds.put(R.id.voiceLabel, 3);
        sViewsWithIds.put(R.id.lanButton, 4);
        sViewsWithIds.put(R.id.lanLabel, 5);
        sViewsWithIds.put(R.id.exitButton, 6);
        sViewsWithIds.put(R.id.exitLabel, 7);
        sViewsWithIds.put(R.id.exitTv, 8);
        sViewsWithIds.put(R.id.cxBtn, 9);
        sViewsWithIds.put(R.id.okBtn, 10);
    }

    // views
    private final LinearLayout mRoot;

    public StatsPanelBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the array size, covering slots 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private StatsPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order; for example, bindings[10] (okBtn)
        // comes first and bindings[6] (exitButton) is passed as a plain View.
        super(bindingComponent, root, 0, (TaurusButton) bindings[10], (TaurusButton) bindings[9], (android.widget.ProgressBar) bindings[8], (com.sysato.taurus_common.widget.TaurusTitleBar) bindings[1], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (View) bindings[6]);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One pending bit keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        // Only stores the model; no bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no bound expressions, the pass only clears the pending bits.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

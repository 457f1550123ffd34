/*
 * Wires a title-bar layout into the base class: a TextView, two LinearLayouts, a Button, an
 * EditText, a plain View, a RelativeLayout and a TaurusTitleBar under a LinearLayout root. A
 * TaurusTitleBarViewModel can be set directly or through setVariable under BR.viewModel.
 * executeBindings only clears the dirty flags, so nothing from the model reaches the views.
 * invalidateAll sets dirty bit 2 and requests a rebind, which keeps hasPendingBindings true until
 * that pass has run.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTitleBar;

public class TaurusTitleBarBinding extends TaurusTitleBarBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    static {
        // The root takes slot 0, so these seven ids fill slots 1 to 7 and mapBindings is asked for
        // 8 slots.
        sViewsWithIds.put(R.id.title_bar_ll, 1);
        sViewsWithIds.put(R.id.taurus_title_bar_ll_root, 2);
        sViewsWithIds.put(R.id.taurus_title_bar_left_text, 3);
        sViewsWithIds.put(R.id.taurus_title_bar_left_image, 4);
        sViewsWithIds.put(R.id.taurus_title_bar_search, 5);
        sViewsWithIds.put(R.id.taurus_title_bar_search_line, 6);
        sViewsWithIds.put(R.id.taurus_title_bar_open, 7);
    }

    public TaurusTitleBarBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 8, sIncludes, sViewsWithIds));
    }

    private TaurusTitleBarBinding(DataBindingComponent bindings, View root, Object[] views) {
        // The views are passed in the base constructor's parameter order, not slot order, so any
        // slot number changed in the id table must be changed here too.
        super(bindings, root, 0
                , (TextView) views[4]
                , (LinearLayout) views[3]
                , (Button) views[7]
                , (EditText) views[5]
                , (View) views[6]
                , (RelativeLayout) views[2]
                , (TaurusTitleBar) views[1]
        );
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // variable

    @Override
    public void setViewModel(TaurusTitleBarViewModel viewModel) {
        // Only the reference is kept: no dirty bit is set and no rebind is requested.
        this.mViewModel = viewModel;
    }

    // overrides

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isBinded = true;
        // Any other variable id makes this return false.
        if (BR.viewModel == variableId) {
            setViewModel((TaurusTitleBarViewModel) variable);
        }
        else
            isBinded = false;
        return isBinded;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

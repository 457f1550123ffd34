/*
 * A data binding for a layout holding an indicator and a horizontal view pager. It maps the two
 * views by id into the base class and keeps the root LinearLayout here. Its only variable is a
 * BaseViewModel, which setViewModel stores without setting a dirty bit or requesting a rebind.
 * executeBindings only clears the flags and updates no view, so the view model reaches the views
 * only through code outside this binding's pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.HorizontalViewPager;
import com.sysato.taurus_base.base.BaseViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ViewPagerIndicatorBinding extends ViewPagerBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two ids map to slots 1 and 2; slot 0 is the root layout, hence the array size of 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.train_record_magic_indicator, 1);
        sViewsWithIds.put(R.id.train_record_view_pager, 2);
    }

    private final LinearLayout rootLayout;
    /**
     * Starts at -1 so hasPendingBindings is true until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public ViewPagerIndicatorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewPagerIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are registered.
        super(bindingComponent, root, 0
            , (MagicIndicator) bindings[1], (HorizontalViewPager) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings runs.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BaseViewModel ViewModel) {
        // Stores the view model only; it sets no flag, sends no notification and requests no
        // rebind.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flags; no view is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

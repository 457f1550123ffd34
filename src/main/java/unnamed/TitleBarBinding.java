/*
 * Concrete data binding for a title bar layout whose root is a RelativeLayout. The static block
 * maps eight view ids to slots in the array that mapBindings fills. The private constructor hands
 * those slots to the base class and then marks everything dirty. mDirtyFlags records pending work:
 * invalidateAll sets it and requests a rebind, and executeBindings only clears it. Setting the
 * viewModel therefore just stores it, and no view is updated from it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public class TitleBarBinding extends BaseTitleBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, so the ids
     * use slots 1 to 8.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_title, 1);
        sViewsWithIds.put(R.id.img_app_bar_back, 2);
        sViewsWithIds.put(R.id.menu_main_color, 3);
        sViewsWithIds.put(R.id.menu_main_color_backgound, 4);
        sViewsWithIds.put(R.id.menu_second_title, 5);
        sViewsWithIds.put(R.id.menu_single_right_first, 6);
        sViewsWithIds.put(R.id.menu_single_right_second, 7);
        sViewsWithIds.put(R.id.menu_single_right_third, 8);
    }

    private long mDirtyFlags;
    private final RelativeLayout mRoot;

    public TitleBarBinding(DataBindingComponent bindingComponent, View root) {
        // The count 9 covers the root slot plus the eight mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot map. For example, slot 2 is img_app_bar_back and is passed as
        // a plain View, while slot 4, menu_main_color_backgound, is passed as a RelativeLayout.
        super(bindingComponent, root, 0,
                (View) bindings[2],
                (RelativeLayout) bindings[4],
                (TaurusTitleBar) bindings[1],

                (TextView) bindings[8],
                (TextView) bindings[7],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[3]);
        // -1 sets every bit, so bindings count as pending until invalidateAll below replaces the
        // value.
        this.mDirtyFlags = -1;
        this.mRoot = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work whenever any dirty bit is set, including the 0x2 left by
            // invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is updated here. Clearing the flags is the whole effect, so
            // hasPendingBindings returns false afterwards.
            this.mDirtyFlags = 0;
        }
    }


    /**
     * Marks all bindings as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2, so the -1 from the constructor no longer applies.
            this.mDirtyFlags = 0x2;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int variableId, Object variable, int bindingComponentLayout) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    /**
     * Sets the variable value
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Only BR.viewModel is accepted, and every other id returns false. A value that is not a
        // BaseViewModel fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(BaseViewModel ViewModel) {
        // Stores the model without setting a dirty flag or requesting a rebind.
        this.mViewModel = ViewModel;
    }

}

/*
 * Binds a screen layout whose root is a ConstraintLayout. The public constructor collects the
 * layout's views into a 14-slot array, and the private one passes slots 1 to 13 to the superclass
 * and keeps slot 0 as the root. No observable fields are tracked, so the dirty flag is the only
 * pending-work signal. It starts at -1 and becomes 2 through invalidateAll, and executeBindings
 * only clears it without writing to any view. The stored view model is not pushed into views here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.home.model.MainModel;
import com.sysato.taurus.ui.main.home.tab.CustomBottomNavigationView;
import com.sysato.taurus_common.widget.BlurringView;

public class MainHomeBinding extends HomeBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        // Maps each view id to its slot in the bindings array, leaving slot 0 for the root. The 13
        // ids fill slots 1 to 13, which is why mapBindings is asked for 14 slots.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362683, 1);
        viewsWithIds.put(R.id.v_layer, 2);
        viewsWithIds.put(R.id.blurring_view, 3);
        viewsWithIds.put(R.id.bottom_navigation, 4);
        viewsWithIds.put(2131363582, 5);
        viewsWithIds.put(2131362709, 6);
        viewsWithIds.put(R.id.iv_coach, 7);
        viewsWithIds.put(2131363231, 8);
        viewsWithIds.put(2131363182, 9);
        viewsWithIds.put(R.id.iv_mine_notify, 10);
        viewsWithIds.put(R.id.iv_ai_coach, 11);
        viewsWithIds.put(R.id.blur_target, 12);
        viewsWithIds.put(R.id.fl_schedule, 13);
    }

    public MainHomeBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, includes, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit is set, including the initial -1 before the
        // constructor calls invalidateAll.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 81 is accepted, and its value is cast to MainModel. Any other id
        // returns false so the framework knows this binding does not hold that variable.
        if (81 != variableId) {
            return false;
        }
        setViewModel((MainModel) variable);
        return true;
    }

    @Override
    public void setViewModel(MainModel mainModel) {
        this.mViewModel = mainModel;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // Clearing the flag is all this pass does, so hasPendingBindings stays false until the
        // next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private MainHomeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass's order, not slot order: slot 3 (the BlurringView) comes
        // first and slot 4 second. Each cast must agree with the view registered at that slot in
        // the static table.
        super(bindingComponent, view, 0, (BlurringView) bindings[3], (CustomBottomNavigationView) bindings[4], (FrameLayout) bindings[1], (FrameLayout) bindings[6], (ImageView) bindings[7], (ImageView) bindings[9], (ImageView) bindings[8], (LinearLayout) bindings[5], (View) bindings[2], (ImageView) bindings[10], (ImageView) bindings[11], (View) bindings[12], (FrameLayout) bindings[13]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's own tag is cleared before setRootTag. invalidateAll runs last, after every
        // field is assigned, so the binding starts out with work pending.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

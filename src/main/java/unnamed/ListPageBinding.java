/*
 * Concrete data binding for a list page layout. The constructor maps the views under the root into
 * an array through viewsWithIds, passes slots 1 to 7 to BaseListPageBinding and keeps slot 0 as
 * the RelativeLayout root. Binding state is a single dirtyFlags word guarded by
 * synchronized(this). invalidateAll sets the flags and schedules a rebind, and executeBindings
 * only clears them. The one variable, the view model, is stored but not bound to any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public class ListPageBinding extends BaseListPageBinding {
    /**
     * Null tells mapBindings that the layout has no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    // Maps view ids to their slot in the bindings array.
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final RelativeLayout rootLayout;

    static {
        // Slot numbers here must match the objArr indexes read in the private constructor; for
        // example, tv_tips goes to slot 2 and becomes the last TextView argument.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_header_bar, 1);
        sparseIntArray.put(R.id.tv_tips, 2);
        sparseIntArray.put(R.id.rv_days, 3);
        sparseIntArray.put(R.id.rv_minutes, 4);
        sparseIntArray.put(2131365308, 5);
        sparseIntArray.put(R.id.btn_next, 6);
        sparseIntArray.put(2131362486, 7);
    }

    @Override // unnamed.BaseListPageBinding
    public void setViewModel(BaseViewModel baseViewModel) {
        this.viewModel = baseViewModel;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings report true until executeBindings resets
            // the flags to 0.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    // 81 is the generated id of the viewModel variable.
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Any other variable id is rejected with false, leaving the view model untouched.
        if (81 != i) {
            return false;
        }
        setViewModel((BaseViewModel) obj);
        return true;
    }

    private ListPageBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TaurusButton) objArr[6], (View) objArr[7], (RecyclerView) objArr[3], (RecyclerView) objArr[4], (TaurusTitleBar) objArr[1], (TextView) objArr[5], (TextView) objArr[2]);
        // Starts at -1 so that hasPendingBindings is true from construction; invalidateAll then
        // sets the flags to 2.
        this.dirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.rootLayout = relativeLayout;
        // Clears the root's layout tag before setRootTag stores this binding on the view, so
        // ViewDataBinding can later find the binding from that view.
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public ListPageBinding(DataBindingComponent dataBindingComponent, View view) {
        // 8 is the size of the bindings array, slots 0 through 7, matching the highest index in
        // viewsWithIds plus the root.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, includes, viewsWithIds));
    }
}

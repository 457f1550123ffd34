/*
 * Binds a list-management page whose root is a LinearLayout. A 7-slot view array is built from the
 * layout; slots 1 to 6 go to the superclass, including a title bar, a RecyclerView and several
 * text and layout views, and slot 0 is kept as the root. Nothing is observed, so the dirty flag
 * only records that invalidateAll ran. executeBindings resets that flag without updating any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_common.widget.TaurusTitleBar;

public class PageLayoutBinding extends DownLoadingManageBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // Six ids fill slots 1 to 6, leaving slot 0 for the root, so the public constructor
        // requests 7 slots.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_header_bar, 1);
        viewsWithIds.put(2131362498, 2);
        viewsWithIds.put(R.id.manage_recycler_view, 3);
        viewsWithIds.put(2131362499, 4);
        viewsWithIds.put(R.id.select_all, 5);
        viewsWithIds.put(2131362458, 6);
    }

    public PageLayoutBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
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
        // Any id other than 81 returns false. The accepted value is cast to
        // DownLoadingManageViewModel, so a value of another type throws ClassCastException.
        if (81 != variableId) {
            return false;
        }
        setViewModel((DownLoadingManageViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(DownLoadingManageViewModel downLoadingManageViewModel) {
        this.viewModel = downLoadingManageViewModel;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private PageLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments are ordered for the superclass rather than by slot: slot 6, a TextView, goes
        // first and the title bar from slot 1 goes last.
        super(bindingComponent, view, 0, (TextView) bindings[6], (RelativeLayout) bindings[2], (LinearLayout) bindings[4], (RecyclerView) bindings[3], (TextView) bindings[5], (TaurusTitleBar) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Leaves dirtyFlags at 2, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }
}

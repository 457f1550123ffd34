/*
 * Binds a layout with a LinearLayout root and two TextViews to a NewCourseDetailViewModel. The
 * public constructor maps the root's views into a three-slot array, and the private one hands the
 * two TextViews to the superclass. It then calls invalidateAll, which marks the binding dirty and
 * requests a rebind. executeBindings only clears the flags, so the stored view model never writes
 * values onto the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel;

public class FragmentLiveTagLayoutBindingImpl extends FragmentLiveTagLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids to slots in the bindings array; slot 0 is left for the root.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_course_title, 1);
        viewsWithIds.put(2131365030, 2);
    }

    private final LinearLayout mboundView0;

    /**
     * Nonzero means a rebind is pending; starting at -1 makes hasPendingBindings true from
     * construction.
     */
    private long dirtyFlags = -1;

    public FragmentLiveTagLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {

        // Array length 3 covers the root at 0 plus the two mapped views at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (dirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    protected void executeBindings() {

        synchronized (this) {

            // Only resets the flags; no view is updated here.
            dirtyFlags = 0;

        }

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            dirtyFlags = 2;

        }

        requestRebind();

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override

    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        if (BR.viewModel == variableId) {

            setViewModel((NewCourseDetailViewModel) variable);

        } else {

            // Any id other than BR.viewModel yields false, telling the caller the variable was not
            // handled.
            variableSet = false;

        }

        return variableSet;

    }

    @Override

    public void setViewModel(NewCourseDetailViewModel ViewModel) {

        this.mViewModel = ViewModel;

    }

    private FragmentLiveTagLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slot 2 is passed before slot 1, matching the superclass parameter order.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);

        this.mboundView0 = (LinearLayout) bindings[0];

        this.mboundView0.setTag(null);

        setRootTag(root);

        // Sets the flags to 2 and requests a rebind, so executeBindings runs at least once.
        invalidateAll();

    }

}

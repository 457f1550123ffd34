/*
 * Binds a layout whose only bound view is a LinearLayout root, as a
 * FragmentCourseCommonDividerBinding that carries a NewCourseDetailViewModel. setVariable routes
 * BR.viewModel to setViewModel, which only stores the model. executeBindings writes nothing to the
 * views and just clears dirtyFlags, so hasPendingBindings is true from construction or
 * invalidateAll until the next executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel;

public class CourseDetailHeaderBinding extends FragmentCourseCommonDividerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;

    /**
     * Starts at -1L with every bit set; each read and write happens under the lock on this.
     */
    private long dirtyFlags = -1L;

    /**
     * Bind an inflated view to this binding.
     */
    public CourseDetailHeaderBinding(DataBindingComponent bindingComponent,
            View root) {
        // mapBindings is given size 1 and no id map, so bindings holds only the root, at index 0.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CourseDetailHeaderBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // cases and returns false.
        super(bindingComponent, root, 0
        );
        // views
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id leaves all state untouched and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((NewCourseDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is set; executeBindings tests no bits, so any non-zero value here only
            // keeps hasPendingBindings true until the flags are cleared.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setViewModel(NewCourseDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /* Flag for invalidateAll()
     * bit 0 = viewModel
     * bit 1 = null
     */

}

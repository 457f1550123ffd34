/*
 * Data-binding implementation that maps two views, the root LinearLayout and a
 * CourseAbilityRadarChart, and holds a NewCourseDetailViewModel without binding any expression to
 * it. As a result, executeBindings only clears the dirty flags. Construction maps the views, marks
 * the binding dirty and requests a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel;
import com.sysato.taurus.ui.planindividuation.CourseAbilityRadarChart;

public class CourseDetailBinding extends FragmentCourseAbilityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Dirty bit mask, guarded by this. It starts at -1, meaning every bit is dirty, until the
     * constructor's invalidateAll sets it to 2; 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public CourseDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: index 0 is the root, and index 1 is the view with id
        // bottom_layout, as registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CourseDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CourseAbilityRadarChart) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag used while mapping views; setRootTag then records this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed to super is 0, so
        // every change notice is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false to tell the caller
        // it was not set.
        if (BR.viewModel == variableId) {
            setViewModel((NewCourseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewCourseDetailViewModel viewModel) {
        // Stores the model without changing mDirtyFlags or requesting a rebind, since no
        // expression reads it.
        this.viewModel = viewModel;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_layout, 1);
    }
}

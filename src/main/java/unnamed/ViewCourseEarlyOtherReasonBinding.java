package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout layout_early_edit_coach, written as the data-binding compiler writes it,
 * with the views that CourseEarlyCoachDialog reaches.
 */
public class ViewCourseEarlyOtherReasonBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.course_end_early_other_reason_input, 1);
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText courseEndEarlyOtherReasonInput;
    @Nullable
    protected com.sysato.taurus.ui.course.dialog.CourseEarlyCoachDialog mEarly;

    private long mDirtyFlags = -1;

    public ViewCourseEarlyOtherReasonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewCourseEarlyOtherReasonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.courseEndEarlyOtherReasonInput = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.early == variableId) {
            setEarly((com.sysato.taurus.ui.course.dialog.CourseEarlyCoachDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEarly(@Nullable com.sysato.taurus.ui.course.dialog.CourseEarlyCoachDialog early) {
        this.mEarly = early;
    }

    @Nullable
    public com.sysato.taurus.ui.course.dialog.CourseEarlyCoachDialog getEarly() {
        return mEarly;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

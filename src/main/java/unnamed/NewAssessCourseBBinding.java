package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout layout_new_assess_course_b, written as the data-binding compiler writes it
 * with the views that NewAssessmentCourseActivity reaches.
 */
public class NewAssessCourseBBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_one, 1);
        sViewsWithIds.put(R.id.iv_one, 2);
        sViewsWithIds.put(R.id.iv_two, 3);
        sViewsWithIds.put(R.id.tv_freeze_tip, 4);
        sViewsWithIds.put(R.id.count_view, 5);
    }

    @NonNull
    public final android.view.View vOne;
    @NonNull
    public final android.widget.ImageView ivOne;
    @NonNull
    public final android.widget.ImageView ivTwo;
    @NonNull
    public final android.widget.TextView tvFreezeTip;
    @NonNull
    public final unnamed.CountView countView;

    private long mDirtyFlags = -1;

    public NewAssessCourseBBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NewAssessCourseBBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.vOne = (android.view.View) bindings[1];
        this.ivOne = (android.widget.ImageView) bindings[2];
        this.ivTwo = (android.widget.ImageView) bindings[3];
        this.tvFreezeTip = (android.widget.TextView) bindings[4];
        this.countView = (unnamed.CountView) bindings[5];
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
        return false;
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

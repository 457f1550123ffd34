package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout fragment_coach_course, written as the data-binding compiler writes it,
 * with the views that CoachCourseFragment reaches.
 */
public class FragmentCoachCourseBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_course, 1);
        sViewsWithIds.put(R.id.layout_empty, 2);
        sViewsWithIds.put(R.id.rv_course, 3);
        sViewsWithIds.put(R.id.view_more, 4);
        sViewsWithIds.put(R.id.more_arrow, 5);
        sViewsWithIds.put(R.id.more_divider, 6);
    }

    @NonNull
    public final android.view.View layoutCourse;

    @NonNull
    public final android.view.View layoutEmpty;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCourse;

    @NonNull
    public final android.view.View viewMore;

    @NonNull
    public final android.view.View moreArrow;

    @NonNull
    public final android.view.View moreDivider;

    private long mDirtyFlags = -1;

    public FragmentCoachCourseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentCoachCourseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutCourse = (android.view.View) bindings[1];
        this.layoutEmpty = (android.view.View) bindings[2];
        this.rvCourse = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.viewMore = (android.view.View) bindings[4];
        this.moreArrow = (android.view.View) bindings[5];
        this.moreDivider = (android.view.View) bindings[6];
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

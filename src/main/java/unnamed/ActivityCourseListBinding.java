package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_course_list, written as the data-binding compiler writes it,
 * with the views that CourseListActivity reaches.
 */
public class ActivityCourseListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_button, 1);
        sViewsWithIds.put(R.id.clear_filter_button, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.course_recycler_view, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
        sViewsWithIds.put(R.id.game_course_bar, 6);
        sViewsWithIds.put(R.id.filter_count_text, 7);
    }

    @NonNull
    public final android.view.View filterButton;

    @NonNull
    public final android.view.View clearFilterButton;

    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView courseRecyclerView;

    @NonNull
    public final com.sysato.taurus.widget.EmptyView emptyView;

    @NonNull
    public final android.view.View gameCourseBar;

    @NonNull
    public final android.widget.TextView filterCountText;

    private long mDirtyFlags = -1;

    public ActivityCourseListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityCourseListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.filterButton = (android.view.View) bindings[1];
        this.clearFilterButton = (android.view.View) bindings[2];
        this.refreshLayout = (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[3];
        this.courseRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.emptyView = (com.sysato.taurus.widget.EmptyView) bindings[5];
        this.gameCourseBar = (android.view.View) bindings[6];
        this.filterCountText = (android.widget.TextView) bindings[7];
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

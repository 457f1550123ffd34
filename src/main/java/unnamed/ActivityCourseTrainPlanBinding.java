package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_course_train_plan, written as the data-binding compiler writes it,
 * with the views that CourseTrainPlanActivity reaches.
 */
public class ActivityCourseTrainPlanBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.tv_frequency, 2);
        sViewsWithIds.put(R.id.tv_week_sum, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.tv_plan_date, 5);
        sViewsWithIds.put(R.id.rv_course, 6);
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.header_view, 8);
        sViewsWithIds.put(R.id.restart_plan_button, 9);
    }

    @NonNull
    public final com.sysato.taurus_common.widget.ObservableScrollView scrollView;

    @NonNull
    public final android.widget.TextView tvFrequency;

    @NonNull
    public final android.widget.TextView tvWeekSum;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final android.widget.TextView tvPlanDate;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCourse;

    @NonNull
    public final com.sysato.taurus.widget.HeaderGradientView titleBar;

    @NonNull
    public final android.widget.ImageView headerView;

    @NonNull
    public final android.widget.TextView restartPlanButton;

    @Nullable
    protected com.sysato.taurus.entity.CoursePlanDetail mPlanDetail;

    private long mDirtyFlags = -1;

    public ActivityCourseTrainPlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityCourseTrainPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.scrollView = (com.sysato.taurus_common.widget.ObservableScrollView) bindings[1];
        this.tvFrequency = (android.widget.TextView) bindings[2];
        this.tvWeekSum = (android.widget.TextView) bindings[3];
        this.tabLayout = (com.google.android.material.tabs.TabLayout) bindings[4];
        this.tvPlanDate = (android.widget.TextView) bindings[5];
        this.rvCourse = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.titleBar = (com.sysato.taurus.widget.HeaderGradientView) bindings[7];
        this.headerView = (android.widget.ImageView) bindings[8];
        this.restartPlanButton = (android.widget.TextView) bindings[9];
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

    public void setPlanDetail(@Nullable com.sysato.taurus.entity.CoursePlanDetail planDetail) {
        this.mPlanDetail = planDetail;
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

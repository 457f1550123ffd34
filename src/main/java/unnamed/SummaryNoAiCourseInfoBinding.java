package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binding for layout layout_summary_no_ai_course_info, the course without AI data (and live course) block that activity_training_summary includes, written as
 * the data-binding compiler writes it, with the views that TrainingSummaryActivity reaches.
 */
public class SummaryNoAiCourseInfoBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calorie_anchor, 1);
        sViewsWithIds.put(R.id.course_section_recycler, 2);
        sViewsWithIds.put(R.id.heart_rate_chart_view, 3);
    }

    @NonNull
    public final android.widget.LinearLayout root;

    @NonNull
    public final android.widget.LinearLayout calorieAnchor;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView courseSectionRecycler;

    @NonNull
    public final com.sysato.taurus.widget.HeartRateChartView heartRateChartView;

    private long mDirtyFlags = -1;

    @Nullable
    private com.sysato.taurus.ui.summary.TrainingSummaryViewModel mViewModel;

    public SummaryNoAiCourseInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SummaryNoAiCourseInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (android.widget.LinearLayout) root;
        this.calorieAnchor = (android.widget.LinearLayout) bindings[1];
        this.courseSectionRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.heartRateChartView = (com.sysato.taurus.widget.HeartRateChartView) bindings[3];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /** The summary's view model, whose lists this block's recyclers show. */
    public void setViewModel(@Nullable com.sysato.taurus.ui.summary.TrainingSummaryViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 1) {
            setViewModel((com.sysato.taurus.ui.summary.TrainingSummaryViewModel) variable);
            return true;
        }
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
        com.sysato.taurus.ui.summary.TrainingSummaryViewModel viewModel = mViewModel;
        if (viewModel != null) {
            calorieAnchor.setOnClickListener(v -> viewModel.showCalorieTips());
            BindingRecyclerViewAdapters.setAdapter(this.courseSectionRecycler, viewModel.noAiCourseSectionBinding, viewModel.noAiCourseSections, viewModel.noAiCourseSectionAdapter, null, null, null);
        }
    }
}

package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binding for layout layout_summary_course_info, the AI course block that activity_training_summary includes, written as
 * the data-binding compiler writes it, with the views that TrainingSummaryActivity reaches.
 */
public class SummaryCourseInfoBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.total_result_text, 1);
        sViewsWithIds.put(R.id.completeness_container, 2);
        sViewsWithIds.put(R.id.completeness_view, 3);
        sViewsWithIds.put(R.id.completeness_number_text, 4);
        sViewsWithIds.put(R.id.calorie_anchor, 5);
        sViewsWithIds.put(R.id.course_section_recycler, 6);
        sViewsWithIds.put(R.id.heart_rate_chart_view, 7);
    }

    @NonNull
    public final android.widget.LinearLayout root;

    @NonNull
    public final android.widget.TextView totalResultText;

    @NonNull
    public final android.widget.LinearLayout completenessContainer;

    @NonNull
    public final com.sysato.taurus.widget.CircleRingProgress completenessView;

    @NonNull
    public final android.widget.TextView completenessNumberText;

    @NonNull
    public final android.widget.LinearLayout calorieAnchor;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView courseSectionRecycler;

    @NonNull
    public final com.sysato.taurus.widget.HeartRateChartView heartRateChartView;

    private long mDirtyFlags = -1;

    @Nullable
    private com.sysato.taurus.ui.summary.TrainingSummaryViewModel mViewModel;

    public SummaryCourseInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SummaryCourseInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (android.widget.LinearLayout) root;
        this.totalResultText = (android.widget.TextView) bindings[1];
        this.completenessContainer = (android.widget.LinearLayout) bindings[2];
        this.completenessView = (com.sysato.taurus.widget.CircleRingProgress) bindings[3];
        this.completenessNumberText = (android.widget.TextView) bindings[4];
        this.calorieAnchor = (android.widget.LinearLayout) bindings[5];
        this.courseSectionRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.heartRateChartView = (com.sysato.taurus.widget.HeartRateChartView) bindings[7];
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
            BindingRecyclerViewAdapters.setAdapter(this.courseSectionRecycler, viewModel.courseSectionBinding, viewModel.courseSections, viewModel.courseSectionAdapter, null, null, null);
        }
    }
}

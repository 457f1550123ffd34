package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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
    }

    @Override
    public boolean hasPendingBindings() {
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
    }
}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout layout_course_summary_plan, as the data-binding compiler writes the abstract class: the views with ids
 * that CourseSummaryPlanBinding maps, and its variables.
 */
public abstract class LayoutCourseSummaryPlanBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView mRoot;

    @NonNull
    public final android.widget.TextView tvPlanTitle;

    @Nullable
    protected com.sysato.taurus.ui.summary.model.item.TrainingPlanItemModel mItemModel;

    protected LayoutCourseSummaryPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView mRoot,
            android.widget.TextView tvPlanTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = mRoot;
        this.tvPlanTitle = tvPlanTitle;
    }

    public abstract void setItemModel(@Nullable com.sysato.taurus.ui.summary.model.item.TrainingPlanItemModel itemModel);

    @Nullable
    public com.sysato.taurus.ui.summary.model.item.TrainingPlanItemModel getItemModel() {
        return mItemModel;
    }

    @NonNull
    public static LayoutCourseSummaryPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutCourseSummaryPlanBinding>inflateInternal(inflater, R.layout.layout_course_summary_plan, root, attachToRoot, null);
    }

    @NonNull
    public static LayoutCourseSummaryPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<LayoutCourseSummaryPlanBinding>inflateInternal(inflater, R.layout.layout_course_summary_plan, null, false, null);
    }

    public static LayoutCourseSummaryPlanBinding bind(@NonNull View view) {
        return (LayoutCourseSummaryPlanBinding) bind(null, view, R.layout.layout_course_summary_plan);
    }
}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout layout_course_summary_tab_normal, as the data-binding compiler writes the abstract class: the views with ids
 * that SummaryPerformanceBinding maps, and its variables.
 */
public abstract class LayoutCourseSummaryTabNormalBinding extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus_base.widget.SysatoNumberView aiCount;

    @NonNull
    public final android.widget.TextView multiMovementThick;

    @NonNull
    public final com.sysato.taurus_base.widget.SysatoNumberView caloriesCount;

    @NonNull
    public final android.widget.TextView aiThick;

    @NonNull
    public final com.sysato.taurus_base.widget.SysatoNumberView durationCount;

    @NonNull
    public final android.widget.TextView duration;

    @Nullable
    protected com.sysato.taurus.entity.SummaryPerformance mSummaryPerformance;

    public abstract void setSummaryPerformance(@Nullable com.sysato.taurus.entity.SummaryPerformance summaryPerformance);

    protected LayoutCourseSummaryTabNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus_base.widget.SysatoNumberView aiCount,
            android.widget.TextView multiMovementThick,
            com.sysato.taurus_base.widget.SysatoNumberView caloriesCount,
            android.widget.TextView aiThick,
            com.sysato.taurus_base.widget.SysatoNumberView durationCount,
            android.widget.TextView duration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aiCount = aiCount;
        this.multiMovementThick = multiMovementThick;
        this.caloriesCount = caloriesCount;
        this.aiThick = aiThick;
        this.durationCount = durationCount;
        this.duration = duration;
    }

    @NonNull
    public static LayoutCourseSummaryTabNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutCourseSummaryTabNormalBinding>inflateInternal(inflater, R.layout.layout_course_summary_tab_normal, root, attachToRoot, null);
    }

    @NonNull
    public static LayoutCourseSummaryTabNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<LayoutCourseSummaryTabNormalBinding>inflateInternal(inflater, R.layout.layout_course_summary_tab_normal, null, false, null);
    }

    public static LayoutCourseSummaryTabNormalBinding bind(@NonNull View view) {
        return (LayoutCourseSummaryTabNormalBinding) bind(null, view, R.layout.layout_course_summary_tab_normal);
    }
}

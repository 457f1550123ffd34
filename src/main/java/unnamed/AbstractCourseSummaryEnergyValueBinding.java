package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout layout_course_summary_energy_value, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that CourseSummaryEnergyValueBinding sets.
 */
public abstract class AbstractCourseSummaryEnergyValueBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView energyNameView;

    @NonNull
    public final android.view.View spacerView;

    @Nullable
    protected com.sysato.taurus.ui.summary.model.item.TrainingUserLevelItemModel mItemModel;

    public abstract void setItemModel(@Nullable com.sysato.taurus.ui.summary.model.item.TrainingUserLevelItemModel itemModel);

    protected AbstractCourseSummaryEnergyValueBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView energyNameView
        , android.view.View spacerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.energyNameView = energyNameView;
        this.spacerView = spacerView;
    }

    @NonNull
    public static AbstractCourseSummaryEnergyValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AbstractCourseSummaryEnergyValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AbstractCourseSummaryEnergyValueBinding>inflateInternal(inflater, R.layout.layout_course_summary_energy_value, root, attachToRoot, component);
    }

    @NonNull
    public static AbstractCourseSummaryEnergyValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AbstractCourseSummaryEnergyValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AbstractCourseSummaryEnergyValueBinding>inflateInternal(inflater, R.layout.layout_course_summary_energy_value, null, false, component);
    }

    public static AbstractCourseSummaryEnergyValueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractCourseSummaryEnergyValueBinding bind(@NonNull View view, @Nullable Object component) {
        return (AbstractCourseSummaryEnergyValueBinding)bind(component, view, R.layout.layout_course_summary_energy_value);
    }

}

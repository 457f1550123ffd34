package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout layout_course_summary_heart_rate, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that HeartRateChartBindingImpl sets.
 */
public abstract class HeartRateChartBinding extends ViewDataBinding {
    @Bindable
    protected com.sysato.taurus.entity.HeartRateChart heartRateChart;

    protected HeartRateChartBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setHeartRateChart(@Nullable com.sysato.taurus.entity.HeartRateChart HeartRateChart);

    @Nullable
    public com.sysato.taurus.entity.HeartRateChart getHeartRateChart() {
        return heartRateChart;
    }

    @NonNull
    public static HeartRateChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeartRateChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HeartRateChartBinding>inflateInternal(inflater, R.layout.layout_course_summary_heart_rate, root, attachToRoot, component);
    }

    @NonNull
    public static HeartRateChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeartRateChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HeartRateChartBinding>inflateInternal(inflater, R.layout.layout_course_summary_heart_rate, null, false, component);
    }

    public static HeartRateChartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeartRateChartBinding bind(@NonNull View view, @Nullable Object component) {
        return (HeartRateChartBinding)bind(component, view, R.layout.layout_course_summary_heart_rate);
    }

}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout view_heart_rate_chart, as the data-binding compiler writes the abstract class: the views with ids
 * that HeartRateChartViewBinding maps, and its variables.
 */
public abstract class ChartViewBindingBase extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus.widget.HeartRateLineChart chartHeart;

    @NonNull
    public final com.sysato.taurus_base.widget.SysatoNumberView avgHeartRateView;

    @NonNull
    public final android.widget.TextView rangeView;

    @NonNull
    public final android.widget.TextView textView4;

    @NonNull
    public final android.widget.TextView tvHeartRateUnit;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView taurusTextView6;

    @Nullable
    protected com.sysato.taurus.widget.HeartRateChartView item;

    protected ChartViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus.widget.HeartRateLineChart chartHeart,
            com.sysato.taurus_base.widget.SysatoNumberView avgHeartRateView,
            android.widget.TextView rangeView,
            android.widget.TextView textView4,
            android.widget.TextView tvHeartRateUnit,
            com.sysato.taurus_common.widget.TaurusTextView taurusTextView6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartHeart = chartHeart;
        this.avgHeartRateView = avgHeartRateView;
        this.rangeView = rangeView;
        this.textView4 = textView4;
        this.tvHeartRateUnit = tvHeartRateUnit;
        this.taurusTextView6 = taurusTextView6;
    }

    public abstract void setItem(@Nullable com.sysato.taurus.widget.HeartRateChartView item);

    @Nullable
    public com.sysato.taurus.widget.HeartRateChartView getItem() {
        return item;
    }

    @NonNull
    public static ChartViewBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ChartViewBindingBase>inflateInternal(inflater, R.layout.view_heart_rate_chart, root, attachToRoot, null);
    }

    @NonNull
    public static ChartViewBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ChartViewBindingBase>inflateInternal(inflater, R.layout.view_heart_rate_chart, null, false, null);
    }

    public static ChartViewBindingBase bind(@NonNull View view) {
        return (ChartViewBindingBase) bind(null, view, R.layout.view_heart_rate_chart);
    }
}

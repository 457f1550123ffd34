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
 * Base binding for layout layout_room_tab_overall_performance, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that OverallPerformanceBindingImpl sets.
 */
public abstract class OverallPerformanceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView completeItemNumText;

    @NonNull
    public final android.widget.TextView subjectText;

    @NonNull
    public final android.widget.TextView tvCaloriesHint;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView tvDetail;

    @NonNull
    public final android.widget.TextView tvPlayerHint;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView upvoteLabel;

    @NonNull
    public final android.view.View viewUpvoteLine;

    @Bindable
    protected com.sysato.taurus.entity.OverallPerformance item;

    protected OverallPerformanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvPlayerHint
        , android.widget.TextView completeItemNumText
        , android.widget.TextView tvCaloriesHint
        , android.widget.TextView subjectText
        , com.sysato.taurus_common.widget.TaurusTextView upvoteLabel
        , com.sysato.taurus_common.widget.TaurusTextView tvDetail
        , android.view.View viewUpvoteLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPlayerHint = tvPlayerHint;
        this.completeItemNumText = completeItemNumText;
        this.tvCaloriesHint = tvCaloriesHint;
        this.subjectText = subjectText;
        this.upvoteLabel = upvoteLabel;
        this.tvDetail = tvDetail;
        this.viewUpvoteLine = viewUpvoteLine;
    }

    public abstract void setItem(@Nullable com.sysato.taurus.entity.OverallPerformance Item);

    @Nullable
    public com.sysato.taurus.entity.OverallPerformance getItem() {
        return item;
    }

    @NonNull
    public static OverallPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OverallPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OverallPerformanceBinding>inflateInternal(inflater, R.layout.layout_room_tab_overall_performance, root, attachToRoot, component);
    }

    @NonNull
    public static OverallPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OverallPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<OverallPerformanceBinding>inflateInternal(inflater, R.layout.layout_room_tab_overall_performance, null, false, component);
    }

    public static OverallPerformanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OverallPerformanceBinding bind(@NonNull View view, @Nullable Object component) {
        return (OverallPerformanceBinding)bind(component, view, R.layout.layout_room_tab_overall_performance);
    }

}

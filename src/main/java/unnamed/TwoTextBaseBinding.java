package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout item_series_live_course, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that ItemSeriesLiveCourseBindingImpl sets.
 */
public abstract class TwoTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    @NonNull
    public final android.widget.TextView tvTextLeft;

    @NonNull
    public final android.widget.TextView tvTextRight;

    protected TwoTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvTextRight
        , android.widget.TextView tvTextLeft
        , android.widget.RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTextRight = tvTextRight;
        this.tvTextLeft = tvTextLeft;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static TwoTextBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TwoTextBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TwoTextBaseBinding>inflateInternal(inflater, R.layout.item_series_live_course, root, attachToRoot, component);
    }

    @NonNull
    public static TwoTextBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TwoTextBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TwoTextBaseBinding>inflateInternal(inflater, R.layout.item_series_live_course, null, false, component);
    }

    public static TwoTextBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TwoTextBaseBinding bind(@NonNull View view, @Nullable Object component) {
        return (TwoTextBaseBinding)bind(component, view, R.layout.item_series_live_course);
    }

}

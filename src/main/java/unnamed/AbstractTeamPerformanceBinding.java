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
 * Base binding for layout layout_course_summary_team_performance, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that TeamPerformanceBinding sets.
 */
public abstract class AbstractTeamPerformanceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView viewTitleLine;

    @Bindable
    protected com.sysato.taurus.ui.summary.model.item.TeamPerformanceItemModel mItemModel;

    protected AbstractTeamPerformanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView viewTitleLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTitleLine = viewTitleLine;
    }

    public abstract void setItemModel(@Nullable com.sysato.taurus.ui.summary.model.item.TeamPerformanceItemModel ItemModel);

    @Nullable
    public com.sysato.taurus.ui.summary.model.item.TeamPerformanceItemModel getItemModel() {
        return mItemModel;
    }

    @NonNull
    public static AbstractTeamPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AbstractTeamPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AbstractTeamPerformanceBinding>inflateInternal(inflater, R.layout.layout_course_summary_team_performance, root, attachToRoot, component);
    }

    @NonNull
    public static AbstractTeamPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AbstractTeamPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AbstractTeamPerformanceBinding>inflateInternal(inflater, R.layout.layout_course_summary_team_performance, null, false, component);
    }

    public static AbstractTeamPerformanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractTeamPerformanceBinding bind(@NonNull View view, @Nullable Object component) {
        return (AbstractTeamPerformanceBinding)bind(component, view, R.layout.layout_course_summary_team_performance);
    }

}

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
 * Base binding for layout layout_course_summary_playground_head, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that LayoutCourseSummaryPlaygroundHeadBindingImpl sets.
 */
public abstract class AbstractItemTextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView viewStepStep;

    @NonNull
    public final android.widget.TextView viewStepText;

    @Bindable
    protected String mItem;

    protected AbstractItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView viewStepStep
        , android.widget.TextView viewStepText
        , android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewStepStep = viewStepStep;
        this.viewStepText = viewStepText;
        this.tvTitle = tvTitle;
    }

    public abstract void setItem(@Nullable String Item);

    @Nullable
    public String getItem() {
        return mItem;
    }

    @NonNull
    public static AbstractItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AbstractItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AbstractItemTextBinding>inflateInternal(inflater, R.layout.layout_course_summary_playground_head, root, attachToRoot, component);
    }

    @NonNull
    public static AbstractItemTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AbstractItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AbstractItemTextBinding>inflateInternal(inflater, R.layout.layout_course_summary_playground_head, null, false, component);
    }

    public static AbstractItemTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractItemTextBinding bind(@NonNull View view, @Nullable Object component) {
        return (AbstractItemTextBinding)bind(component, view, R.layout.layout_course_summary_playground_head);
    }

}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout layout_course_dance_tab, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that LayoutCourseDanceTabBinding sets.
 */
public abstract class AbstractCourseDanceTabBinding extends ViewDataBinding {
    @NonNull
    public final com.sysato.taurus_base.widget.SysatoNumberView comeOnView;

    @NonNull
    public final com.sysato.taurus_base.widget.SysatoNumberView excellentView;

    @NonNull
    public final com.sysato.taurus_base.widget.SysatoNumberView greatView;

    @NonNull
    public final com.sysato.taurus_base.widget.SysatoNumberView rightView;

    @Nullable
    protected com.sysato.taurus.entity.DanceResultEntity mDanceTab;

    public abstract void setDanceTab(@Nullable com.sysato.taurus.entity.DanceResultEntity danceTab);

    protected AbstractCourseDanceTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.sysato.taurus_base.widget.SysatoNumberView comeOnView
        , com.sysato.taurus_base.widget.SysatoNumberView excellentView
        , com.sysato.taurus_base.widget.SysatoNumberView greatView
        , com.sysato.taurus_base.widget.SysatoNumberView rightView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.comeOnView = comeOnView;
        this.excellentView = excellentView;
        this.greatView = greatView;
        this.rightView = rightView;
    }

    @NonNull
    public static AbstractCourseDanceTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AbstractCourseDanceTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AbstractCourseDanceTabBinding>inflateInternal(inflater, R.layout.layout_course_dance_tab, root, attachToRoot, component);
    }

    @NonNull
    public static AbstractCourseDanceTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AbstractCourseDanceTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AbstractCourseDanceTabBinding>inflateInternal(inflater, R.layout.layout_course_dance_tab, null, false, component);
    }

    public static AbstractCourseDanceTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractCourseDanceTabBinding bind(@NonNull View view, @Nullable Object component) {
        return (AbstractCourseDanceTabBinding)bind(component, view, R.layout.layout_course_dance_tab);
    }

}

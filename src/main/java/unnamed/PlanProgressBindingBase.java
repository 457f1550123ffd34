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
 * Base binding for layout item_plan_progress, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that ItemPlanProgressBinding sets.
 */
public abstract class PlanProgressBindingBase extends ViewDataBinding {
    @Bindable
    protected com.sysato.taurus.ui.main.datasource.entity.PlanScheduleDay entity;

    protected PlanProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setEntity(@Nullable com.sysato.taurus.ui.main.datasource.entity.PlanScheduleDay Entity);

    @Nullable
    public com.sysato.taurus.ui.main.datasource.entity.PlanScheduleDay getEntity() {
        return entity;
    }

    @NonNull
    public static PlanProgressBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlanProgressBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PlanProgressBindingBase>inflateInternal(inflater, R.layout.item_plan_progress, root, attachToRoot, component);
    }

    @NonNull
    public static PlanProgressBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlanProgressBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PlanProgressBindingBase>inflateInternal(inflater, R.layout.item_plan_progress, null, false, component);
    }

    public static PlanProgressBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlanProgressBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (PlanProgressBindingBase)bind(component, view, R.layout.item_plan_progress);
    }

}

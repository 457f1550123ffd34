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
 * Base binding for layout plan_custom_detail_day_item, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that PlanCustomDetailDayItemBinding sets.
 */
public abstract class CardBindingBase2 extends ViewDataBinding {
    @NonNull
    public final com.sysato.taurus_common.widget.ScaleAnimFrameLayout dayTag;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView footerLayout;

    @NonNull
    public final com.sysato.taurus.ui.main.widget.PlanCustomDetailCard scrollView;

    @Bindable
    protected com.sysato.taurus.ui.main.plan.model.PlanDetailViewModel viewModel;

    protected CardBindingBase2(Object _bindingComponent, View _root, int _localFieldCount
        , com.sysato.taurus_common.widget.ScaleAnimFrameLayout dayTag
        , com.sysato.taurus.ui.main.widget.PlanCustomDetailCard scrollView
        , com.sysato.taurus_common.widget.TaurusTextView footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayTag = dayTag;
        this.scrollView = scrollView;
        this.footerLayout = footerLayout;
    }

    public abstract void setViewModel(@Nullable com.sysato.taurus.ui.main.plan.model.PlanDetailViewModel ViewModel);

    @Nullable
    public com.sysato.taurus.ui.main.plan.model.PlanDetailViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static CardBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CardBindingBase2>inflateInternal(inflater, R.layout.plan_custom_detail_day_item, root, attachToRoot, component);
    }

    @NonNull
    public static CardBindingBase2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CardBindingBase2>inflateInternal(inflater, R.layout.plan_custom_detail_day_item, null, false, component);
    }

    public static CardBindingBase2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardBindingBase2 bind(@NonNull View view, @Nullable Object component) {
        return (CardBindingBase2)bind(component, view, R.layout.plan_custom_detail_day_item);
    }

}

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
 * Base binding for layout item_plan_daily_data_view, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that ItemPlanDailyDataViewBinding sets.
 */
public abstract class DailyDataBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    @Bindable
    protected com.sysato.taurus.ui.main.plan.model.DailyDataItemModel itemModel;

    protected DailyDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }

    public abstract void setItemModel(@Nullable com.sysato.taurus.ui.main.plan.model.DailyDataItemModel ItemModel);

    @Nullable
    public com.sysato.taurus.ui.main.plan.model.DailyDataItemModel getItemModel() {
        return itemModel;
    }

    @NonNull
    public static DailyDataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DailyDataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DailyDataBindingBase>inflateInternal(inflater, R.layout.item_plan_daily_data_view, root, attachToRoot, component);
    }

    @NonNull
    public static DailyDataBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DailyDataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DailyDataBindingBase>inflateInternal(inflater, R.layout.item_plan_daily_data_view, null, false, component);
    }

    public static DailyDataBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DailyDataBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (DailyDataBindingBase)bind(component, view, R.layout.item_plan_daily_data_view);
    }

}

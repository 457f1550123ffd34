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
 * Base binding for layout main_live_date_item_view, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that DateItemBinding sets.
 */
public abstract class DateItemBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llDate;

    @NonNull
    public final android.widget.TextView tvDate;

    @NonNull
    public final android.widget.TextView tvMonth;

    @NonNull
    public final android.widget.TextView tvWeek;

    @Bindable
    protected com.sysato.taurus.ui.main.datasource.entity.Date mDate;

    @Bindable
    protected unnamed.DateItemClickListener mListener;

    protected DateItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llDate
        , android.widget.TextView tvDate
        , android.widget.TextView tvMonth
        , android.widget.TextView tvWeek) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llDate = llDate;
        this.tvDate = tvDate;
        this.tvMonth = tvMonth;
        this.tvWeek = tvWeek;
    }

    public abstract void setDate(@Nullable com.sysato.taurus.ui.main.datasource.entity.Date Date);

    @Nullable
    public com.sysato.taurus.ui.main.datasource.entity.Date getDate() {
        return mDate;
    }

    public abstract void setListener(@Nullable unnamed.DateItemClickListener Listener);

    @Nullable
    public unnamed.DateItemClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static DateItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DateItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DateItemBindingBase>inflateInternal(inflater, R.layout.main_live_date_item_view, root, attachToRoot, component);
    }

    @NonNull
    public static DateItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DateItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DateItemBindingBase>inflateInternal(inflater, R.layout.main_live_date_item_view, null, false, component);
    }

    public static DateItemBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DateItemBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (DateItemBindingBase)bind(component, view, R.layout.main_live_date_item_view);
    }

}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout plan_mine_none_handing_item, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that PlanMineNoneHandingBinding sets.
 */
public abstract class NoneHandingBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutRoot;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusButton tvNone;

    @Nullable
    protected com.sysato.taurus.ui.main.datasource.entity.PlanMineNoneHanding noneHanding;

    public abstract void setNoneHanding(@Nullable com.sysato.taurus.ui.main.datasource.entity.PlanMineNoneHanding handing);

    protected NoneHandingBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layoutRoot
        , com.sysato.taurus_common.widget.TaurusButton tvNone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.tvNone = tvNone;
    }

    @NonNull
    public static NoneHandingBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NoneHandingBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NoneHandingBindingBase>inflateInternal(inflater, R.layout.plan_mine_none_handing_item, root, attachToRoot, component);
    }

    @NonNull
    public static NoneHandingBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NoneHandingBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NoneHandingBindingBase>inflateInternal(inflater, R.layout.plan_mine_none_handing_item, null, false, component);
    }

    public static NoneHandingBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NoneHandingBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (NoneHandingBindingBase)bind(component, view, R.layout.plan_mine_none_handing_item);
    }

}

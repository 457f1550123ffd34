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
 * Base binding for layout dialog_common_bottom_select, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that SummaryItemBindingImpl sets.
 */
public abstract class BaseViewModelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView txtMark;

    @NonNull
    public final android.widget.TextView txtUserCenterLabel;

    @NonNull
    public final android.widget.TextView txtUserLeftLabel;

    @NonNull
    public final android.widget.TextView txtUserRightLabel;

    @NonNull
    public final android.view.View vUserCenterDot;

    @NonNull
    public final android.view.View vUserLeftDot;

    @NonNull
    public final android.view.View vUserRightDot;

    @NonNull
    public final android.widget.TextView tvSelectOne;

    @NonNull
    public final android.widget.TextView tvSelectTwo;

    @NonNull
    public final android.widget.TextView tvSelectThree;

    @NonNull
    public final android.view.View lineSelectTwo;

    @NonNull
    public final android.view.View lineSelectThree;

    @NonNull
    public final android.widget.TextView tvCancel;

    @Bindable
    protected com.sysato.taurus_base.base.BaseViewModel mViewModel;

    protected BaseViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView txtMark
        , android.view.View vUserLeftDot
        , android.view.View vUserRightDot
        , android.view.View vUserCenterDot
        , android.widget.TextView txtUserLeftLabel
        , android.widget.TextView txtUserCenterLabel
        , android.widget.TextView txtUserRightLabel
        , android.widget.TextView tvSelectOne
        , android.widget.TextView tvSelectTwo
        , android.widget.TextView tvSelectThree
        , android.view.View lineSelectTwo
        , android.view.View lineSelectThree
        , android.widget.TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtMark = txtMark;
        this.vUserLeftDot = vUserLeftDot;
        this.vUserRightDot = vUserRightDot;
        this.vUserCenterDot = vUserCenterDot;
        this.txtUserLeftLabel = txtUserLeftLabel;
        this.txtUserCenterLabel = txtUserCenterLabel;
        this.txtUserRightLabel = txtUserRightLabel;
        this.tvSelectOne = tvSelectOne;
        this.tvSelectTwo = tvSelectTwo;
        this.tvSelectThree = tvSelectThree;
        this.lineSelectTwo = lineSelectTwo;
        this.lineSelectThree = lineSelectThree;
        this.tvCancel = tvCancel;
    }

    public abstract void setViewModel(@Nullable com.sysato.taurus_base.base.BaseViewModel ViewModel);

    @Nullable
    public com.sysato.taurus_base.base.BaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static BaseViewModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseViewModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BaseViewModelBinding>inflateInternal(inflater, R.layout.dialog_common_bottom_select, root, attachToRoot, component);
    }

    @NonNull
    public static BaseViewModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseViewModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BaseViewModelBinding>inflateInternal(inflater, R.layout.dialog_common_bottom_select, null, false, component);
    }

    public static BaseViewModelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseViewModelBinding bind(@NonNull View view, @Nullable Object component) {
        return (BaseViewModelBinding)bind(component, view, R.layout.dialog_common_bottom_select);
    }

}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout layout_member_zero_dollars_to_buy_view, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that TaurusTitleBinding sets.
 */
public abstract class TitleBarBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvMainTitle;

    @NonNull
    public final android.widget.TextView tvOpen;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView countDownView;

    @NonNull
    public final android.view.View closeView;

    protected TitleBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvMainTitle
        , android.widget.TextView tvOpen
        , com.sysato.taurus_common.widget.TaurusTextView countDownView
        , android.view.View closeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMainTitle = tvMainTitle;
        this.tvOpen = tvOpen;
        this.countDownView = countDownView;
        this.closeView = closeView;
    }

    @NonNull
    public static TitleBarBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TitleBarBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TitleBarBaseBinding>inflateInternal(inflater, R.layout.layout_member_zero_dollars_to_buy_view, root, attachToRoot, component);
    }

    @NonNull
    public static TitleBarBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TitleBarBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TitleBarBaseBinding>inflateInternal(inflater, R.layout.layout_member_zero_dollars_to_buy_view, null, false, component);
    }

    public static TitleBarBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TitleBarBaseBinding bind(@NonNull View view, @Nullable Object component) {
        return (TitleBarBaseBinding)bind(component, view, R.layout.layout_member_zero_dollars_to_buy_view);
    }

}

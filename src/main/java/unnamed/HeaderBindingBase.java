package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout layout_circulation_appointment_view, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that ChallengeHeaderBinding sets.
 */
public abstract class HeaderBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView invite;

    @NonNull
    public final android.widget.TextView mine;

    @NonNull
    public final android.widget.TextView myBattle;

    @NonNull
    public final android.view.View titleLayout;

    protected HeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView invite
        , android.widget.TextView mine
        , android.widget.TextView myBattle
        , android.view.View titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.invite = invite;
        this.mine = mine;
        this.myBattle = myBattle;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static HeaderBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HeaderBindingBase>inflateInternal(inflater, R.layout.layout_circulation_appointment_view, root, attachToRoot, component);
    }

    @NonNull
    public static HeaderBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HeaderBindingBase>inflateInternal(inflater, R.layout.layout_circulation_appointment_view, null, false, component);
    }

    public static HeaderBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (HeaderBindingBase)bind(component, view, R.layout.layout_circulation_appointment_view);
    }

}

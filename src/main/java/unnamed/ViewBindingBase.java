package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout item_card_hot_aim, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that HotAimItemBinding sets.
 */
public abstract class ViewBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.TextView tvName;

    @Nullable
    protected com.sysato.taurus.ui.main.datasource.entity.HomeHotAimEntity mHotAimEntity;

    public abstract void setHotAimEntity(@Nullable com.sysato.taurus.ui.main.datasource.entity.HomeHotAimEntity hotAimEntity);

    protected ViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @NonNull
    public static ViewBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewBindingBase>inflateInternal(inflater, R.layout.item_card_hot_aim, root, attachToRoot, component);
    }

    @NonNull
    public static ViewBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewBindingBase>inflateInternal(inflater, R.layout.item_card_hot_aim, null, false, component);
    }

    public static ViewBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (ViewBindingBase)bind(component, view, R.layout.item_card_hot_aim);
    }

}

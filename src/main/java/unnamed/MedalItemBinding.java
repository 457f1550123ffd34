/*
 * Typed holder for the view_barrage_item_medal layout, exposing its one text view as tvInfo. Every
 * static inflate and bind method ends in the data-binding library's inflateInternal or bind with
 * that layout id and casts the result to this type. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds tvInfo. A subclass supplies the actual view through the constructor.
 */
public abstract class MedalItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvInfo;

    protected MedalItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvInfo
    ) {
        // The base class uses _localFieldCount to size its observed-field tracking.
        super(_bindingComponent, _root, _localFieldCount);
this.tvInfo = tvInfo;
    }

    public static MedalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    public static MedalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MedalItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_barrage_item_medal, root, attachToRoot, component);
    }
    public static MedalItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    public static MedalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the inflated view comes back detached
        // and the caller adds it to a hierarchy.
        return (MedalItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_barrage_item_medal, null, false, component);
    }
    public static MedalItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    public static MedalItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to come from this same layout.
        return (MedalItemBinding)ViewDataBinding.bind(component, view, R.layout.view_barrage_item_medal);
    }
}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout item_personal_setting, as the data-binding compiler writes the abstract class: the views with ids
 * that SimpleComponentBinding maps, and its variables.
 */
public abstract class SimpleBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * The entry container of layout item_mine_layout; null for item_personal_setting, which has none.
     */
    @Nullable
    public final android.widget.LinearLayout container;

    protected SimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout rootLayout) {
        this(_bindingComponent, _root, _localFieldCount, rootLayout, null);
    }

    protected SimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout rootLayout, @Nullable android.widget.LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.container = container;
    }

    @NonNull
    public static SimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SimpleBinding>inflateInternal(inflater, R.layout.item_personal_setting, root, attachToRoot, null);
    }

    @NonNull
    public static SimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<SimpleBinding>inflateInternal(inflater, R.layout.item_personal_setting, null, false, null);
    }

    public static SimpleBinding bind(@NonNull View view) {
        return (SimpleBinding) bind(null, view, R.layout.item_personal_setting);
    }
}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout item_early_quick_text, as the data-binding compiler writes the abstract class: the views with ids
 * that ItemEarlyQuickTextBindingImpl maps, and its variables.
 */
public abstract class BaseTextBinding extends ViewDataBinding {

    @Nullable
    protected String item;

    protected BaseTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable String item);

    @Nullable
    public String getItem() {
        return item;
    }

    @NonNull
    public static BaseTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BaseTextBinding>inflateInternal(inflater, R.layout.item_early_quick_text, root, attachToRoot, null);
    }

    @NonNull
    public static BaseTextBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<BaseTextBinding>inflateInternal(inflater, R.layout.item_early_quick_text, null, false, null);
    }

    public static BaseTextBinding bind(@NonNull View view) {
        return (BaseTextBinding) bind(null, view, R.layout.item_early_quick_text);
    }
}

/*
 * Declares the binding type for the base_item layout and exposes its one TextView. Its static
 * entry points inflate or bind that layout and cast the result to this type. Every overload
 * without a component delegates to its component-taking counterpart with
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseItemBinding extends ViewDataBinding {
    public final TextView textView;

    protected BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public static BaseItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ((BaseItemBinding)ViewDataBinding.inflateInternal(inflater, com.sysato.taurus.R.layout.base_item, root, attachToRoot, component));
    }

    public static BaseItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseItemBinding inflate(LayoutInflater inflater,
            Object component) {
        // With no parent, the layout is inflated detached and is not attached to any view group.
        return ((BaseItemBinding)ViewDataBinding.inflateInternal(inflater, com.sysato.taurus.R.layout.base_item, null, false, component));
    }

    public static BaseItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseItemBinding bind(View view, Object component) {
        // The view must be the root of a base_item layout, since the result is cast to this type.
        return ((BaseItemBinding)ViewDataBinding.bind(component, view, com.sysato.taurus.R.layout.base_item));
    }
}

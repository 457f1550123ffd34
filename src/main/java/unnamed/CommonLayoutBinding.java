/*
 * Typed entry points that inflate or bind R.layout.main_home_title_view and expose the view handed
 * in as contentView; the overloads differ only in parent, attachment and component, and each ends
 * in ViewDataBinding.inflateInternal or bind with that same layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CommonLayoutBinding extends ViewDataBinding {

    /**
     * Set once from the subclass constructor argument and final, so it keeps referring to the same
     * view for the binding's lifetime.
     */
    @NonNull
    public final View contentView;

    protected CommonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }

    @NonNull
    public static CommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Fills in DataBindingUtil's default component so callers need not pass one.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
             @Nullable Object component) {
        return (CommonLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_home_title_view, parent, attachToParent, component);
    }
    @NonNull
    public static CommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable Object component) {
        // A null parent with attachToParent false returns the root detached for the caller to
        // place.
        return (CommonLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_home_title_view, null, false, component);
    }
    public static CommonLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic binding from ViewDataBinding.bind is cast to this type, keyed on the same
        // layout id that inflate uses.
        return (CommonLayoutBinding)ViewDataBinding.bind(component, view, R.layout.main_home_title_view);
    }
}

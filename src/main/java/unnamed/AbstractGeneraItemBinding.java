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
 * Base binding for layout layout_course_summary_general_b, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that GeneraItemBinding sets.
 */
public abstract class AbstractGeneraItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final android.widget.TextView titleView;

    @Bindable
    protected com.sysato.taurus.ui.summary.model.item.GeneraItemModel mItemModel;

    protected AbstractGeneraItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
    }

    public abstract void setItemModel(@Nullable com.sysato.taurus.ui.summary.model.item.GeneraItemModel ItemModel);

    @Nullable
    public com.sysato.taurus.ui.summary.model.item.GeneraItemModel getItemModel() {
        return mItemModel;
    }

    @NonNull
    public static AbstractGeneraItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AbstractGeneraItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AbstractGeneraItemBinding>inflateInternal(inflater, R.layout.layout_course_summary_general_b, root, attachToRoot, component);
    }

    @NonNull
    public static AbstractGeneraItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AbstractGeneraItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AbstractGeneraItemBinding>inflateInternal(inflater, R.layout.layout_course_summary_general_b, null, false, component);
    }

    public static AbstractGeneraItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractGeneraItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AbstractGeneraItemBinding)bind(component, view, R.layout.layout_course_summary_general_b);
    }

}

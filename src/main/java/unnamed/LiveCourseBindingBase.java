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
 * Base binding for layout item_home_live_class_view, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that ItemHomeLiveClassViewBinding sets.
 */
public abstract class LiveCourseBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView dateRecyclerView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView livingRecyclerView;

    @Bindable
    protected com.sysato.taurus.ui.main.datasource.data.tab.ItemLiveCourse item;

    protected LiveCourseBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView dateRecyclerView
        , androidx.recyclerview.widget.RecyclerView livingRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateRecyclerView = dateRecyclerView;
        this.livingRecyclerView = livingRecyclerView;
    }

    public abstract void setItem(@Nullable com.sysato.taurus.ui.main.datasource.data.tab.ItemLiveCourse Item);

    @Nullable
    public com.sysato.taurus.ui.main.datasource.data.tab.ItemLiveCourse getItem() {
        return item;
    }

    @NonNull
    public static LiveCourseBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LiveCourseBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LiveCourseBindingBase>inflateInternal(inflater, R.layout.item_home_live_class_view, root, attachToRoot, component);
    }

    @NonNull
    public static LiveCourseBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LiveCourseBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LiveCourseBindingBase>inflateInternal(inflater, R.layout.item_home_live_class_view, null, false, component);
    }

    public static LiveCourseBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveCourseBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (LiveCourseBindingBase)bind(component, view, R.layout.item_home_live_class_view);
    }

}

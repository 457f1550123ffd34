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
 * Base binding for layout layout_course_summary_general_f, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that LayoutCourseSummaryGeneralFBindingImpl sets.
 */
public abstract class GeneraItemBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivRight;

    @Bindable
    protected com.sysato.taurus.ui.summary.model.item.GeneraItemModel mItemModel;

    protected GeneraItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRight = ivRight;
    }

    public abstract void setItemModel(@Nullable com.sysato.taurus.ui.summary.model.item.GeneraItemModel ItemModel);

    @Nullable
    public com.sysato.taurus.ui.summary.model.item.GeneraItemModel getItemModel() {
        return mItemModel;
    }

    @NonNull
    public static GeneraItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GeneraItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GeneraItemBindingBase>inflateInternal(inflater, R.layout.layout_course_summary_general_f, root, attachToRoot, component);
    }

    @NonNull
    public static GeneraItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GeneraItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<GeneraItemBindingBase>inflateInternal(inflater, R.layout.layout_course_summary_general_f, null, false, component);
    }

    public static GeneraItemBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GeneraItemBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (GeneraItemBindingBase)bind(component, view, R.layout.layout_course_summary_general_f);
    }

}

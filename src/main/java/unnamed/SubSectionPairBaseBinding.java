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
 * Base binding for layout item_course_detail_sub_movement, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that SubSectionPairBinding sets.
 */
public abstract class SubSectionPairBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View lineDivider;

    @NonNull
    public final android.widget.LinearLayout linka;

    @Bindable
    protected com.sysato.taurus.entity.SubSectionPair mSubSectionPair;

    protected SubSectionPairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout linka
        , android.view.View lineDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linka = linka;
        this.lineDivider = lineDivider;
    }

    public abstract void setSubSectionPair(@Nullable com.sysato.taurus.entity.SubSectionPair SubSectionPair);

    @Nullable
    public com.sysato.taurus.entity.SubSectionPair getSubSectionPair() {
        return mSubSectionPair;
    }

    @NonNull
    public static SubSectionPairBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SubSectionPairBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SubSectionPairBaseBinding>inflateInternal(inflater, R.layout.item_course_detail_sub_movement, root, attachToRoot, component);
    }

    @NonNull
    public static SubSectionPairBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SubSectionPairBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SubSectionPairBaseBinding>inflateInternal(inflater, R.layout.item_course_detail_sub_movement, null, false, component);
    }

    public static SubSectionPairBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubSectionPairBaseBinding bind(@NonNull View view, @Nullable Object component) {
        return (SubSectionPairBaseBinding)bind(component, view, R.layout.item_course_detail_sub_movement);
    }

}

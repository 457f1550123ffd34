package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout item_course_detail_movement, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that SectionItemBinding sets.
 */
public abstract class SectionItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clItem;

    @NonNull
    public final android.widget.ImageView subSectionIcon;

    @NonNull
    public final androidx.constraintlayout.widget.Group subGroup;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView subSectionList;

    @NonNull
    public final android.widget.TextView durationText;

    @NonNull
    public final android.view.View vLine1;

    @NonNull
    public final android.view.View vLine2;

    @Nullable
    protected CourseLinkItemViewModel mViewModel;

    public abstract void setViewModel(@Nullable CourseLinkItemViewModel courseLinkItemViewModel);

    protected SectionItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clItem
        , android.widget.ImageView subSectionIcon
        , androidx.recyclerview.widget.RecyclerView subSectionList
        , androidx.constraintlayout.widget.Group subGroup
        , android.widget.TextView durationText
        , android.view.View vLine1
        , android.view.View vLine2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clItem = clItem;
        this.subSectionIcon = subSectionIcon;
        this.subSectionList = subSectionList;
        this.subGroup = subGroup;
        this.durationText = durationText;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
    }

    @NonNull
    public static SectionItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SectionItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SectionItemBaseBinding>inflateInternal(inflater, R.layout.item_course_detail_movement, root, attachToRoot, component);
    }

    @NonNull
    public static SectionItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SectionItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SectionItemBaseBinding>inflateInternal(inflater, R.layout.item_course_detail_movement, null, false, component);
    }

    public static SectionItemBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SectionItemBaseBinding bind(@NonNull View view, @Nullable Object component) {
        return (SectionItemBaseBinding)bind(component, view, R.layout.item_course_detail_movement);
    }

}

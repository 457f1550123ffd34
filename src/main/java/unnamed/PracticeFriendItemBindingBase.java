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
 * Base binding for layout layout_practice_with_friend_view, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that LayoutPracticeWithFriendViewBindingImpl sets.
 */
public abstract class PracticeFriendItemBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView practiceFriendItems;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Bindable
    protected com.sysato.taurus.ui.course.model.PracticeFriendItemModel itemModel;

    protected PracticeFriendItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView practiceFriendItems) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.practiceFriendItems = practiceFriendItems;
    }

    public abstract void setItemModel(@Nullable com.sysato.taurus.ui.course.model.PracticeFriendItemModel ItemModel);

    @Nullable
    public com.sysato.taurus.ui.course.model.PracticeFriendItemModel getItemModel() {
        return itemModel;
    }

    @NonNull
    public static PracticeFriendItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PracticeFriendItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PracticeFriendItemBindingBase>inflateInternal(inflater, R.layout.layout_practice_with_friend_view, root, attachToRoot, component);
    }

    @NonNull
    public static PracticeFriendItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PracticeFriendItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PracticeFriendItemBindingBase>inflateInternal(inflater, R.layout.layout_practice_with_friend_view, null, false, component);
    }

    public static PracticeFriendItemBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PracticeFriendItemBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (PracticeFriendItemBindingBase)bind(component, view, R.layout.layout_practice_with_friend_view);
    }

}

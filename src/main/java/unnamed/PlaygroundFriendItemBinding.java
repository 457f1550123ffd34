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
 * Base binding for layout layout_playground_friend_view, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that PlaygroundFriendItemBindingImpl sets.
 */
public abstract class PlaygroundFriendItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView titleText;

    @Bindable
    protected com.sysato.taurus.ui.course.model.PlaygroundFriendItemModel itemModel;

    protected PlaygroundFriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public abstract void setItemModel(@Nullable com.sysato.taurus.ui.course.model.PlaygroundFriendItemModel ItemModel);

    @Nullable
    public com.sysato.taurus.ui.course.model.PlaygroundFriendItemModel getItemModel() {
        return itemModel;
    }

    @NonNull
    public static PlaygroundFriendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlaygroundFriendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PlaygroundFriendItemBinding>inflateInternal(inflater, R.layout.layout_playground_friend_view, root, attachToRoot, component);
    }

    @NonNull
    public static PlaygroundFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlaygroundFriendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PlaygroundFriendItemBinding>inflateInternal(inflater, R.layout.layout_playground_friend_view, null, false, component);
    }

    public static PlaygroundFriendItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlaygroundFriendItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (PlaygroundFriendItemBinding)bind(component, view, R.layout.layout_playground_friend_view);
    }

}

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
 * Base binding for layout item_challenge_candiate, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that FollowerPkItemBinding sets.
 */
public abstract class FollowerPkItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView avatarImage;

    @NonNull
    public final android.widget.ImageView coachIcon;

    @NonNull
    public final android.widget.ImageView followerIcon;

    @NonNull
    public final android.widget.TextView scoreText;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView scoreUnitText;

    @NonNull
    public final android.widget.TextView usernameText;

    @Bindable
    protected unnamed.SelectableFriendItem mItem;

    protected FollowerPkItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView avatarImage
        , android.widget.ImageView coachIcon
        , android.widget.ImageView followerIcon
        , android.widget.TextView scoreText
        , com.sysato.taurus_common.widget.TaurusTextView scoreUnitText
        , android.widget.TextView usernameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.coachIcon = coachIcon;
        this.followerIcon = followerIcon;
        this.scoreText = scoreText;
        this.scoreUnitText = scoreUnitText;
        this.usernameText = usernameText;
    }

    public abstract void setItem(@Nullable unnamed.SelectableFriendItem Item);

    @Nullable
    public unnamed.SelectableFriendItem getItem() {
        return mItem;
    }

    @NonNull
    public static FollowerPkItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FollowerPkItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FollowerPkItemBaseBinding>inflateInternal(inflater, R.layout.item_challenge_candiate, root, attachToRoot, component);
    }

    @NonNull
    public static FollowerPkItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FollowerPkItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FollowerPkItemBaseBinding>inflateInternal(inflater, R.layout.item_challenge_candiate, null, false, component);
    }

    public static FollowerPkItemBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowerPkItemBaseBinding bind(@NonNull View view, @Nullable Object component) {
        return (FollowerPkItemBaseBinding)bind(component, view, R.layout.item_challenge_candiate);
    }

}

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
 * Base binding for layout layout_course_summary_challenge_friends, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that ChallengeFriendsBinding sets.
 */
public abstract class ChallengeFriendsBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final android.widget.TextView nameView;

    @NonNull
    public final com.sysato.taurus_base.widget.SysatoNumberView scoreView;

    @Bindable
    protected com.sysato.taurus.entity.ChallengeFriends mChallengeFriends;

    protected ChallengeFriendsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.widget.TextView nameView
        , com.sysato.taurus_base.widget.SysatoNumberView scoreView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.nameView = nameView;
        this.scoreView = scoreView;
    }

    public abstract void setChallengeFriends(@Nullable com.sysato.taurus.entity.ChallengeFriends ChallengeFriends);

    @Nullable
    public com.sysato.taurus.entity.ChallengeFriends getChallengeFriends() {
        return mChallengeFriends;
    }

    @NonNull
    public static ChallengeFriendsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChallengeFriendsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChallengeFriendsBindingBase>inflateInternal(inflater, R.layout.layout_course_summary_challenge_friends, root, attachToRoot, component);
    }

    @NonNull
    public static ChallengeFriendsBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChallengeFriendsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ChallengeFriendsBindingBase>inflateInternal(inflater, R.layout.layout_course_summary_challenge_friends, null, false, component);
    }

    public static ChallengeFriendsBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChallengeFriendsBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (ChallengeFriendsBindingBase)bind(component, view, R.layout.layout_course_summary_challenge_friends);
    }

}

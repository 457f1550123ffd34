package unnamed;

import com.sysato.taurus.entity.FriendBattle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout layout_course_summary_challenge_friends_item, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that RankInfoBindingImpl sets.
 */
public abstract class RankInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView avatarView;

    @NonNull
    public final com.sysato.taurus_base.widget.SafeLottieAnimationView likeAnim;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lottieView;

    @NonNull
    public final android.widget.TextView likesView;

    @NonNull
    public final android.widget.TextView rankView;

    @NonNull
    public final android.widget.TextView scoreView;

    @Bindable
    protected FriendBattle.RankInfo mRankInfo;

    protected RankInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView avatarView
        , com.sysato.taurus_base.widget.SafeLottieAnimationView likeAnim
        , androidx.constraintlayout.widget.ConstraintLayout lottieView
        , android.widget.TextView likesView
        , android.widget.TextView rankView
        , android.widget.TextView scoreView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.likeAnim = likeAnim;
        this.likesView = likesView;
        this.lottieView = lottieView;
        this.rankView = rankView;
        this.scoreView = scoreView;
    }

    public abstract void setRankInfo(@Nullable FriendBattle.RankInfo RankInfo);

    @Nullable
    public FriendBattle.RankInfo getRankInfo() {
        return mRankInfo;
    }

    @NonNull
    public static RankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RankInfoBinding>inflateInternal(inflater, R.layout.layout_course_summary_challenge_friends_item, root, attachToRoot, component);
    }

    @NonNull
    public static RankInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RankInfoBinding>inflateInternal(inflater, R.layout.layout_course_summary_challenge_friends_item, null, false, component);
    }

    public static RankInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RankInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (RankInfoBinding)bind(component, view, R.layout.layout_course_summary_challenge_friends_item);
    }

}

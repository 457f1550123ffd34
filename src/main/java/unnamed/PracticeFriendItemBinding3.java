/*
 * Abstract data binding for the item_practice_with_friend list item. It exposes the item's avatar
 * ImageView and Lottie animation view and holds the PracticeFriend.User being shown. A concrete
 * subclass implements setItem, while getItem reads the protected mItem field. The static bind and
 * inflate overloads all end in ViewDataBinding.bind or inflateInternal with that layout id,
 * default the component through DataBindingUtil, and cast the result back to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.PracticeFriend;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;

public abstract class PracticeFriendItemBinding3 extends ViewDataBinding {

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final SafeLottieAnimationView animationView;

    /**
     * Not assigned in this class, so getItem returns null until a subclass sets it.
     */
    protected PracticeFriend.User mItem;

    protected PracticeFriendItemBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarView, SafeLottieAnimationView animationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.animationView = animationView;
    }

    public static PracticeFriendItemBinding3 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PracticeFriendItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form supplies DataBindingUtil's default component and delegates to
        // the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(@Nullable PracticeFriend.User item);

    @Nullable
    public PracticeFriend.User getItem() {
        return this.mItem;
    }

    @Deprecated
    public static PracticeFriendItemBinding3 bind(@NonNull View view, @Nullable Object component) {
        return (PracticeFriendItemBinding3) ViewDataBinding.bind(component, view, R.layout.item_practice_with_friend);
    }

    @Deprecated
    @NonNull
    public static PracticeFriendItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PracticeFriendItemBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.item_practice_with_friend, root, attachToRoot, component);
    }

    @NonNull
    public static PracticeFriendItemBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PracticeFriendItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root stays detached until the
        // caller adds it to a parent.
        return (PracticeFriendItemBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.item_practice_with_friend, null, false, component);
    }
}

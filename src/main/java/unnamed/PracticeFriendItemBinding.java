/*
 * Binds one practice-friend dialog row to an avatar image, a Lottie animation view and a single
 * PracticeFriend.User item. A concrete subclass implements setItem. The static inflate and bind
 * overloads all resolve to R.layout.item_practice_friend_dialog and take the default binding
 * component unless one is passed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.PracticeFriend;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;

public abstract class PracticeFriendItemBinding extends ViewDataBinding {
  public final ImageView avatarView;

  public final SafeLottieAnimationView lottieView;

  protected PracticeFriend.User mItem;

  protected PracticeFriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, SafeLottieAnimationView lottieView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.lottieView = lottieView;
  }

  public abstract void setItem(PracticeFriend.User item);

  public PracticeFriend.User getItem() {
    // Null until a subclass assigns an item.
    return mItem;
  }

  public static PracticeFriendItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, attaching is left to
    // the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PracticeFriendItemBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PracticeFriendItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (PracticeFriendItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_practice_friend_dialog, root, attachToRoot, component);
  }

  @Deprecated
  public static PracticeFriendItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // The cast assumes this layout maps to this binding class; otherwise it throws
    // ClassCastException.
    return (PracticeFriendItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_practice_friend_dialog, null, false, component);
  }

  public static PracticeFriendItemBinding bind(View view) {
    // Binds an existing view without inflating, so the view must come from
    // item_practice_friend_dialog.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PracticeFriendItemBinding bind(View view, Object component) {
    return (PracticeFriendItemBinding)ViewDataBinding.bind(component, view, R.layout.item_practice_friend_dialog);
  }
}

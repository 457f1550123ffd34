/*
 * Abstract binding base that exposes five views of an inflated layout as public final fields and
 * offers static factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource, and casts
 * the concrete binding it returns to this type. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LevelBadgeItemBinding extends ViewDataBinding {

  public final RelativeLayout rlAvatar;

  public final TextView tvInfo;

  public final ImageView ivAvatar;

  public final ImageView ivCoachV;

  public final ImageView levelImage;

  protected LevelBadgeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivCoachV, ImageView levelImage,
      RelativeLayout rlAvatar, TextView tvInfo) {
    // The local field count goes to ViewDataBinding, which uses it to size its tracking of
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivCoachV = ivCoachV;
    this.levelImage = levelImage;
    this.rlAvatar = rlAvatar;
    this.tvInfo = tvInfo;
  }

  public static LevelBadgeItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LevelBadgeItemBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are not resolved
    // against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LevelBadgeItemBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // The cast throws ClassCastException if the layout resolves to a binding class outside this
    // hierarchy.
    return (LevelBadgeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_barrage_item_system_activity, null, false, bindingComponent);
  }

  public static LevelBadgeItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LevelBadgeItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (LevelBadgeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_barrage_item_system_activity, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static LevelBadgeItemBinding bind(View view,
      Object bindingComponent) {
    // Binds an already inflated view, which must come from this same layout resource.
    return (LevelBadgeItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_barrage_item_system_activity);
  }
}

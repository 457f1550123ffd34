/*
 * Typed view binding for the view_barrage_item_upvote layout, exposing its text view and two image
 * views as fields. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, and the overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
  public final TextView tvInfo;

  public final ImageView ivAvatar;

  public final ImageView ivCoachV;

  /**
   * Subclasses pass in the views already found in the inflated layout, and the final fields hold
   * them for the binding's lifetime.
   */
  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivCoachV, TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInfo = tvInfo;
    this.ivAvatar = ivAvatar;
    this.ivCoachV = ivCoachV;
  }

  public static ImageTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageTextBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false inflates the row unattached, so the caller must add it
    // to a parent later.
    return (ImageTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_barrage_item_upvote, null, false, component);
  }

  public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ImageTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_barrage_item_upvote, root, attachToRoot, component);
  }

  public static ImageTextBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageTextBinding bind(View view, Object component) {
    // The view must come from the view_barrage_item_upvote layout for the result to be this
    // binding type.
    return (ImageTextBinding) ViewDataBinding.bind(component, view, R.layout.view_barrage_item_upvote);
  }
}

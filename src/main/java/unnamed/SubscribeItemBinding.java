/*
 * Abstract data-binding base for the subscribe item layout. It exposes an image view, three text
 * views and a separate root view, and holds the item model that a concrete subclass assigns
 * through setItemModel. Each static inflate and bind factory ends in ViewDataBinding with
 * R.layout.subscribe_item, using DataBindingUtil's default component unless one is passed in.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.summary.model.item.SubscribeItemModel;

public abstract class SubscribeItemBinding extends ViewDataBinding {
  /**
   * Distinct from the _root given to ViewDataBinding; the subclass passes both, so the two need
   * not be the same view.
   */
  public final View root;

  public final ImageView image;

  public final TextView subtitleView;

  public final TextView titleView;

  public final TextView valueView;

  /**
   * Null until the subclass's setItemModel assigns it; getItemModel returns it unchanged.
   */
  @Bindable
  protected SubscribeItemModel itemModel;

  /**
   * Passes the layout root and observed-field count up to ViewDataBinding, then keeps the five
   * views for direct access without lookups.
   */
  protected SubscribeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View root, ImageView image, TextView subtitleView, TextView titleView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.image = image;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  public abstract void setItemModel(@Nullable SubscribeItemModel itemModel);

  @Nullable
  public SubscribeItemModel getItemModel() {
    return itemModel;
  }

  /**
   * Inflates under the given parent, attaching only when attachToRoot is true.
   */
  public static SubscribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.subscribe_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds the returned root view itself.
   */
  public static SubscribeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.subscribe_item, null, false, component);
  }

  /**
   * Binds a view already inflated from the subscribe item layout instead of inflating a new one.
   */
  public static SubscribeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscribeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SubscribeItemBinding)bind(component, view, R.layout.subscribe_item);
  }
}

/*
 * Abstract data-binding base for the general item layout. It exposes the layout's single image
 * view and holds the item model a concrete subclass assigns through setItemModel. Every static
 * inflate and bind factory ends in ViewDataBinding with R.layout.general_item, defaulting to
 * DataBindingUtil's default component when none is passed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.summary.model.item.GeneraItemModel;

public abstract class GeneralItemBinding extends ViewDataBinding {
  public final ImageView image;

  /**
   * Null until the subclass's setItemModel assigns it; getItemModel returns it as is.
   */
  @Bindable
  protected GeneraItemModel itemModel;

  /**
   * Passes the root and observed-field count up to ViewDataBinding and keeps the image view for
   * direct access.
   */
  protected GeneralItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setItemModel(@Nullable GeneraItemModel itemModel);

  @Nullable
  public GeneraItemModel getItemModel() {
    return itemModel;
  }

  /**
   * Inflates under the given parent, attaching only when attachToRoot is true.
   */
  public static GeneralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GeneralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.general_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view.
   */
  public static GeneralItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GeneralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.general_item, null, false, component);
  }

  /**
   * Binds an existing view from the general item layout rather than inflating a new one.
   */
  public static GeneralItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GeneralItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (GeneralItemBinding)bind(component, view, R.layout.general_item);
  }
}

/*
 * Abstract binding for the item_plan_practicing_more layout that holds one String in mItem,
 * written through the abstract setItem and read through getItem. Its constructor passes no views
 * to the base class, and every static inflate or bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding4 extends ViewDataBinding {
  protected String mItem;

  protected ItemBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  public static ItemBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemBinding4)ViewDataBinding.inflateInternal(inflater, R.layout.item_plan_practicing_more, root, attachToRoot, component);
  }

  public static ItemBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a view tree itself.
    return (ItemBinding4)ViewDataBinding.inflateInternal(inflater, R.layout.item_plan_practicing_more, null, false, component);
  }

  public static ItemBinding4 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBinding4 bind(@NonNull View view, @Nullable Object component) {
    return (ItemBinding4)ViewDataBinding.bind(component, view, R.layout.item_plan_practicing_more);
  }
}

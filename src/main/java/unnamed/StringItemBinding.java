/*
 * Abstract binding for the item_quick_barrage layout that maps no child views and carries a single
 * String item variable. setItem is left to the subclass, and getItem returns the protected mItem
 * field. Every static factory overload forwards to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the item_quick_barrage id, using DataBindingUtil.getDefaultComponent()
 * when no component is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class StringItemBinding extends ViewDataBinding {
  /**
   * Null until a subclass assigns it.
   */
  protected String mItem;

  protected StringItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(String item);

  public String getItem() {
    return mItem;
  }

  public static StringItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StringItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Detached inflation: a null parent with attachToRoot false.
    return (StringItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_quick_barrage, null, false, component);
  }

  @Deprecated
  public static StringItemBinding bind(View view, Object component) {
    // The cast fails unless the view was inflated from item_quick_barrage.
    return (StringItemBinding)ViewDataBinding.bind(component, view, R.layout.item_quick_barrage);
  }

  public static StringItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static StringItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StringItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (StringItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_quick_barrage, root, attachToRoot, component);
  }
}

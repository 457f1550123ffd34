/*
 * Abstract binding for the item_home_tab_empty layout, whose only bound variable is a String item.
 * The setter is left to a concrete subclass, and getItem reads the protected field. The bind and
 * inflate overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which call ViewDataBinding and cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding2 extends ViewDataBinding {
  /**
   * Null until assigned, and getItem returns it unchanged.
   */
  protected String item;

  protected ItemBinding2(Object _bindingComponent, View _root,
      int sourceUiComponent) {
    super(_bindingComponent, _root, sourceUiComponent);
  }

  public abstract void setItem(String item);

  public String getItem() {
    return item;
  }

  public static ItemBinding2 bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBinding2 bind(View view, Object sourceUiComponent) {
    return (ItemBinding2)ViewDataBinding.bind(sourceUiComponent, view, R.layout.item_home_tab_empty);
  }

  public static ItemBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object sourceUiComponent) {
    return (ItemBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_tab_empty, root, attachToRoot, sourceUiComponent);
  }

  public static ItemBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBinding2 inflate(LayoutInflater inflater,
      Object sourceUiComponent) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must add the root
    // view itself.
    return (ItemBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_tab_empty, null, false, sourceUiComponent);
  }
}

/*
 * Abstract data-binding holder for a bottom menu dialog layout: it exposes seven views (a menu
 * view and its container, title and message texts, a title line and an end view) as final fields.
 * The static factories either inflate common_dialog_bottom_menu from the imported common module
 * resources or bind an existing view tree to it. Overloads without a component route through
 * DataBindingUtil's default component, and each result is cast from the base helper's return
 * value.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;

public abstract class CommonDialogBottomMenuBinding extends ViewDataBinding {
  public final View menuView;

  public final LinearLayout menuContainer;

  public final TextView titleText;

  public final TextView messageText;

  public final TextView tvTitle;

  public final View lineTitle;

  public final TextView bottomEndView;

  /**
   * Each final field is assigned exactly once from the views the subclass resolved, so the
   * assignment order has no effect.
   */
  protected CommonDialogBottomMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View menuView, LinearLayout menuContainer, TextView titleText, TextView messageText,
      TextView tvTitle, View lineTitle, TextView bottomEndView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.lineTitle = lineTitle;
    this.bottomEndView = bottomEndView;
    this.menuView = menuView;
    this.menuContainer = menuContainer;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public static CommonDialogBottomMenuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogBottomMenuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id comes from the common module's R class, not from the package-local R used by
    // sibling bindings.
    return (CommonDialogBottomMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_dialog_bottom_menu, root, attachToRoot, component);
  }

  public static CommonDialogBottomMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogBottomMenuBinding inflate(LayoutInflater inflater,
      Object component) {
    // The null parent and false attach flag leave the root detached, for callers that add it to a
    // window or container themselves.
    return (CommonDialogBottomMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_dialog_bottom_menu, null, false, component);
  }

  public static CommonDialogBottomMenuBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogBottomMenuBinding bind(View view, Object component) {
    // Binds views that already exist for this layout id rather than creating new ones.
    return (CommonDialogBottomMenuBinding)bind(component, view, R.layout.common_dialog_bottom_menu);
  }
}

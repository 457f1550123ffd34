/*
 * Abstract binding base for the dialog_loading_msg layout, whose layout id comes from the imported
 * taurus_base R class. It exposes a single title text view and declares no variables. The inflate
 * and bind overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which do the work through ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.R;

public abstract class LoadingMsgDialogBinding extends ViewDataBinding {
  public final TextView title;

  /**
   * The field count is passed straight to ViewDataBinding; the subclass chooses it.
   */
  protected LoadingMsgDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public static LoadingMsgDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingMsgDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Uses the caller's root and attachToRoot as given; root may be null when attachToRoot is
    // false.
    return ViewDataBinding.<LoadingMsgDialogBinding>inflateInternal(inflater, R.layout.dialog_loading_msg, root, attachToRoot, component);
  }

  public static LoadingMsgDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingMsgDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, so layout parameters from a parent are not
    // applied.
    return ViewDataBinding.<LoadingMsgDialogBinding>inflateInternal(inflater, R.layout.dialog_loading_msg, null, false, component);
  }

  public static LoadingMsgDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingMsgDialogBinding bind(View view, Object component) {
    // The view must belong to dialog_loading_msg, because the result is cast to this type.
    return (LoadingMsgDialogBinding)bind(component, view, R.layout.dialog_loading_msg);
  }
}

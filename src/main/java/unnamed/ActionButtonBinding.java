/*
 * Abstract data-binding class for the fragment_step_linear_table layout. It exposes the layout's
 * button and message text view as final fields and holds an ItemViewModel that a concrete subclass
 * stores through setViewModel. Each bind or inflate overload without a component fills in
 * DataBindingUtil's default component and delegates to a deprecated overload. That overload passes
 * the layout id to ViewDataBinding and casts the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusButton;

public abstract class ActionButtonBinding extends ViewDataBinding {
  public final TaurusButton actionButton;

  public final TextView messageText;

  /**
   * Written by the subclass's setViewModel; getViewModel returns null until that has run.
   */
  protected ItemViewModel viewModel;

  protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TaurusButton actionButton, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.messageText = messageText;
  }

  public static ActionButtonBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActionButtonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(ItemViewModel viewModel);

  public ItemViewModel getViewModel() {
    return viewModel;
  }

  @Deprecated
  public static ActionButtonBinding bind(View view, Object _bindingComponent) {
    // The cast holds only when the binding created for this layout id is an ActionButtonBinding
    // subclass.
    return (ActionButtonBinding) bind(_bindingComponent, view, R.layout.fragment_step_linear_table);
  }

  @Deprecated
  public static ActionButtonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    return (ActionButtonBinding) inflateInternal(inflater, R.layout.fragment_step_linear_table, root, attachToRoot, _bindingComponent);
  }

  public static ActionButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionButtonBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
    // A null parent with attachToRoot false leaves the inflated root unattached, so the caller
    // adds it to a container itself.
    return (ActionButtonBinding) inflateInternal(inflater, R.layout.fragment_step_linear_table, null, false, _bindingComponent);
  }
}

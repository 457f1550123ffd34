/*
 * Binds the fragment_step_grid_table layout to a button, a message TextView and an ItemViewModel,
 * whose setter concrete subclasses implement. Every static inflate and bind overload funnels into
 * ViewDataBinding with that layout id, using the default binding component unless one is passed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusButton;

public abstract class ButtonTextBinding extends ViewDataBinding {
  public final TaurusButton button;

  public final TextView messageView;

  protected ItemViewModel mViewModel;

  protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TaurusButton button, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.messageView = messageView;
  }

  public abstract void setViewModel(ItemViewModel viewModel);

  public ItemViewModel getViewModel() {
    // Null until a subclass assigns the model.
    return mViewModel;
  }

  public static ButtonTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ButtonTextBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes the layout maps to this binding class; any other mapping throws
    // ClassCastException.
    return (ButtonTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_step_grid_table, root, attachToRoot, component);
  }

  @Deprecated
  public static ButtonTextBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ButtonTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_step_grid_table, null, false, component);
  }

  public static ButtonTextBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonTextBinding bind(View view, Object component) {
    // Binds a view that is already inflated instead of inflating a new one, so the view must come
    // from the same layout.
    return (ButtonTextBinding)ViewDataBinding.bind(component, view, R.layout.fragment_step_grid_table);
  }
}

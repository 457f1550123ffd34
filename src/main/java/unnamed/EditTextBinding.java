/*
 * Abstract data-binding base for the item_dev_test_route layout that exposes its image, container
 * and two text inputs as final fields. Every static bind and inflate overload ends in the base
 * ViewDataBinding helpers with that layout id. The overloads without a component pass
 * DataBindingUtil's default one, and each result is cast to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding extends ViewDataBinding {
  public final ImageView image;

  public final FrameLayout container;

  public final EditText firstInput;

  public final EditText secondInput;

  /**
   * Subclasses pass in the views already found in the layout, and _localFieldCount is the number
   * of observable fields the subclass tracks.
   */
  protected EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, FrameLayout container, EditText firstInput, EditText secondInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
  }

  public static EditTextBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditTextBinding bind(View view, Object component) {
    return (EditTextBinding)bind(component, view, R.layout.item_dev_test_route);
  }

  public static EditTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static EditTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (EditTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_dev_test_route, root, attachToRoot, component);
  }

  @Deprecated
  public static EditTextBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the inflated view is not attached, and its root
    // layout attributes are not turned into layout params.
    return (EditTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_dev_test_route, null, false, component);
  }
}

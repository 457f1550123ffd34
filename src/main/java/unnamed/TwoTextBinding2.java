package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with two text views and no variables.
 */
public abstract class TwoTextBinding2 extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  protected TwoTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public static TwoTextBinding2 bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static TwoTextBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwoTextBinding2 bind(View view, Object component) {
    // The view must come from the layout resource with this id, otherwise the cast fails.
    return (TwoTextBinding2) ViewDataBinding.bind(component, view, 2131558970);
  }

  @Deprecated
  public static TwoTextBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (TwoTextBinding2) ViewDataBinding.inflateInternal(inflater, 2131558970, root, attachToRoot, component);
  }

  public static TwoTextBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwoTextBinding2 inflate(LayoutInflater inflater, Object component) {
    // Inflates without a parent, so the root's layout params are not taken from any container.
    return (TwoTextBinding2) ViewDataBinding.inflateInternal(inflater, 2131558970, null, false, component);
  }
}

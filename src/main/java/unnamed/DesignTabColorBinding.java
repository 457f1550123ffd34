/*
 * Abstract binding for layout fragment_design_color_demo, holding a DesignTabColorFragment
 * variable that subclasses set through setFragment. The static inflate and bind overloads without
 * a component pass DataBindingUtil's default component to the overloads that take one. Those
 * overloads call ViewDataBinding's inflateInternal or bind with this layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.login.ui.DesignTabColorFragment;

public abstract class DesignTabColorBinding extends ViewDataBinding {

  /**
   * Written by the subclass's setFragment; getFragment returns null until then.
   */
  protected DesignTabColorFragment fragment;

  protected DesignTabColorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFragment(DesignTabColorFragment fragment);

  public DesignTabColorFragment getFragment() {
    return fragment;
  }

  public static DesignTabColorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed on unchanged; with attachToRoot false the root is only used
    // for layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DesignTabColorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DesignTabColorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_design_color_demo, root, attachToRoot, component);
  }

  @Deprecated
  public static DesignTabColorBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and unattached, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_design_color_demo, null, false, component);
  }

  public static DesignTabColorBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DesignTabColorBinding bind(View view, Object component) {
    // Binds an already inflated view of this layout and casts the resulting binding to this type.
    return (DesignTabColorBinding)bind(component, view, R.layout.fragment_design_color_demo);
  }
}

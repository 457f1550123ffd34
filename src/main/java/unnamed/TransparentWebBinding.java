/*
 * Data-binding base for the activity_transparent_web layout, exposing its DWebView and a
 * view-model slot. Every static inflate and bind overload ends in ViewDataBinding with that layout
 * id, and uses the default binding component when none is passed. Concrete subclasses implement
 * setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.R;

import wendu.dsbridge.DWebView;

public abstract class TransparentWebBinding extends ViewDataBinding {
  public final DWebView webView;

  /**
   * No code shown here assigns this field, so getViewModel returns null until a subclass's
   * setViewModel stores a model.
   */
  protected BaseViewModel mViewModel;

  protected TransparentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setViewModel(BaseViewModel viewModel);

  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root.
   */
  public static TransparentWebBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TransparentWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransparentWebBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // All inflate overloads land here or in the next method, always with the
    // activity_transparent_web layout id.
    return ViewDataBinding.<TransparentWebBinding>inflateInternal(inflater, R.layout.activity_transparent_web, root, attachToRoot, component);
  }

  @Deprecated
  public static TransparentWebBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the view is not attached anywhere.
    return ViewDataBinding.<TransparentWebBinding>inflateInternal(inflater, R.layout.activity_transparent_web, null, false, component);
  }

  public static TransparentWebBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransparentWebBinding bind(View view, Object component) {
    // The cast holds only for a view inflated from activity_transparent_web.
    return (TransparentWebBinding)ViewDataBinding.bind(component, view, R.layout.activity_transparent_web);
  }
}

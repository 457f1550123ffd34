/*
 * Data-binding class for the activity_device_list_manage layout. It holds a FrameLayout container,
 * a TaurusTitleBar and a bindable TitleBarViewModel that a concrete subclass sets. The static
 * inflate and bind factories all route through ViewDataBinding with
 * R.layout.activity_device_list_manage. The overloads without a component use DataBindingUtil's
 * default one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTitleBar;

public abstract class TitleBarFrameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TaurusTitleBar titleBar;

  /**
   * Null until the subclass's setViewModel stores a model, and getViewModel returns it unchanged.
   */
  @Bindable
  protected TitleBarViewModel viewModel;

  /**
   * Keeps the container and title bar found in the inflated layout. The other arguments go
   * straight to ViewDataBinding.
   */
  protected TitleBarFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TaurusTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleBar = titleBar;
  }

  /**
   * Abstract so the concrete binding can apply the model to the title bar and container.
   */
  public abstract void setViewModel(@Nullable TitleBarViewModel viewModel);

  @Nullable
  public TitleBarViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Supplies the default component. attachToRoot true adds the new root view to root.
   */
  @NonNull
  public static TitleBarFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleBarFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (TitleBarFrameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_list_manage, root, attachToRoot, component);
  }

  @NonNull
  public static TitleBarFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attachment, so the result has no parent layout params.
   */
  @Deprecated
  @NonNull
  public static TitleBarFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (TitleBarFrameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_list_manage, null, false, component);
  }

  /**
   * Wraps an existing view that already holds this layout instead of inflating it again.
   */
  public static TitleBarFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBarFrameBinding bind(@NonNull View view, @Nullable Object component) {
    return (TitleBarFrameBinding)ViewDataBinding.bind(component, view, R.layout.activity_device_list_manage);
  }
}

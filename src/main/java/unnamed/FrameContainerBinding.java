/*
 * Binds the fragment_home_flutter_wrapper layout to a typed object that exposes its FrameLayout
 * container and holds a HomeLifecycleWrapperModel variable. Both inflate overloads without a
 * component pass DataBindingUtil's default component on to the overloads that call
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already inflated.
 * Subclasses store the model through setViewModel, and getViewModel reads it back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Written only by a subclass's setViewModel, so getViewModel returns null until that has been
   * called.
   */
  protected HomeLifecycleWrapperModel mViewModel;

  protected FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setViewModel(@Nullable HomeLifecycleWrapperModel viewModel);

  @Nullable
  public HomeLifecycleWrapperModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path yields a binding for this one layout,
    // whatever parent or component the caller passes.
    return ViewDataBinding.<FrameContainerBinding>inflateInternal(inflater, R.layout.fragment_home_flutter_wrapper, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached.
    return ViewDataBinding.<FrameContainerBinding>inflateInternal(inflater, R.layout.fragment_home_flutter_wrapper, null, false, component);
  }

  public static FrameContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view belongs to this layout's binding type.
    return (FrameContainerBinding)bind(component, view, R.layout.fragment_home_flutter_wrapper);
  }
}

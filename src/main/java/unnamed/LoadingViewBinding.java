/*
 * Data binding for R.layout.activity_slim_device_check, exposing an animation view, a container
 * and an action button, plus a BaseViewModel variable. Static factories inflate the layout or bind
 * an existing view. The short overloads supply DataBindingUtil's default component and pass
 * through to the deprecated ones, which go through ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.SafeLottieAnimationView;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusButton;

public abstract class LoadingViewBinding extends ViewDataBinding {
  @NonNull
  public final SafeLottieAnimationView animationView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TaurusButton actionButton;

  /**
   * Backing value for getViewModel. Nothing in this class assigns it, so getViewModel returns null
   * until a subclass sets it.
   */
  protected BaseViewModel mViewModel;

  protected LoadingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SafeLottieAnimationView animationView, LinearLayout containerLayout,
      TaurusButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.containerLayout = containerLayout;
    this.actionButton = actionButton;
  }

  /**
   * This method is abstract, so storing the model and applying it to the views is left to the
   * concrete subclass.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static LoadingViewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The view is inflated with no parent and is not attached, so the caller must add the returned
    // root view to a hierarchy.
    return (LoadingViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_slim_device_check, null, false, _bindingComponent);
  }

  @Deprecated
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (LoadingViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_slim_device_check, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  public static LoadingViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (LoadingViewBinding) (ViewDataBinding.bind(bindingComponent, view, R.layout.activity_slim_device_check));
  }
}

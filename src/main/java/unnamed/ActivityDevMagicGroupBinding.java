/*
 * Provides the base type for the data binding of the activity_dev_magic_group layout, which
 * exposes its button and frame layout and holds a BaseViewModel. Every inflate and bind helper
 * ends in ViewDataBinding using this layout id. Helpers without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads that take one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;

/**
 * A generated subclass supplies the binding logic; this class only carries the view references and
 * the view model variable.
 */
public abstract class ActivityDevMagicGroupBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass found for it, so it is non-null for the
   * binding's life.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout containerLayout;

  /**
   * Stays null until the subclass's setViewModel stores a model, so getViewModel may return null.
   */
  protected BaseViewModel mViewModel;

  protected ActivityDevMagicGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, FrameLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.containerLayout = containerLayout;
  }

  /**
   * Each implementing subclass stores the model in mViewModel and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDevMagicGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDevMagicGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevMagicGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The attachToParent flag decides whether the inflated root is added to parent or only uses it
    // for layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dev_magic_group, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDevMagicGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container.
    return (ActivityDevMagicGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_dev_magic_group, null, false, component);
  }

  @NonNull
  public static ActivityDevMagicGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevMagicGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return (ActivityDevMagicGroupBinding)ViewDataBinding.bind(component, view, R.layout.activity_dev_magic_group);
  }
}

/*
 * Holds two FunctionEntryView rows and a FunctionEntryViewModel for the item_setting_layout
 * layout, together with the static factories that inflate that layout or bind to a view already
 * inflated from it. Overloads without a component use DataBindingUtil's default component.
 * setViewModel is left abstract, so the concrete subclass decides how a model change reaches the
 * views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.FunctionEntryView;

public abstract class FunctionEntryBinding extends ViewDataBinding {
  @NonNull
  public final FunctionEntryView privacyPolicyItem;

  @NonNull
  public final FunctionEntryView cacheItem;

  /**
   * Returned as is by getViewModel; it is null until something assigns it.
   */
  protected FunctionEntryViewModel mViewModel;

  protected FunctionEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FunctionEntryView privacyPolicyItem, FunctionEntryView cacheItem) {
    // Stores the two rows exactly as given, after the base class takes the component, root and
    // observable-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.privacyPolicyItem = privacyPolicyItem;
    this.cacheItem = cacheItem;
  }

  public abstract void setViewModel(@Nullable FunctionEntryViewModel viewModel);

  @Nullable
  public FunctionEntryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FunctionEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated rows to root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FunctionEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FunctionEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout inflated is item_setting_layout, and the cast holds only if the binding
    // registered for that layout is a FunctionEntryBinding.
    return ViewDataBinding.<FunctionEntryBinding>inflateInternal(inflater, R.layout.item_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FunctionEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller places the returned root view itself.
    return ViewDataBinding.<FunctionEntryBinding>inflateInternal(inflater, R.layout.item_setting_layout, null, false, component);
  }

  public static FunctionEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FunctionEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_setting_layout layout for the cast to succeed.
    return (FunctionEntryBinding)bind(component, view, R.layout.item_setting_layout);
  }
}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.Pair;

/**
 * Data-binding class backed by the layout_plan_completed_status layout. It exposes no views and
 * carries three bindable values: a content string, a Pair item and an Integer icon. Each value has
 * an abstract setter for the concrete subclass and a plain getter. The static inflate and bind
 * factories route through ViewDataBinding with that layout ID and use the default component when
 * none is given.
 */
public abstract class PickerItemBinding extends ViewDataBinding {
  /**
   * Each bindable field here is null until its setter runs, because nothing else assigns it.
   */
  @Bindable
  protected String content;

  /**
   * The Pair pairs an Integer with a String, kept as a whole; its parts are not split out here.
   */
  @Bindable
  protected Pair<Integer, String> item;

  @Bindable
  protected Integer icon;

  /**
   * Takes no view arguments, since this binding holds no child view fields.
   */
  protected PickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return content;
  }

  public abstract void setItem(@Nullable Pair<Integer, String> item);

  @Nullable
  public Pair<Integer, String> getItem() {
    return item;
  }

  public abstract void setIcon(@Nullable Integer icon);

  @Nullable
  public Integer getIcon() {
    return icon;
  }

  /**
   * Delegates with DataBindingUtil's default component. attachToRoot true adds the new root to
   * root.
   */
  @NonNull
  public static PickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (PickerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_plan_completed_status, root, attachToRoot, component);
  }

  @NonNull
  public static PickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static PickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (PickerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_plan_completed_status, null, false, component);
  }

  /**
   * Binds an already inflated view instead of creating one.
   */
  public static PickerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PickerItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_plan_completed_status);
  }
}

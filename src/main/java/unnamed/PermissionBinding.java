/*
 * An abstract data binding for the item_permission layout that holds its three custom permission
 * sub-layouts as fields. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind. Overloads without a component argument pass DataBindingUtil's default
 * component, and the results are cast to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.view.PermissionDetailLayout;
import com.sysato.taurus.ui.course.view.PermissionOtherLayout;
import com.sysato.taurus.ui.course.view.PermissionSettingLayout;

public abstract class PermissionBinding extends ViewDataBinding {
  @NonNull
  public final PermissionDetailLayout permissionDetailLayout;

  @NonNull
  public final PermissionOtherLayout permissionOtherLayout;

  @NonNull
  public final PermissionSettingLayout permissionSettingLayout;

  /**
   * Stores each sub-layout once in a final field. A binding stays tied to one inflated view tree,
   * so a new inflation needs a new binding.
   */
  protected PermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PermissionDetailLayout permissionDetailLayout, PermissionOtherLayout permissionOtherLayout,
      PermissionSettingLayout permissionSettingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionDetailLayout = permissionDetailLayout;
    this.permissionOtherLayout = permissionOtherLayout;
    this.permissionSettingLayout = permissionSettingLayout;
  }

  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the parent and attach flag through unchanged. The parent may be null, but then
    // attaching has nothing to attach to.
    return (PermissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_permission, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return (PermissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_permission, null, false, component);
  }

  public static PermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_permission, because the result is cast to this
    // type.
    return (PermissionBinding)ViewDataBinding.bind(component, view, R.layout.item_permission);
  }
}

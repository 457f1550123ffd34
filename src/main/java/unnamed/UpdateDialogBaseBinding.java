/*
 * Abstract data-binding class for the activity_virgo_update_dialog layout, holding its seven views
 * and four bindable variables: three Booleans and a BaseViewModel. A getter for each variable is
 * defined here, while its setter is abstract and a subclass implements it. Every inflate overload
 * ends in inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusButton;

public abstract class UpdateDialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TaurusButton positiveButton;

  @NonNull
  public final TaurusButton negativeButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * Boxed Boolean, so null is distinct from false; each getter returns null until its setter runs.
   */
  @Bindable
  protected Boolean forceUpdate;

  @Bindable
  protected Boolean showRightClose;

  @Bindable
  protected Boolean showUpdateCheck;

  /**
   * Protected like the Boolean variables, so only the subclass setter writes it.
   */
  @Bindable
  protected BaseViewModel viewModel;

  /**
   * Each view argument is stored in the field of the same name. The first three arguments go
   * unchanged to ViewDataBinding.
   */
  protected UpdateDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, TaurusButton positiveButton, TaurusButton negativeButton,
      ImageView logoImage, LinearLayout buttonLayout, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.logoImage = logoImage;
    this.buttonLayout = buttonLayout;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  /**
   * Nullable, so null can be passed to clear the value.
   */
  public abstract void setForceUpdate(@Nullable Boolean forceUpdate);

  @Nullable
  public Boolean getForceUpdate() {
    return forceUpdate;
  }

  public abstract void setShowRightClose(@Nullable Boolean showRightClose);

  @Nullable
  public Boolean getShowRightClose() {
    return showRightClose;
  }

  public abstract void setShowUpdateCheck(@Nullable Boolean showUpdateCheck);

  @Nullable
  public Boolean getShowUpdateCheck() {
    return showUpdateCheck;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static UpdateDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UpdateDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the binding without a parent, so the caller must add its root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_virgo_update_dialog under root, attaching only when
    // attachToRoot is true.
    return ViewDataBinding.<UpdateDialogBaseBinding>inflateInternal(inflater, R.layout.activity_virgo_update_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UpdateDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view unattached.
    return ViewDataBinding.<UpdateDialogBaseBinding>inflateInternal(inflater, R.layout.activity_virgo_update_dialog, null, false, component);
  }

  public static UpdateDialogBaseBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateDialogBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic result of ViewDataBinding.bind is cast to this type.
    return (UpdateDialogBaseBinding)bind(component, view, R.layout.activity_virgo_update_dialog);
  }
}

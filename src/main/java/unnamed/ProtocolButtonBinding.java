/*
 * Abstract data-binding base for the fragment_ble_not_open layout. It holds the layout's five
 * views and a bindable BleViewModel, and a generated subclass supplies setViewModel. Every static
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with that layout id,
 * using DataBindingUtil's default component unless one is passed in.
 */
package unnamed;

import com.sysato.taurus.ui.ble.fragment.BleViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusButton;

/**
 * Binds a layout with a confirm button, icon, container and two texts to a BleViewModel.
 */
public abstract class ProtocolButtonBinding extends ViewDataBinding {
  @NonNull
  public final TaurusButton confirmButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it is null until a model
   * is set.
   */
  @Bindable
  protected BleViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view references
   * come from the mapped layout.
   */
  protected ProtocolButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TaurusButton confirmButton, ImageView icon, RelativeLayout container, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.icon = icon;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable BleViewModel viewModel);

  @Nullable
  public BleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProtocolButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // These convenience overloads pass DataBindingUtil's default component to the deprecated
    // variants below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProtocolButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProtocolButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_ble_not_open, using root for layout params and attaching to it only when
    // attachToRoot is true, and returns the binding created for the new view.
    return ViewDataBinding.<ProtocolButtonBinding>inflateInternal(inflater, R.layout.fragment_ble_not_open, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProtocolButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout params are not resolved against any
    // container.
    return ViewDataBinding.<ProtocolButtonBinding>inflateInternal(inflater, R.layout.fragment_ble_not_open, null, false, component);
  }

  public static ProtocolButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProtocolButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_ble_not_open view; the layout id tells the library which
    // binding class to create.
    return (ProtocolButtonBinding)bind(component, view, R.layout.fragment_ble_not_open);
  }
}

/*
 * Binds the item_device_info layout to a DeviceListItemViewModel and exposes its button container,
 * four text views, content layout, progress bar and divider as final fields. Callers get an
 * instance through the static inflate or bind factories. Each factory ends in a ViewDataBinding
 * call that is given this layout and a binding component, and the non-deprecated overloads pass
 * DataBindingUtil's default component. Subclasses supply setViewModel, while getViewModel only
 * returns the protected viewModel field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusButtonContainer;

public abstract class ContentActionBinding extends ViewDataBinding {
  public final TaurusButtonContainer buttonContainer;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final LinearLayout contentLayout;

  public final ProgressBar loadingBar;

  public final TextView tertiaryText;

  public final TextView quaternaryText;

  public final View dividerView;

  /**
   * Holds null until subclass code assigns it, and getViewModel returns whatever it holds at the
   * time.
   */
  protected DeviceListItemViewModel viewModel;

  /**
   * Stores the view references found in the root, and passes the binding component, root and count
   * of observed local fields to ViewDataBinding unchanged.
   */
  protected ContentActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TaurusButtonContainer buttonContainer, TextView primaryText, TextView secondaryText,
      LinearLayout contentLayout, ProgressBar loadingBar, TextView tertiaryText,
      TextView quaternaryText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.contentLayout = contentLayout;
    this.loadingBar = loadingBar;
    this.tertiaryText = tertiaryText;
    this.quaternaryText = quaternaryText;
    this.dividerView = dividerView;
  }

  public abstract void setViewModel(DeviceListItemViewModel viewModel);

  public DeviceListItemViewModel getViewModel() {
    return viewModel;
  }

  public static ContentActionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentActionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The result is cast to this type, so the layout must resolve to a subclass of it or the cast
    // throws.
    return (ContentActionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_device_info, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent because root is null and attachToRoot is false, so the caller must
   * attach the binding's root view itself.
   */
  public static ContentActionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentActionBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ContentActionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_device_info, null, false, component);
  }

  public static ContentActionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentActionBinding bind(View view, Object component) {
    // Binds a view that is already inflated; the view must come from item_device_info.
    return (ContentActionBinding)ViewDataBinding.bind(component, view, R.layout.item_device_info);
  }
}

/*
 * Base binding for the scan-device list item layout, exposing its two text views. Each static bind
 * or inflate overload goes through ViewDataBinding.bind or inflateInternal with the
 * item_scan_device_list layout and casts the result back to this type. Overloads that take no
 * component fall back to DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemScanDeviceListBinding extends ViewDataBinding {
  /**
   * Both text fields are assigned once in the constructor from views that the implementing
   * subclass located in the layout.
   */
  public final TextView firstText;

  public final TextView secondText;

  protected ItemScanDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public static ItemScanDeviceListBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated item is added to root; with false, root only supplies
   * layout parameters.
   */
  public static ItemScanDeviceListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScanDeviceListBinding bind(View view, Object component) {
    return (ItemScanDeviceListBinding) ViewDataBinding.bind(component, view, R.layout.item_scan_device_list);
  }

  @Deprecated
  public static ItemScanDeviceListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ItemScanDeviceListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_scan_device_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container supplies layout parameters and the caller attaches
   * the root view itself.
   */
  public static ItemScanDeviceListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScanDeviceListBinding inflate(LayoutInflater inflater, Object component) {
    return (ItemScanDeviceListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_scan_device_list, null, false, component);
  }
}

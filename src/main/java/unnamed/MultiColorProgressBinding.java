/*
 * Abstract binding for layout item_heart_rate_interval. It exposes a MultiColorProgressBar and a
 * title TextView and holds a String item that subclasses set through setItem. The static inflate
 * and bind overloads fill in DataBindingUtil's default component and the layout id before calling
 * ViewDataBinding's inflateInternal or bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.MultiColorProgressBar;

public abstract class MultiColorProgressBinding extends ViewDataBinding {

  public final MultiColorProgressBar progressBar;
  public final TextView titleView;
  /**
   * Written by the subclass's setItem; getItem returns null until then.
   */
  protected String item;

  protected MultiColorProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiColorProgressBar progressBar, TextView titleView) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.titleView = titleView;
  }

  public abstract void setItem(String item);

  public String getItem() {
    return item;
  }

  public static MultiColorProgressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MultiColorProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiColorProgressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_heart_rate_interval, root, attachToRoot, component);
  }

  @Deprecated
  public static MultiColorProgressBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and unattached, so the caller adds the returned root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_heart_rate_interval, null, false, component);
  }

  public static MultiColorProgressBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiColorProgressBinding bind(View view, Object component) {
    // Binds an already inflated view of this layout and casts the resulting binding to this type.
    return (MultiColorProgressBinding)bind(component, view, R.layout.item_heart_rate_interval);
  }
}

/*
 * Holds typed references to the views of the layout_data layout: three row containers, a title
 * text and two dividers. It also offers static factories that create the binding. The overloads
 * without a component fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those pass R.layout.layout_data to ViewDataBinding's inflate or bind routines.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutDataBinding extends ViewDataBinding {
  public final View dividerBottom;

  public final View dividerTop;

  public final LinearLayout firstRow;

  public final LinearLayout secondRow;

  public final LinearLayout thirdRow;

  public final TextView titleText;

  /**
   * Views arrive in a different order from the field declarations: the rows and title come first,
   * then the top and bottom dividers, so callers must match this order.
   */
  protected LayoutDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow, TextView titleText,
      View dividerTop, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.titleText = titleText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  public static LayoutDataBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutDataBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDataBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutDataBinding>inflateInternal(inflater, R.layout.layout_data, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutDataBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<LayoutDataBinding>inflateInternal(inflater, R.layout.layout_data, null, false, component);
  }

  @Deprecated
  public static LayoutDataBinding bind(View view, Object component) {
    // Binds an already inflated layout_data view and casts the result to this type.
    return (LayoutDataBinding)ViewDataBinding.bind(component, view, R.layout.layout_data);
  }
}

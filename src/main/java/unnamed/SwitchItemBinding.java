/*
 * Abstract data-binding class for the item_view_switch layout, exposing a switch button, title and
 * subtitle texts and two divider views as final fields. Its one variable is a SwitchItemView,
 * which a subclass's setItemView stores in the protected itemView field that getItemView reads.
 * Overloads without a component use DataBindingUtil's default and delegate to deprecated overloads
 * that pass the layout id to ViewDataBinding and cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.SwitchButton;
import com.sysato.taurus.widget.SwitchItemView;

public abstract class SwitchItemBinding extends ViewDataBinding {
  public final SwitchButton switchButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final View divider;

  public final View bottomDivider;

  /**
   * Null until setItemView runs, so getItemView can return null.
   */
  protected SwitchItemView itemView;

  /**
   * This parameter order sets the order in which a subclass passes the views; divider and
   * bottomDivider share a type, so swapping them would still compile.
   */
  protected SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton switchButton, TextView titleText, TextView subtitleText, View divider,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchButton = switchButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.bottomDivider = bottomDivider;
  }

  public static SwitchItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SwitchItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setItemView(SwitchItemView itemView);

  public SwitchItemView getItemView() {
    return itemView;
  }

  @Deprecated
  public static SwitchItemBinding bind(View view, Object _bindingComponent) {
    return (SwitchItemBinding) bind(_bindingComponent, view, R.layout.item_view_switch);
  }

  @Deprecated
  public static SwitchItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    return (SwitchItemBinding) inflateInternal(inflater, R.layout.item_view_switch, root, attachToRoot, _bindingComponent);
  }

  public static SwitchItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwitchItemBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
    // Inflated without a parent, so the root is not attached and no parent layout params are
    // applied.
    return (SwitchItemBinding) inflateInternal(inflater, R.layout.item_view_switch, null, false, _bindingComponent);
  }
}

/*
 * Holds typed references to the views of the dialog_eq_switch layout (a content layout, two radio
 * buttons and a title bar) and offers static factories that inflate or bind that layout. The short
 * bind and inflate overloads pass the default binding component to the deprecated overloads. Those
 * call ViewDataBinding.bind or inflateInternal with R.layout.dialog_eq_switch and cast the result
 * to this type, and subclasses carry the binding logic.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

public abstract class BottomDialogBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RadioButton cbKq;

  @NonNull
  public final RadioButton cbGq;

  @NonNull
  public final CommonBottomDialogTitle titleBar;

  /**
   * Only stores the view references handed in by a subclass; _localFieldCount goes to
   * ViewDataBinding as the number of observable slots the binding may register.
   */
  protected BottomDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton cbGq, RadioButton cbKq, LinearLayout contentLayout,
      CommonBottomDialogTitle titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbGq = cbGq;
    this.cbKq = cbKq;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static BottomDialogBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomDialogBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomDialogBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomDialogBindingBase bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Works on an already inflated view, and the result is cast to this type, so the view has to
    // come from the dialog_eq_switch layout.
    return (BottomDialogBindingBase) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_eq_switch);
  }

  @Deprecated
  @NonNull
  public static BottomDialogBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (BottomDialogBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_eq_switch, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static BottomDialogBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument inflate with a null parent and attachToRoot false, so the returned
    // root is not attached to any view group.
    return (BottomDialogBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_eq_switch, null, false, bindingComponent);
  }
}

/*
 * Binds the common_dialog_bottom_single_btn layout and exposes its single TextView as
 * singleButton. The two shorter inflate overloads add the default binding component and forward to
 * the deprecated ones, which call inflateInternal with that layout id. bind works the same way for
 * a view that is already inflated, so every entry point resolves against the same layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;

public abstract class CommonDialogBottomSingleBtnBinding extends ViewDataBinding {
  @NonNull
  public final TextView singleButton;

  /**
   * Called by a subclass once the views are mapped; _localFieldCount is passed to the superclass
   * as given.
   */
  protected CommonDialogBottomSingleBtnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView singleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.singleButton = singleButton;
  }

  @NonNull
  public static CommonDialogBottomSingleBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonDialogBottomSingleBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogBottomSingleBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.common_dialog_bottom_single_btn, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonDialogBottomSingleBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent and the
    // caller must attach it.
    return ViewDataBinding.<CommonDialogBottomSingleBtnBinding>inflateInternal(inflater, R.layout.common_dialog_bottom_single_btn, null, false, component);
  }

  public static CommonDialogBottomSingleBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogBottomSingleBtnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind resolves the binding using the layout id given here, and the result is
    // cast to this type.
    return (CommonDialogBottomSingleBtnBinding)bind(component, view, R.layout.common_dialog_bottom_single_btn);
  }
}

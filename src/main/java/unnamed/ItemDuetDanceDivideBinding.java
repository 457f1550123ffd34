/*
 * Abstract binding type for the item_duet_dance_divide layout with no view fields or variables, so
 * it only offers the standard ways to get a binding. The bind and inflate overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which inflate or
 * bind through ViewDataBinding and cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;

public abstract class ItemDuetDanceDivideBinding extends ViewDataBinding {
  protected ItemDuetDanceDivideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemDuetDanceDivideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDuetDanceDivideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDuetDanceDivideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDuetDanceDivideBinding bind(@NonNull View view, @Nullable Object component) {
    // Takes a view already inflated from this layout and returns its binding instead of inflating
    // again.
    return (ItemDuetDanceDivideBinding)bind(component, view, R.layout.item_duet_dance_divide);
  }

  @Deprecated
  @NonNull
  public static ItemDuetDanceDivideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or root only supplies layout
    // parameters.
    return (ItemDuetDanceDivideBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_duet_dance_divide, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDuetDanceDivideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemDuetDanceDivideBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_duet_dance_divide, null, false, component);
  }
}

/*
 * Typed data binding for the item_plan_date_view layout, exposing its hint TextView and two
 * TaurusTextViews plus a Date variable that concrete subclasses store through setDate. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones.
 * Those call ViewDataBinding's bind or inflateInternal with that layout id and cast the result to
 * this class.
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

import com.sysato.taurus.ui.main.datasource.entity.Date;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class DateTextBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setDate runs; getDate returns whatever was stored last.
   */
  protected Date date;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TaurusTextView primaryText;

  @NonNull
  public final TaurusTextView secondaryText;

  protected DateTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TaurusTextView primaryText, TaurusTextView secondaryText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.hintText = hintText;
  }

  @NonNull
  public static DateTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DateTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public Date getDate() {
    return date;
  }

  public abstract void setDate(@Nullable Date date);

  @Deprecated
  public static DateTextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Throws ClassCastException if the binding created for this view is not a DateTextBinding.
    return (DateTextBinding)bind(bindingComponent, view, R.layout.item_plan_date_view);
  }

  @Deprecated
  public static DateTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the view is added to root; with false, root is still used for the
    // inflated view's layout params.
    return (DateTextBinding)inflateInternal(inflater, R.layout.item_plan_date_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DateTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and no attach: the view is returned detached, without parent layout params.
    return (DateTextBinding)inflateInternal(inflater, R.layout.item_plan_date_view, null, false, bindingComponent);
  }
}

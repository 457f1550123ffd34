/*
 * Data-binding class for layout_taurus_popup that exposes its icon, container and three text views
 * as fields. Every factory ends in ViewDataBinding.bind or inflateInternal with that layout id and
 * casts the result, so the binding generated for the layout must subclass this type. Overloads
 * without a component pass DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;

public abstract class TaurusPopupBinding extends ViewDataBinding {

  public final ImageView icon;

  public final LinearLayout container;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView actionText;

  /**
   * Called by the generated subclass with views already found in the root; localFieldCount is
   * passed straight to ViewDataBinding.
   */
  protected TaurusPopupBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView icon, LinearLayout container, TextView titleText, TextView subtitleText,
      TextView actionText) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  /**
   * Binds an existing view tree, which must have been inflated from layout_taurus_popup for the
   * cast to hold.
   */
  public static TaurusPopupBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaurusPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaurusPopupBinding bind(@NonNull View root, @Nullable Object component) {
    return (TaurusPopupBinding)ViewDataBinding.bind(component, root, R.layout.layout_taurus_popup);
  }

  @Deprecated
  @NonNull
  public static TaurusPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TaurusPopupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_taurus_popup, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * parent itself.
   */
  @NonNull
  public static TaurusPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaurusPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TaurusPopupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_taurus_popup, null, false, component);
  }
}

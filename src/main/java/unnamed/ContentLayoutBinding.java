/*
 * Data binding class for a dialog message layout. It holds non-null references to the layout's
 * header, content, footer and error sections, their text views, icon, animation view and two
 * buttons, plus an optional view model. Instances come from the static inflate and bind factories,
 * which all resolve to the same layout resource: they either inflate it or attach to a view that
 * is already inflated. A concrete subclass supplies setViewModel, and the view fields are assigned
 * once in the constructor and never change afterwards.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusButton;

public abstract class ContentLayoutBinding extends ViewDataBinding {
  /**
   * Backing field for getViewModel. Only a subclass's setViewModel assigns it, so it stays null
   * until that is called.
   */
  protected BaseViewModel mViewModel;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TaurusButton cancelButton;

  @NonNull
  public final TextView counterView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView extraView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TaurusButton confirmButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final SafeLottieAnimationView lottieView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView hintView;

  /**
   * Receives every view already located in the layout, and _localFieldCount is handed to
   * ViewDataBinding unchanged. The parameter order differs from the field declaration order, so
   * callers must pass views by position as this signature lists them.
   */
  protected ContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SafeLottieAnimationView lottieView, TaurusButton cancelButton, TaurusButton confirmButton,
      ImageView iconView, LinearLayout footerLayout, RelativeLayout errorLayout,
      LinearLayout headerLayout, LinearLayout contentLayout, TextView actionView,
      TextView counterView, TextView extraView, TextView messageView, TextView subtitleView,
      TextView titleView, TextView valueView, TextView labelView, TextView detailView,
      TextView hintView, View dividerView) {
    // Runs first so the base binding owns the root view before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.iconView = iconView;
    this.footerLayout = footerLayout;
    this.errorLayout = errorLayout;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.actionView = actionView;
    this.counterView = counterView;
    this.extraView = extraView;
    this.messageView = messageView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.valueView = valueView;
    this.labelView = labelView;
    this.detailView = detailView;
    this.hintView = hintView;
    this.dividerView = dividerView;
  }

  /**
   * Implemented by the concrete binding, which stores the model for getViewModel and schedules a
   * rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so the result is the same as calling the
    // four-argument overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ContentLayoutBinding>inflateInternal(inflater, R.layout.taurus_layout_dialog_simple_message, root, attachToRoot, component);
  }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ContentLayoutBinding>inflateInternal(inflater, R.layout.taurus_layout_dialog_simple_message, null, false, component);
  }

  public static ContentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing view instead of inflating one. The view must be the root of this same
    // layout, and the cast assumes the returned binding is of this type.
    return (ContentLayoutBinding)bind(component, view, R.layout.taurus_layout_dialog_simple_message);
  }
}

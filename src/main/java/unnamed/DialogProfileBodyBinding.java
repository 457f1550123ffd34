/*
 * Exposes typed references to the button, bottom-dialog title and content container of the
 * dialog_profile_body layout, along with factory methods that either inflate that layout or bind
 * an already-inflated view to it. Each inflate or bind variant without a component argument
 * forwards to its deprecated twin, passing DataBindingUtil's default component. That twin hands
 * the layout id to ViewDataBinding's inflateInternal or bind and casts the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.sysato.taurus_common.widget.TaurusButton;

public abstract class DialogProfileBodyBinding extends ViewDataBinding {
  @NonNull
  public final TaurusButton taurusButton;

  @NonNull
  public final CommonBottomDialogTitle titleBar;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The three view references are supplied by the concrete binding subclass after it maps the
   * inflated hierarchy, and the local field count goes straight to ViewDataBinding for observable
   * tracking.
   */
  protected DialogProfileBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TaurusButton taurusButton, CommonBottomDialogTitle titleBar, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taurusButton = taurusButton;
    this.titleBar = titleBar;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static DialogProfileBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProfileBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogProfileBodyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_profile_body, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProfileBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProfileBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the inflated view comes back detached and without parent
    // layout parameters.
    return (DialogProfileBodyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_profile_body, null, false, component);
  }

  public static DialogProfileBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProfileBodyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogProfileBodyBinding)ViewDataBinding.bind(component, view, R.layout.dialog_profile_body);
  }
}

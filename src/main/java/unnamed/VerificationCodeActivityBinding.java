/*
 * Abstract data binding for the activity_auth_old_phone_layout layout. It exposes the countdown
 * text, the code input view, the title bar and the phone text, along with a VerificationViewModel.
 * The static inflate and bind factories call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The overloads without a component argument supply the
 * default binding component. A concrete subclass implements setViewModel, which is expected to
 * store the model in mViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTitleBar;
import com.sysato.taurus.widget.VerificationCodeView;

public abstract class VerificationCodeActivityBinding extends ViewDataBinding {
  public final TextView countdownText;

  public final VerificationCodeView codeView;

  public final TaurusTitleBar titleBar;

  public final TextView phoneText;

  /**
   * Stays null until the subclass's setViewModel stores a model, and getViewModel returns it
   * unchanged.
   */
  protected VerificationViewModel mViewModel;

  /**
   * The parameter order, with phoneText before titleBar and codeView last, differs from the field
   * order, so subclasses must pass the views in exactly this order.
   */
  protected VerificationCodeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countdownText, TextView phoneText, TaurusTitleBar titleBar,
      VerificationCodeView codeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownText = countdownText;
    this.codeView = codeView;
    this.titleBar = titleBar;
    this.phoneText = phoneText;
  }

  public abstract void setViewModel(VerificationViewModel viewModel);

  public VerificationViewModel getViewModel() {
    return mViewModel;
  }

  public static VerificationCodeActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VerificationCodeActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerificationCodeActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated view is added to root, and the cast relies on this
    // layout producing this binding type.
    return (VerificationCodeActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_auth_old_phone_layout, root, attachToRoot, component);
  }

  @Deprecated
  public static VerificationCodeActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent and without attaching, so the caller adds the returned root view
    // to its hierarchy.
    return (VerificationCodeActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_auth_old_phone_layout, null, false, component);
  }

  public static VerificationCodeActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerificationCodeActivityBinding bind(View view,
      Object component) {
    // The view must be the root of activity_auth_old_phone_layout for the cast to this binding
    // type to succeed.
    return (VerificationCodeActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_auth_old_phone_layout);
  }
}

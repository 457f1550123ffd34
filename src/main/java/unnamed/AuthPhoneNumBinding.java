package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.sysato.taurus_common.widget.TaurusTitleBar;
import com.sysato.taurus.widget.VerificationCodeView;

/**
 * Holds the views of the layout bound to AuthPhoneNumViewModel; being abstract, it needs a
 * subclass that implements setViewModel.
 */
public abstract class AuthPhoneNumBinding extends ViewDataBinding {
  public final TextView tvGetCode;

  public final LinearLayout layoutVerify;

  public final TextView tvVerifyCodeTip;

  public final TaurusTitleBar titleBar;

  public final VerificationCodeView codeView;

  /**
   * The stubbed view exists only once the stub is inflated, so reach it through this proxy.
   */
  public final ViewStubProxy chooseAccountStub;

  /**
   * getViewModel returns this field as is, so it stays null until a subclass assigns it.
   */
  protected AuthPhoneNumViewModel mViewModel;

  protected AuthPhoneNumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvGetCode, LinearLayout layoutVerify, TextView tvVerifyCodeTip,
      TaurusTitleBar titleBar, VerificationCodeView codeView, ViewStubProxy chooseAccountStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGetCode = tvGetCode;
    this.layoutVerify = layoutVerify;
    this.tvVerifyCodeTip = tvVerifyCodeTip;
    this.titleBar = titleBar;
    this.codeView = codeView;
    this.chooseAccountStub = chooseAccountStub;
  }

  /**
   * An implementation has to store the model in mViewModel, or getViewModel keeps returning null.
   */
  public abstract void setViewModel(AuthPhoneNumViewModel viewModel);

  public AuthPhoneNumViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This routine is the bulk inflation of all views from a given layout.
   *
   * @param inflater The LayoutInflater used to inflate the views.
   * @param root The view group into which to inflate the layout before attaching.
   * @param attachToRoot True to attach the inflated layout to the "root" view, false for the
   * "root" view to
   *        simply cache view references without attaching.
   * @return An instance of the inflated view layout
   */
  public static AuthPhoneNumBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The LayoutInflater is used to inflate the views.
   *
   * @param inflater The LayoutInflater used to inflate the views.
   * @return An instance of the inflated view layout
   */
  public static AuthPhoneNumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view.
   *
   * @param view - android view to be bind.
   * @return An instance of the bind view layout
   */
  public static AuthPhoneNumBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is the bulk inflation of all views from a given layout.
   *
   * @param inflater The LayoutInflater used to inflate the views.
   * @param root The view group into which to inflate the layout before attaching.
   * @param attachToRoot True to attach the inflated layout to the "root" view, false for the
   * "root" view to
   *        simply cache view references without attaching.
   * @param bindingComponent The DataBindingComponent to use.
   * @return An instance of the inflated view layout
   */
  @Deprecated
  public static AuthPhoneNumBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The literal is the layout resource id and must stay equal to the one in the other inflate
    // and in bind.
    return ViewDataBinding.<AuthPhoneNumBinding>inflateInternal(inflater, R.layout.activity_auth_phone_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * The LayoutInflater is used to inflate the views.
   *
   * @param inflater The LayoutInflater used to inflate the views.
   * @param bindingComponent The DataBindingComponent to use.
   * @return An instance of the inflated view layout
   */
  @Deprecated
  public static AuthPhoneNumBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With a null root and no attaching, the view comes back detached and the layout root's
    // layout_ attributes are dropped.
    return ViewDataBinding.<AuthPhoneNumBinding>inflateInternal(inflater, R.layout.activity_auth_phone_layout, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated view.
   *
   * @param view The android view to be bind.
   * @param bindingComponent The DataBindingComponent to use.
   * @return An instance of the bind view layout
   */
  @Deprecated
  public static AuthPhoneNumBinding bind(View view, Object bindingComponent) {
    // Argument order differs here: the component comes first, then the view and the layout id.
    return (AuthPhoneNumBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_auth_phone_layout);
  }
}

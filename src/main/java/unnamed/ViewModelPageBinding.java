/*
 * Binds the dialog_ble_setup layout to a typed object that exposes sixteen of its views and holds
 * a BaseViewModel variable. The protected constructor receives each view in a fixed order and
 * stores it in a final field, so the references never change after construction. The inflate
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * call ViewDataBinding.inflateInternal with dialog_ble_setup. The bind overloads wrap a view that
 * is already inflated. Subclasses store the model through setViewModel, and getViewModel returns
 * it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.SafeLottieAnimationView;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusButtonContainer;

public abstract class ViewModelPageBinding extends ViewDataBinding {
  @NonNull
  public final TaurusButtonContainer retryButton;

  @NonNull
  public final FrameLayout closeButton;

  /**
   * Typed only as View, so callers must cast it themselves before using anything layout-specific.
   */
  @NonNull
  public final View errorLayout;

  @NonNull
  public final RelativeLayout topPanel;

  @NonNull
  public final LinearLayout stepContainer;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final SafeLottieAnimationView progressLottie;

  @NonNull
  public final SafeLottieAnimationView errorLottie;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView resultText;

  /**
   * Unlike the other text fields, this one is a SysatoNumberView rather than a TextView.
   */
  @NonNull
  public final SysatoNumberView progressText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final TextView titleText;

  /**
   * Null until a subclass's setViewModel assigns it, and getViewModel returns it unchanged.
   */
  protected BaseViewModel mViewModel;

  protected ViewModelPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TaurusButtonContainer retryButton, FrameLayout closeButton, View errorLayout,
      RelativeLayout topPanel, LinearLayout stepContainer, LinearLayout progressLayout,
      RelativeLayout bottomPanel, SafeLottieAnimationView progressLottie,
      SafeLottieAnimationView errorLottie, ScrollView scrollView, TextView resultText,
      SysatoNumberView progressText, TextView versionText, TextView secondaryText,
      TextView tertiaryText, TextView titleText) {
    // Arguments are matched only by position. The five TextViews, two LinearLayouts, two
    // RelativeLayouts and two SafeLottieAnimationViews share types, so swapping, for example,
    // resultText and titleText would still compile but store the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field takes the argument of the same name. Reordering these assignments is harmless,
    // but reordering the parameters would not be.
    this.retryButton = retryButton;
    this.closeButton = closeButton;
    this.errorLayout = errorLayout;
    this.topPanel = topPanel;
    this.stepContainer = stepContainer;
    this.progressLayout = progressLayout;
    this.bottomPanel = bottomPanel;
    this.progressLottie = progressLottie;
    this.errorLottie = errorLottie;
    this.scrollView = scrollView;
    this.resultText = resultText;
    this.progressText = progressText;
    this.versionText = versionText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewModelPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewModelPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewModelPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id appears only here and in the overload below, so every inflated instance wraps
    // dialog_ble_setup.
    return ViewDataBinding.<ViewModelPageBinding>inflateInternal(inflater, R.layout.dialog_ble_setup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewModelPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must place.
    return ViewDataBinding.<ViewModelPageBinding>inflateInternal(inflater, R.layout.dialog_ble_setup, null, false, component);
  }

  public static ViewModelPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewModelPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view's layout resolves to this binding class.
    return (ViewModelPageBinding)bind(component, view, R.layout.dialog_ble_setup);
  }
}

/*
 * Holds typed references to the views of the activity_update_sex layout plus a bindable
 * BaseViewModel, so screen code reaches the animation views, button, layouts, dividers, title bar
 * and text views without lookups. The static inflate and bind methods create or attach a binding
 * through ViewDataBinding and cast the result to this abstract type. A concrete subclass passes
 * the views in through the constructor and implements setViewModel, while getViewModel only reads
 * the stored field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public abstract class LottieTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final SafeLottieAnimationView lottieAnimationView;

  @NonNull
  public final TaurusButton actionButton;

  @NonNull
  public final LinearLayout firstContentLayout;

  @NonNull
  public final LinearLayout secondContentLayout;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TaurusTitleBar titleBar;

  @NonNull
  public final TextView firstTextView;

  @Bindable
  protected BaseViewModel viewModel;

  /**
   * Takes every view already resolved by the subclass and keeps each in a final field; super must
   * run first with the component, root and count of observed local fields.
   */
  protected LottieTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SafeLottieAnimationView lottieAnimationView,
      SafeLottieAnimationView secondLottieAnimationView, TaurusButton actionButton,
      LinearLayout firstContentLayout, LinearLayout secondContentLayout, View firstDivider,
      View secondDivider, LinearLayout footerLayout, TaurusTitleBar titleBar,
      TextView firstTextView, TextView secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieAnimationView = lottieAnimationView;
    // This field and secondTextView are final fields declared lower in the class; a constructor
    // may assign them regardless of declaration order.
    this.secondLottieAnimationView = secondLottieAnimationView;
    this.actionButton = actionButton;
    this.firstContentLayout = firstContentLayout;
    this.secondContentLayout = secondContentLayout;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.footerLayout = footerLayout;
    this.titleBar = titleBar;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public final SafeLottieAnimationView secondLottieAnimationView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public static LottieTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LottieTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only when the object built for this layout is a subclass of this type.
    return (LottieTitleBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_sex, root, attachToRoot, component);
  }

  @NonNull
  public static LottieTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LottieTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root view comes back detached.
    return (LottieTitleBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_sex, null, false, component);
  }

  public static LottieTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LottieTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LottieTitleBarBinding) ViewDataBinding.bind(component, view, R.layout.activity_update_sex);
  }
}

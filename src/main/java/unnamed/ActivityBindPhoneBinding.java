/*
 * Gives typed access to the activity_bind_phone layout. It holds thirteen view references, among
 * them an EditText, a ProgressBar, several TextViews and three RelativeLayout containers, plus a
 * LoginViewModel slot. The static inflate and bind overloads mirror each other. The short ones add
 * DataBindingUtil.getDefaultComponent(), and the component-taking ones call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_bind_phone and
 * cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView areaCodeText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final View spacerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RelativeLayout clearPhoneButton;

  @NonNull
  public final RelativeLayout backButton;

  @NonNull
  public final RelativeLayout areaSelectButton;

  @NonNull
  public final View shadowView;

  /**
   * Shared with the subclass and null until setViewModel stores a model, so getViewModel may
   * return null.
   */
  protected LoginViewModel viewModel;

  /**
   * The view parameters come in a different order from the field declarations, so callers must
   * pass them in this parameter order. Four TextViews, three plain Views and three RelativeLayouts
   * share types, so a swapped argument would still compile but would wire the wrong view to a
   * field.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nextButton, LinearLayout contentLayout, RelativeLayout clearPhoneButton, View dividerView,
      View spacerView, EditText phoneEditText, View shadowView, RelativeLayout backButton,
      RelativeLayout areaSelectButton, ProgressBar loadingView, TextView countdownText, TextView areaCodeText,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.countdownText = countdownText;
    this.areaCodeText = areaCodeText;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.loadingView = loadingView;
    this.phoneEditText = phoneEditText;
    this.spacerView = spacerView;
    this.titleView = titleView;
    this.clearPhoneButton = clearPhoneButton;
    this.backButton = backButton;
    this.areaSelectButton = areaSelectButton;
    this.shadowView = shadowView;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot false, root
    // only supplies layout parameters.
    return (ActivityBindPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return (ActivityBindPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_bind_phone rather than inflating a fresh one.
    return (ActivityBindPhoneBinding)ViewDataBinding.bind(component, view, R.layout.activity_bind_phone);
  }
}

/*
 * Exposes the views of the appraise_dialog layout as final fields, along with a bindable
 * AppraiseViewModel. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.appraise_dialog, and both bind overloads wrap a view that already exists. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The model is read
 * through getViewModel, while storing it is left to concrete subclasses through the abstract
 * setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.AppraiseCoachView;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.sysato.taurus_common.widget.ConflictNestedScrollView;

/**
 * Abstract because setViewModel has no body here; callers get instances through the static inflate
 * and bind factories rather than the protected constructor.
 */
public abstract class AppraiseDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppraiseCoachView appraiseCoachView;

  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final ConflictNestedScrollView scrollView;

  @NonNull
  public final CommonBottomDialogTitle titleBar;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected AppraiseViewModel mViewModel;

  protected AppraiseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppraiseCoachView appraiseCoachView, FrameLayout dialogContainer,
      ConflictNestedScrollView scrollView, CommonBottomDialogTitle titleBar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appraiseCoachView = appraiseCoachView;
    this.dialogContainer = dialogContainer;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable AppraiseViewModel viewModel);

  @Nullable
  public AppraiseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AppraiseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component; root supplies layout
    // parameters, and attachToRoot true also makes it the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppraiseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppraiseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppraiseDialogBinding>inflateInternal(inflater, R.layout.appraise_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppraiseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppraiseDialogBinding>inflateInternal(inflater, R.layout.appraise_dialog, null, false, component);
  }

  public static AppraiseDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppraiseDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.appraise_dialog on view and casts it, so view must come
    // from that layout.
    return (AppraiseDialogBinding)bind(component, view, R.layout.appraise_dialog);
  }
}

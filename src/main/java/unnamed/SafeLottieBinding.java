/*
 * Abstract data-binding class for the activity_assessment_report layout that exposes its
 * SafeLottieAnimationView. The inflate and bind methods without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which inflate or bind the layout through
 * ViewDataBinding and cast the result, so the data-binding runtime picks the concrete binding
 * class from the layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.SafeLottieAnimationView;

public abstract class SafeLottieBinding extends ViewDataBinding {
  @NonNull
  public final SafeLottieAnimationView lottieView;

  protected SafeLottieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SafeLottieAnimationView lottieView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once from the view the concrete subclass found in the layout.
    this.lottieView = lottieView;
  }

  @NonNull
  public static SafeLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SafeLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SafeLottieBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SafeLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (SafeLottieBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_assessment_report, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SafeLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the root view itself.
    return (SafeLottieBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_assessment_report, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SafeLottieBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of that layout.
    return (SafeLottieBinding) ViewDataBinding.bind(component, view, R.layout.activity_assessment_report);
  }
}

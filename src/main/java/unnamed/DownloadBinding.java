/*
 * Binding base for the layout_download layout, holding typed references to a Lottie animation
 * view, two plain views and a progress bar. Its static factories either attach to a view that is
 * already inflated or inflate the layout. The overloads without a component argument fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those pass the
 * fixed layout id to ViewDataBinding and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.R;

public abstract class DownloadBinding extends ViewDataBinding {
  @NonNull
  public final SafeLottieAnimationView lottieView;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Subclasses call this with views already located in the layout; the component, root and local
   * field count go straight to ViewDataBinding.
   */
  protected DownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SafeLottieAnimationView lottieView, View firstView, View secondView,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.progressBar = progressBar;
  }

  public static DownloadBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadBinding bind(@NonNull View view, @Nullable Object component) {
    return (DownloadBinding)ViewDataBinding.bind(component, view, R.layout.layout_download);
  }

  public static DownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static DownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DownloadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_download, root, attachToRoot, component);
  }

  @Deprecated
  public static DownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated root comes back unattached and
    // gets no parent layout parameters.
    return (DownloadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_download, null, false, component);
  }
}

/*
 * Serves as the abstract binding type for the heart layout, exposing its animation view and heart
 * image as final fields. The static factories either inflate R.layout.layout_heart or bind an
 * already inflated view, both through ViewDataBinding. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads that take one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.R;

public abstract class LayoutHeartBinding extends ViewDataBinding {
    @NonNull
    public final SafeLottieAnimationView lottieAnimation;
    @NonNull
    public final ImageView heartImage;
  /**
   * The views are supplied by the concrete binding after mapping and never change afterwards.
   */
  protected LayoutHeartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SafeLottieAnimationView lottieAnimation, ImageView heartImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieAnimation = lottieAnimation;
    this.heartImage = heartImage;
  }
  @NonNull
  public static LayoutHeartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through; when attachToRoot is true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutHeartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
    // The cast holds as long as the binding created for layout_heart is a subclass of this type.
    return (LayoutHeartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_heart, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static LayoutHeartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller must add the returned root view to a
    // hierarchy.
    return (LayoutHeartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_heart, null, false, component);
  }
  @NonNull
  public static LayoutHeartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutHeartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from layout_heart, so that the binding for that layout
    // applies to it.
    return (LayoutHeartBinding)ViewDataBinding.bind(component, view, R.layout.layout_heart);
  }
}

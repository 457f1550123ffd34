/*
 * Holds typed references to four views of the fragment_using_body_fat_scale layout plus a bindable
 * ApplicationViewModel. The public inflate and bind overloads that take no component fetch
 * DataBindingUtil.getDefaultComponent() and pass it to the deprecated overloads. Those hand the
 * layout id to ViewDataBinding, either to inflate the layout or to bind a view tree that is
 * already inflated. setViewModel is abstract, so any instance these factories return is a subclass
 * that implements it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.SafeLottieAnimationView;

public abstract class AnimationDialogBinding extends ViewDataBinding {
  @NonNull
  public final SafeLottieAnimationView avLoading;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView tvLoadingText;

  @NonNull
  public final TextView tvDesWeightScale;

  /**
   * Protected so a subclass's setViewModel can store into it; nothing in this class assigns it, so
   * getViewModel returns null until a subclass does.
   */
  @Bindable
  protected ApplicationViewModel viewModel;

  /**
   * Callers pass the views positionally. tvLoadingText and tvDesWeightScale share a type, so swapping them
   * compiles but binds the wrong views.
   */
  protected AnimationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SafeLottieAnimationView avLoading, ImageView iconView, TextView tvLoadingText,
      TextView tvDesWeightScale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avLoading = avLoading;
    this.iconView = iconView;
    this.tvLoadingText = tvLoadingText;
    this.tvDesWeightScale = tvDesWeightScale;
  }

  public abstract void setViewModel(@Nullable ApplicationViewModel viewModel);

  @Nullable
  public ApplicationViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static AnimationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AnimationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AnimationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnimationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is passed along but the inflated view is not added to it,
    // which leaves placing the view to the caller.
    return ViewDataBinding.<AnimationDialogBinding>inflateInternal(inflater, R.layout.fragment_using_body_fat_scale, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AnimationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned binding's root view stays detached until the caller
    // places it.
    return ViewDataBinding.<AnimationDialogBinding>inflateInternal(inflater, R.layout.fragment_using_body_fat_scale, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AnimationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (AnimationDialogBinding)bind(component, view, R.layout.fragment_using_body_fat_scale);
  }
}

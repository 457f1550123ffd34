/*
 * Data binding for the dynamic_conflagration_card layout, exposing its preview image, overlap
 * view, Lottie icon and three text views. Each bind and inflate overload delegates to
 * ViewDataBinding with that layout id, and overloads without a component pass
 * DataBindingUtil.getDefaultComponent; a concrete subclass fills the fields through the protected
 * constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.ImageOverlapView;

public abstract class StageRankBinding extends ViewDataBinding {
  public final ImageView previewImage;

  public final ImageOverlapView ivOverlap;

  public final SafeLottieAnimationView lottieIcon;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observed-field tracking with it.
   */
  protected StageRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView previewImage, ImageOverlapView ivOverlap, SafeLottieAnimationView lottieIcon,
      TextView titleText, TextView subtitleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewImage = previewImage;
    this.ivOverlap = ivOverlap;
    this.lottieIcon = lottieIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  public static StageRankBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot keep LayoutInflater's meaning: when attachToRoot is true the inflated
   * view is added to root.
   */
  public static StageRankBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StageRankBinding bind(View view, Object component) {
    // The cast assumes the binding created for this layout is a StageRankBinding.
    return (StageRankBinding)ViewDataBinding.bind(component, view, R.layout.dynamic_conflagration_card);
  }

  @Deprecated
  public static StageRankBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (StageRankBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dynamic_conflagration_card, root, attachToRoot, component);
  }

  public static StageRankBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StageRankBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent and unattached, like inflate with a null root and attachToRoot
    // false.
    return (StageRankBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dynamic_conflagration_card, null, false, component);
  }
}

/*
 * Abstract binding for the item_level_card layout that exposes nine of its views as public final
 * fields. They are a Lottie animation view, an image, a content LinearLayout, a ProgressBar, four
 * text views and a badge text view. It binds no variable, so there is no model field or setter.
 * The inflate and bind overloads without a component pass DataBindingUtil's default one to the
 * deprecated ones, which work through ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class LoadingCardBinding extends ViewDataBinding {
  public final SafeLottieAnimationView loadingAnimation;

  public final ImageView imageView;

  public final LinearLayout contentLayout;

  public final ProgressBar progressBar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  public final TaurusTextView badgeText;

  public final TextView footerText;

  /**
   * The subclass passes each view in; the fields are assigned once and never change.
   */
  protected LoadingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SafeLottieAnimationView loadingAnimation, ImageView imageView, LinearLayout contentLayout,
      ProgressBar progressBar, TextView titleText, TextView subtitleText, TextView priceText,
      TaurusTextView badgeText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimation = loadingAnimation;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.badgeText = badgeText;
    this.footerText = footerText;
  }

  public static LoadingCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attaching, so the caller must add the returned root to a view group.
   */
  public static LoadingCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_level_card, root, attachToRoot, component);
  }

  @Deprecated
  public static LoadingCardBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent means the root gets no layout parameters from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_level_card, null, false, component);
  }

  public static LoadingCardBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingCardBinding bind(View view, Object component) {
    // Expects a view inflated from item_level_card.
    return (LoadingCardBinding)ViewDataBinding.bind(component, view, R.layout.item_level_card);
  }
}

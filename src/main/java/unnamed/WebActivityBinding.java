/*
 * An abstract binding base for the activity_web_d layout. It exposes the layout's views as public
 * final fields fixed at construction and holds a BaseViewModel that concrete subclasses set
 * through setViewModel. The static bind and inflate methods all end in ViewDataBinding.bind or
 * inflateInternal with that layout id, and the binding returned for the layout is cast to this
 * type. Overloads without a component argument supply DataBindingUtil.getDefaultComponent(), while
 * those that take one are deprecated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.R;
import com.sysato.taurus_common.widget.TaurusButton;

import wendu.dsbridge.DWebView;

public abstract class WebActivityBinding extends ViewDataBinding {
  public final TaurusButton button;

  public final FrameLayout frameLayout;

  public final ImageView imageViewFirst;

  public final ImageView imageViewSecond;

  public final ImageView imageViewThird;

  public final LinearLayout linearLayoutFirst;

  public final LinearLayout linearLayoutSecond;

  public final LinearLayout linearLayoutThird;

  public final LottieAnimationView lottieView;

  public final View dividerView;

  public final RelativeLayout relativeLayoutFirst;

  public final RelativeLayout relativeLayoutSecond;

  public final TextView textViewFirst;

  public final TextView textViewSecond;

  public final TextView textViewThird;

  /**
   * The page view of the layout, typed as the dsbridge DWebView.
   */
  public final DWebView webView;

  /**
   * Protected so subclasses can store it in setViewModel; getViewModel reads it back.
   */
  protected BaseViewModel viewModel;

  /**
   * Parameters follow the layout order, not the field order, so a subclass must pass its views in
   * exactly this sequence.
   */
  protected WebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieView, TaurusButton button, FrameLayout frameLayout,
      ImageView imageViewFirst, ImageView imageViewSecond, ImageView imageViewThird,
      LinearLayout linearLayoutFirst, RelativeLayout relativeLayoutFirst,
      LinearLayout linearLayoutSecond, View dividerView, RelativeLayout relativeLayoutSecond,
      TextView textViewFirst, TextView textViewSecond, TextView textViewThird,
      LinearLayout linearLayoutThird, DWebView webView) {
    // _localFieldCount is the number of observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
    this.button = button;
    this.frameLayout = frameLayout;
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.imageViewThird = imageViewThird;
    this.linearLayoutFirst = linearLayoutFirst;
    this.relativeLayoutFirst = relativeLayoutFirst;
    this.linearLayoutSecond = linearLayoutSecond;
    this.dividerView = dividerView;
    this.relativeLayoutSecond = relativeLayoutSecond;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.textViewThird = textViewThird;
    this.linearLayoutThird = linearLayoutThird;
    this.webView = webView;
  }

  public static WebActivityBinding bind(View rootView) {
    // Uses the component set as the default in DataBindingUtil.
    return bind(rootView, DataBindingUtil.getDefaultComponent());
  }

  public static WebActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public BaseViewModel getViewModel() {
    return viewModel;
  }

  @Deprecated
  public static WebActivityBinding bind(View rootView,
      Object _bindingComponent) {
    // Binds an existing view tree for activity_web_d instead of inflating a new one.
    return (WebActivityBinding) ViewDataBinding.bind(_bindingComponent, rootView, R.layout.activity_web_d);
  }

  @Deprecated
  public static WebActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    // Inflates activity_web_d into root, and adds it to root only when attachToRoot is true.
    return (WebActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_d, root, attachToRoot, _bindingComponent);
  }

  public static WebActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebActivityBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    // Inflated with no parent and not attached; the caller must add the root view itself.
    return (WebActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_d, null, false, _bindingComponent);
  }

  /**
   * Each subclass decides how the new view model reaches the views and whether a rebind follows.
   */
  public abstract void setViewModel(BaseViewModel viewModel);
}

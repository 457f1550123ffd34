/*
 * Abstract data-binding holder for a timer view that pairs a Lottie animation view with a
 * Chronometer, both exposed as final fields. The static factories inflate
 * main_living_card_time_view or bind an existing tree of that layout, defaulting to
 * DataBindingUtil's default component when none is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.widget.SafeLottieAnimationView;

public abstract class LottieTimerBinding extends ViewDataBinding {
  public final SafeLottieAnimationView animationView;

  public final Chronometer timer;

  /**
   * The subclass passes in the two views it found in the layout; this class stores them unchanged.
   */
  protected LottieTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SafeLottieAnimationView animationView, Chronometer timer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.timer = timer;
  }

  public static LottieTimerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LottieTimerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast works because the binding mapper returns the concrete subclass generated for this
    // layout id.
    return (LottieTimerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_living_card_time_view, root, attachToRoot, component);
  }

  public static LottieTimerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LottieTimerBinding inflate(LayoutInflater inflater,
      Object component) {
    // The root is neither parented nor attached, so the caller decides where the timer view is
    // placed.
    return (LottieTimerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_living_card_time_view, null, false, component);
  }

  public static LottieTimerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LottieTimerBinding bind(View view, Object component) {
    // Used when the layout was inflated elsewhere and only the typed view references are needed.
    return (LottieTimerBinding)bind(component, view, R.layout.main_living_card_time_view);
  }
}

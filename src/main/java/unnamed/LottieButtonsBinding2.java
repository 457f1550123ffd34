package unnamed;

import com.sysato.taurus.ui.ble.fragment.BleViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusButtonContainer;

/**
 * Abstract data-binding base for one layout; a concrete subclass implements setViewModel and fills
 * mViewModel.
 */
public abstract class LottieButtonsBinding2 extends ViewDataBinding {
  public final SafeLottieAnimationView animationView;

  public final TaurusButtonContainer buttonContainer;

  public final RelativeLayout layoutBottom;

  public final RelativeLayout layoutTop;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public final TextView fifthText;

  /**
   * Each view argument is stored in a final field, so the views are fixed for the life of the
   * binding.
   */
  protected LottieButtonsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      SafeLottieAnimationView animationView, TaurusButtonContainer buttonContainer,
      RelativeLayout layoutBottom, RelativeLayout layoutTop, TextView secondText,
      TextView thirdText, TextView fourthText, TextView fifthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.buttonContainer = buttonContainer;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  /**
   * Stays null until setViewModel is called, so getViewModel can return null before then.
   */
  protected BleViewModel mViewModel;

  public abstract void setViewModel(BleViewModel viewModel);

  public BleViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is false the returned root is not added
   * to root.
   */
  public static LottieButtonsBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so layout params from a parent are not applied.
   */
  public static LottieButtonsBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LottieButtonsBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // All inflate and bind overloads pass the same layout id, which must match the layout this
    // class was made for.
    return ViewDataBinding.<LottieButtonsBinding2>inflateInternal(inflater, R.layout.fragment_ble_device_not_found, root, attachToRoot, component);
  }

  @Deprecated
  public static LottieButtonsBinding2 inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LottieButtonsBinding2>inflateInternal(inflater, R.layout.fragment_ble_device_not_found, null, false, component);
  }

  /**
   * The view must be the root of the same layout, or bind cannot produce this binding type.
   */
  public static LottieButtonsBinding2 bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LottieButtonsBinding2 bind(View view, Object component) {
    // The cast assumes the layout id maps to a subclass of this type.
    return (LottieButtonsBinding2)ViewDataBinding.bind(component, view, R.layout.fragment_ble_device_not_found);
  }
}

/*
 * Abstract binding for the fragment_ble_wifi_list layout. It holds public final references to the
 * layout's button, input field, container, six images, four layouts, six texts and a divider, plus
 * a bindable BleViewModel. Subclasses implement setViewModel. The static bind and inflate helpers
 * produce a binding for that layout, use DataBindingUtil's default component when none is given,
 * and cast the result to this type.
 */
package unnamed;

import com.sysato.taurus.ui.ble.fragment.BleViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusButton;

public abstract class ViewModelDataBinding extends ViewDataBinding {
  @NonNull
  public final TaurusButton actionButton;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final RelativeLayout fourthLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final View divider;

  @Bindable
  protected BleViewModel viewModel;

  /**
   * _localFieldCount is the number of observables the concrete binding tracks. The views arrive
   * already resolved and are stored unchanged.
   */
  protected ViewModelDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TaurusButton actionButton, EditText inputText, FrameLayout container,
      ImageView primaryImage, ImageView secondaryImage, ImageView thirdImage,
      ImageView fourthImage, ImageView fifthImage, ImageView sixthImage,
      RelativeLayout firstLayout, RelativeLayout secondLayout, LinearLayout thirdLayout,
      RelativeLayout fourthLayout, TextView firstText, TextView secondText, TextView thirdText,
      TextView fourthText, TextView fifthText, TextView sixthText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.inputText = inputText;
    this.container = container;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable BleViewModel viewModel);

  @Nullable
  public BleViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Binds a view already inflated from fragment_ble_wifi_list.
   */
  public static ViewModelDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewModelDataBinding bind(@NonNull View view, Object bindingComponent) {
    // The cast depends on the binding class registered for fragment_ble_wifi_list extending this
    // type.
    return (ViewModelDataBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_ble_wifi_list);
  }

  public static ViewModelDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot behaves as in LayoutInflater: when true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewModelDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (ViewModelDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ble_wifi_list, root, attachToRoot, bindingComponent);
  }

  public static ViewModelDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewModelDataBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // With a null parent and no attaching, the layout's root layout params are not resolved
    // against any parent.
    return (ViewModelDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ble_wifi_list, null, false, bindingComponent);
  }
}

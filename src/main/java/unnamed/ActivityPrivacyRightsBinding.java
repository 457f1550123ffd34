/*
 * Data-binding class for the activity_privacy_rights layout. It keeps final references to thirteen
 * SwitchItemView children and one TaurusTitleBar, and a bindable PrivacySettingViewModel that a
 * concrete subclass stores through setViewModel. Callers get an instance from the static inflate
 * or bind factories. Every factory ends in a ViewDataBinding call with
 * R.layout.activity_privacy_rights, and the result is cast to this abstract type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.SwitchItemView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public abstract class ActivityPrivacyRightsBinding extends ViewDataBinding {
  @NonNull
  public final SwitchItemView firstSwitch;

  @NonNull
  public final SwitchItemView secondSwitch;

  @NonNull
  public final SwitchItemView thirdSwitch;

  @NonNull
  public final SwitchItemView fourthSwitch;

  @NonNull
  public final SwitchItemView fifthSwitch;

  @NonNull
  public final SwitchItemView sixthSwitch;

  @NonNull
  public final SwitchItemView seventhSwitch;

  @NonNull
  public final SwitchItemView eighthSwitch;

  @NonNull
  public final SwitchItemView ninthSwitch;

  @NonNull
  public final SwitchItemView tenthSwitch;

  @NonNull
  public final SwitchItemView eleventhSwitch;

  @NonNull
  public final SwitchItemView twelfthSwitch;

  @NonNull
  public final SwitchItemView thirteenthSwitch;

  @NonNull
  public final TaurusTitleBar titleBar;

  /**
   * Only the subclass's setViewModel writes this field, so getViewModel returns null until a model
   * has been set.
   */
  @Bindable
  protected PrivacySettingViewModel viewModel;

  /**
   * Takes the views already found in the inflated layout and keeps them as final fields.
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding.
   */
  protected ActivityPrivacyRightsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchItemView firstSwitch, SwitchItemView secondSwitch, SwitchItemView thirdSwitch,
      SwitchItemView fourthSwitch, SwitchItemView fifthSwitch, SwitchItemView sixthSwitch,
      SwitchItemView seventhSwitch, SwitchItemView eighthSwitch, SwitchItemView ninthSwitch,
      SwitchItemView tenthSwitch, SwitchItemView eleventhSwitch, SwitchItemView twelfthSwitch,
      SwitchItemView thirteenthSwitch, TaurusTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.fourthSwitch = fourthSwitch;
    this.fifthSwitch = fifthSwitch;
    this.sixthSwitch = sixthSwitch;
    this.seventhSwitch = seventhSwitch;
    this.eighthSwitch = eighthSwitch;
    this.ninthSwitch = ninthSwitch;
    this.tenthSwitch = tenthSwitch;
    this.eleventhSwitch = eleventhSwitch;
    this.twelfthSwitch = twelfthSwitch;
    this.thirteenthSwitch = thirteenthSwitch;
    this.titleBar = titleBar;
  }

  /**
   * Left abstract so the concrete binding can store the model and schedule the views to be
   * refreshed from it.
   */
  public abstract void setViewModel(@Nullable PrivacySettingViewModel viewModel);

  @Nullable
  public PrivacySettingViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Passes the default binding component from DataBindingUtil, so callers need not supply one. As
   * with LayoutInflater, attachToRoot true adds the new root view to root.
   */
  @NonNull
  public static ActivityPrivacyRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacyRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and creates the binding. The cast narrows its
    // ViewDataBinding result to this type.
    return (ActivityPrivacyRightsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_privacy_rights, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied to the
   * root view.
   */
  @NonNull
  public static ActivityPrivacyRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacyRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityPrivacyRightsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_privacy_rights, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static ActivityPrivacyRightsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacyRightsBinding bind(@NonNull View view, @Nullable Object component) {
    // The component comes first here, unlike the view-first order of the public bind overload.
    return (ActivityPrivacyRightsBinding)ViewDataBinding.bind(component, view, R.layout.activity_privacy_rights);
  }
}

/*
 * Exposes the views of the activity_mirror_recommend screen, together with a bindable
 * MirrorRecommendSettingModel. Those views are an error retry view, a title bar, a content
 * container, three recommendation rows and three switches. The subclass that supplies the views in
 * the constructor also implements setViewModel, while getViewModel returns the mViewModel field as
 * it stands. Every factory ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.activity_mirror_recommend; overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.personal.model.MirrorRecommendSettingModel;
import com.sysato.taurus.widget.SwitchButton;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public abstract class MirrorRecommendSettingBinding extends ViewDataBinding {

  @NonNull
  public final ErrorRetryView errorRetryView;

  @NonNull
  public final SwitchButton followSwitch;

  @NonNull
  public final SwitchButton thumbsUpSwitch;

  @NonNull
  public final SwitchButton courseSwitch;

  @NonNull
  public final LinearLayout recommendFollow;

  @NonNull
  public final LinearLayout recommendPractice;

  @NonNull
  public final LinearLayout recommendPraise;

  @NonNull
  public final TaurusTitleBar titleBar;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Holds the screen model for binding expressions; nothing in this class assigns it, so
   * getViewModel returns null until it is set outside this class.
   */
  @Bindable
  protected MirrorRecommendSettingModel mViewModel;

  /**
   * Forwards the component, root and local field count to ViewDataBinding first, then keeps each
   * view in its final field; the views must be given in this exact order, since three switches and
   * three LinearLayouts share a type and a swap would still compile.
   */
  protected MirrorRecommendSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ErrorRetryView errorRetryView, SwitchButton followSwitch,
      SwitchButton thumbsUpSwitch, SwitchButton courseSwitch, LinearLayout recommendFollow,
      LinearLayout recommendPractice, LinearLayout recommendPraise, TaurusTitleBar titleBar,
      RelativeLayout rlContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorRetryView = errorRetryView;
    this.followSwitch = followSwitch;
    this.thumbsUpSwitch = thumbsUpSwitch;
    this.courseSwitch = courseSwitch;
    this.recommendFollow = recommendFollow;
    this.recommendPractice = recommendPractice;
    this.recommendPraise = recommendPraise;
    this.titleBar = titleBar;
    this.rlContent = rlContent;
  }

  public static MirrorRecommendSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MirrorRecommendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implemented by the subclass; the inherited getter below only reads mViewModel.
   */
  public abstract void setViewModel(@Nullable MirrorRecommendSettingModel viewModel);

  @Nullable
  public MirrorRecommendSettingModel getViewModel() {
    return mViewModel;
  }

  /**
   * @Deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static MirrorRecommendSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding ViewDataBinding creates for the view, cast to this abstract type on the
    // assumption it was built for R.layout.activity_mirror_recommend.
    return (MirrorRecommendSettingBinding) ViewDataBinding.bind(component, view, R.layout.activity_mirror_recommend);
  }

  /**
   * @Deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static MirrorRecommendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MirrorRecommendSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mirror_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static MirrorRecommendSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static MirrorRecommendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent ViewGroup and without attaching, so the root's layout params are
    // not resolved against a parent and the caller attaches the root.
    return (MirrorRecommendSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mirror_recommend, null, false, component);
  }
}

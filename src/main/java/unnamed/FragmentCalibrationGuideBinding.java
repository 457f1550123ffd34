/*
 * Abstract binding type for the fragment_calibration_guide layout, exposing its two guide image
 * views, container and title as final fields set once in the constructor. Callers get an instance
 * through the static bind and inflate methods: the overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which do the work through
 * ViewDataBinding and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.virgo.R;

public abstract class FragmentCalibrationGuideBinding extends ViewDataBinding {
  @NonNull
  public final View guideImageLeft;

  @NonNull
  public final View guideImageRight;

  @NonNull
  public final ConstraintLayout guideContainer;

  @NonNull
  public final TextView guideTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed field slots the
   * concrete binding uses.
   */
  protected FragmentCalibrationGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View guideImageLeft, View guideImageRight,
      ConstraintLayout guideContainer, TextView guideTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideImageLeft = guideImageLeft;
    this.guideImageRight = guideImageRight;
    this.guideContainer = guideContainer;
    this.guideTitle = guideTitle;
  }

  public static FragmentCalibrationGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCalibrationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCalibrationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalibrationGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated from this layout instead of inflating a new one.
    return (FragmentCalibrationGuideBinding)bind(component, view, R.layout.fragment_calibration_guide);
  }

  @Deprecated
  @NonNull
  public static FragmentCalibrationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCalibrationGuideBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_calibration_guide, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCalibrationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent supplies layout parameters for
    // the new root view.
    return (FragmentCalibrationGuideBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_calibration_guide, null, false, component);
  }
}

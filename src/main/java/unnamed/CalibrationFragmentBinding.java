/*
 * Holds references to every view of the fragment_calibration layout: two AiViews, two
 * SurfaceViews, six Lottie animation views, a MatchstickView, a mask, three FrameLayouts and the
 * title texts. Its static factories inflate or bind that layout through ViewDataBinding. The
 * overloads that take no component fill in DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated overloads that take one, so both routes end in the same inflateInternal or bind
 * call with R.layout.fragment_calibration. The class declares no binding variables, so callers
 * drive these views directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.emptyailibrary.ui.widget.match.MatchstickView;
import com.sysato.virgo.R;
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView;
import com.dortenia.gpadc.ssddemo.AiView;

/**
 * 校准页面布局
 *
 */
public abstract class CalibrationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AiView aiView;

  @NonNull
  public final View maskView;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final FontDelegateLottieAnimationView lottieStart;

  @NonNull
  public final FontDelegateLottieAnimationView lottieMiddle;

  @NonNull
  public final FontDelegateLottieAnimationView lottieEnd;

  @NonNull
  public final MatchstickView matchstickView;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout llError;

  @NonNull
  public final SurfaceView svCameraDisplay;

  @NonNull
  public final AiView aiView1;

  @NonNull
  public final FontDelegateLottieAnimationView lottieScan;

  @NonNull
  public final FontDelegateLottieAnimationView lottieAlignmentSucc;

  @NonNull
  public final FontDelegateLottieAnimationView lottieAlignmentSuccShape;

  /**
   * Arguments are stored one-to-one in the final fields, so their order must match the parameter
   * list exactly. Swapping two views of the same type, such as the two AiViews or two
   * SurfaceViews, would compile but wire the wrong view. _localFieldCount goes to ViewDataBinding,
   * which sizes its observable-registration slots from it.
   */
  protected CalibrationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AiView aiView, View maskView, FrameLayout leftContainer, FrameLayout rightContainer,
      FontDelegateLottieAnimationView lottieStart, FontDelegateLottieAnimationView lottieMiddle,
      FontDelegateLottieAnimationView lottieEnd, MatchstickView matchstickView,
      SurfaceView surfaceView, TextView titleText, TextView subtitleText, FrameLayout llError,
      SurfaceView svCameraDisplay, AiView aiView1, FontDelegateLottieAnimationView lottieScan,
      FontDelegateLottieAnimationView lottieAlignmentSucc,
      FontDelegateLottieAnimationView lottieAlignmentSuccShape) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiView = aiView;
    this.maskView = maskView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.lottieStart = lottieStart;
    this.lottieMiddle = lottieMiddle;
    this.lottieEnd = lottieEnd;
    this.matchstickView = matchstickView;
    this.surfaceView = surfaceView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.llError = llError;
    this.svCameraDisplay = svCameraDisplay;
    this.aiView1 = aiView1;
    this.lottieScan = lottieScan;
    this.lottieAlignmentSucc = lottieAlignmentSucc;
    this.lottieAlignmentSuccShape = lottieAlignmentSuccShape;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root. With a null root, no parent
   * layout params are applied to the layout's top element.
   */
  @NonNull
  public static CalibrationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null. Whatever is passed is handed unchanged to inflateInternal, together
   * with this layout id.
   */
  @Deprecated
  @NonNull
  public static CalibrationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CalibrationFragmentBinding>inflateInternal(inflater, R.layout.fragment_calibration, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add binding.getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static CalibrationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument inflate with root null and attachToRoot false, but with an explicit
   * component.
   */
  @Deprecated
  @NonNull
  public static CalibrationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CalibrationFragmentBinding>inflateInternal(inflater, R.layout.fragment_calibration, null, false, component);
  }

  /**
   * Expects the root view of an already inflated fragment_calibration layout.
   */
  public static CalibrationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalibrationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so it relies on the layout id
    // matching this class.
    return (CalibrationFragmentBinding)bind(component, view, R.layout.fragment_calibration);
  }
}

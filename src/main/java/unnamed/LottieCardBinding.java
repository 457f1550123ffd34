/*
 * Abstract data-binding class for the fragment_course_basic_info_live layout. It keeps final
 * references to an animation view, an image overlap view, three text views and a ConstraintLayout,
 * plus a bindable CourseDetailBannerViewModel. A concrete binding implements setViewModel to push
 * that model into the views. Instances come from the static inflate methods, or from bind for a
 * view that already exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.ImageOverlapView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class LottieCardBinding extends ViewDataBinding {
  @NonNull
  public final SafeLottieAnimationView animationView;

  @NonNull
  public final TaurusTextView bodyText;

  @NonNull
  public final TextView tvLiveTag;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageOverlapView iovCourseContact;

  @NonNull
  public final ConstraintLayout clLiving;

  /**
   * getViewModel reads this field; nothing in this class writes it, so it stays null until
   * setViewModel's implementation stores a model.
   */
  @Bindable
  protected CourseDetailBannerViewModel mViewModel;

  /**
   * Parameter names differ from the fields they fill. rootLayout goes to clLiving, overlapView to
   * iovCourseContact and captionText to tvLiveTag. animationView, labelText and bodyText keep
   * their names.
   */
  protected LottieCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SafeLottieAnimationView animationView, ConstraintLayout rootLayout,
      ImageOverlapView overlapView, TextView labelText, TaurusTextView bodyText,
      TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.clLiving = rootLayout;
    this.iovCourseContact = overlapView;
    this.labelText = labelText;
    this.bodyText = bodyText;
    this.tvLiveTag = captionText;
  }

  /**
   * Null is accepted, as the annotation allows; how the views respond is left to the concrete
   * binding.
   */
  public abstract void setViewModel(@Nullable CourseDetailBannerViewModel viewModel);

  @Nullable
  public CourseDetailBannerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LottieCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. attachToRoot decides whether the view is added
    // to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LottieCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_basic_info_live, root, attachToRoot, component);
  }

  @NonNull
  public static LottieCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LottieCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no container layout parameters are applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_basic_info_live, null, false, component);
  }

  public static LottieCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LottieCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from fragment_course_basic_info_live, since that
    // layout id selects the binding.
    return (LottieCardBinding) ViewDataBinding.bind(component, view, R.layout.fragment_course_basic_info_live);
  }
}
